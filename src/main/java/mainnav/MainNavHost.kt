package mainnav

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.devinfo.ui.NavHolder
import app.navigation.AppNavGraph
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import app.ui2.RemoteConfigGate
import cleaner.CleanerPreferences
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import org.koin.compose.koinInject

/**
 * The app's nav host: the "ROOT" graph of AppNavGraph, entered at the splash, or at the greeting
 * after a language restart. Back goes through NavHolder.deferredAction. The greeting reads the
 * language flags again from the activity's intent, so [applyLanguageSplash] and
 * [applyLanguageSettings] are not passed on.
 */
@Composable
fun MainNavHost(
    activity: MainActivity,
    navController: NavHostController,
    backStackState: State<NavBackStackEntry?>,
    isGreetingScreen: Boolean,
    applyLanguageSplash: Boolean,
    applyLanguageSettings: Boolean,
) {
    val topBar = remember { mutableStateOf(false) }
    val bottomBar = remember { mutableStateOf(false) }
    val navHolder = remember(navController) {
        NavHolder(activity, navController, activity.fromNavigate, activity.notifyNotice)
    }
    val sessionUtils = koinInject<RemoteConfigGate>()
    val prefHelper = koinInject<CleanerPreferences>()
    val appLogEvents = koinInject<AppLogger>()
    val remoteConfigs = koinInject<RemoteConfigHolder>()
    val startDestination = if (isGreetingScreen) "GoGreeting" else "GoSplash"

    BackHandler { navHolder.deferredAction.invoke() }
    NavHost(navController = navController, startDestination = "ROOT") {
        AppNavGraph(
            navController, activity.notifyNotice, backStackState, topBar, bottomBar, activity,
            startDestination, navHolder, sessionUtils, prefHelper, appLogEvents, remoteConfigs
        )(this)
    }
}
