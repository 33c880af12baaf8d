/*
 * Composable body for a navigation destination that shows LanguageScreen. It passes in the current
 * route, two shared Boolean states, a remembered continue callback and a remembered apply callback
 * that starts MainActivity.
 */
package app.navigation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.devinfo.ui.NavHolder
import app.remoteconfig2.RemoteConfigHolder
import app.settings.language.LanguageScreen
import app.tasks.DispatchLambda
import app.ui2.RemoteConfigGate

class SplashRouteContent(
    private val backStackState: State<NavBackStackEntry?>,
    private val titleResult: MutableState<Boolean>,
    private val callbacks: RemoteConfigGate,
    private val actions: NavHolder,
    private val settings: RemoteConfigHolder,
    private val context: Context,
    private val title: MutableState<Boolean>
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // True only when the argument equals "from_splash" exactly; a missing bundle or argument
        // gives false.
        val fromSplash = (entry.arguments?.getString("from_splash") ?: "") == "from_splash"
        val currentRoute = backStackState.value?.destination?.route

        // Remembered callbacks are only rebuilt when their inputs change
        val onContinue = remember(callbacks, actions, settings) { DispatchLambda(callbacks, actions, settings, 15) }

        // Kind 0 makes the callback start MainActivity, and keying on context means a new Context
        // rebuilds it.
        val onApply = remember(context) { AppContextFactory(context, 0) }

        LanguageScreen(currentRoute, titleResult, onContinue, onApply, title, fromSplash)
    }
}
