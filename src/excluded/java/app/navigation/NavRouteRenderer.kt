/*
 * Draws one screen of the app's navigation graph each time Compose calls invoke with the scope,
 * the back stack entry, the composer and a changed mask. The routeIndex fixed at construction
 * picks one branch. Every branch reads the current destination's route from currentEntryState and
 * passes it, the two shared Boolean flags and handlers taken from the NavHolder to a screen
 * composable. Some branches first read arguments from the entry's bundle or saved state. Others
 * build callback objects around the holder and keep them in the composer's remembered slots, so
 * the same instance survives recomposition until a different holder arrives.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavBackStackEntry
import app.AppUtils as App
import app.cleaner.ui.CleanerScreens
import cleaning.AppUtils as Cleaning
import app.congratulations.CongratulationsScreenKt
import app.callback.Function4
import app.intent.ComposeHelpers
import imagedetail.AppUtils as ComposeUtils
import app.ui6.ViewDragCallback
import app.devinfo.ui.NavHolder
import navigation.NavRoutes
import app.devinfo.ui.NotificationBlockerDetailDestination
import app.devinfo.ui.PremiumDestination
import notificationblocker.NotificationBlockerDetailKt
import photos.AppUtils as Photos
import premium.PrivacyScreenKt
import app.screens.ScreenUtils
import app.util3.UiUtils
import video.AppUtils as AppReports
import app.items.WhatsAppCleanerKt

/**
 * Renders the composable content of one navigation route, selected by [routeIndex].
 */
class NavRouteRenderer(
    private val currentEntryState: State<NavBackStackEntry?>,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val appDependencies: NavHolder,
    private val routeIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Takes the holder before the two flags and forwards to the primary constructor with the
     * arguments reordered, so both constructors yield identical instances.
     */
    constructor(
        currentEntryState: State<NavBackStackEntry?>,
        appDependencies: NavHolder,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
        routeIndex: Int
    ) : this(currentEntryState, firstState, secondState, appDependencies, routeIndex)

    /**
     * scope and changed are not read here. Reading currentEntryState.value during composition
     * subscribes this call to that state, so a destination change recomposes it with the new
     * route.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // routeIndex never changes for an instance, so each instance always draws the same screen.
        // Any value outside 0 to 15, negatives included, reaches the else branch and the summary
        // screen.
        when (routeIndex) {
            0 -> {
                // The route is null when there is no current entry or its destination has no route
                // string, and the screen receives that null unchanged.
                val route = currentEntryState.value?.destination?.route
                // The trailing 0 gives the screen no hints about which parameters are unchanged,
                // so the screen compares its own inputs on recomposition.
                WhatsAppCleanerKt.WhatsAppCleanerScreen(route, firstState, secondState, null, appDependencies.deferredAction, composer, 0)
            }
            1 -> {
                val route = currentEntryState.value?.destination?.route
                val navigationAction = appDependencies.navigationAction
                // composer.changed records the holder in the next slot and returns true when it
                // differs from the previous composition. rememberedValue returns Composer.Empty on
                // the first composition. Either case builds a fresh callback and stores it;
                // otherwise the stored one is reused. The three changed and remember pairs must
                // keep this order, because slots are matched by position.
                val firstChanged = composer.changed(appDependencies)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === Composer.Empty) {
                    onFirst = NavigationCallback(appDependencies, 21)
                    composer.updateRememberedValue(onFirst)
                }
                val secondChanged = composer.changed(appDependencies)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === Composer.Empty) {
                    onSecond = NavigationCallback(appDependencies, 22)
                    composer.updateRememberedValue(onSecond)
                }
                val thirdChanged = composer.changed(appDependencies)
                var onThird = composer.rememberedValue()
                if (thirdChanged || onThird === Composer.Empty) {
                    onThird = NavigationAction(appDependencies, 19)
                    composer.updateRememberedValue(onThird)
                }
                // The casts hold because each slot contains either the object just written by
                // updateRememberedValue or the one written at that same position earlier.
                CongratulationsScreenKt.CongratulationsScreen(
                    route,
                    firstState,
                    secondState,
                    navigationAction,
                    onFirst as NavigationCallback,
                    onSecond as NavigationCallback,
                    onThird as NavigationAction,
                    null,
                    null,
                    composer,
                    0
                )
            }
            2 -> {
                // Only the exact argument value "from_splash" makes fromSplash true. A missing
                // bundle, a missing key or any other string gives "" or that string, which makes
                // it false.
                val fromSplash = (entry.arguments?.getString("from_splash") ?: "") == "from_splash"
                val premiumRoute = NavRoutes.routeOf(PremiumDestination)
                val route = currentEntryState.value?.destination?.route
                val privacyHandler = appDependencies.privacyHandler
                // The non-short-circuit or makes both changed calls run on every composition. With
                // || a true first result would skip the second call and shift every later slot.
                val inputsChanged = composer.changed(fromSplash) or composer.changed(appDependencies)
                var onClose = composer.rememberedValue()
                if (inputsChanged || onClose === Composer.Empty) {
                    // The close callback captures fromSplash, so it is rebuilt whenever the flag
                    // flips as well as when the holder changes.
                    onClose = FlaggedNavigationAction(0, appDependencies, fromSplash)
                    composer.updateRememberedValue(onClose)
                }
                PrivacyScreenKt.PrivacyScreen(
                    premiumRoute,
                    route,
                    fromSplash,
                    firstState,
                    secondState,
                    null,
                    null,
                    null,
                    privacyHandler,
                    onClose as FlaggedNavigationAction,
                    composer,
                    0
                )
            }
            3 -> {
                // A missing package_name reaches the detail screen as an empty string, not null.
                val packageName = entry.arguments?.getString("package_name") ?: ""
                val route = currentEntryState.value?.destination?.route
                NotificationBlockerDetailKt.NotificationBlockerDetailScreen(
                    route,
                    NavRoutes.routeOf(NotificationBlockerDetailDestination),
                    firstState,
                    secondState,
                    packageName,
                    appDependencies.deferredAction,
                    null,
                    composer,
                    0
                )
            }
            4 -> {
                val route = currentEntryState.value?.destination?.route
                ScreenUtils.NotificationBlockerSettingsScreen(route, firstState, secondState, appDependencies.deferredAction, null, composer, 0)
            }
            5 -> {
                entry.arguments?.getString("image_path")
                val route = currentEntryState.value?.destination?.route
                // Argument order differs from screen to screen; here deferredAction comes before
                // the two flags. Check each signature before reordering.
                ViewDragCallback.ImagePreviewScreen(route, appDependencies.deferredAction, firstState, secondState, null, composer, 0)
            }
            6 -> {
                val imagePath = (entry.arguments?.getString("image_path") ?: "").replace("*****", "/")
                val route = currentEntryState.value?.destination?.route
                ComposeUtils.ImageDetailScreen(route, appDependencies.deferredAction, firstState, secondState, imagePath, null, composer, 0)
            }
            7 -> {
                val route = currentEntryState.value?.destination?.route
                val photosHandler = appDependencies.photosHandler
                val firstChanged = composer.changed(appDependencies)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === Composer.Empty) {
                    onFirst = NavigationCallback(appDependencies, 7)
                    composer.updateRememberedValue(onFirst)
                }
                val secondChanged = composer.changed(appDependencies)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === Composer.Empty) {
                    onSecond = NavigationCallback(appDependencies, 8)
                    composer.updateRememberedValue(onSecond)
                }
                Photos.PhotosScreen(
                    route,
                    firstState,
                    secondState,
                    photosHandler,
                    onFirst as NavigationCallback,
                    onSecond as NavigationCallback,
                    appDependencies.deferredAction,
                    null,
                    composer,
                    0
                )
            }
            8 -> {
                val route = currentEntryState.value?.destination?.route
                // This screen receives navigationAction instead of the deferredAction most other
                // branches pass.
                Cleaning.CleaningScreen(route, appDependencies.navigationAction, firstState, secondState, null, composer, 0)
            }
            9 -> {
                entry.arguments?.getString("video_path")
                val route = currentEntryState.value?.destination?.route
                AppReports.VideoScreen(route, firstState, secondState, appDependencies.deferredAction, null, composer, 0)
            }
            10 -> {
                // The LiveData is backed by the entry's saved state under the key "restart".
                // Reading .value below takes the current value once and does not observe it, so a
                // later write to that key does not by itself redraw this screen.
                val restartLiveData: MutableLiveData<Boolean> = entry.savedStateHandle.getLiveData("restart")
                val route = currentEntryState.value?.destination?.route
                // A missing "restart" value counts as false.
                val restart = restartLiveData.value
                App.RestartScreen(route, firstState, secondState, restart ?: false, appDependencies.deferredAction, null, composer, 0)
            }
            11 -> {
                val route = currentEntryState.value?.destination?.route
                // Holds a single remembered callback, so this branch uses only one slot, built
                // with 1.
                val holderChanged = composer.changed(appDependencies)
                var onAction = composer.rememberedValue()
                if (holderChanged || onAction === Composer.Empty) {
                    onAction = NavigationAction(appDependencies, 1)
                    composer.updateRememberedValue(onAction)
                }
                CleanerScreens.CleanerScreen(route, firstState, secondState, onAction as NavigationAction, null, composer, 0)
            }
            12 -> {
                val route = currentEntryState.value?.destination?.route
                // deferredAction is read once and handed to the screen directly. The remembered
                // callback below wraps the whole holder with 16.
                val deferredAction = appDependencies.deferredAction
                val holderChanged = composer.changed(appDependencies)
                var onAction = composer.rememberedValue()
                if (holderChanged || onAction === Composer.Empty) {
                    onAction = NavigationAction(appDependencies, 16)
                    composer.updateRememberedValue(onAction)
                }
                ComposeHelpers.DeferredActionScreen(route, firstState, secondState, deferredAction, onAction as NavigationAction, null, null, composer, 0)
            }
            13 -> {
                val route = currentEntryState.value?.destination?.route
                // Two separate slots hold callbacks built with 8 and 9. The screen receives them
                // in its second and fifth positions, around the flags.
                val firstChanged = composer.changed(appDependencies)
                var onFirst = composer.rememberedValue()
                if (firstChanged || onFirst === Composer.Empty) {
                    onFirst = NavigationAction(appDependencies, 8)
                    composer.updateRememberedValue(onFirst)
                }
                val secondChanged = composer.changed(appDependencies)
                var onSecond = composer.rememberedValue()
                if (secondChanged || onSecond === Composer.Empty) {
                    onSecond = NavigationAction(appDependencies, 9)
                    composer.updateRememberedValue(onSecond)
                }
                UiUtils.DualActionScreen(
                    route,
                    onFirst as NavigationAction,
                    firstState,
                    secondState,
                    onSecond as NavigationAction,
                    null,
                    null,
                    composer,
                    0
                )
            }
            14 -> {
                val route = currentEntryState.value?.destination?.route
                // Same pattern as the apps and notification settings branches: route, the two
                // flags and deferredAction, with no remembered callbacks.
                Photos.PhotoCleanerScreen(route, firstState, secondState, appDependencies.deferredAction, null, composer, 0)
            }
            15 -> {
                val route = currentEntryState.value?.destination?.route
                NavRoutes.AppsScreen(route, firstState, secondState, appDependencies.deferredAction, null, composer, 0)
            }
            else -> {
                val route = currentEntryState.value?.destination?.route
                // SummaryScreen takes the route last, after the flags and deferredAction, unlike
                // the other screens, which take it first.
                ScreenUtils.SummaryScreen(firstState, secondState, appDependencies.deferredAction, route, null, composer, 0)
            }
        }
    }
}
