/*
 * Serializable interstitial setting for one continent name, holding an enabled flag and size
 * strings whose entries may be null.
 */
package com.dorrara.admobsdk.domain.model.country.inter

import kotlinx.serialization.Serializable

@Serializable
data class ContinentTargetingInterAd(
    val continentName: String,
    val enabled: Boolean,
    val adSizes: List<String?>
)
