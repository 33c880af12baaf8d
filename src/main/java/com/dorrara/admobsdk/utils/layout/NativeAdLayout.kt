/*
 * Maps each of the six native ad sizes to its layout resource id; because the when has a branch
 * for every constant and no else branch, each size gets an Int.
 */
package com.dorrara.admobsdk.utils.layout

import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.domain.model.type.NativeAdType

fun getNativeAdLayout(nativeAdType: NativeAdType): Int = when (nativeAdType) {
    NativeAdType.Small -> R.layout.native_layout_ads_360_88
    NativeAdType.SmallMedium -> R.layout.native_layout_ads_360_140
    NativeAdType.Medium -> R.layout.native_layout_ads_360_176
    NativeAdType.MediumX -> R.layout.native_layout_ads_360_190
    NativeAdType.Large -> R.layout.native_layout_ads_360_276
    NativeAdType.XLarge -> R.layout.native_layout_ads_360_276_2
}
