/*
 * Holds the result screen's dialog flags in a three-field StateConfigurationsScreen flow and
 * republishes the cleaner task state as uiState. Each setter rewrites exactly one field through
 * copy and keeps the other two. updateTipBoxVisibility also persists a one-way tip box preference.
 */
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

    /**
     * Starts with the first field true and the other two false.
     */
    val mutableState =
        MutableStateFlow(
            StateConfigurationsScreen(
                true,
                false,
                false
            )
        )

    /**
     * Eagerly starts collecting in viewModelScope at creation, so the latest task state is ready
     * before the screen subscribes. Until the source emits, readers get a default CompressState().
     */
    val uiState = taskCleanerUseCase.state.asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = CompressState()
        )

    /**
     * Shows or hides the rate-us dialog the screen reads from mutableState.
     */
    fun setRatingDialogVisible(visible: Boolean) {
        // Mask 5 (binary 101) keeps the first and third fields from it, so only the second changes
        // to visible.
        mutableState.update { StateConfigurationsScreen.`copy$default`(it, false, visible, false, 5) }
    }

    fun updateTipBoxVisibility(show: Boolean) {
        val preferences = prefHelper.prefs
        Log.d("CongratulationsViewModeTAG", "isShowTipBox: ${preferences.getBoolean("isShowTipBox", true)}")
        // Mask 6 (binary 110) keeps the second and third fields, so only the first changes to
        // show.
        mutableState.update {
            StateConfigurationsScreen.`copy$default`(it, show, false, false, 6)
        }
        // A missing key counts as true. Hiding writes false once, and nothing here ever sets it
        // back to true.
        if (preferences.getBoolean("isShowTipBox", true) && !show) {
            preferences.edit().putBoolean("isShowTipBox", false).apply()
        }
    }

    fun setShowFeedbackPrompt(state: Boolean) {
        // Mask 3 (binary 011) keeps the first two fields and sets only the third.
        mutableState.update {
            StateConfigurationsScreen.`copy$default`(it, false, false, state, 3)
        }
    }

    fun setShowResultDialog(state: Boolean) {
        mutableState.update {
            // Same update as setRatingDialogVisible: only the second field changes.
            StateConfigurationsScreen.`copy$default`(it, false, state, false, 5)
        }
    }
}
