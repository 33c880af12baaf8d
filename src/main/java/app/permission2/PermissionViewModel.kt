/*
 * Holds greeting screen state in a public flow that callers read and change through
 * updatePermission.
 */
package app.permission2

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import app.permission.PermissionState

class PermissionViewModel : ViewModel() {



    val state = MutableStateFlow(GreetingScreenViewModelState())

    fun updatePermission(permission: PermissionState) {
        // update applies the copy atomically, keeping the dialog flag as it is.
        state.update {
            it.copy(
                isPermission = permission
            )
        }
    }

}
