/*
 * Lists the languages from LanguageViewModel's state, each with a radio button, above a Done
 * button. A tap only changes the ViewModel's selectedLanguage, so nothing is stored until Done.
 * Done writes the code to preferences, then compares it with the code read when the screen was
 * composed to choose between onApply and onContinue.
 */
package app.settings.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.devinfo.ui.LanguageDestination
import app.devinfo.ui.Routes
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.flow.update
import locals.LocalAppLogger
import org.koin.androidx.compose.koinViewModel

/**
 * The language picker, first-run ([fromSplash]) or from settings. Done saves the choice under
 * "selectedLanguageKey"; a changed language restarts the activity through [onApply]
 * (applySplash, isGreeting), the same one goes on through [onContinue].
 */
@Composable
fun LanguageScreen(
    currentRoute: String?,
    topBar: MutableState<Boolean>,
    onContinue: (Any?) -> Unit,
    onApply: (Any?, Any?) -> Any?,
    bottomBar: MutableState<Boolean>,
    fromSplash: Boolean,
) {
    val viewModel: LanguageViewModel = koinViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val logger = LocalAppLogger.current
    // Read again on every recomposition. The Done click uses the value captured in the current
    // composition, so it still sees the old code after the write made by that same click.
    val savedCode = viewModel.prefHelper.prefs.getString("selectedLanguageKey", "") ?: ""
    // The selection falls back in three steps: the option tapped during this visit, then the saved
    // code, then the entry whose code equals languageAbb. For example, with nothing tapped and
    // "fr" saved, French is checked. The last step uses first, so the list must hold an entry for
    // languageAbb.
    val selected = state.selectedLanguage ?: state.languageList.firstOrNull { it.code == savedCode }
        ?: state.languageList.first { it.code == state.languageAbb }

    // Hides both bars only when the route equals the language destination's route. The effect runs
    // again whenever currentRoute changes.
    LaunchedEffect(currentRoute) {
        if (currentRoute == Routes.routeOf(LanguageDestination.DESTINATION)) {
            topBar.value = false
            bottomBar.value = false
        }
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.language_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        LazyColumn(Modifier.weight(1f).padding(vertical = 8.dp)) {
            items(state.languageList) { option ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The event name ends with the option code, so code "en" gives
                            // "flag_lang_select_en".
                            logger.logEvent("flag_lang_select_" + option.code)
                            // Only the ViewModel state changes here, so the radio moves at once
                            // and the saved preference stays untouched.
                            viewModel.uiState.update { it.copy(selectedLanguage = option) }
                        }
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick = null leaves the whole row as the only click target.
                    RadioButton(selected = option == selected, onClick = null)
                    Text(option.language, modifier = Modifier.padding(start = 12.dp), fontSize = 18.sp)
                }
            }
        }
        // The preference is written with apply before the comparison. With "en" saved, picking
        // "de" calls onApply(fromSplash, true), and picking "en" again calls onContinue with the
        // chosen option.
        Button(
            onClick = {
                viewModel.prefHelper.prefs.edit().putString("selectedLanguageKey", selected.code).apply()
                if (selected.code != savedCode) onApply(fromSplash, true) else onContinue(selected)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.language_done))
        }
    }
}
