package billing

import app.di6.BillingRepository

/** Hands each purchase state the billing repository reports to [collector]; never returns. */
suspend fun observePurchases(collector: suspend (PurchaseState) -> Unit) {
    BillingRepository.instance.purchaseState.collect { collector(it) }
}
