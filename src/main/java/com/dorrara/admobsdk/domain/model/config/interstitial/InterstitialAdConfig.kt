/*
 * Serializable interstitial ad settings; adSize and interstitialAdId default to null when absent,
 * while the other fields must be present.
 */
package com.dorrara.admobsdk.domain.model.config.interstitial

import kotlinx.serialization.Serializable

@Serializable
data class InterstitialAdConfig(
    val adSize: String? = null,
    val adPosition: String,
    val isVisible: Boolean,
    val interstitialAdId: Int? = null,
    val adUnitId: String
)
