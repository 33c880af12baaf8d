package com.dorrara.admobsdk.applovin.in_app_purchase.presentation.viewmodel

import android.util.Log

import com.android.billingclient.api.Purchase
import com.dorrara.admobsdk.applovin.in_app_purchase.data.model.ProductRequest
import com.dorrara.admobsdk.applovin.in_app_purchase.data.remote.GoogleIAPRepository
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.products.Product
import com.dorrara.admobsdk.applovin.in_app_purchase.domain.purchase.result.PurchaseResult

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds product, purchase and subscription state as read-only StateFlows; only this class writes
 * the mutable backing flows.
 */
class PurchaseViewModel(
    private val googleIAPRepository: GoogleIAPRepository
) : ViewModel() {

    private val _products = MutableStateFlow<List<Product>>(emptyList())
    val products: StateFlow<List<Product>> = _products.asStateFlow()  // Expose as immutable StateFlow

    private val _purchaseResult = MutableStateFlow<PurchaseResult?>(null)
    val purchaseResult: StateFlow<PurchaseResult?> =
        _purchaseResult.asStateFlow()  // Expose as immutable StateFlow

    private val _activeSubscriptions = MutableStateFlow<List<Purchase>>(emptyList())
    val activeSubscriptions: StateFlow<List<Purchase>> =
        _activeSubscriptions.asStateFlow()  // Expose as immutable StateFlow

    /**
     * Runs synchronously at construction, so activeSubscriptions is filled before any collector
     * reads it.
     */
    init {
        // Fetch active subscriptions when ViewModel is initialized
        loadActiveSubscriptions()
    }

    // Load products dynamically
    fun loadProducts(productList: List<ProductRequest>) {
        Log.i("IAP", "loadProducts: started")
        // Each call starts a new coroutine in viewModelScope, cancelled when the ViewModel is
        // cleared; with overlapping calls the last to finish wins.
        viewModelScope.launch {
            try {
                val fetchedProducts = googleIAPRepository.getAvailableProducts(productList)
                Log.i("IAP", "loadProducts: fetched: $fetchedProducts")

                // Atomically update the products list
                _products.update { fetchedProducts }

                // Also load active subscriptions after fetching products
                loadActiveSubscriptions()
            } catch (e: Exception) {
                // A failed fetch clears the list instead of keeping stale products, so the screen
                // shows no buttons.
                _products.update { emptyList() }
                Log.i("IAP", "loadProducts: error: $e")
            }
        }
    }

    // Fetch active subscriptions
    fun loadActiveSubscriptions() {
        Log.i("IAP", "loadActiveSubscriptions: Fetching active subscriptions")
        // Plain non-suspending call on the caller's thread; the whole list is replaced, not
        // merged.
        _activeSubscriptions.value = googleIAPRepository.getActiveSubscriptions()
        Log.i("IAP", "loadActiveSubscriptions: Active subscriptions -> ${_activeSubscriptions.value}")
    }

    // Cancel subscription based on the product ID
    fun cancelSubscription(productId: String) {
        googleIAPRepository.cancelSubscription(productId)
        loadActiveSubscriptions()  // Refresh the active subscriptions after canceling
    }

    // Make a purchase and handle result
    fun purchase(product: Product) {
        Log.i("IAP", "purchase: started")
        viewModelScope.launch {
            try {
                val result = googleIAPRepository.purchaseProduct(product)
                Log.i("IAP", "purchase: successful $result")
                _purchaseResult.update { result }  // Update purchase result atomically
            } catch (e: Exception) {
                Log.i("IAP", "loadProducts: error: $e")
                // Exceptions become Failure so the screen handles a single result type; a null
                // message is rendered as "null".
                _purchaseResult.update { PurchaseResult.Failure("Purchase failed: ${e.message}") } // Handle failure and update StateFlow
            }
        }
    }
}
