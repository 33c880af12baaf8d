/*
 * Builds the app's Compose navigation graph. An instance is itself a NavGraphBuilder function, so
 * it can be passed wherever a graph-building lambda is expected, and invoking it registers one
 * nested graph that maps each route to a screen. The constructor carries what the screens need.
 * The controller is used for popping and for looking up other entries. A State holds the current
 * back-stack entry, which several screens read the current route from. Two MutableState flags for
 * the top and bottom bars are handed to the screens that take them. Forward moves mostly go
 * through the NavHolder, back actions call popBackStack() directly, and child screens of the
 * WhatsApp and JalneRel flows borrow their ViewModel from a parent route's entry, so that parent
 * must still be on the stack.
 */
package app.navigation

import app.util3.BatteryManagerScreen
import app.optimize.OptimizeScreen
import feedback.FeedbackScreen
import app.cleaner.ui.DeletingScreen
import app.congratulations.CongratulationsScreen
import app.items.WhatsAppDetailScreen
import androidx.compose.runtime.remember
import app.battery3.BatteryInfoScreen
import app.deviceinfo.ui.DeviceInfoScreen
import app.state.SignalStrengthScreen
import speedtest.SpeedTestScreen
import org.koin.androidx.compose.koinViewModel
import notificationblocker.NotificationBlockerDetailScreen
import notificationui.NotificationBlockerScreen
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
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
import app.jalnerel.DcDuplicateScreen
import app.jalnerel.JalneRelDetailScreen
import app.jalnerel.JalneRelScreen
import app.jalnerel.JalneRelScreenshotsScreen
import app.devinfo.ui.LanguageDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.NotificationBlockerDetailDestination
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.PreviewGeneralImageDestination
import app.devinfo.ui.PreviewImageDestination
import app.devinfo.ui.SmartScanningDestination
import app.devinfo.ui.VideoPlayerDestination
import app.devinfo.ui.Routes.routeOf
import app.photo.compressor.CompressPhotoViewScreen
import app.photo.compressor.CompressorImageScreen
import app.photo.compressor.PhotoCompressorScreen
import app.player.VideoPlayerScreen
import app.preview2.PreviewGeneralImageScreen
import app.preview2.PreviewImageScreen
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import premium.privacyPolicyScreen
import app.state.privacy.PrivacyPolicyScreen
import app.ui2.RemoteConfigGate
import androidx.navigation.NavHostController
import cleaner.ActionKind
import cleaner.CleanerPreferences

/**
 * Holds only references, and nothing is registered until invoke runs. appHelper, prefHelper and
 * appLogEvents reach only the splash route's content, while sessionUtils and remoteConfigs also
 * feed the settings, language and onboarding routes.
 */
class AppNavGraph(
    private val navController: NavHostController,
    private val appHelper: ActionKind?,
    private val backStackEntry: State<NavBackStackEntry?>,
    private val topBarState: MutableState<Boolean>,
    private val bottomBarState: MutableState<Boolean>,
    private val context: Activity,
    private val startDestination: String,
    private val appNavigation: NavHolder,
    private val sessionUtils: RemoteConfigGate,
    private val prefHelper: CleanerPreferences,
    private val appLogEvents: AppLogger,
    private val remoteConfigs: RemoteConfigHolder,
) : (NavGraphBuilder) -> Unit {
    /**
     * Called with the host's builder; startDestination must name one of the routes registered
     * below for the nested graph to have a start screen.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // apply makes the builder the receiver, so navigation and addNavDestination below resolve
        // against it.
        builder.apply {
            // Every route sits in one nested graph whose own route is "ROOT"; its start comes from
            // the constructor rather than being fixed here.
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
                // This ScreenComposable overload takes appNavigation before the bar states, unlike
                // GoMainScreen's. GoWhatsAppDetail borrows this entry's ViewModel store, so this
                // route must stay beneath it on the stack.
                addNavDestination(
                    route = "GoWhatsApp",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, topBarState, bottomBarState, context, 0).invoke(navBackStack)

                    }
                )
                // getBackStackEntry throws IllegalArgumentException when no "GoWhatsApp" entry is
                // on the back stack. Keying remember on navBackStack repeats the lookup only when
                // a new detail entry is drawn, and the remembered handlers keep one instance
                // across recompositions.
                addNavDestination(
                    route = "GoWhatsAppDetail",
                    composableFunction = { navBackStack ->
                        // ComposableRouteContent 0: the ViewModel lives in the "GoWhatsApp" entry's store;
                        // 18 opens an image in the preview, 19 a video in the player
                        val whatsAppEntry = remember(navBackStack) { navController.getBackStackEntry("GoWhatsApp") }
                        WhatsAppDetailScreen(
                            onBack = remember { NavigationAction(appNavigation, 1) },
                            cleanerViewModel = koinViewModel(viewModelStoreOwner = whatsAppEntry),
                            onOpenMedia = remember { NavActionHandler(appNavigation, 18) },
                            onOpenFile = remember { NavActionHandler(appNavigation, 19) },
                        )

                    }
                )
                // Finishing and backing out take different paths: finishing goes through
                // appNavigation.intM(), while backing out just pops this entry.
                addNavDestination(
                    route = "Optimization",
                    composableFunction = { navBackStack ->
                        // NavRouteRenderer 12
                        OptimizeScreen(onDone = { appNavigation.intM() }, onBack = { navController.popBackStack() })

                    }
                )
                // Shares its content class with GoOnboarding; the two differ in the trailing
                // number and in receiving remoteConfigs here but sessionUtils there.
                addNavDestination(
                    route = "GoSettings",
                    composableFunction = { navBackStack ->
                        NavContentLambda(backStackEntry, topBarState, bottomBarState, remoteConfigs, appNavigation, 1).invoke(navBackStack)

                    }
                )
                // The route comes from the shared current-entry State, not from navBackStack, so
                // it follows whichever entry is current and is null while there is none.
                addNavDestination(
                    route = "GoBatteryManager",
                    composableFunction = { navBackStack ->
                        BatteryManagerScreen(backStackEntry.value?.destination?.route, { navController.popBackStack() }, topBarState, bottomBarState, { appNavigation.navigationV() })

                    }
                )
                // No trailing number here: this is a separate five-argument ScreenComposable
                // constructor with appNavigation and context ahead of the bar states.
                addNavDestination(
                    route = "GoUsageData",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, appNavigation, context, topBarState, bottomBarState).invoke(navBackStack)


                    }
                )
                // koinViewModel() with no owner is scoped to this hub entry itself, which is the
                // store jalneRelEntry hands to the child routes. A missing isFromTools argument
                // becomes "" and is forwarded unchanged to all three forward actions.
                addNavDestination(
                    route = routeOf(JalneRelDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        // ScreenComposable 8: the hub; the three routes below share its ViewModel.
                        val isFromTools = navBackStack.arguments?.getString("isFromTools") ?: ""
                        JalneRelScreen(
                            koinViewModel(),
                            onImages = { appNavigation.onNavigateDelete(isFromTools) },
                            onDuplicates = { appNavigation.onNavigateCongrats(isFromTools) },
                            onDetail = { appNavigation.onNavigateResult(isFromTools) },
                            onBack = { navController.popBackStack() },
                        )

                    }
                )
                // remember keeps each NavActionHandler the same instance for as long as this entry
                // stays composed, instead of building a new one on each recomposition.
                addNavDestination(
                    route = routeOf(JalneRelDetailDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        // ComposableRouteContent 2: 12 opens a photo in the preview, 13 a video in the player
                        JalneRelDetailScreen(
                            koinViewModel(viewModelStoreOwner = jalneRelEntry(navBackStack)), onBack = { navController.popBackStack() },
                            onOpenImage = remember { NavActionHandler(appNavigation, 12) }, onOpenVideo = remember { NavActionHandler(appNavigation, 13) },
                        )

                    }
                )
                // Reads its own isFromTools argument rather than the hub's. onSimilar leads to the
                // same onNavigateCongrats target as the hub's onDuplicates.
                addNavDestination(
                    route = routeOf(JalneRelScreenshotsDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        // ComposableRouteContent 3
                        val isFromTools = navBackStack.arguments?.getString("isFromTools") ?: ""
                        JalneRelScreenshotsScreen(
                            koinViewModel(viewModelStoreOwner = jalneRelEntry(navBackStack)),
                            onSimilar = { appNavigation.onNavigateCongrats(isFromTools) },
                            onBack = { navController.popBackStack() },
                        )

                    }
                )
                // Like the detail route, this fails with IllegalArgumentException if the hub entry
                // has already left the stack.
                addNavDestination(
                    route = routeOf(DcDuplicateDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        // ComposableRouteContent 1: 15 opens a photo in the preview, 16 a video in the player
                        DcDuplicateScreen(
                            koinViewModel(viewModelStoreOwner = jalneRelEntry(navBackStack)), onBack = { navController.popBackStack() },
                            onOpenImage = remember { NavActionHandler(appNavigation, 15) }, onOpenVideo = remember { NavActionHandler(appNavigation, 16) },
                        )

                    }
                )
                // Takes no arguments: neither bar flag nor a back action is passed, unlike most
                // routes.
                addNavDestination(
                    route = "GoBatteryInfo",
                    composableFunction = { navBackStack ->
                        BatteryInfoScreen()

                    }
                )
                // Like battery info, drawn with no navigation callback or bar state.
                addNavDestination(
                    route = "GoDeviceInfo",
                    composableFunction = { navBackStack ->
                        DeviceInfoScreen()

                    }
                )
                // Back only pops this entry; the bar flags are passed through unchanged.
                addNavDestination(
                    route = "GoPrivacyPolicy",
                    composableFunction = { navBackStack ->
                        // NavRouteRenderer 16
                        PrivacyPolicyScreen(topBarState, bottomBarState, onBackClick = { navController.popBackStack() })

                    }
                )
                // Built once each time the graph is built, outside any composable, so every
                // composition of GoSplash reuses this instance.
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
                // Draws the shared contentLambda rather than constructing content per composition.
                addNavDestination(
                    route = "GoSplash",
                    composableFunction = { navBackStack ->
                        contentLambda.invoke(navBackStack)
                    }
                )
                // Same ScreenComposable overload as GoMainScreen, told apart only by its trailing
                // number.
                addNavDestination(
                    route = "GoGreeting",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 9).invoke(navBackStack)
                    }
                )

                // This content class takes sessionUtils and remoteConfigs between the bar states,
                // and context before bottomBarState.
                addNavDestination(
                    route = routeOf(LanguageDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        SplashRouteContent(backStackEntry, topBarState, sessionUtils, appNavigation, remoteConfigs, context, bottomBarState).invoke(navBackStack)
                    }
                )

                addNavDestination(
                    route = "GoOnboarding",
                    composableFunction = { navBackStack ->
                        NavContentLambda(backStackEntry, topBarState, bottomBarState, sessionUtils, appNavigation, 2).invoke(navBackStack)
                    }
                )

                // Back only pops; the bar flags go straight to the screen.
                addNavDestination(
                    route = "GoFeedback",
                    composableFunction = { navBackStack ->
                        // NavRouteRenderer 0
                        FeedbackScreen(topBarState, bottomBarState, onBackClick = { navController.popBackStack() })

                    }
                )

                // navigationB is passed uncalled as a value, and it is the same action the premium
                // route invokes when closed after the splash.
                addNavDestination(
                    route = "GoConfigurations",
                    composableFunction = { navBackStack ->
                        // NavRouteRenderer 1
                        CongratulationsScreen(
                            backStackEntry.value?.destination?.route, topBarState, bottomBarState, appNavigation.navigationB,
                            NavActionHandler(appNavigation, 21), NavActionHandler(appNavigation, 22), NavigationAction(appNavigation, 19)
                        )

                    }
                )

                // fromSplash is true only for the exact value "from_splash". A missing argument
                // becomes "", so it is false and closing pops back. With "from_splash", closing
                // calls navigationB() instead of popping.
                addNavDestination(
                    route = routeOf(PremiumDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        // NavRouteRenderer 2: from the splash, closing goes on to home; otherwise back.
                        val fromSplash = (navBackStack.arguments?.getString("from_splash") ?: "") == "from_splash"
                        privacyPolicyScreen(
                            routeOf(PremiumDestination.DESTINATION),
                            backStackEntry.value?.destination?.route,
                            fromSplash,
                            topBarState,
                            bottomBarState,
                            onPrivacyPolicy = appNavigation.onPermissionClick,
                            onBackClick = { if (fromSplash) appNavigation.navigationB() else navController.popBackStack() },
                        )

                    }
                )

                // Same ScreenComposable overload as GoMainScreen, with a different trailing
                // number.
                addNavDestination(
                    route = "GoAppManager",
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 1).invoke(navBackStack)

                    }
                )
                // Whatever value the screen passes to its callback is forwarded unchanged to
                // appNavigation.navActionT.
                addNavDestination(
                    route = "GoNotificationBlocker",
                    composableFunction = { navBackStack ->
                        NotificationBlockerScreen(koinViewModel()) { appNavigation.navActionT(it) }
                    }
                )
                // A missing package_name reaches the screen as "". koinViewModel() here is scoped
                // to this detail entry, not to the list route's entry.
                addNavDestination(
                    route = routeOf(NotificationBlockerDetailDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        NotificationBlockerDetailScreen(navBackStack.arguments?.getString("package_name") ?: "", koinViewModel())
                    }
                )

                // Back only pops this entry.
                addNavDestination(
                    route = "GoSpeedTest",
                    composableFunction = { navBackStack ->
                        SpeedTestScreen(onBack = { navController.popBackStack() })
                    }
                )

                // The compressor screens here and at GoCompressorImageScreen and
                // GoCompressPhotoView get the whole NavHolder, so their onward moves are chosen
                // inside the screens.
                addNavDestination(
                    route = "GoPhotoCompressor",
                    composableFunction = { navBackStack ->
                        PhotoCompressorScreen(appNavigation)

                    }
                )

                // Same ScreenComposable overload as GoMainScreen; its route comes from routeOf, so
                // it may carry arguments.
                addNavDestination(
                    route = routeOf(AppUsageReportDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 4).invoke(navBackStack)

                    }
                )

                // Each "*****" in the argument is turned back into "/", so "*****sdcard*****a.jpg"
                // reaches the screen as "/sdcard/a.jpg". A missing argument gives an empty path.
                addNavDestination(
                    route = routeOf(PreviewImageDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        PreviewImageScreen(navBackStack.arguments?.getString("image_path").orEmpty().replace("*****", "/"))

                    }
                )

                // Decodes image_path the same way as the preview route above.
                addNavDestination(
                    route = routeOf(PreviewGeneralImageDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        PreviewGeneralImageScreen(navBackStack.arguments?.getString("image_path").orEmpty().replace("*****", "/"))

                    }
                )

                // Receives the NavHolder like the photo compressor route.
                addNavDestination(
                    route = "GoCompressorImageScreen",
                    composableFunction = { navBackStack ->
                        CompressorImageScreen(appNavigation)

                    }
                )

                // Receives the NavHolder like the other compressor routes.
                addNavDestination(
                    route = "GoCompressPhotoView",
                    composableFunction = { navBackStack ->
                        CompressPhotoViewScreen(appNavigation)

                    }
                )

                // video_path is decoded the same way, with every "*****" becoming "/", and is
                // empty when absent.
                addNavDestination(
                    route = routeOf(VideoPlayerDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        VideoPlayerScreen(navBackStack.arguments?.getString("video_path").orEmpty().replace("*****", "/"))

                    }
                )

                // Back only pops this entry.
                addNavDestination(
                    route = "GoSignalStrength",
                    composableFunction = { navBackStack ->
                        SignalStrengthScreen(onBack = { navController.popBackStack() })
                    }
                )

                // Same ScreenComposable overload as GoMainScreen, with its own trailing number.
                addNavDestination(
                    route = routeOf(SmartScanningDestination.DESTINATION),
                    composableFunction = { navBackStack ->
                        ScreenComposable(backStackEntry, topBarState, bottomBarState, appNavigation, context, 6).invoke(navBackStack)

                    }
                )
                // Falls back to "" when there is no current entry, whereas the battery manager
                // receives null in that case.
                addNavDestination(
                    route = "GoDelete",
                    composableFunction = { navBackStack ->
                        // NavRouteRenderer 11: on to the result screen, the deleting screen taken off the stack
                        DeletingScreen(backStackEntry.value?.destination?.route ?: "", topBarState, bottomBarState, { appNavigation.intN() })

                    }
                )
            }
        }
    }

    /** The hub's entry: its store holds the one JalneRelViewModel the hub and its lists share. */
    @Composable
    private fun jalneRelEntry(entry: NavBackStackEntry): NavBackStackEntry =
        remember(entry) { navController.getBackStackEntry(routeOf(JalneRelDestination.DESTINATION)) }
}
