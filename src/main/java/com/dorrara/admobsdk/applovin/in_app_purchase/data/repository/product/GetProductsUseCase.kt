/*
 * Declares a suspending, parameterless lookup that returns the list of available Product values.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.data.repository.product

import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product

interface GetProductsUseCase {
    suspend fun getAvailableProducts(): List<Product>
}
