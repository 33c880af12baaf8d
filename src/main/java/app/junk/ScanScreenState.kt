package app.junk

import app.permission.PermissionState

// State of the start smart scanning screen
data class StartSmartScanningScreen(
    val isLoading: Boolean?,
    val isPermission: PermissionState?,
    val showPermissionDialogSettings: Boolean,
    val progress: Int,
    val errorMessage: Int?,
    val showExitDialog: Boolean,
    val isStartAnimationProcess: Boolean,
    val deletedFileSize: Long
)
