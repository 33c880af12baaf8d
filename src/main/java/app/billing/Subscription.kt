/*
 * A subscription offer with an id, a name, its paid phases, and an optional trial phase.
 */
package app.billing

import app.offer.PremiumOfferPhase

data class Subscription(
    override val id: String,
    val name: String,
    val paidPhases: ArrayList<PremiumOfferPhase>,
    val trialPhase: PremiumOfferPhase?
) : Offer()
