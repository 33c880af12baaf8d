package com.mobile.monetization.ui.placement.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** How a placement refreshes: the ad group to reload from (its own when null) and whether it may. */
@Keep
@Serializable
data class RefreshModel(
    val adGroupType: String? = null,
    val isEnabled: Boolean = true,
)
