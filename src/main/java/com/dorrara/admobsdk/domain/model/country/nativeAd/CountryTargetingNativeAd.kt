/*
 * Has the same shape as the continent record, but is keyed by a country code instead of a
 * continent name.
 */
package com.dorrara.admobsdk.domain.model.country.nativeAd

import com.dorrara.admobsdk.domain.model.type.NativeAdType
import kotlinx.serialization.Serializable

@Serializable
data class CountryTargetingNativeAd(
    val countryCode: String,
    val enabled: Boolean,
    val adSizes: List<NativeAdType?>
)
