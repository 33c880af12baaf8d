package app.offer

/** The period of a one-time product: it never renews. */
object InAppPeriod
