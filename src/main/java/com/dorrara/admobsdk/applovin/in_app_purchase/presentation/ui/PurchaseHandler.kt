package com.dorrara.admobsdk.applovin.in_app_purchase.presentation.ui

import android.content.Context

import com.android.billingclient.api.Purchase
import com.dorrara.admobsdk.applovin.in_app_purchase.data.model.ProductRequest
import com.dorrara.admobsdk.applovin.in_app_purchase.data.remote.GoogleIAPRepository
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.viewmodel.PurchaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * All callbacks run on Dispatchers.Default threads, not the main thread, so callers must switch
 * threads before touching views.
 */
class PurchaseHandler(
    context: Context,
    productIds: List<ProductRequest>,
    onActivePurchased: (List<Purchase>) -> Unit = {},
    onAllProducts: (List<Product>) -> Unit = {},
    onPurchaseSuccess: (String, List<Purchase>) -> Unit = { _, _ -> },
    onPurchaseFailure: (String) -> Unit = {},
    onPurchaseCancelled: () -> Unit = {},
) {
    // Although lazy, this is created during construction because init uses it right away.
    private val viewModel by lazy {
        PurchaseViewModel(GoogleIAPRepository(context))
    }

    // SupervisorJob keeps the other collectors running if one callback throws.
    private val viewModelScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        viewModel.loadProducts(productIds)
        observeActivePurchases(onActivePurchased)
        observeProducts(onAllProducts)
        observePurchaseResults(
            onPurchaseSuccess = onPurchaseSuccess,
            onPurchaseFailure = onPurchaseFailure,
            onPurchaseCancelled = onPurchaseCancelled
        )
    }

    fun purchase(product: Product) {
        viewModel.purchase(product)
    }

    fun cancelSubscription(productId: String) {
        viewModel.cancelSubscription(productId)
    }

    // lắng nghe các pointer mua hàng thành công
    private fun observeActivePurchases(onActivePurchased: (List<Purchase>) -> Unit) {
        viewModelScope.launch {
            // The callback does not suspend, so each call runs to completion even when a newer
            // list arrives.
            viewModel.activeSubscriptions.collectLatest { purchases ->
                onActivePurchased(purchases)
            }
        }
    }

    // lắng nghe mọi thay đổi của danh sách sản phẩm
    private fun observeProducts(onAllProducts: (List<Product>) -> Unit) {
        viewModelScope.launch {
            viewModel.products.collectLatest { products ->
                onAllProducts(products)
            }
        }
    }

    // lắng nghe trạng thái mua hàng
    private fun observePurchaseResults(
        onPurchaseSuccess: (String, List<Purchase>) -> Unit,
        onPurchaseFailure: (String) -> Unit,
        onPurchaseCancelled: () -> Unit,
    ) {
        viewModelScope.launch {
            viewModel.purchaseResult.collectLatest { purchaseResult ->
                when (purchaseResult) {
                    PurchaseResult.Cancelled -> onPurchaseCancelled()
                    is PurchaseResult.Failure -> onPurchaseFailure(purchaseResult.error)
                    is PurchaseResult.Success -> {
                        // The purchase list passed here is the current snapshot of
                        // activeSubscriptions when the result arrives, not a list carried by the
                        // result itself.
                        onPurchaseSuccess(purchaseResult.receipt, viewModel.activeSubscriptions.value)
                    }
                    // A null result means there is no purchase outcome to report, so no callback
                    // fires.
                    null -> Unit
                }
            }
        }
    }
}
