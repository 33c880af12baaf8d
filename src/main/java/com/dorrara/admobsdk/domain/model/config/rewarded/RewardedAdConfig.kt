/*
 * Holds one rewarded ad's settings as serializable data.
 */
package com.dorrara.admobsdk.domain.model.config.rewarded

import kotlinx.serialization.Serializable

/**
 * Decoding fails if adPosition, isVisible or adUnitId is missing, while adSize and rewardedAdId
 * fall back to null.
 */
@Serializable
data class RewardedAdConfig(

    val adSize: String? = null,

    val adPosition: String,

    val isVisible: Boolean,

    val rewardedAdId: Int? = null,

    val adUnitId: String

)
