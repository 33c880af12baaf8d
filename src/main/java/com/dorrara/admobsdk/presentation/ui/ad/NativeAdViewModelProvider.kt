/*
 * Returns a newly constructed NativeAdViewModel on every invocation, with no caching.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.presentation.ui.native_.presentation.NativeAdViewModel

internal object NativeAdViewModelProvider: () -> NativeAdViewModel {
    override fun invoke(): NativeAdViewModel {
        return NativeAdViewModel()
    }
}
