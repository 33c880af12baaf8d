/*
 * Sets up the language screen's top bar when the expected route equals the language destination
 * pattern. It builds a back header, a select-all label when a language is selected, and the
 * language list content. It then stores them in topBarState and marks screenState as ActiveScreen.
 */
package app.settings.language

import androidx.compose.runtime.MutableState
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import com.lanrinor.cleaner.junk.phonecleaner.app.presentation.navigation.ui.screens.settings.language.LanguageScreenState
import components.SettingsRouter
import handlers.LanguageListContent
import handlers.TaggedAction
import kotlinx.coroutines.CoroutineScope
import compose.ActiveScreen
import app.devinfo.ui.DeviceInfoScreen
import app.devinfo.ui.LanguageDestination
import app.gauge.GaugeCallback
import app.callbacks.TBSimpleForLanguageSelect

class LanguageScreenCoroutine(
    val expectedLanguage: String,
    val topBarState: MutableState<Any?>,
    val screenState: MutableState<Any?>,
    val onClick: () -> Unit,
    val languageState: MutableState<LanguageScreenState>,
    val settingsRouter: SettingsRouter,
    val viewModel: LanguageViewModel,
    val showBack: Boolean,
    val selectedState: MutableState<Any?>,
    val onSelected: (Any?, Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // On any other route neither state is written, so the previous top bar and screen state
        // stay as they were.
        if (expectedLanguage == DeviceInfoScreen.buildRoutePattern(LanguageDestination.DESTINATION)) {
            val header = GaugeCallback(
                iconRes = R.drawable.ic_back_arrow,
                textRes = R.string.text_language,
                onClick = TaggedAction(24, onClick)
            )

            // Uses -1 instead of R.string.select_all while selectedLanguage is null.
            val selectionText = if (languageState.value.selectedLanguage != null) {
                R.string.select_all
            } else {
                -1
            }

            val content = LanguageListContent(
                settingsRouter,
                viewModel,
                showBack,
                selectedState,
                onSelected
            )

            // The top bar is assigned before screenState becomes ActiveScreen, so the screen state
            // changes only after its bar is set.
            topBarState.value = TBSimpleForLanguageSelect(header, selectionText, content)
            screenState.value = ActiveScreen
        }
    }
}
