package uistate

import app.permission.PermissionState

/** The notification permission as last checked (null before the first check), and whether that check has run. */
data class PermissionStatus(val state: PermissionState? = null, val checked: Boolean = false)
