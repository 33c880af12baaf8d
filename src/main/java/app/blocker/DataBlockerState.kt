/*
 * Immutable snapshot of the data-blocker screen; its defaults give an unchecked switch, an empty
 * query, no open dialogs and a DENIED permission.
 */
package app.blocker

import app.permission.PermissionState

data class DataBlockerState (
    val isChecked: Boolean = false,
    val searchQuery: String = "",
    val showVpnDialog : Boolean  = false,
    val showServiceDialog : Boolean = false,
    val showPermissionDialogSettings : Boolean = false,
    val isPermission : PermissionState = PermissionState.DENIED

)
