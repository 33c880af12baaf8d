/*
 * Pairs a Highlight period with a count of that period.
 */
package app.offer

data class OfferPeriod(
    val period: Highlight,
    val count: Int,
)
