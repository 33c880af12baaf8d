package com.mobile.monetization.ui.placement.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A full-screen placement: the ad group it shows, whether it may load on demand (instant) and for
 * how long, and the counter or timer that gates it. Remote config may replace it as JSON under the
 * placement key.
 */
@Keep
@Serializable
data class FullScreenPlacementModel(
    val isEnabled: Boolean = true,
    val tag: String = "",
    val adGroupType: String = "",
    val consumableAdGroups: List<String>? = null,
    val backupAdGroups: List<BackupModel>? = null,
    val showLoadingDialog: Boolean = false,
    val loadingDialogTimeMillis: Long = 0L,
    val isInstantAllowed: Boolean = false,
    val showInstantLoadingDialog: Boolean = false,
    val instantTimeoutSeconds: Long = 0L,
    val dialogType: String = "default",
    val counter: String? = null,
    val timer: String? = null,
)
