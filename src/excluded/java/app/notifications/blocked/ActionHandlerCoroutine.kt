/*
 * Runs one of several screen-entry bodies as a single suspend callback, with kind choosing the
 * body. Kinds 0 to 7 compare the route in key against a fixed or passed route. On a match they set
 * the top and bottom bar values and refresh permission or result state. Every other kind treats
 * its argument as a SecurityEvent. Each constructor fixes kind and stores its arguments in the
 * untyped slots first to sixth, so a slot means different things per kind and invoke must cast it
 * back to the type that constructor stored.
 */
package app.notifications.blocked

import actions.BackPressActions
import actions.SelectionActions
import aicleaner.AiCleanerViewModel
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bars.DefaultBar
import app.congratulations.CongratulationsViewModel
import core.Feature
import e.m_2
import e1.b1_2
import e1.x2_2
import greeting.GreetingState
import greeting.GreetingViewModel
import junkclean.JunkCleanViewModel
import launchers.LauncherAction
import nav.Navigator
import navactions.NavigatorActions
import permission.PermissionStatus
import permission.PermissionType
import photocompressor.PhotoCompressorActions
import photocompressor.PhotoCompressorNavActions
import app.photo.compressor.PhotoCompressorState
import app.photo.compressor.PhotoCompressorViewModel
import result.ResultState
import security.SecurityViewModel
import securityscan.BackClicked
import securityscan.FixIssueClicked
import securityscan.RescanClicked
import securityscan.ScanCompleted
import securityscan.ScanningChanged
import securityscan.ScreenTimeoutUpdated
import securityscan.SecurityEvent
import app.state.SignalStrengthState
import signalstrength.SignalStrengthViewModel
import speedtest.SpeedTestActions
import speedtest.SpeedTestState
import speedtest.SpeedTestViewModel
import tasks.DelayedTask
import topbar.BarTitle
import topbar.CustomBar
import topbar.HiddenBar
import util.checkPermission
import zu.g0_2

/**
 * Coroutine bodies that set up the bars of a screen route, or handle the security scan events;
 * [kind] picks the body.
 */
class ActionHandlerCoroutine : suspend (Any?) -> Unit {
    /**
     * Picks the branch in invoke and never changes after construction. The security constructor
     * sets 8, which falls into the else branch, as does any other value outside 0 to 7.
     */
    val kind: Int
    /**
     * The slots from here to sixth hold constructor arguments whose meaning depends on kind. Their
     * declaration order does not match the order in which the constructors fill them.
     */
    val fourth: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fifth: Any?
    val sixth: Any?
    var key: Any? = null

    /**
     * Security-event form. It leaves key null, which its branch never reads, and keeps the
     * launcher in sixth for the write-settings request.
     */
    constructor(
        context: Context,
        analytics: AnalyticsLogger,
        launcher: m_2<*, *>,
        onBack: () -> Unit,
        onDone: () -> Unit,
        viewModel: SecurityViewModel
    ) {
        kind = 8
        fourth = analytics
        first = onBack
        second = viewModel
        third = context
        fifth = onDone
        sixth = launcher
    }

    /**
     * General form, and the only way to reach kinds such as 3 and 6, which have no dedicated
     * constructor. The extra and other arguments land in fifth and sixth in the order that branch
     * casts them: kind 3 expects onBack then an AnalyticsLogger, and kind 6 expects the
     * AnalyticsLogger then onBack.
     */
    constructor(
        route: String,
        topBar: b1_2<*>,
        bottomBar: b1_2<*>,
        screenState: b1_2<*>,
        viewModel: ViewModel,
        extra: Any?,
        other: Any?,
        kind: Int
    ) {
        this.kind = kind
        key = route
        first = topBar
        second = bottomBar
        third = screenState
        fourth = viewModel
        fifth = extra
        sixth = other
    }

    /**
     * Greeting form, kind 1. The onGranted callback stored in sixth runs whenever the greeting
     * state reports storage permission as granted.
     */
    constructor(
        route: String,
        topBar: b1_2<*>,
        bottomBar: b1_2<*>,
        viewModel: GreetingViewModel,
        context: Context,
        onGranted: () -> Unit,
        screenState: b1_2<*>
    ) {
        kind = 1
        key = route
        first = topBar
        second = bottomBar
        fourth = viewModel
        fifth = context
        sixth = onGranted
        third = screenState
    }

    /**
     * Result-screen form, kind 4. The result state in sixth is read only to choose which launch
     * event to log.
     */
    constructor(
        route: String,
        topBar: b1_2<*>,
        bottomBar: b1_2<*>,
        viewModel: CongratulationsViewModel,
        context: Context,
        analytics: AnalyticsLogger,
        resultState: x2_2<*>
    ) {
        kind = 4
        key = route
        first = topBar
        second = bottomBar
        fourth = viewModel
        third = context
        fifth = analytics
        sixth = resultState
    }

    /**
     * Photo compressor form, kind 2. Analytics and onBack are used only when a custom top bar has
     * to be built.
     */
    constructor(
        route: String,
        topBar: b1_2<*>,
        viewModel: PhotoCompressorViewModel,
        bottomBar: b1_2<*>,
        screenState: b1_2<*>,
        analytics: AnalyticsLogger,
        onBack: () -> Unit
    ) {
        kind = 2
        key = route
        first = topBar
        fourth = viewModel
        second = bottomBar
        third = screenState
        fifth = analytics
        sixth = onBack
    }

    /**
     * AI cleaner form, kind 7. The route is matched against expectedRoute rather than a fixed
     * string.
     */
    constructor(
        route: String,
        expectedRoute: String,
        analytics: AnalyticsLogger,
        topBar: b1_2<*>,
        bottomBar: b1_2<*>,
        viewModel: AiCleanerViewModel,
        context: Context
    ) {
        kind = 7
        key = route
        fourth = expectedRoute
        third = analytics
        first = topBar
        second = bottomBar
        fifth = viewModel
        sixth = context
    }

    /**
     * Junk clean form, kind 5. Like kind 7, it matches key against the expectedRoute passed here.
     */
    constructor(
        route: String,
        expectedRoute: String,
        analytics: AnalyticsLogger,
        viewModel: JunkCleanViewModel,
        context: Context,
        topBar: b1_2<*>,
        bottomBar: b1_2<*>
    ) {
        kind = 5
        key = route
        fourth = expectedRoute
        third = analytics
        fifth = viewModel
        sixth = context
        first = topBar
        second = bottomBar
    }

    /**
     * Notification blocker detail form, kind 0. The selection state in third drives both the
     * action icon and the select-all action.
     */
    constructor(
        route: String,
        expectedRoute: String,
        topBar: b1_2<*>,
        bottomBar: b1_2<*>,
        navigator: Navigator,
        detailState: b1_2<*>,
        viewModel: NotificationBlockerDetailViewModel
    ) {
        kind = 0
        key = route
        fourth = expectedRoute
        first = topBar
        second = bottomBar
        fifth = navigator
        third = detailState
        sixth = viewModel
    }

    /**
     * Only the security branch reads p1; every other branch ignores it. Each cast throws
     * ClassCastException if a slot holds a different type than its branch expects.
     */
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val detailState = third as x2_2<*>
                // Acts only when the current route equals the one this screen was built for. On a
                // mismatch both bars are left as they were.
                if ((key as String) == (fourth as String)) {
                    val topBar = first as b1_2<Any?>
                    val navigator = fifth as Navigator
                    val title = BarTitle(2131231010, 2131886707, NavigatorActions(navigator, 2))
                    // The action icon is -1 when the list is empty. Otherwise it is one of two
                    // icons chosen by areAllSelected: three items with all three selected picks
                    // the first, and two of three selected picks the second.
                    val icon = if ((detailState.value as NotificationBlockerDetailState).getItems().isEmpty()) -1
                    else if ((detailState.value as NotificationBlockerDetailState).areAllSelected()) 2131231118
                    else 2131231122
                    val viewModel = sixth as NotificationBlockerDetailViewModel
                    topBar.value = CustomBar(title, icon, onActionClick = SelectionActions(8, viewModel, detailState))
                    (second as b1_2<Any?>).value = DefaultBar
                }
            }
            1 -> {
                // Only the bars depend on the route. The storage permission check and the
                // onGranted check run on every call, whatever the route.
                if ((key as String) == "GoGreeting") {
                    (first as b1_2<Any?>).value = HiddenBar
                    (second as b1_2<Any?>).value = DefaultBar
                }
                (fourth as GreetingViewModel).updateStoragePermission(
                    checkPermission(fifth as Context, PermissionType.STORAGE)
                )
                // The callback in sixth runs only when the state in third reports storage
                // permission as GRANTED.
                if (((third as b1_2<*>).value as GreetingState).storagePermission == PermissionStatus.GRANTED) {
                    (sixth as () -> Unit)()
                }
            }
            2 -> {
                val compressorState = third as x2_2<*>
                val viewModel = fourth as PhotoCompressorViewModel
                if ((key as String) == "GoPhotoCompressor") {
                    val topBar = first as b1_2<Any?>
                    // The top bar stays hidden when the compressor is ready and permission is
                    // granted. If either condition fails, a custom bar with a title and back
                    // actions replaces it.
                    var barValue: Any = HiddenBar
                    if (!viewModel.isReady() ||
                        (compressorState.value as PhotoCompressorState).permissionStatus != PermissionStatus.GRANTED
                    ) {
                        val analytics = fifth as AnalyticsLogger
                        val onBack = sixth as () -> Unit
                        val title = BarTitle(
                            2131231010,
                            2131886749,
                            PhotoCompressorNavActions(viewModel, analytics, onBack, 2)
                        )
                        // The action icon is shown only when showAction is set; otherwise the
                        // value is -1.
                        val icon = if (!(compressorState.value as PhotoCompressorState).showAction) -1 else 2131231054
                        barValue = CustomBar(title, icon, onActionClick = PhotoCompressorActions(viewModel, 5))
                    }
                    topBar.value = barValue
                    (second as b1_2<Any?>).value = DefaultBar
                }
            }
            3 -> {
                val signalState = third as x2_2<*>
                if ((key as String) == "GoSignalStrength") {
                    val topBar = first as b1_2<Any?>
                    // The title resource switches once the result is shown; the back actions stay
                    // the same in both cases.
                    val titleRes = if ((signalState.value as SignalStrengthState).isResultShown) 2131886415 else 2131886827
                    val viewModel = fourth as SignalStrengthViewModel
                    val onBack = fifth as () -> Unit
                    val analytics = sixth as AnalyticsLogger
                    val title = BarTitle(
                        2131231010,
                        titleRes,
                        BackPressActions(viewModel, onBack, analytics, signalState, 7)
                    )
                    topBar.value = CustomBar(title)
                    (second as b1_2<Any?>).value = DefaultBar
                }
            }
            4 -> {
                // Analytics is read before the route check but is used only on the
                // GoConfigurations route, for the launch event at the end.
                val analytics = fifth as AnalyticsLogger
                if ((key as String) == "GoConfigurations") {
                    (first as b1_2<Any?>).value = DefaultBar
                    (second as b1_2<Any?>).value = HiddenBar
                    val viewModel = fourth as CongratulationsViewModel
                    val context = third as Context
                    val state = viewModel.resultRepository.state
                    val current = state.value
                    // The completed list is a mutable copy of the snapshot. Every add below first
                    // checks contains, so no feature is recorded twice.
                    val completed = current.completedFeatures.toMutableList()
                    val currentFeature = current.currentFeature
                    // Example: with completed [JunkCleaner] and current feature Security, the list
                    // becomes [JunkCleaner, Security]. A null current feature adds nothing.
                    if (currentFeature != null && !completed.contains(currentFeature)) {
                        completed.add(currentFeature)
                    }
                    if (current.isAiCleanerCompleted) {
                        val feature = Feature.AiCleaner
                        if (!completed.contains(feature)) {
                            completed.add(feature)
                        }
                    }
                    if (current.isWaCleanerCompleted) {
                        val feature = Feature.WACleaner
                        if (!completed.contains(feature)) {
                            completed.add(feature)
                        }
                    }
                    // Keeps the suggested features that are not completed, in their original
                    // order. For example, completed [JunkCleaner, Security] and suggested
                    // [JunkCleaner, Security, BatterySaver] leave [BatterySaver].
                    val remaining = ArrayList<Feature>()
                    for (feature in current.suggestedFeatures) {
                        if (!completed.contains(feature)) {
                            remaining.add(feature)
                        }
                    }
                    // When no suggestion is left, the title and icon are replaced first, before
                    // the lists are stored.
                    if (remaining.isEmpty()) {
                        // Repeats with a fresh state.value on each pass, building the copy from
                        // that value, until i returns true.
                        while (true) {
                            val value = state.value
                            val title = context.getString(2131886121)
                            if (state.i(value, value.copy(title = title, iconRes = 2131231006))) break
                        }
                    }
                    // Stores both lists together in one copy, using the same
                    // repeat-until-i-returns-true pattern as above.
                    while (true) {
                        val value = state.value
                        if (state.i(value, value.copy(suggestedFeatures = remaining, completedFeatures = completed))) break
                    }
                    val oneTimeEvents = viewModel.oneTimeEvents
                    val prefs = viewModel.preferences.prefs
                    // The rate-us prompt needs three things: the preference on (default true), the
                    // SHOW_RATE_US one-time event not yet done, and at least two completed
                    // features in resultSource. Marking the event done before showing the prompt
                    // keeps it from appearing on later calls.
                    if (prefs.getBoolean("showRateUsDialog", true) && !oneTimeEvents.isDone("SHOW_RATE_US") &&
                        viewModel.resultSource.state.value.completedFeatures.size >= 2
                    ) {
                        oneTimeEvents.markDone("SHOW_RATE_US")
                        viewModel.setShowRateUs(true)
                    }
                    Log.d("CongratulationsViewModeTAG", "initData: " + prefs.getBoolean("isShowTipBox", true))
                    viewModel.setLoading(false)
                    // Tip box visibility comes directly from the preference, which defaults to
                    // true, and is set after loading is switched off.
                    viewModel.setShowTipBox(prefs.getBoolean("isShowTipBox", true))
                    // Only these three features log a launch event. Any other feature, or none,
                    // logs nothing.
                    when (((sixth as x2_2<*>).value as ResultState).currentFeature) {
                        Feature.JunkCleaner -> analytics.logEvent("junk_clean_rslt_scr_launch")
                        Feature.BatterySaver -> analytics.logEvent("batry_rslt_scr_launch")
                        Feature.Security -> analytics.logEvent("security_rslt_scr_launch")
                        else -> {}
                    }
                }
            }
            5 -> {
                // Runs only on the expected route. It logs the launch event, refreshes the storage
                // permission in the view model, then hides the top bar and shows the default
                // bottom bar.
                if ((key as String) == (fourth as String)) {
                    (third as AnalyticsLogger).logEvent("junk_clean_process_scr_launch")
                    (fifth as JunkCleanViewModel).updatePermission(
                        checkPermission(sixth as Context, PermissionType.STORAGE)
                    )
                    (first as b1_2<Any?>).value = HiddenBar
                    (second as b1_2<Any?>).value = DefaultBar
                }
            }
            6 -> {
                // The speed test state decides the title and is also handed to the back actions.
                val speedState = third as b1_2<*>
                if ((key as String) == "GoSpeedTest") {
                    val topBar = first as b1_2<Any?>
                    // The title resource switches once the test reports completed.
                    val titleRes = if ((speedState.value as SpeedTestState).isCompleted()) 2131886790 else 2131886838
                    val viewModel = fourth as SpeedTestViewModel
                    val analytics = fifth as AnalyticsLogger
                    val onBack = sixth as () -> Unit
                    val title = BarTitle(
                        2131231010,
                        titleRes,
                        SpeedTestActions(viewModel, analytics, onBack, speedState, 1)
                    )
                    topBar.value = CustomBar(title)
                    (second as b1_2<Any?>).value = DefaultBar
                }
            }
            7 -> {
                // Runs only on the expected route. It logs the event and sets the bars before
                // pushing the storage permission check into the view model.
                if ((key as String) == (fourth as String)) {
                    (third as AnalyticsLogger).logEvent("ai_clean_scr_launch")
                    (first as b1_2<Any?>).value = HiddenBar
                    (second as b1_2<Any?>).value = DefaultBar
                    (fifth as AiCleanerViewModel).updatePermission(
                        checkPermission(sixth as Context, PermissionType.STORAGE)
                    )
                }
            }
            else -> {
                // The security branch uses the same slots in a different layout: context in third,
                // view model in second, analytics in fourth, onBack in first, onDone in fifth and
                // the launcher in sixth.
                val context = third as Context
                val viewModel = second as SecurityViewModel
                val systemSettings = viewModel.systemSettings
                // An argument that is not a SecurityEvent throws here. SecurityEvent values not
                // matched below are ignored.
                val event = p1 as SecurityEvent
                when (event) {
                    BackClicked -> {
                        (fourth as AnalyticsLogger).logEvent("security_proces_scr_back_clck")
                        (first as () -> Unit)()
                    }
                    is FixIssueClicked -> {
                        // Issue types 1 and 2 open the developer options screen, 3 opens Bluetooth
                        // settings and 4 changes the screen timeout. Any other issue type does
                        // nothing.
                        when (event.issueType) {
                            1 -> {
                                val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                                intent.addFlags(268435456)
                                context.startActivity(intent)
                            }
                            2 -> {
                                val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
                                intent.addFlags(268435456)
                                context.startActivity(intent)
                            }
                            3 -> {
                                context.startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
                            }
                            4 -> {
                                // With the write-settings permission granted, the value 15000 is
                                // written to screen_off_timeout and a ScreenTimeoutUpdated effect
                                // is sent. Otherwise the permission screen opens through the
                                // launcher in sixth and nothing is written on this click.
                                if (checkPermission(context, PermissionType.SYSTEM_CAN_WRITE) == PermissionStatus.GRANTED) {
                                    Settings.System.putInt(
                                        systemSettings.context.contentResolver,
                                        "screen_off_timeout",
                                        15000
                                    )
                                    viewModel.sendEffect(ScreenTimeoutUpdated)
                                } else {
                                    val launch = LauncherAction(sixth as m_2<*, *>, 15)
                                    val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
                                    // The package URI aims the permission screen at this app.
                                    intent.data = Uri.parse("package:" + context.packageName)
                                    intent.addFlags(268435456)
                                    launch.invoke(intent)
                                }
                            }
                        }
                    }
                    // Stores the security result with fixed resources first, then calls onDone
                    // from fifth.
                    ScanCompleted -> {
                        val repository = viewModel.resultRepository
                        val title = context.getString(2131886206)
                        val message = context.getString(2131886292)
                        repository.setResult(Feature.Security, 2131886817, title, message, 2131231062)
                        (fifth as () -> Unit)()
                    }
                    RescanClicked -> {
                        g0_2.v(viewModel.viewModelScope, null, null, DelayedTask(viewModel, 0L, null, 2), 3)
                        viewModel.sendEffect(ScanningChanged(false))
                    }
                }
            }
        }
    }
}
