/*
 * Serializable banner ad settings; adSize and bannerId default to null when absent from input.
 */
package com.dorrara.admobsdk.domain.model.config.banner

import kotlinx.serialization.Serializable

@Serializable
data class BannerAdConfig(
    val adSize: String? = null,
    val adPosition: String,
    val isVisible: Boolean,
    val bannerId: Int? = null,
    val adUnitId: String
)
