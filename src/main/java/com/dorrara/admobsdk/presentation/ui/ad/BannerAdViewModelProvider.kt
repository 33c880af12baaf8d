/*
 * Supplies a new BannerAdViewModel on every call, acting as a no-argument factory function.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.presentation.ui.banner.presentation.BannerAdViewModel

internal object BannerAdViewModelProvider: () -> BannerAdViewModel {
    override fun invoke(): BannerAdViewModel {
        return BannerAdViewModel()
    }
}
