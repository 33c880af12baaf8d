/*
 * Describes a one-time offer with an id, name, price, and a period that defaults to InAppPeriod.
 */
package app.billing

import app.offer.InAppPeriod
import app.pricing.OfferPrice

data class InAppProduct(
    override val id: String,
    val name: String,
    val price: OfferPrice,
    val period: InAppPeriod = InAppPeriod,
) : Offer()
