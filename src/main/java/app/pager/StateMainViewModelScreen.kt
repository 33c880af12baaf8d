package app.pager

import app.permission.PermissionState

/**
 * State for MainViewModel screen
 */
data class StateMainViewModelScreen(
    val viewPagerPos: Int = 0,
    val isPermission: PermissionState = PermissionState.DENIED
)
