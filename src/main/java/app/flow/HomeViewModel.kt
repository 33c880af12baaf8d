/*
 * Keeps the home screen's UI state in one MutableStateFlow of SateHomeScreen, and lets the screen
 * change it through small setters. When it is created, it writes a preference flag and starts two
 * jobs on Dispatchers.IO. One fills storageInfoModel from deviceStorageInfoUseCase.fetchInfo(),
 * and the other runs the cache cleanup. Every change goes through update with copy, so each setter
 * replaces one field and keeps the rest.
 */
package app.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.FileManager
import cleaner.CleanerPreferences
import app.compress.ProgressViewModel
import app.memory.DeviceMemoryInfoModel
import action.SmartScanAction
import app.permission.PermissionState
import app.settings.ui.CleanerKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.BatteryInfoUseCase

class HomeViewModel(
    val fileHelper: FileManager,
    private val prefHelper: CleanerPreferences,
    private val taskCleanerUseCase: ProgressViewModel,
    private val deviceStorageInfoUseCase: BatteryInfoUseCase
) : ViewModel() {
    /**
     * All dialogs start hidden, a scan is still needed and the storage model is empty, so the
     * screen has a value to draw before fetchInfo returns.
     */
    val stateFlow = MutableStateFlow(
        SateHomeScreen(showPermissionDialog = false, showPermissionDialogSettings = false, showExitDialog = false, actionSmartScanning = SmartScanAction.NeedScan, storageInfoModel = DeviceMemoryInfoModel())
    )

    init {
        // apply saves the false flag in the background, so the constructor does not wait on disk.
        prefHelper.prefs.edit().putBoolean("isFirstSessionNew", false).apply()
        viewModelScope.launch(Dispatchers.IO) {
            // fetchInfo runs inside the update lambda, so a setter's change that lands meanwhile
            // makes update rerun it rather than lose that change.
            stateFlow.update {
                it.copy(storageInfoModel = deviceStorageInfoUseCase.fetchInfo())
            }
        }
        // Deletes what the photo compressor left in the cache folder, off the main thread.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = CacheCleanupTask(this@HomeViewModel, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    fun setPermission(permission: PermissionState) {
        stateFlow.update {
            it.copy(isPermission = permission)
        }
    }

    fun setShowExitDialog(show: Boolean) {
        stateFlow.update {
            it.copy(showExitDialog = show)
        }
    }

    fun setShowPermissionDialog(show: Boolean) {
        stateFlow.update {
            it.copy(showPermissionDialog = show)
        }
    }

    fun setShowPermissionDialogSettings(show: Boolean) {
        stateFlow.update {
            it.copy(showPermissionDialogSettings = show)
        }
    }

    /**
     * Passing null clears the selected feature card.
     */
    fun setSelectedHomeFeatureCards(feature: CleanerKind?) {
        stateFlow.update {
            it.copy(selectedHomeFeatureCards = feature)
        }
    }
}
