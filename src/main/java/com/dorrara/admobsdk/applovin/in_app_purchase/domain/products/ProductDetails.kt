/*
 * Immutable product listing record, including its subscription offers, that kotlinx.serialization
 * can encode and decode.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.domain.products

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs SubscriptionOfferDetails to be serializable as well, since the
 * offer list is one of its fields.
 */
@Serializable
data class ProductDetails(
    val productId: String,
    val type: String,
    val title: String,
    val name: String,
    val localizedIn: List<String>,
    val skuDetailsToken: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>,
)
