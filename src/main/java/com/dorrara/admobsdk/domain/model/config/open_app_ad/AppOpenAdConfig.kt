/*
 * Serializable app-open ad settings: unit id, position and visibility are required, while size and
 * id are optional and default to null.
 */
package com.dorrara.admobsdk.domain.model.config.open_app_ad

import kotlinx.serialization.Serializable

@Serializable
data class AppOpenAdConfig(
    val adSize: String? = null,
    val adPosition: String,
    val isVisible: Boolean,
    val openAppAdId: Int? = null,
    val adUnitId: String
)
