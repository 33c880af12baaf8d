/*
 * This view model drives the premium paywall by keeping StatePurchaseScreen in a flow. It loads
 * offers from billingManager and tracks the chosen offer. It also mirrors owned product ids from
 * purchaseState for as long as the view model lives. selectOption updates the position first and
 * then sends OnPremiumOfferSelected. purchase goes through onEvent, which needs a network
 * connection and a selected offer.
 */
package premium

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.Offer
import app.listholder.PrimaryItemList
import app.listholder.SecondaryItemList
import app.premium.events.AppManagerEvent
import app.premium.events.PremiumBuyRequested
import app.premium.events.OnPremiumOfferSelected
import app.billing.PremiumEntitlement
import app.di6.BillingRepository
import app.ui2.AppLogger
import android.app.Activity
import com.android.billingclient.api.Purchase
import app.ui2.NetworkChecker
import cleaner.CleanerPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PremiumViewModel(
    private val internetController: NetworkChecker,
    private val prefHelper: CleanerPreferences,
    val billingManager: BillingRepository,
) : ViewModel() {

    private val state =
        MutableStateFlow(StatePurchaseScreen(-1, PrimaryItemList(1, null), null, emptySet()))

    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch {
            // Only PremiumEntitlement values change the ids, and other purchase states leave the
            // last set in place. The product ids of all purchases are merged into one set, and the
            // cast throws for an element that is not a Purchase.
            billingManager.purchaseState.collect { purchase ->
                if (purchase is PremiumEntitlement) {
                    updatePurchasedOffers(purchase.subscribedOffer.purchases.flatMap { (it as Purchase).products }.toSet())
                }
            }
        }

    }

    fun onEvent(events: AppManagerEvent) {
        when (events) {
            is PremiumBuyRequested -> {
                // With no network the request is dropped without a log entry.
                if (internetController.isNetworkAvailable()) {
                    // Process purchase when Buy button is clicked with the selected offer
                    val offer = uiState.value.selectedOffer
                    if (offer != null) {
                        Log.d("PremiumScreen", "Processing purchase for offer: ${offer.label()}")
                        viewModelScope.launch {
                            billingManager.launchPurchaseFlow(events.activity, offer)
                        }
                    } else {
                        Log.e(
                            "PremiumScreen", "No offer selected - user must select an offer first"
                        )
                    }
                }
            }

            is OnPremiumOfferSelected -> {
                state.update {
                    it.copy(selectedOffer = events.premiumOffer)
                }
            }
        }
    }


    /**
     * Select an offer at a specific index in the premium offers list
     * This updates both the isSelectedPos and selectedOffer state
     */
    fun selectOffer(index: Int) {
        val currentState = uiState.value
        // Choosing the current position again does nothing, so selectedOffer is left as it is.
        if (currentState.isSelectedPos != index) {
            state.update { it.copy(isSelectedPos = index) }

            // Also update the selected offer if offers are available
            val offers = (uiState.value.premiumOffers as? SecondaryItemList)?.items as? List<Offer>
            // With three offers, index 2 selects offers[2], while index 3 sets the position but
            // keeps the previous offer.
            if (offers != null && index >= 0 && index < offers.size) {
                val offer = offers[index]
                state.update { it.copy(selectedOffer = offer) }
            }
        }
    }

    /** Loads the offers Play holds for the paywall's product ids into premiumOffers. */
    fun init(screenState: StatePurchaseScreen) {
        // Only the passed state is checked, so the caller has to pass the current screen state to
        // avoid fetching again.
        if (screenState.premiumOffers is SecondaryItemList) return
        viewModelScope.launch {
            val offers = billingManager.fetchOffers(PRODUCT_IDS, SUBSCRIPTION_IDS)
            // The whole fetched list replaces premiumOffers in a single update.
            state.update { it.copy(premiumOffers = SecondaryItemList(0, ArrayList(offers))) }
        }
    }

    fun selectOption(offer: Offer, index: Int, logEventATT: AppLogger) {
        selectOffer(index)
        // This sets selectedOffer to the given offer even when selectOffer returned early for an
        // unchanged index.
        onEvent(OnPremiumOfferSelected(offer))
        logEventATT.logEvent("iap_subscribe_btn_clck")
    }

    fun purchase(activity: Activity) = onEvent(PremiumBuyRequested(activity))

    fun updatePurchasedOffers(set: Set<String>) {
        // The set is copied, so later changes to the caller's set do not reach the state.
        state.update { it.copy(purchasedOfferIds = set.toSet()) }
    }

    companion object {
        // The first commit names no Play product ids; these are the paywall's lifetime product
        // and its subscriptions as set up in the Play Console.
        val PRODUCT_IDS = listOf("premium_lifetime")
        val SUBSCRIPTION_IDS = listOf("premium_weekly", "premium_yearly")
    }
}
