package com.mobile.monetization.core.models.natives

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The colours a native ad is drawn with, as "#rrggbb" strings. */
@Keep
@Serializable
data class NativeUiDataModel(
    val textPrimaryColor: String,
    val textSecondaryColor: String,
    val adBadgeColor: String,
    val ctaBgColor: String,
    val ctaTextColor: String,
    val bgColor: String,
)
