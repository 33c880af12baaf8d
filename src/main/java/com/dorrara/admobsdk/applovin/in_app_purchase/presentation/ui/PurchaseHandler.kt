/*
 * Wraps a PurchaseViewModel backed by GoogleIAPRepository and exposes billing state in two ways: a
 * plain class that forwards flow emissions to callbacks, and a Compose screen that shows products
 * with purchase, upgrade or cancel buttons. In the class, init asks the view model to load the
 * requested products and then starts three collectors on a private background scope. The class's
 * purchase and cancelSubscription methods only forward to the view model. The composable builds
 * its own view model, loads products and active subscriptions when it enters composition, and
 * picks each product's button from the collected state on every recomposition, so the two paths
 * share no state.
 */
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
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

class PurchaseHandler(
    context: Context,
    productIds: List<ProductRequest>,
    onActivePurchased: (List<Purchase>) -> Unit = {},
    onAllProducts: (List<Product>) -> Unit = {},
    onPurchaseSuccess: (String, List<Purchase>) -> Unit = { _, _ -> },
    onPurchaseFailure: (String) -> Unit = {},
    onPurchaseCancelled: () -> Unit = {},
) {
    // The lazy delegate gives no deferral here, because init reads viewModel at once, so the
    // repository is built with the given context during construction.
    private val viewModel by lazy {
        PurchaseViewModel(GoogleIAPRepository(context))
    }

    // SupervisorJob keeps one failing collector from cancelling the other two, and
    // Dispatchers.Default means every callback below runs off the main thread.
    private val viewModelScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        // Loading starts before the collectors are launched; they still see the latest list, since
        // activeSubscriptions exposes a current value.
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
                        // The success callback gets the receipt plus the activeSubscriptions
                        // snapshot read at the moment the result arrives, not a later update.
                        onPurchaseSuccess(purchaseResult.receipt, viewModel.activeSubscriptions.value)
                    }
                    // A null result is the state before any purchase attempt and is ignored.
                    null -> Unit
                }
            }
        }
    }
}

@Composable
fun InAppPurchaseHandler(
    productIds: List<ProductRequest>,
    onPurchaseSuccess: (List<Product>) -> Unit = {},
    onPurchaseFailure: (String) -> Unit = {},
    onPurchaseCancelled: () -> Unit = {},
) {
    val context = LocalContext.current
    // Unlike PurchaseHandler, the composable creates its own view model from the composition's
    // context.
    val viewModel by lazy { PurchaseViewModel(GoogleIAPRepository(context)) }

    val products by viewModel.products.collectAsState()
    val purchaseResult by viewModel.purchaseResult.collectAsState()
    val activeSubscriptions by viewModel.activeSubscriptions.collectAsState()

    // The Unit key runs this block once when the composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadProducts(productIds)
        viewModel.loadActiveSubscriptions()
    }

    // UI Layout
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This button has no label content; tapping it reloads the same product list.
        Button(onClick = {
            viewModel.loadProducts(productIds)
        }) {
        }
        // Loop through available products

        products.forEach { product ->
            val isSubscribed = activeSubscriptions.any { purchase ->
                val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                // A product counts as subscribed only if some purchase lists its productDetails id
                // and is in the PURCHASED state; a pending purchase does not count.
                val containsProduct = purchase.products.contains(product.productDetails.productId)
                Log.i("IAP", "Checking Subscription for Product ID: ${product.productId}")
                Log.i("IAP", "Is Purchased: $isPurchased")
                Log.i("IAP", "Matches Product ID: $containsProduct")
                containsProduct && isPurchased
            }
            Log.i("IAP", "InAppPurchaseHandler: isSubscribed->$isSubscribed")

            // This is true when any PURCHASED purchase lacks this product's id, e.g. an active
            // "monthly" purchase while rendering "yearly".
            val hasAnotherSubscription = activeSubscriptions.any { purchase ->
                val containsProduct = !purchase.products.contains(product.productId)
                val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                containsProduct && isPurchased
            }
            Log.i("IAP", "InAppPurchaseHandler: hasOtherSubscription->$hasAnotherSubscription")

            // isSubscribed is checked first, so a subscribed product shows Cancel even when
            // another subscription is also active.
            if (isSubscribed) {
                Button(onClick = {
                    viewModel.cancelSubscription(product.productId)
                }) {
                    Text("Cancel Subscription for ${product.title}")
                }
            } else if (hasAnotherSubscription) {
                // The Update button calls the same purchase as a fresh purchase; only the label
                // differs.
                Button(onClick = {
                    viewModel.purchase(product)
                }) {
                    Text("Update to ${product.title}")
                }
            } else {
                Button(onClick = { viewModel.purchase(product) }) {
                    Text("Purchase ${product.title}")
                }
            }

            // The price comes from the first offer's first pricing phase; products without
            // subscription offers give a null price, which prints as "null".
            val feratureList =
                product.productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList
            val price = feratureList?.firstOrNull()?.formattedPrice

            val className = """
                    Title: ${product.title}
                    Price: $price
                    Type: ${product.type}
                    Product ID: ${product.productId}
                    Description: ${product.description}
                """.trimIndent()
            Text(className)
        }


        // Show purchase result
        when (purchaseResult) {
            is PurchaseResult.Success -> {
                Text("Purchase successful!")
                // The callback receives the whole product list, not the purchased item or its
                // receipt.
                onPurchaseSuccess(products)
            }

            is PurchaseResult.Failure -> {
                // The explicit cast is needed because a by-delegated local cannot be smart-cast
                // inside the when branch.
                Text("Purchase failed: ${(purchaseResult as PurchaseResult.Failure).error}")
                onPurchaseFailure((purchaseResult as PurchaseResult.Failure).error)
            }

            // Cancelled is a singleton, so it is matched by equality rather than with is.
            PurchaseResult.Cancelled -> {
                Text("Purchase cancelled")
                onPurchaseCancelled()
            }

            else -> {}
        }
    }
}
