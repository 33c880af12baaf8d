/*
 * Serializable banner ad settings holding an id, a tag that defaults to empty, and a heightDp
 * value.
 */
package com.mobile.monetization.admob.models.banners

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdmobInlineAdaptiveBannerAdInfo(
    override val id: String,
    override val tag: String = "",
    val heightDp: Long,
) : AdmobBannerAdInfo()
