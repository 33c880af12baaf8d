/*
 * Holds one kotlinx-serializable pricing phase: amount in micros, currency code, display price,
 * billing period and recurrence mode.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.domain.products

import kotlinx.serialization.Serializable

@Serializable
data class PricingPhase(
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val formattedPrice: String,
    val billingPeriod: String,
    val recurrenceMode: Int
)
