/*
 * Serializable banner ad settings with just an id and a tag that defaults to empty.
 */
package com.mobile.monetization.admob.models.banners

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AdmobRectangularBannerAdInfo(
    override val id: String,
    override val tag: String = "",
) : AdmobBannerAdInfo()
