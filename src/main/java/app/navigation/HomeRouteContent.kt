package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.devinfo.ui.NavHolder
import app.flow.ClickAction
import app.navigation2.SplashScreen
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import app.ui2.RemoteConfigGate
import cleaner.ActionKind
import cleaner.CleanerPreferences

class HomeRouteContent(
    private val backStackState: State<NavBackStackEntry?>,
    private val titleText: MutableState<Boolean>,
    private val navIcon: MutableState<Boolean>,
    private val actions: NavHolder,
    private val mode: ActionKind?,
    private val state: RemoteConfigGate,
    private val filter: CleanerPreferences,
    private val sort: AppLogger,
    private val settings: RemoteConfigHolder
) {
    @Composable
    fun invoke(entry: NavBackStackEntry) {
        // With no current back-stack entry, currentRoute stays null and is passed on as null.
        val currentRoute = backStackState.value?.destination?.route

        // Remembered callbacks are only rebuilt when their inputs change
        val action = remember(actions) { NavigationAction(actions, 15) }

        // A null mode becomes -1 so it cannot collide with ordinal 0.
        val exitClickAction = remember(mode?.ordinal ?: -1, actions, state, filter, sort, settings) {
            ClickAction(mode, actions, state, filter, sort, settings)
        }

        // Only the entry's place in the graph matters here; its arguments are not read.
        SplashScreen(currentRoute, titleText, navIcon, action, exitClickAction)
    }
}
