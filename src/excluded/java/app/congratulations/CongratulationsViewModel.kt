package app.congratulations

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compress.CompressState
import app.compress.FlagStore
import app.compress.ProgressViewModel
import cleaner.CleanerPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CongratulationsViewModel(
    private val prefHelper: CleanerPreferences,
    private val ratingShowUseCase: FlagStore,
    private val taskCleanerUseCase: ProgressViewModel
) : ViewModel() {

    val mutableState =
        MutableStateFlow(
            StateConfigurations(
                isShowTipBox = true,
                showRateUsDialog = false,
                showExitScreenConfirmation = false
            )
        )

    /**
     * Mirrors ProgressViewModel's state. Eager sharing starts collecting when this view model is
     * created, so the value is current before the screen subscribes.
     */
    val uiState = taskCleanerUseCase.state.asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CompressState()
        )

    /**
     * This writes into the shared ProgressViewModel state, not into mutableState.
     */
    fun setRatingDialogVisible(visible: Boolean) {
        taskCleanerUseCase.state.update { it.copy(showRatingDialog = visible) }
    }

    fun updateTipBoxVisibility(show: Boolean) {
        val preferences = prefHelper.preferences
        Log.d("CongratulationsViewModeTAG", "isShowTipBox: ${preferences.getBoolean("isShowTipBox", true)}")
        mutableState.update {
            it.copy(isShowTipBox = show)
        }
        // The stored flag is only ever switched to false. Passing true later changes the in-memory
        // state but never writes true back.
        if (preferences.getBoolean("isShowTipBox", true) && !show) {
            preferences.edit().putBoolean("isShowTipBox", false).apply()
        }
    }

    /**
     * This only drives showExitScreenConfirmation.
     */
    fun setShowFeedbackPrompt(state: Boolean) {
        mutableState.update {
            it.copy(showExitScreenConfirmation = state)
        }
    }

    fun setShowResultDialog(state: Boolean) {
        mutableState.update {
            it.copy(showRateUsDialog = state)
        }
    }
}
