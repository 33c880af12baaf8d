/*
 * Declares a suspending contract for in-app billing: look up Product values for a list of
 * ProductRequest entries, and buy one Product, yielding a PurchaseResult.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.data.repository.iap

import com.dorrara.admobsdk.applovin.in_app_purchase.data.model.ProductRequest
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult

interface IAPRepository {
    suspend fun getAvailableProducts(productRequests: List<ProductRequest>): List<Product>
    suspend fun purchaseProduct(product: Product): PurchaseResult
}
