/*
 * A zero-argument factory function that returns a new BannerAdViewModel each time it is invoked.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import com.dorrara.admobsdk.presentation.ui.banner.presentation.BannerAdViewModel

internal object NativeAdViewModelBannerFactory:()-> BannerAdViewModel{
    override fun invoke(): BannerAdViewModel {
        return BannerAdViewModel()
    }
}
