/*
 * Shows a purchase screen backed by PurchaseViewModel. It requests two subscription products once,
 * draws one button per loaded product that starts a purchase, and prints a message for the latest
 * purchase result. Both values are StateFlows collected as Compose state, so the screen redraws
 * whenever the view model updates them.
 */
package com.dorrara.admobsdk.applovin.in_app_purchase.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment

import com.dorrara.admobsdk.applovin.in_app_purchase.data.model.ProductRequest
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.viewmodel.PurchaseViewModel

@Composable
fun PurchaseScreen(viewModel: PurchaseViewModel) {
    val products by viewModel.products.collectAsState()
    val purchaseResult by viewModel.purchaseResult.collectAsState()

    // Fetch products when the screen is composed
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs on first composition only, not on later recompositions, and
        // tags each id with the "subs" product type.
        viewModel.loadProducts(listOf("monthly_subscription", "yearly_subscription").map {
            ProductRequest(it, "subs")
        })
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Display product list
        products.forEach { product ->
            Button(onClick = { viewModel.purchase(product) }) {
                Text("${product.title} - ${product.price}")
            }
        }

        // Display purchase result
        purchaseResult?.let {
            // A null result, as before any purchase, shows nothing; the else branch draws nothing
            // for any other result type.
            when (it) {
                is PurchaseResult.Success -> Text("Purchase successful!")
                is PurchaseResult.Failure -> Text("Purchase failed: ${it.error}")
                PurchaseResult.Cancelled -> Text("Purchase cancelled")
                else -> {}
            }
        }
    }
}
