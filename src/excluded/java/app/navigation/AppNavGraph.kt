package app.navigation

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import app.chart2.NavContentLambda
import app.devinfo.ui.AppUsageReportDestination
import app.devinfo.ui.DcDuplicateDestination
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.JalneRelDetailDestination
import app.devinfo.ui.JalneRelScreenshotsDestination
import app.devinfo.ui.LanguageDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.NotificationBlockerDetailDestination
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.PreviewGeneralImageDestination
import app.devinfo.ui.PreviewImageDestination
import app.devinfo.ui.SmartScanningDestination
import app.devinfo.ui.VideoPlayerDestination
import app.devinfo.ui.routeOf
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import app.ui2.RemoteConfigGate
import b8.x_2
import cleaner.ActionKind
import cleaner.CleanerPreferences

/**
 * Builds the nested "ROOT" graph. Being a (NavGraphBuilder) -> Unit, an instance can be passed
 * wherever a graph-builder lambda is expected, including one with a NavGraphBuilder receiver.
 */
class AppNavGraph(
    private val navController: x_2,
    private val appHelper: ActionKind,
    private val backStackEntry: State<NavBackStackEntry?>,
    private val topBarState: MutableState<TopBarState>,
    private val bottomBarState: MutableState<BottomBarState>,
    private val context: Activity,
    private val startDestination: String,
    private val appNavigation: NavHolder,
    private val sessionUtils: RemoteConfigGate,
    private val prefHelper: CleanerPreferences,
    private val appLogEvents: AppLogger,
    private val remoteConfigs: RemoteConfigHolder,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each call adds one nested graph with route "ROOT", so calling it twice on the same builder
     * registers that route twice.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.apply {
            // startDestination has to equal one of the routes added in this block, either a
            // literal such as "GoSplash" or a routeOf(...) result.
            navigation(
                startDestination = startDestination,
                route = "ROOT"
            ) {

                // The trailing number picks which screen the shared content class draws
                addNavDestination(
                    route = "GoMainScreen",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 5).invoke(navBackStack)
                    }
                )
                // Argument order differs from the GoMainScreen call, so this selects another
                // ScreenComposable constructor; reordering the arguments can pick a different
                // overload or stop compiling.
                addNavDestination(
                    route = "GoWhatsApp",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, topBarState, bottomBarState, context, 0).invoke(navBackStack)
                    }
                )
                // No trailing number here: this ComposableRouteContent constructor takes
                // appNavigation second and navController last. Each lambda builds a new object
                // every time its destination is composed.
                addNavDestination(
                    route = "GoWhatsAppDetail",
                    composableFunction = { navBackStack ->
                        ComposableRouteContent(backStackEntry, appNavigation, topBarState, bottomBarState, navController).invoke(navBackStack)
                    }
                )
                // NavRouteRenderer numbers in this graph run from 0 to 16, each used by exactly
                // one route.
                addNavDestination(
                    route = "Optimization",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 12).invoke(navBackStack)
                    }
                )
                // NavContentLambda has two forms here: this one takes remoteConfigs and 1, while
                // the GoOnboarding one takes sessionUtils and 2.
                addNavDestination(
                    route = "GoSettings",
                    composableFunction = { navBackStack ->
                        NavContentLambda(backStackEntry, appNavigation, topBarState, bottomBarState, remoteConfigs, 1).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = "GoBatteryManager",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 13).invoke(navBackStack)
                    }
                )
                // A five-argument ScreenComposable with context third and no number; it is the
                // only ScreenComposable call without one.
                addNavDestination(
                    route = "GoUsageData",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, context, topBarState, bottomBarState).invoke(navBackStack)

                    }
                )
                // Routes built with routeOf(...) come from the destination objects, while literal
                // routes such as "GoWhatsApp" must be matched exactly, case included, by whatever
                // navigates to them.
                addNavDestination(
                    route = routeOf(JalneRelDestination),
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, topBarState, bottomBarState, context, 8).invoke(navBackStack)
                    }
                )
                // ComposableRouteContent numbers 1, 2 and 3 go to the duplicate, detail and
                // screenshots routes; here topBarState comes before appNavigation, unlike the
                // GoWhatsAppDetail call.
                addNavDestination(
                    route = routeOf(JalneRelDetailDestination),
                    composableFunction = { navBackStack ->
                        ComposableRouteContent(backStackEntry, topBarState, bottomBarState, appNavigation, navController, 2).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = routeOf(JalneRelScreenshotsDestination),
                    composableFunction = { navBackStack ->
                        ComposableRouteContent(backStackEntry, topBarState, bottomBarState, appNavigation, navController, 3).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = routeOf(DcDuplicateDestination),
                    composableFunction = { navBackStack ->
                        ComposableRouteContent(backStackEntry, topBarState, bottomBarState, appNavigation, navController, 1).invoke(navBackStack)
                    }
                )
                // Number 14 sits between GoBatteryManager at 13 and GoDeviceInfo at 15, but this
                // call uses the topBarState-first argument order.
                addNavDestination(
                    route = "GoBatteryInfo",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 14).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = "GoDeviceInfo",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 15).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = "GoPrivacyPolicy",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 16).invoke(navBackStack)
                    }
                )
                // Created once per invoke, outside the lambda, so every composition of GoSplash
                // reuses this same instance, while the other routes construct a fresh object on
                // each composition.
                val contentLambda = HomeRouteContent(
                    backStackEntry,
                    topBarState,
                    bottomBarState,
                    appNavigation,
                    appHelper,
                    sessionUtils,
                    prefHelper,
                    appLogEvents,
                    remoteConfigs
                )
                addNavDestination(
                    route = "GoSplash",
                    composableFunction = { navBackStack ->
                        contentLambda.invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = "GoGreeting",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 9).invoke(navBackStack)
                    }
                )

                // The language route is drawn by SplashRouteContent, the only content here taking
                // context together with sessionUtils and remoteConfigs; its bottomBarState comes
                // last.
                addNavDestination(
                    route = routeOf(LanguageDestination),
                    composableFunction = { navBackStack ->
                        SplashRouteContent(backStackEntry, topBarState, sessionUtils, appNavigation, remoteConfigs, context, bottomBarState).invoke(navBackStack)
                    }
                )

                // Same class as GoSettings, but with sessionUtils in place of remoteConfigs;
                // argument types and order choose the constructor.
                addNavDestination(
                    route = "GoOnboarding",
                    composableFunction = { navBackStack ->
                        NavContentLambda(backStackEntry, topBarState, bottomBarState, sessionUtils, appNavigation, 2).invoke(navBackStack)
                    }
                )

                // NavRouteRenderer calls use two argument orders, topBarState second here versus
                // appNavigation second elsewhere, and each order binds to its own constructor.
                addNavDestination(
                    route = "GoFeedback",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 0).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoConfigurations",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 1).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = routeOf(PremiumDestination),
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 2).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoAppManager",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 1).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = "GoNotificationBlocker",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, topBarState, bottomBarState, context, 2).invoke(navBackStack)
                    }
                )
                addNavDestination(
                    route = routeOf(NotificationBlockerDetailDestination),
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 3).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoSpeedTest",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 4).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoPhotoCompressor",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, topBarState, bottomBarState, context, 3).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = routeOf(AppUsageReportDestination),
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, topBarState, bottomBarState, context, 4).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = routeOf(PreviewImageDestination),
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 5).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = routeOf(PreviewGeneralImageDestination),
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 6).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoCompressorImageScreen",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 7).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoCompressPhotoView",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, appNavigation, topBarState, bottomBarState, 8).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = routeOf(VideoPlayerDestination),
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 9).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoSignalStrength",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 10).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = routeOf(SmartScanningDestination),
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 6).invoke(navBackStack)
                    }
                )
                // GoDelete takes 11, between GoSignalStrength at 10 and Optimization at 12 in the
                // NavRouteRenderer numbering.
                addNavDestination(
                    route = "GoDelete",
                    composableFunction = { navBackStack ->
                        NavRouteRenderer(backStackEntry, topBarState, bottomBarState, appNavigation, 11).invoke(navBackStack)
                    }
                )
            }
        }
    }
}
