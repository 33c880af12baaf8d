/*
 * Holds the language screen state in a MutableStateFlow and exposes it read-only as stateFlow, so
 * writes must go through uiState.
 */
package app.settings.language

import androidx.lifecycle.ViewModel
import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.LanguageScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import cleaner.CleanerPreferences

class LanguageViewModel(
    val prefHelper: CleanerPreferences
) : ViewModel() {

    val uiState = MutableStateFlow(LanguageScreenState())

    val stateFlow: StateFlow<LanguageScreenState> = uiState.asStateFlow()
}
