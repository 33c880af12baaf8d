/*
 * Stores the caller's purchase status in RemoteConfig.isPurchased, overwriting any earlier value
 * on each call.
 */
package com.dorrara.admobsdk.presentation.ui.openapp.presentation

import com.dorrara.admobsdk.data.remote.config.RemoteConfig

object PurchasedConfigurations {
    fun setPurchase(isPurchased: Boolean) {
        RemoteConfig.isPurchased = isPurchased
    }
}
