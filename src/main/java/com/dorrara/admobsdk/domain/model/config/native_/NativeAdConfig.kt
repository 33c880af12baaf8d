/*
 * Serializable native ad settings; size and id default to null when missing from the decoded
 * input.
 */
package com.dorrara.admobsdk.domain.model.config.native_

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized form uses this explicit name rather than the class's Kotlin package path.
 */
@Serializable
@SerialName("com.dorrara.admobsdk.domain.model.config.native.NativeAdConfig")
data class NativeAdConfig(
    val adSize: String? = null,
    val adPosition: String,
    val isVisible: Boolean,
    val nativeAdId : Int? = null,
    val adUnitId: String
)
