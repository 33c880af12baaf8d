/*
 * Keeps the current update state in a StateFlow that starts as Idle and is fed by a callback
 * installed on the InAppUpdateManager at construction. Each reported state goes through
 * handleStateActions, which calls a per-state UI hook, writes the state into the flow and logs it
 * under the tag IAP. The public check and result methods only launch the matching manager call in
 * viewModelScope, so they return before that work runs. Clearing the view model unregisters the
 * manager's listener.
 */
package com.dorrara.admobsdk.applovin.in_app_update.presentation.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrara.admobsdk.applovin.in_app_update.domain.repository.InAppUpdateManager
import com.dorrara.admobsdk.applovin.in_app_update.domain.usecase.UpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InAppUpdateViewModel(
    private val inAppUpdateManager: InAppUpdateManager
) : ViewModel() {

    private val _updateState = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

    init {
        // The callback writes the state before handleStateActions runs, and handleStateActions
        // writes it again; StateFlow skips a value equal to the current one, so the second write
        // emits only when the rebuilt value is not equal to the first.
        inAppUpdateManager.updateStateCallback = {
            _updateState.value = it
            handleStateActions(it)
        }
    }

    // Handle different update states
    private fun handleStateActions(state: UpdateState) {
        when (state) {
            is UpdateState.Pending -> {
                showPendingUpdateMessage()
                _updateState.value = UpdateState.Pending
                Log.i("IAP", "Pending")
            }
            is UpdateState.Downloading -> {
                showDownloadingProgress(state.progress)
                // The new Downloading carries the same progress as the reported one, e.g. a report
                // of 60 is published as 60.
                _updateState.value = UpdateState.Downloading(state.progress)
                Log.i("IAP", "Downloading")
            }
            is UpdateState.Downloaded -> {
                promptUserForRestart()
                _updateState.value = UpdateState.Downloaded
                Log.i("IAP", "Downloaded")
            }
            is UpdateState.Completed -> {
                navigateToMainScreen()
                // Completed and Failed are published as themselves.
                _updateState.value = state
                Log.i("IAP", "Completed")
            }
            is UpdateState.Failed -> {
                retryUpdateIfNecessary()
                _updateState.value = state
                Log.i("IAP", "Failed")
            }
            is UpdateState.Canceled -> {
                showSplashScreen()
                _updateState.value = UpdateState.Canceled
                Log.i("IAP", "Canceled")
            }
            else -> {
                // Every state not matched above, such as Installed, NoUpdateAvailable, Unknown or
                // Error, is published as itself.
                Log.i("IAP", "else")
                _updateState.value = state
            }
        }
    }

    // Check for flexible update
    fun checkForFlexibleUpdate(activity: Activity) {
        // Launching returns at once; the coroutine is cancelled along with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch {
            inAppUpdateManager.checkForFlexibleUpdate(activity)
        }
    }

    // Check for immediate update
    fun checkForImmediateUpdate(activity: Activity) {
        viewModelScope.launch {
            inAppUpdateManager.checkForImmediateUpdate(activity)
        }
    }

    // Handle update result
    fun handleUpdateResult(requestCode: Int, resultCode: Int) {
        // Both codes are passed through unchanged, with no filtering by request code in this
        // method.
        viewModelScope.launch {
            inAppUpdateManager.handleUpdateResult(requestCode, resultCode)
        }
    }

    // Clean up listener
    override fun onCleared() {
        super.onCleared()
        // Unregistering here ties the manager's listener to this view model's lifetime.
        inAppUpdateManager.unregisterListener()
    }

    // UI hooks for the update states; currently no-ops
    private fun showSplashScreen() {
    }

    private fun showPendingUpdateMessage() {
    }

    private fun showDownloadingProgress(progress: Int) {
    }

    private fun promptUserForRestart() {
    }

    private fun navigateToMainScreen() {
    }

    private fun retryUpdateIfNecessary() {
    }
}
