package app.chart2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.devinfo.ui.LanguageDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.Routes
import app.navigation.NavigationAction
import app.ui.helpers.settingsScreen
import app.tasks.DispatchLambda
import app.ui2.RemoteConfigGate
import onboarding.OnboardingScreen

/**
 * Composable content chosen by [mode]: a pager page showing the load state of the votes list,
 * or one of two navigation destinations.
 */
class NavContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val mode: Int
) {
    /**
     * The five fields mean different things in each mode.
     */
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        var route: String? = null
        when (mode) {
            // joined when the votes list pager comes into the build
            0 -> Unit
            // the settings screen
            1 -> {
                val entryState = first as State<NavBackStackEntry?>
                val navigator = fifth as NavHolder
                route = entryState.value?.destination?.route
                settingsScreen(
                    route, { navigator.onSettingsClick() }, second as MutableState<Boolean>, third as MutableState<Boolean>,
                    { navigator.onPermissionClick() }, remember(navigator) { NavigationAction(navigator, 4) }, { navigator.onSettingsClick() },
                    { navigator.navController.popBackStack() },
                    { navigator.navController.navigate(Routes.withArgs(LanguageDestination.DESTINATION, "from_setting")) },
                )
            }
            else -> {
                val entryState = first as State<NavBackStackEntry?>
                val firstState = second as MutableState<Boolean>
                val secondState = third as MutableState<Boolean>
                val model = fourth as RemoteConfigGate
                val navigator = fifth as NavHolder
                // route stays null when there is no entry or the entry has no destination.
                route = entryState.value?.destination?.route
                // The action is rebuilt when model or navigator changes.
                val action = remember(model, navigator) { DispatchLambda(model, navigator, null, 19) }
                OnboardingScreen(route, firstState, secondState) { action(null) }
            }
        }
    }
}
