/*
 * Pairs a product id with its product type, both as plain strings.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.data.model

data class ProductRequest(
    val productId: String,
    val productType: String,
)
