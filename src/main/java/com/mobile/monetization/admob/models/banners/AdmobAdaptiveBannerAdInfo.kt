/*
 * Serializable banner ad settings: an id, plus a tag and two collapsible flags that take their
 * defaults when absent from input.
 */
package com.mobile.monetization.admob.models.banners

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdmobAdaptiveBannerAdInfo(
    override val id: String,
    override val tag: String = "",
    val isCollapsibleTop: Boolean = false,
    val isCollapsibleBottom: Boolean = false,
): AdmobBannerAdInfo()
