/*
 * Keeps the settings screen's state in a StateFlow. The flow starts with an empty language name,
 * gets the saved language's display name at construction, and has its rate-us dialog flag toggled
 * on request.
 */
package app.settings

import androidx.lifecycle.ViewModel
import app.ui2.LanguageOption
import cleaner.CleanerPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SettingsViewModel(val prefHelper: CleanerPreferences) : ViewModel() {

    val _state = MutableStateFlow(
        SettingsScreenState(
            selectedLanguage = "",
            showRateUsDialog = false
        )
    )

    init {
        // Show the display name of the language whose code is saved in the preferences
        _state.update { currentState ->
            val name = LanguageOption.entries
                .firstOrNull {
                    // If no entry's code matches the saved one, the name stays empty.
                    it.code == (prefHelper.prefs.getString("selectedLanguageKey", "") ?: "")
                }?.language ?: ""
            currentState.copy(selectedLanguage = name)
        }
    }

    fun setShowRateUsDialog(showDialog: Boolean) {
        // update retries the copy if the state changes meanwhile, so the language name set in init
        // is kept.
        _state.update { currentState ->
            currentState.copy(showRateUsDialog = showDialog)
        }
    }

}
