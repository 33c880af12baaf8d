/*
 * Function object that returns a fresh InterstitialRewardedAdViewModel each time it is invoked; no
 * instance is cached or shared between calls.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation.InterstitialRewardedAdViewModel

internal object InterRewardedAdViewModelProvider: () -> InterstitialRewardedAdViewModel {
    override fun invoke(): InterstitialRewardedAdViewModel {
        return InterstitialRewardedAdViewModel()
    }
}
