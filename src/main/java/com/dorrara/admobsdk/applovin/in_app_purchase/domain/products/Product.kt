package com.dorrara.admobsdk.applovin.in_app_purchase.domain.products

import com.android.billingclient.api.ProductDetails
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.type.PurchaseType

/**
 * Not marked Serializable, unlike PricingPhase. productDetails keeps the billing library's own
 * object.
 */
data class Product(
    val productId: String,
    val title: String,
    val description: String,
    val price: String,
    val type: PurchaseType,
    val productDetails: ProductDetails,
)
