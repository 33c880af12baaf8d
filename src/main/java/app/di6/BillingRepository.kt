/*
 * Wraps a BillingClient built by the injected factory, with this object as its purchase listener.
 * Construction starts the connection. A successful setup queries owned in-app and subscription
 * purchases, which set isPremium (mirrored in "isAppPurchased") and purchaseState. Purchase
 * results come back through onPurchasesUpdated into the same handler. fetchOffers caches
 * ProductDetails by id, and launchPurchaseFlow only works for ids in that cache, so offers must be
 * fetched first.
 */
package app.di6

import android.app.Activity
import android.util.Log
import app.billing.InAppProduct
import app.billing.Offer
import app.billing.PremiumEntitlement
import app.billing.Subscription
import app.offer.Highlight
import app.offer.OfferPeriod
import app.offer.PremiumOfferPhase
import app.pricing.OfferPrice
import billing.PurchaseCancelled
import billing.PurchaseIdle
import billing.PurchasePending
import billing.PurchaseState
import billing.play.PlaySubscribedOffer
import cleaner.CleanerPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.google.android.ump.ConsentInformation
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Play Billing for the paywall and the premium state: connects and queries purchases when
 * created, loads the offers, launches a purchase and keeps "isAppPurchased" in step. Premium
 * comes only from a purchase Play reports; with no store the client answers unavailable and
 * premium stays off. The ad gate [canLoadAd] is closed while premium is on.
 */
class BillingRepository(
    private val prefHelper: CleanerPreferences,
    clientFactory: (PurchasesUpdatedListener) -> BillingClient,
) : PurchasesUpdatedListener {

    /**
     * The client reports purchase results back to this object's onPurchasesUpdated.
     */
    private val billingClient = clientFactory(this)
    /**
     * Launched work runs on the main thread. Under a SupervisorJob, one failing coroutine does not
     * cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * fetchOffers fills this map and launchPurchaseFlow reads it.
     */
    private val productDetails = HashMap<String, ProductDetails>()

    val purchaseState = MutableStateFlow<PurchaseState>(PurchaseIdle)
    /**
     * This starts from the stored flag, so premium is known before billing connects. setPremium
     * keeps the flag and the flow in step.
     */
    val isPremium = MutableStateFlow(prefHelper.prefs.getBoolean("isAppPurchased", false))

    /** The UMP consent state of the current check (set by ConsentLambda.checkConsent). */
    lateinit var consentInformation: ConsentInformation

    /** Set once the current consent check is settled, so what follows it runs once. */
    val consentFlag = AtomicBoolean(false)

    init {
        // instance is lateinit, so reading it before the first construction throws. A later
        // construction replaces it.
        instance = this
        startConnection()
    }

    fun isConnected(): Boolean = billingClient.isReady

    /**
     * The placement name has no effect here; the answer depends only on isPremium.
     */
    fun canLoadAd(placement: String): Boolean = !isPremium.value

    fun setPremium(premium: Boolean) {
        prefHelper.prefs.edit().putBoolean("isAppPurchased", premium).apply()
        isPremium.value = premium
    }

    /** Goes on with [callback] once per consent check. */
    fun setConsent(granted: Boolean, callback: () -> Unit) {
        // getAndSet returns the old value. The first call flips the flag from false to true and
        // runs callback; later calls return early until the flag is set back to false.
        if (consentFlag.getAndSet(true)) return
        Log.d(TAG, "setConsent: $granted")
        callback()
    }

    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                Log.d(TAG, "onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
                // Only an OK setup triggers the query. A disconnect is only logged.
                if (result.responseCode == BillingResponseCode.OK) scope.launch { queryPurchases() }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    suspend fun queryPurchases() {
        val purchases = ArrayList<Purchase>()
        // In-app purchases are queried first, then subscriptions. Both must succeed before
        // anything changes.
        for (type in listOf(ProductType.INAPP, ProductType.SUBS)) {
            val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
            val result = billingClient.queryPurchasesAsync(params)
            // A failed query leaves the stored premium flag as it is.
            if (result.billingResult.responseCode != BillingResponseCode.OK) return
            purchases.addAll(result.purchasesList)
        }
        // revoke is true because this is the full list of owned purchases.
        handlePurchases(purchases, revoke = true)
    }

    /**
     * A purchased item grants premium; with none, premium is revoked only for a query answered
     * by a connected client ([revoke]).
     */
    private fun handlePurchases(purchases: List<Purchase>, revoke: Boolean) {
        // Pending purchases do not grant premium. For example, a lone pending purchase leaves
        // premium as it was and sets purchaseState to PurchasePending.
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (bought.isEmpty()) {
            // An empty owned list with revoke set and a ready client turns premium off and leaves
            // purchaseState unchanged.
            if (revoke && billingClient.isReady) setPremium(false)
            if (purchases.isNotEmpty()) purchaseState.value = PurchasePending
            return
        }
        setPremium(true)
        purchaseState.value = PremiumEntitlement(PlaySubscribedOffer(ArrayList(bought)))
        if (billingClient.isReady) {
            // Each unacknowledged purchase is acknowledged in its own coroutine, and only while
            // the client is ready.
            bought.filter { !it.isAcknowledged }.forEach { purchase ->
                scope.launch {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params)
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: ${result.responseCode} $purchases")
        when (result.responseCode) {
            // An update carries only this flow's purchases, so an empty list must not revoke
            // premium.
            BillingResponseCode.OK -> handlePurchases(purchases.orEmpty(), revoke = false)
            // Re-queries so an item the user already owns is picked up as premium.
            BillingResponseCode.ITEM_ALREADY_OWNED -> scope.launch { queryPurchases() }
            BillingResponseCode.USER_CANCELED -> purchaseState.value = PurchaseCancelled
            else -> Unit
        }
    }

    /** The offers Play holds for these ids; none while billing is unavailable. */
    suspend fun fetchOffers(productIds: List<String>, subscriptionIds: List<String>): List<Offer> {
        // While the client is not ready, nothing is queried or cached.
        if (!billingClient.isReady) return emptyList()
        val offers = ArrayList<Offer>()
        // An empty id list is skipped, so no query is sent for that product type.
        for ((type, ids) in listOf(ProductType.INAPP to productIds, ProductType.SUBS to subscriptionIds)) {
            if (ids.isEmpty()) continue
            val products = ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            val result = billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            )
            // A null details list counts as empty. A later fetch overwrites the cached details for
            // the same id.
            result.productDetailsList.orEmpty().forEach { details ->
                productDetails[details.productId] = details
                offers.add(details.toOffer())
            }
        }
        return offers
    }

    fun launchPurchaseFlow(activity: Activity, offer: Offer) {
        // An id that fetchOffers has not cached returns without starting a flow.
        val details = productDetails[offer.id] ?: return
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription uses its first offer's token. An in-app product has no subscription
        // offers, so no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        val result = billingClient.launchBillingFlow(activity, flow)
        Log.d(TAG, "launchPurchaseFlow: ${result.responseCode} ${result.debugMessage}")
    }

    private fun ProductDetails.toOffer(): Offer {
        // When one-time offer details exist, the product becomes an InAppProduct.
        val oneTime = oneTimePurchaseOfferDetails
        if (oneTime != null) {
            return InAppProduct(productId, name, OfferPrice(oneTime.priceCurrencyCode, oneTime.priceAmountMicros, oneTime.formattedPrice))
        }
        // Only the first subscription offer's pricing phases are read.
        val phases = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList.orEmpty().map { phase ->
            PremiumOfferPhase(
                OfferPrice(phase.priceCurrencyCode, phase.priceAmountMicros, phase.formattedPrice),
                phase.billingPeriod.toOfferPeriod()
            )
        }
        // A free first phase is the trial.
        val trial = phases.firstOrNull { it.price.priceMicros == 0L }
        // The identity check removes exactly the trial phase object. For example, phases [free
        // P1W, paid P1M] give trial P1W and phases [P1M].
        return Subscription(productId, name, ArrayList(phases.filter { it !== trial }), trial)
    }

    /** An ISO 8601 period such as "P1W" or "P3M". */
    private fun String.toOfferPeriod(): OfferPeriod {
        // For example, "P3M" gives MONTH with 3, and "P1Y" gives YEAR with 1. Any other last
        // letter falls back to MONTH, and a period with no digits gets 1.
        val unit = when (lastOrNull()) {
            'D' -> Highlight.DAY
            'W' -> Highlight.WEEK
            'Y' -> Highlight.YEAR
            else -> Highlight.MONTH
        }
        return OfferPeriod(unit, filter { it.isDigit() }.toIntOrNull() ?: 1)
    }

    companion object {
        private const val TAG = "PlayBillingPremiumHandlerTAG"

        lateinit var instance: BillingRepository
    }
}
