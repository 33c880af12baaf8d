/*
 * Keeps the scanning screen's UI flags in a private MutableStateFlow and exposes it read-only. It
 * mirrors the scan use case's state as a StateFlow that the package's top-level lambdas read
 * together with getAllScanningUseCase and remoteConfigs. Each setter replaces one field of the UI
 * state. Construction writes two preference entries, and clearing while the scan is still NeedScan
 * resets the use case state and rebuilds its categories.
 */
package app.junk

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.FileManager
import app.gallery.scan.UCStateAllScanning
import app.gallery.scan.SmartScanViewModel
import app.compress.ProgressViewModel
import app.remoteconfig2.RemoteConfigHolder
import action.SmartScanAction
import app.permission.PermissionState
import cleaner.CleanerPreferences
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class StartSmartScanningViewModel @Inject constructor(
    val remoteConfigs: RemoteConfigHolder,
    val prefHelper: CleanerPreferences,
    val fileHelper: FileManager,
    val taskCleanerUseCase: ProgressViewModel,
    val getAllScanningUseCase: SmartScanViewModel,
    ) : ViewModel() {
    /**
     * The start-animation flag begins true and list rows clear it when their slide ends. The last
     * argument is deletedFileSize, passed positionally as 0.
     */
    private val _uiState = MutableStateFlow(
        StartSmartScanningScreen(
            isLoading = null,
            isPermission = null,
            showPermissionDialogSettings = false,
            progress = 0,
            errorMessage = null,
            showExitDialog = false,
            isStartAnimationProcess = true,
            0L,
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Eagerly starts collecting when the view model is created, so value stays current without
     * subscribers. Until the first emission it holds a default UCStateAllScanning.
     */
    val scanState = getAllScanningUseCase.state.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        UCStateAllScanning()
    )

    var scanJob: Job? = null


    init {
        // Runs on every construction: clears the first-session flag and stores the current time in
        // milliseconds under JUNK_CLEANER.
        prefHelper.prefs.edit {
            putBoolean("isFirstSessionNew", false)
        }

        prefHelper.saveLong("JUNK_CLEANER", System.currentTimeMillis())

    }

    fun setPermission(permissionState: PermissionState) {
        // update reruns the copy lambda if another writer changed the state meanwhile, so fields
        // set by the other setters are kept.
        _uiState.update {
            it.copy(isPermission = permissionState)
        }
    }

    fun setStartAnimationProcess(isStartAnimation: Boolean) {
        _uiState.update {
            it.copy(isStartAnimationProcess = isStartAnimation)
        }
    }

    fun setShowExitDialog(setExitDialog: Boolean) {
        _uiState.update {
            it.copy(showExitDialog = setExitDialog)
        }
    }

    fun setShowPermissionDialogSettings(setExitDialog: Boolean) {
        _uiState.update {
            it.copy(showPermissionDialogSettings = setExitDialog)
        }
    }


    override fun onCleared() {
        super.onCleared()
        // A scan that never ran is reset to fresh categories
        if (getAllScanningUseCase.state.value.actionSmartScanning == SmartScanAction.NeedScan) {
            // Loops until compareAndSet swaps the value just read for a fresh UCStateAllScanning.
            // The category list is set from buildCategories only after that reset succeeds.
            while (true){
                val prev=getAllScanningUseCase.stateFlow.value
                if (getAllScanningUseCase.stateFlow.compareAndSet(prev,UCStateAllScanning())){
                    break
                }
            }
            getAllScanningUseCase.setScanningList(getAllScanningUseCase.buildCategories())
        }
    }


}
