/*
 * Exposes the state of the injected ProgressViewModel to Compose as a StateFlow that the view
 * model scope keeps alive.
 */
package app.cleaner.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compress.CompressState
import app.compress.ProgressViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class TaskCleanerViewModel(taskCleanerUseCase: ProgressViewModel) :
    ViewModel() {
    /**
     * Eagerly starts collecting at construction, so uiState holds the upstream value even before
     * any screen collects; CompressState() is only the seed until that first value arrives.
     */
    val uiState: StateFlow<CompressState> =
        taskCleanerUseCase.state.asStateFlow().stateIn(viewModelScope, SharingStarted.Eagerly, CompressState())
}
