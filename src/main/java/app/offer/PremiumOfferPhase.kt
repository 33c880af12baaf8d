/*
 * Joins an OfferPrice to the OfferPeriod that it covers.
 */
package app.offer

import app.pricing.OfferPrice

data class PremiumOfferPhase(
    val price: OfferPrice,
    val period: OfferPeriod
)
