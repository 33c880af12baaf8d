package billing

/** What the billing repository last reported about purchases; an Entitlement grants premium. */
interface PurchaseState

object PurchaseIdle : PurchaseState

object PurchasePending : PurchaseState

object PurchaseCancelled : PurchaseState
