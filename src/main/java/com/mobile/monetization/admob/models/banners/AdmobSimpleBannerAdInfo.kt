/*
 * Serializable banner config with the ad id, an optional tag and collapsible-top/bottom flags,
 * which default to empty and false.
 */
package com.mobile.monetization.admob.models.banners

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdmobSimpleBannerAdInfo(
    override val id: String,
    override val tag: String = "",
    val isCollapsibleTop: Boolean = false,
    val isCollapsibleBottom: Boolean = false
) : AdmobBannerAdInfo()
