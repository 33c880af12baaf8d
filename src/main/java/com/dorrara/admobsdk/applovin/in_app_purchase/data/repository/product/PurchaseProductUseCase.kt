/*
 * Declares a suspending call, usable only from suspending code, that buys one Product and returns
 * a PurchaseResult.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.data.repository.product

import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult

interface PurchaseProductUseCase {
    suspend fun purchase(product: Product): PurchaseResult
}
