/*
 * Drives the optimize screen. onEvent turns each UI event into a one-shot effect on effectChannel,
 * a toggle change in state, or a background CleanupJob run. uiState mirrors the optimization use
 * case's state. Construction records a timestamp in preferences and starts progress reporting on
 * the IO dispatcher.
 */
package app.optimize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.animation.FileManager
import app.compress.OptimizeState
import cleaner.CleanerPreferences
import app.textactions.CleanClicked
import app.textactions.CloseClicked
import app.textactions.CloseEffect
import app.textactions.DoneClicked
import app.textactions.DoneEffect
import app.textactions.ItemClicked
import app.textactions.ItemEffect
import app.textactions.OptimizeEffect
import app.textactions.OptimizeEvent
import app.textactions.StartClicked
import app.textactions.StartEffect
import app.textactions.ToggleChanged
import app.ui.card.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OptimizeViewModel(
     val fileHelper: FileManager,
    prefHelper: CleanerPreferences,
     val optimizeHelper: AppContextHolder,
     val optimizationUseCase: app.compress.OptimizeViewModel,
     val taskCleanerUseCase: app.compress.ProgressViewModel,
) : ViewModel() {
    /**
     * Local screen state; in this class only isChecked changes, through ToggleChanged.
     */
    val state = MutableStateFlow(OptimizeScreenState(0, false, false))
    /**
     * Eager start keeps uiState.value current without collectors, which Clean relies on.
     */
    val uiState: StateFlow<OptimizeState> = optimizationUseCase.state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = OptimizeState()
    )

    // Channel for UI Effects
    val effectChannel = Channel<OptimizeEffect>()

    init {
        // Stores the current time under "SECURITY" every time the view model is created.
        prefHelper.saveLong("SECURITY", System.currentTimeMillis())
        viewModelScope.launch(Dispatchers.IO) {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared.
            optimizationUseCase.reportAppsProgress()
        }
    }

    fun onEvent(event: OptimizeEvent) {
        when (event) {
            StartClicked -> emitEffect(StartEffect)
            is ItemClicked -> emitEffect(ItemEffect(event.item))
            is DoneClicked -> emitEffect(DoneEffect)
            CleanClicked -> {
                viewModelScope.launch(Dispatchers.IO){
                    // CleanupJob reads uiState.value.trashItems, so it deletes whatever the
                    // mirrored state holds at that moment.
                    CleanupJob().runOptimize(this@OptimizeViewModel)
                }
            }
            is ToggleChanged -> state.update { it.copy(isChecked = event.checked) }
            CloseClicked -> emitEffect(CloseEffect)
        }

    }

    /**
     * Each effect is sent from its own coroutine. A default Channel has no buffer, so send
     * suspends until the UI receives it, and onEvent returns at once.
     */
    fun emitEffect(effect: OptimizeEffect) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }
}
