package com.mobile.monetization.ui.placement.models

import androidx.annotation.Keep
import com.mobile.monetization.core.models.banner.BannerAdInfo
import com.mobile.monetization.ui.placement.models.abs.InlinePlacementModel
import kotlinx.serialization.Serializable

/**
 * Модель баннерной рекламы
 * @param[tag] тэг
 * @param[isEnabled] включен ли контент
 * @param[bannerAdInfo] данные баннера
 * */
@Keep
@Serializable
data class BannerPlacementModel(
    override val isEnabled: Boolean = true,
    override val tag: String = "",
    val bannerAdInfo: BannerAdInfo,
    val preserved: Boolean = true,
) : InlinePlacementModel()
