/*
 * Immutable snapshot of the report screen: string/usage pairs, selected interval, consume mode,
 * permission, progress and screen flags.
 */
package app.permission

import app.schedule.RepeatInterval
import app.usage2.AppUsageInfoDTO

data class ReportAppsState(
    val isFilterList: List<Pair<String, AppUsageInfoDTO>>,
    val selectedState: RepeatInterval,
    val stateConsumeApp: ConsumeMode,
    val selectedPackage: String = "",
    val isPermission: PermissionState,
    val showExitScreenDialog: Boolean = false,
    val showProgress: Int,
    val showDetailScreen: Boolean
)
