/*
 * Wraps the Google Play Billing client to load product listings, start purchase flows and keep
 * track of owned purchases. Building the repository creates the client and starts its connection;
 * when setup succeeds, owned subscriptions are queried and the purchased ones are stored in
 * purchasesList and RemoteConfig.purchaseList. The purchase-update listener writes to the same two
 * fields after a billing flow finishes. getAvailableProducts suspends until product details arrive
 * and maps them to Product, and purchaseProduct reads purchasesList to decide whether the new
 * purchase replaces an existing one.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.data.remote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dorrara.admobsdk.applovin.in_app_purchase.data.model.ProductRequest
import com.dorrara.admobsdk.applovin.in_app_purchase.data.repository.iap.IAPRepository
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.type.PurchaseType
import com.dorrara.admobsdk.data.remote.config.RemoteConfig

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GoogleIAPRepository(private val context: Context) : IAPRepository {

    /**
     * Allows pending purchases for one-time products; it is passed to the client builder below.
     */
    private val pendingPurchaseParam =
        PendingPurchasesParams.newBuilder()
            .enableOneTimeProducts()
            .build()

    /**
     * Holds the latest non-empty set of PURCHASED purchases. Each update replaces the whole list
     * rather than appending, and an update that finds none leaves the previous list in place.
     */
    var purchasesList: List<Purchase> = mutableListOf()

    /**
     * The billing client calls this listener with purchase updates, for example after a flow
     * started by purchaseProduct. Only an OK result changes state; every other response code is
     * only logged.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        Log.i("IAP", "onPurchasesUpdated: Billing Callback.")

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.i("IAP", "PurchasesUpdatedListener: Billing Response is OK.")

                // Purchases can be null here, so the filter is null-safe; it drops pending ones,
                // e.g. [A PURCHASED, B PENDING] becomes [A].
                val completedPurchases = purchases?.filter { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                // Skipping an empty result keeps earlier purchases from being wiped by an update
                // that holds only pending items.
                if (!completedPurchases.isNullOrEmpty()) {
                    purchasesList = completedPurchases
                    // Mirrors the list into RemoteConfig so code outside this class sees the same
                    // purchases.
                    RemoteConfig.purchaseList = purchasesList
                    Log.i(
                        "IAP",
                        "PurchasesUpdatedListener: BillingResult:$billingResult | purchases->$purchases"
                    )
                } else {
                    Log.i("IAP", "PurchasesUpdatedListener: No Purchases Found.")
                }
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.i("IAP", "onQueryPurchasesResponse: BILLING_UNAVAILABLE -> Error: $billingResult")
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("IAP", "onQueryPurchasesResponse: ITEM_ALREADY_OWNED -> Error: $billingResult")
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                Log.i("IAP", "onQueryPurchasesResponse: ITEM_UNAVAILABLE -> Error: $billingResult")
            }

            BillingClient.BillingResponseCode.ERROR -> {
                Log.i("IAP", "onQueryPurchasesResponse: ERROR -> Error: $billingResult")
            }

            else -> {
                Log.i("IAP", "onQueryPurchasesResponse: ERROR -> Error: $billingResult")
            }
        }
    }

    /**
     * Created on first access, which is the startConnection call in init, so the client is wired
     * to purchasesUpdatedListener and pending purchases before any query runs.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(pendingPurchaseParam)
            .build()
    }

    /**
     * startConnection returns at once and the outcome arrives in the callbacks below, so
     * purchasesList stays empty until the startup query completes.
     */
    init {
        billingClient.startConnection(object : BillingClientStateListener {
            // A lost connection is only logged; nothing here reconnects.
            override fun onBillingServiceDisconnected() {
                Log.i("IAP", "onBillingServiceDisconnected: $billingClient")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any setup result other than OK is dropped without a log or a retry.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.i("IAP", "onBillingSetupFinished: BillingResult-> $billingResult")
                    // Only subscriptions are queried at startup, so previously owned one-time
                    // products reach purchasesList only through the update listener.
                    val queryPurchasesParams =
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()

                    billingClient.queryPurchasesAsync(
                        queryPurchasesParams,
                        PurchasesResponseListener { result, purchases ->
                            when (result.responseCode) {
                                // This when has no else branch, so response codes not listed are
                                // ignored silently.
                                BillingClient.BillingResponseCode.OK -> {
                                    // Unlike the update listener, this callback's purchases list
                                    // is non-null, so filter is called directly.
                                    val completedPurchases = purchases.filter { purchase ->
                                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                                    }

                                    if (completedPurchases.isNotEmpty()) {
                                        purchasesList = completedPurchases
                                        RemoteConfig.purchaseList = purchasesList
                                        Log.i(
                                            "IAP",
                                            "onQueryPurchasesResponse: Purchases->$purchases"
                                        )
                                    } else {
                                        Log.i(
                                            "IAP",
                                            "onQueryPurchasesResponse: No purchases found"
                                        )
                                    }
                                }

                                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                    Log.i("IAP", "onQueryPurchasesResponse: BILLING_UNAVAILABLE -> Error: $result")
                                }

                                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                                    Log.i("IAP", "onQueryPurchasesResponse: ITEM_ALREADY_OWNED -> Error: $result")
                                }

                                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                                    Log.i("IAP", "onQueryPurchasesResponse: ITEM_UNAVAILABLE -> Error: $result")
                                }

                                BillingClient.BillingResponseCode.ERROR -> {
                                    Log.i("IAP", "onQueryPurchasesResponse: ERROR -> Error: $result")
                                }
                            }
                        }
                    )
                }
            }
        })
    }

    /**
     * Suspends until the billing client answers. Each ProductRequest becomes one query entry
     * carrying its id and type, and each branch of the callback resumes the continuation exactly
     * once.
     */
    override suspend fun getAvailableProducts(productList: List<ProductRequest>): List<Product> =
        suspendCancellableCoroutine { continuation ->
            val queryProductList =
                productList.map { request ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(request.productId)
                        .setProductType(request.productType)
                        .build()
                }

            Log.i("IAP", "getAvailableProducts: productList: $queryProductList")
            val queryParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(queryProductList)
                    .build()

            billingClient.queryProductDetailsAsync(
                queryParams,
                ProductDetailsResponseListener { billingResult, productDetailsList ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                        // Price comes from the one-time offer when it exists; otherwise from the
                        // first pricing phase of the first subscription offer; otherwise "N/A".
                        // Later offers and phases are never read.
                        val products =
                            productDetailsList.map { productDetail ->
                                val formattedPrice =
                                    productDetail.oneTimePurchaseOfferDetails?.formattedPrice
                                        ?: productDetail.subscriptionOfferDetails
                                            ?.firstOrNull()
                                            ?.pricingPhases
                                            ?.pricingPhaseList?.firstOrNull()
                                            ?.formattedPrice ?: "N/A"

                                // A product type of INAPP maps to ONE_TIME_PURCHASE and any other
                                // type to SUBSCRIPTION. The raw details are kept because
                                // purchaseProduct needs them to build the flow.
                                Product(
                                    productDetail.productId,
                                    productDetail.title,
                                    productDetail.description,
                                    formattedPrice,
                                    if (productDetail.productType == BillingClient.ProductType.INAPP) PurchaseType.ONE_TIME_PURCHASE
                                    else PurchaseType.SUBSCRIPTION,
                                    productDetail,
                                )
                            }
                        Log.i("IAP", "queryProductDetailsAsync: products: $products")
                        continuation.resume(products)
                    } else {
                        // Both a failed response and an empty list resume with an empty list, so
                        // the caller cannot tell the two apart.
                        continuation.resume(emptyList())
                    }
                },
            )
        }

    /**
     * Starts the Play purchase screen for the product and reports only whether the screen was
     * launched.
     */
    override suspend fun purchaseProduct(product: Product): PurchaseResult {
        // Reads the cached list, not a fresh query, so it is only as current as the last startup
        // query or listener update.
        val activePurchases = getActiveSubscriptions()

        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product.productDetails)
                    .apply {
                        // only subscriptions carry an offer token of their own
                        product.productDetails.subscriptionOfferDetails
                            ?.firstOrNull()
                            ?.offerToken
                            ?.let { setOfferToken(it) }
                    }
                    .build(),
            )

        val billingFlowParamsBuilder =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)

        // find an active purchase of another product; if any, it gets replaced
        val activePurchase =
            activePurchases.find { purchase ->
                purchase.products.isNotEmpty() && purchase.products.any { it != product.productId }
                        && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }

        // Example: the cached purchase holds products [basic]. Buying premium matches, so the old
        // token is sent as a subscription update; buying basic does not match and starts a plain
        // purchase.
        activePurchase?.let { purchase ->
            val subscriptionUpdateParams =
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchase.purchaseToken)
                    .build()

            billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }

        val billingFlowParams = billingFlowParamsBuilder.build()

        // The context is cast to Activity, so a repository built with a non-Activity context
        // throws ClassCastException here.
        val billingResult =
            billingClient.launchBillingFlow(context as Activity, billingFlowParams)

        // OK means only that the flow was launched; the real outcome reaches
        // purchasesUpdatedListener later. Success carries a fixed string rather than a purchase
        // token.
        return if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.i("IAP", "purchaseProduct: products: $product")
            PurchaseResult.Success("receipt_token")
        } else {
            Log.i("IAP", "purchaseProduct: Error: ${billingResult.responseCode}")
            PurchaseResult.Failure("Purchase failed with response code: ${billingResult.responseCode}")
        }
    }

    /**
     * Returns the cached list as it stands after the latest startup query or listener update.
     */
    fun getActiveSubscriptions(): List<Purchase> {
        return purchasesList
    }

    /**
     * Opens the Play Store subscriptions page for the given product id and this app's package. The
     * user finishes any cancellation there, and purchasesList is not changed here.
     */
    fun cancelSubscription(productId: String) {
        val url =
            "https://play.google.com/store/account/subscriptions" +
                "?sku=$productId" +
                "&package=${context.packageName}"

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
