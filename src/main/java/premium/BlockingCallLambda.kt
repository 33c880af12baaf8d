package premium

import app.billing.PremiumEntitlement
import billing.PurchaseCancelled
import billing.PurchaseIdle
import billing.PurchasePending
import billing.PurchaseState

/** Collector for purchase states that runs [onPurchased] once a premium entitlement arrives. */
internal fun purchaseStateHandler(onPurchased: () -> Unit): suspend (PurchaseState) -> Unit = { state ->
    when (state) {
        // Idle, pending and cancelled states are ignored. Only an entitlement triggers
        // onPurchased.
        PurchaseIdle, PurchasePending, PurchaseCancelled -> Unit
        is PremiumEntitlement -> onPurchased()
    }
}
