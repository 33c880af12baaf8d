/*
 * Describes one subscription offer, with its token, base plan and pricing phases, and is
 * serialized inside ProductDetails.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.domain.products

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionOfferDetails(
    val offerIdToken: String,
    val basePlanId: String,
    val pricingPhases: List<PricingPhase>,
)
