/*
 * Abstract serializable base that places these banner ad info types under BannerAdInfo.
 */
package com.mobile.monetization.admob.models.banners

import androidx.annotation.Keep
import com.mobile.monetization.core.models.banner.BannerAdInfo
import kotlinx.serialization.Serializable

@Serializable
@Keep
abstract class AdmobBannerAdInfo : BannerAdInfo()
