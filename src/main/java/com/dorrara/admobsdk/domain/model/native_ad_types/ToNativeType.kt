/*
 * Maps an exact uppercase layout name to its NativeAdType, or returns null when the name is not
 * recognized.
 */
package com.dorrara.admobsdk.domain.model.native_ad_types

import com.dorrara.admobsdk.domain.model.type.NativeAdType

fun String.toNativeType(): NativeAdType?{
    // Matching is case-sensitive, so "small" returns null.
    return when(this){
        "SMALL" -> NativeAdType.Small
        "MEDIUM" -> NativeAdType.Medium
        "SMALL_MEDIUM" -> NativeAdType.SmallMedium
        "MEDIUM_X" -> NativeAdType.MediumX
        "LARGE" -> NativeAdType.Large
        "XLARGE" -> NativeAdType.XLarge
        else ->{null}
    }
}
