package com.dorrara.admobsdk.applovin.in_app_purchase.presentation.ui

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
import com.android.billingclient.api.Purchase
import com.dorrara.admobsdk.applovin.in_app_purchase.data.model.ProductRequest
import com.dorrara.admobsdk.applovin.in_app_purchase.data.remote.GoogleIAPRepository
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.viewmodel.PurchaseViewModel

@Composable
fun InAppPurchaseHandler(
    productIds: List<ProductRequest>,
    onPurchaseSuccess: (List<Product>) -> Unit = {},
    onPurchaseFailure: (String) -> Unit = {},
    onPurchaseCancelled: () -> Unit = {},
) {
    val context = LocalContext.current
    val viewModel by lazy { PurchaseViewModel(GoogleIAPRepository(context)) }

    val products by viewModel.products.collectAsState()
    val purchaseResult by viewModel.purchaseResult.collectAsState()
    val activeSubscriptions by viewModel.activeSubscriptions.collectAsState()

    // Keyed on Unit, so it runs once when entering composition, not on recomposition. Products
    // load before active subscriptions.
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

        Button(onClick = {
            viewModel.loadProducts(productIds)
        }) {
        }
        // Loop through available products

        products.forEach { product ->
            val isSubscribed = activeSubscriptions.any { purchase ->
                val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                // Only purchases in PURCHASED state count, so a pending purchase of this product
                // leaves it unsubscribed.
                val containsProduct = purchase.products.contains(product.productDetails.productId)
                Log.i("IAP", "Checking Subscription for Product ID: ${product.productId}")
                Log.i("IAP", "Is Purchased: $isPurchased")
                Log.i("IAP", "Matches Product ID: $containsProduct")
                containsProduct && isPurchased
            }
            Log.i("IAP", "InAppPurchaseHandler: isSubscribed->$isSubscribed")

            // True when any purchased entry does not list this product ID, so owning any different
            // product turns Purchase into Update.
            val hasAnotherSubscription = activeSubscriptions.any { purchase ->
                val containsProduct = !purchase.products.contains(product.productId)
                val isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                containsProduct && isPurchased
            }
            Log.i("IAP", "InAppPurchaseHandler: hasOtherSubscription->$hasAnotherSubscription")

            // Order matters: hasAnotherSubscription is also true when the user owns this product
            // plus another one, so the owned check must come first to show Cancel.
            if (isSubscribed) {
                Button(onClick = {
                    viewModel.cancelSubscription(product.productId)
                }) {
                    Text("Cancel Subscription for ${product.title}")
                }
            } else if (hasAnotherSubscription) {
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

            // The price comes from the first pricing phase of the first offer. It is null for
            // products with no subscription offers and then prints as "null".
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
                // This runs during composition, so it fires again on every recomposition while the
                // result stays Success.
                onPurchaseSuccess(products)
            }

            is PurchaseResult.Failure -> {
                // The cast is needed because purchaseResult is a delegated property, so the when
                // check does not smart-cast it.
                Text("Purchase failed: ${(purchaseResult as PurchaseResult.Failure).error}")
                onPurchaseFailure((purchaseResult as PurchaseResult.Failure).error)
            }

            PurchaseResult.Cancelled -> {
                Text("Purchase cancelled")
                onPurchaseCancelled()
            }

            else -> {}
        }
    }
}
