package com.mobile.monetization.ui.placement.models

import androidx.annotation.Keep
import com.mobile.monetization.ui.placement.RefreshMode
import kotlinx.serialization.Serializable

/**
 * An inline native placement: the ad group it shows (with the groups it may consume first), how
 * it refreshes and the layout its ad is drawn with.
 */
@Keep
@Serializable
data class NativePlacementModel(
    val isEnabled: Boolean = true,
    val tag: String = "",
    val adGroupType: String = "",
    val consumableAdGroups: List<String>? = null,
    val backupAdGroups: List<BackupModel>? = null,
    val refreshMode: RefreshMode? = null,
    val layout: String = "",
    val showShimmer: Boolean = true,
    val preserved: Boolean = true,
)
