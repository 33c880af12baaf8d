/*
 * One offer's price as currency, amount in micros and display text.
 */
package app.pricing

data class OfferPrice(
    val currency: String,
    val priceMicros: Long,
    val formattedPrice: String,
)
