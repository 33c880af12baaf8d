package app.navigation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.appmanager.AppManagerListScreen
import app.devinfo.ui.NavHolder
import app.flow.HomeScreen
import app.tasks3.SideMenu
import app.bottombar.HomeTabs
import app.util3.ToolsScreen
import app.junk.SmartScanningScreen
import app.items.WhatsAppCleanerScreen
import org.koin.androidx.compose.koinViewModel
import app.report.AppUsageReportScreen
import app.settings.language.GreetingScreen
import app.tasks.DispatchLambda
import app.ui2.RemoteConfigGate
import app.usage.DataUsageScreen
import org.koin.compose.koinInject

/**
 * Content of one navigation destination; [screen] selects which destination this instance draws.
 */
class ScreenComposable(
    val barcodeScanner: State<NavBackStackEntry?>,
    val navController: MutableState<Boolean>,
    val screenState: MutableState<Boolean>,
    val router: NavHolder,
    val context: Context,
    val screen: Int,
) {

    /**
     * This constructor leaves out the screen and fixes it at 7, the data usage screen.
     */
    constructor(
        barcodeScanner: State<NavBackStackEntry?>,
        router: NavHolder,
        context: Context,
        navController: MutableState<Boolean>,
        screenState: MutableState<Boolean>,
    ) : this(barcodeScanner, navController, screenState, router, context, 7)

    /**
     * This has the same arguments as the primary constructor in a different order and passes
     * screen through unchanged.
     */
    constructor(
        barcodeScanner: State<NavBackStackEntry?>,
        router: NavHolder,
        navController: MutableState<Boolean>,
        screenState: MutableState<Boolean>,
        context: Context,
        screen: Int,
    ) : this(barcodeScanner, navController, screenState, router, context, screen)

    @Composable
    fun invoke(backStackEntry: NavBackStackEntry) {

        // Any screen value outside 0 to 8 falls through to the else branch and draws the
        // greeting, so a wrong index still renders a screen instead of failing.
        when (screen) {
            0 -> WhatsAppCleanerScreen(
                onNavigateToWhatsAppDetailScreen = { router.intS.invoke() },
                onBackPress = remember(router) { NavigationAction(router, 1) },
                cleanerViewModel = koinViewModel(),
            )
            // the app manager
            1 -> AppManagerListScreen()
            // joined when the notification blocker comes into the build
            2 -> Unit
            // joined when the photo compressor comes into the build
            3 -> Unit
            // the app usage report
            4 -> AppUsageReportScreen(onBack = remember(router) { NavigationAction(router, 1) })

            5 -> {
                val route = barcodeScanner.value?.destination?.route
                // Each callback is cached under router, so it keeps the same identity across
                // recompositions until that key changes.
                val onFeatureClick = remember(router) { NavActionHandler(router, 2) }
                // Kind 0 routes the side menu's items.
                SideMenu(remember(router) { NavActionHandler(router, 0) }) { openMenu ->
                HomeTabs(screenState, router.onShareClick, home = {
                HomeScreen(
                    currentRoute = route,
                    topBar = navController,
                    bottomBar = screenState,
                    onFeatureClick = onFeatureClick,
                    onMenuClick = openMenu,
                )
                }, tools = { ToolsScreen { it.open(router) } })
                }
            }

            6 -> SmartScanningScreen(
                onBack = remember(router) { NavigationAction(router, 1) },
                onNavigateToDeleting = remember(router) { NavigationAction(router, 21) },
            )
            // data usage
            7 -> DataUsageScreen(onBack = remember(router) { NavigationAction(router, 1) })
            // joined when the deep photo cleaner comes into the build
            8 -> Unit

            else -> {
                val route = barcodeScanner.value?.destination?.route
                // After a first-run language restart the greeting goes on to the next first-run
                // step; after a change from settings it goes to the main screen.
                val applySplash = (context as? Activity)?.intent?.getBooleanExtra("apply_language_splash", false) ?: false
                val gate = koinInject<RemoteConfigGate>()
                val onNavigateToResult = remember(router) { DispatchLambda(gate, router, null, 15) }
                val onOpenEditor = remember(router) { router.navigationB }
                GreetingScreen(
                    currentRoute = route,
                    topBar = navController,
                    bottomBar = screenState,
                    onContinue = { if (applySplash) onNavigateToResult(null) else onOpenEditor() },
                )
            }
        }
    }
}
