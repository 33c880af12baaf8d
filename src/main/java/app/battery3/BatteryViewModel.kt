/*
 * Exposes battery information as a state flow and, about three seconds after creation, sets a flag
 * in its own UI state that marks the permission request as shown.
 */
package app.battery3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import battery.BatteryInfoState
import battery.BatteryInfoViewModel

import kotlinx.coroutines.flow.SharingStarted

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BatteryViewModel(batteryInfoUseCase: BatteryInfoViewModel) : ViewModel() {

    val state = MutableStateFlow(BatteryUiState(0, false))
    /**
     * Collected eagerly in viewModelScope, so uiState holds a default BatteryInfoState until the
     * use case's flow first emits.
     */
    val uiState: StateFlow<BatteryInfoState> = batteryInfoUseCase.state
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BatteryInfoState()
        )


    init {
        if (!state.value.isRequestPermissionShown) {
            viewModelScope.launch {
                // Three one-second delays give roughly a three-second wait; the loop index is
                // unused.
                repeat(3) { index ->
                    delay(1000)
                }
                // copy keeps the other field and replaces only the flag; clearing the view model
                // cancels this coroutine first.
                state.value = state.value.copy(isRequestPermissionShown = true)
            }
        }
    }

}
