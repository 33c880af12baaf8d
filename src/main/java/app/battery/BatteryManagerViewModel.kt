/*
 * Holds the battery screen state in a flow that starts with all four flags false, stores the
 * creation time in preferences, and lets callers switch the active flag.
 */
package app.battery

import androidx.lifecycle.ViewModel
import app.audio.AudioContextHolder
import app.compress.ProgressViewModel
import cleaner.CleanerPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BatteryManagerViewModel(
    val screenTimeOutHelper: AudioContextHolder,
    private val taskCleanerUseCase: ProgressViewModel,
    prefHelper: CleanerPreferences,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BatteryScreenState(false, false, false, false))
    val uiState: MutableStateFlow<BatteryScreenState> = _uiState

    init {
        prefHelper.saveLong(
            "BATTERY_MANAGER",
            System.currentTimeMillis()
        )
    }

    fun setBatteryManagerActive(isActive: Boolean) {
        // update retries the lambda if another writer changed the value meanwhile, so the copy
        // always starts from the latest state.
        _uiState.update { currentState ->
            BatteryScreenState.copy(currentState, false, false, isActive, 19)
        }
    }
}
