package uistate

import app.permission.PermissionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The activity's notification-permission status: ScreenTracker records the check on the first
 * home visit, and the permission request's answer updates it.
 */
class LanguageState {
    private val _permissionStatus = MutableStateFlow(PermissionStatus())
    val permissionStatus: StateFlow<PermissionStatus> = _permissionStatus.asStateFlow()

    fun setPermissionStatus(state: PermissionState) {
        _permissionStatus.update { it.copy(state = state) }
    }

    fun markChecked() {
        _permissionStatus.update { it.copy(checked = true) }
    }
}
