/*
 * Pairs a continent name with an enabled flag and a list of native ad types whose entries may be
 * null.
 */
package com.dorrara.admobsdk.domain.model.country.nativeAd

import com.dorrara.admobsdk.domain.model.type.NativeAdType
import kotlinx.serialization.Serializable

@Serializable
data class ContinentTargetingNativeAd(
    val continentName: String,
    val enabled: Boolean,
    val adSizes: List<NativeAdType?>
)
