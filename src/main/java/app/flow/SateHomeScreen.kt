/*
 * Holds one immutable snapshot of what the home screen shows, which HomeViewModel replaces whole
 * through copy.
 */
package app.flow

import app.memory.DeviceMemoryInfoModel
import action.SmartScanAction
import app.permission.PermissionState
import app.settings.ui.CleanerKind

data class SateHomeScreen(
    val showPermissionDialog: Boolean,
    val showPermissionDialogSettings: Boolean,
    val showExitDialog: Boolean,
    val actionSmartScanning: SmartScanAction,
    val sizeSmartScanning: String = "0 B",
    val isPermission: PermissionState? = null,
    val selectedHomeFeatureCards: CleanerKind? = null,
    val storageInfoModel: DeviceMemoryInfoModel
)
