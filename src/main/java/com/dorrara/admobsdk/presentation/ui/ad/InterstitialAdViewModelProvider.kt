/*
 * Returns a newly constructed InterstitialAdViewModel on every invocation, so calls never share an
 * instance.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.presentation.ui.interstitial.presentation.InterstitialAdViewModel

internal object InterstitialAdViewModelProvider: () -> InterstitialAdViewModel {
    override fun invoke(): InterstitialAdViewModel {
        return InterstitialAdViewModel()
    }
}
