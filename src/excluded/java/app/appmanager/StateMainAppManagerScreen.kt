/*
 * Immutable screen state whose defaults start with permission denied, the apps tab selected and
 * both dialogs hidden.
 */
package app.appmanager

import app.permissions.PermissionState
import app.tabs.ManagerTab

data class StateMainAppManagerScreen(
    val isPermission: PermissionState = PermissionState.DENIED,
    val showPermissionDialogSettings: Boolean = false,
    val selectedState: ManagerTab = ManagerTab.APPS,
    val showExitScreenDialog: Boolean = false
)
