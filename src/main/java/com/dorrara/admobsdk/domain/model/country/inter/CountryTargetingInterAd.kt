/*
 * Serializable interstitial setting for one country code, holding an enabled flag and size strings
 * whose entries may be null.
 */
package com.dorrara.admobsdk.domain.model.country.inter

import kotlinx.serialization.Serializable

@Serializable
data class CountryTargetingInterAd(
    val countryCode: String,
    val enabled: Boolean,
    val adSizes: List<String?>
)
