package app.billing

import billing.PurchaseState

/** A purchase state that grants premium. */
interface Entitlement : PurchaseState
