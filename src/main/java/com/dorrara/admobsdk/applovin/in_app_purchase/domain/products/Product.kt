/*
 * Bundles a product's id, title, description, price text and PurchaseType with the billing
 * library's ProductDetails.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.domain.products

import com.android.billingclient.api.ProductDetails
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.type.PurchaseType
import kotlinx.serialization.json.Json

data class Product(
    val productId: String,
    val title: String,
    val description: String,
    val price: String,
    val type: PurchaseType,
    val productDetails: ProductDetails,
)

/**
 * Parses with the default Json instance, so unknown keys in the input make it throw.
 */
fun decodeProductDetails(jsonString: String): Product {
    return Json.decodeFromString<Product>(jsonString)
}
