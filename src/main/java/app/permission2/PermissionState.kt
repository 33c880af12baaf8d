/*
 * Screen state pairing a permission status with dialog visibility, defaulting to denied and
 * hidden.
 */
package app.permission2

import app.permission.PermissionState

data class GreetingScreenViewModelState(
    val isPermission: PermissionState = PermissionState.DENIED,
    val showPermissionDialog: Boolean = false
)
