/*
 * Runs one of many unrelated UI, ad, update, file and battery steps behind a single suspend entry
 * point, picking the step by an integer task id fixed at construction. The three stored slots
 * carry that step's arguments and are cast to whatever types the chosen branch expects, while the
 * run argument supplies an extra value for the few branches that read it. Most branches act
 * through side effects such as logging, state updates, callbacks or launched coroutines, and
 * return Unit. The image branch returns the compressed file, the event branch returns the second
 * launched job and the fallback branch returns a BatteryInfo snapshot.
 */
package app.chart2

import adcallbacks.ShowCallback
import admob.AppOpenManager
import admob.InterstitialManager
import admob.InterstitialPreloadManager
import admob.RewardedManager
import admob.RewardedPreloadManager
import adsdk.LoadError
import adsdk.ShowError
import analyticsevents.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import appupdate.UpdateManager
import appupdate.UpdateManagerFactory
import appupdate.UpdateRequest
import appupdate.UpdateService
import battery.BatteryStatusReceiver
import app.battery2.BatteryInfo
import collectors.EventForwarder
import collectors.EventTarget
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import common.DoneAction
import common.FailureAction
import common.StringHelpers
import compression.CompressionConfig
import compression.CompressionConstraint
import core.AnalyticsLogger
import core.ContextModule
import core.ContextUtils
import core.MenuDeviceInfo
import core.UpdateCallback
import app.deviceinfo.ui.DeviceInfoViewModel
import dialoghost.DialogRouteNavigator
import events.EventLogger
import feature.FeatureAction
import feature.FeatureState
import feature.FeatureViewModel
import fileio.FileCopy
import files.FileUtils
import handlers.TimeoutHandler
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listeners.SuccessListenerAdapter
import logs.LogFormat
import menus.MenuSelectionTask
import monetization.MonetizationSharedState
import navstack.RouteEntry
import pager.PagerController
import permissions.PermissionUiState
import app.permission3.PermissionViewModel
import permtypes.PermissionStatus
import permtypes.PermissionType
import prefs.MutablePrefs
import prefs.PrefKey
import servicecore.PlayLogger
import source.EventSource
import splash.SplashInitTask
import app.navigation2.SplashViewModel
import tabs.PageTab
import tasks.MonetizationInitTask
import tasks.UpdateInfoHandler
import timeformat.TimeFormatter
import toolbox.ToolboxUiState
import toolbox.ToolboxViewModel
import tools.ToolItem
import update.InAppUpdateHelper
import update.UpdateFailureListener
import updatecallbacks.UpdateResultListener
import updatetype.UpdateType
import app.util3.AppUtils

/**
 * The id and the three slots must match: a slot holding the wrong type for the chosen id fails at
 * the cast in run, and any id outside 0 to 20 falls through to the battery branch.
 */
class AppStartupCoroutine(
    private var taskId: Int,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?
) {
    /**
     * Each call runs exactly one branch. The branches share no state with each other, so repeated
     * calls depend only on what the slotted objects remember themselves, such as
     * isMonetizationInitialized or the receiver's last battery reading.
     */
    suspend fun run(input: Any?): Any? {
        when (taskId) {
            0 -> {
                // The pager's current page index selects the tab, so page 0 maps to the first
                // PageTab entry, and an index past the entry count throws.
                val tab = PageTab.entries[(first as PagerController).scrollPosition.currentPage()]
                // Only HOME runs the second slot's action; every other tab runs the third slot's
                // action.
                when (tab) {
                    PageTab.HOME -> {
                        (second as () -> Unit).invoke()
                    }
                    else -> {
                        (third as () -> Unit).invoke()
                    }
                }
                return Unit
            }
            1 -> {
                // The first slot holds a state whose value is the set of route entries to check.
                val entries = (first as MutableState<*>).value as Set<*>
                val navigator = second as DialogRouteNavigator
                val previousSelectedIds = third as SnapshotStateList<RouteEntry>
                for (entry in entries as Iterable<RouteEntry>) {
                    // An entry is completed only when it is neither on the navigator's current
                    // back stack nor in the previously selected list, so entries still shown or
                    // still tracked keep their pending transition.
                    if (!(navigator.navigatorState().backStack.flow.value as List<RouteEntry>).contains(entry) && !previousSelectedIds.contains(entry)) {
                        navigator.navigatorState().markTransitionComplete(entry)
                    }
                }
                return Unit
            }
            2 -> {
                val loadAdError = first as LoadError
                // The failure is logged twice, once through the shared helper and once under the
                // banner tag with the ad name from the second slot, before the error is handed on.
                StringHelpers.debugLog("failed to load ", loadAdError.message, "AdsLib: ")
                Log.d("BannerAdPopulateManagerTAG", "onAdFailedToLoad: " + (second as String) + " " + loadAdError)
                val onAdError = third as (Exception) -> Unit
                // The caller's error callback receives a plain Exception carrying only the load
                // error's message, not the LoadError itself.
                onAdError(Exception(loadAdError.message))
                return Unit
            }
            3 -> {
                // Here the run argument is the preferences object, and the value in the third slot
                // may be null and is passed to put as it is.
                val preferences = input as MutablePrefs
                preferences.put(second as PrefKey, third as Long?)
                return Unit
            }
            4 -> {
                val analytics = first as AnalyticsLogger
                analytics.logEvent("tool_scr_launch")
                val storageRequest = second as PermissionViewModel
                val activityContext = third as Context
                // After the launch event is logged, the storage permission is checked against the
                // activity context and the result is pushed into the view model.
                storageRequest.onPermissionChecked(AppUtils.checkPermission(activityContext, PermissionType.STORAGE))
                return Unit
            }
            5 -> {
                val permissionState = first as MutableState<*>
                // Nothing happens unless permission is granted and a tool is waiting for it.
                if ((permissionState.value as PermissionUiState).status == PermissionStatus.GRANTED) {
                    val pendingTool = (permissionState.value as PermissionUiState).pendingTool
                    if (pendingTool != null) {
                        val onPermissionGranted = second as (ToolItem) -> Unit
                        val permissionViewModel = third as PermissionViewModel
                        onPermissionGranted(pendingTool)
                        // Clearing pendingTool after the callback keeps the same tool from being
                        // opened again when this runs on the next state change.
                        permissionViewModel.uiState.update { it.copy(pendingTool = null) }
                    }
                }
                return Unit
            }
            6 -> {
                // The toast text comes from the resource id held in the toolbox state, and a null
                // id means there is nothing to show.
                val messageRes = ((first as MutableState<*>).value as ToolboxUiState).toastMessageRes
                if (messageRes != null) {
                    val context = second as Context
                    val viewModel = third as ToolboxViewModel
                    val message = context.getString(messageRes.toInt())
                    ContextUtils.showToast(context, message)
                    viewModel.uiState.update { it.copy(toastTime = 0L) }
                }
                return Unit
            }
            7 -> {
                val viewModel = second as FeatureViewModel
                val featureState = (third as MutableState<*>).value as FeatureState
                // When the feature needs an ad, the action is routed through
                // AppUtils.performAction with the state in the first slot; otherwise the feature
                // runs directly with false.
                if (featureState.requiresAd()) {
                    AppUtils.performAction(first as MutableState<*>, "Feature_Action", FeatureAction(viewModel, 2))
                } else {
                    viewModel.runFeature(false)
                }
                return Unit
            }
            8 -> {
                val analytics = first as AnalyticsLogger
                analytics.logEvent("splash_scr_launch")
                val viewModel = second as SplashViewModel
                val activity = third as Activity
                // The view model flag makes this branch run once per view model: later calls log
                // and return before anything is launched, while the launch event is still logged
                // each time.
                if (viewModel.isMonetizationInitialized) {
                    Log.d("SplashViewModelTAG", "initializeSplash: splash initialization already called")
                    return Unit
                }
                Log.d("SplashViewModelTAG", "initializeMonetization: monetization initializing")
                // The splash task is launched first and does not wait for the monetization work
                // launched below; both run in the view model's scope.
                viewModel.viewModelScope.launch(block = SplashInitTask(viewModel, null, 0))
                val scope = viewModel.viewModelScope
                val onDone = DoneAction(viewModel, 29)
                val onEvent = EventLogger(8)
                val task = MonetizationInitTask(activity, onEvent, null, 2)
                val onTaskDone = DoneAction(onDone, 12)
                // The timeout and failure handlers receive the same onEvent and onDone that the
                // task and its completion action use.
                val onTimeout = TimeoutHandler(11, onEvent, onDone)
                val onFailed = FailureAction(28, onEvent, onDone)
                // Runs the init task with timeout and failure handling.
                scope.launch(block = j0_2(onTimeout, onFailed, task, onTaskDone, null, 3))
                // The flag is set once both launches have been started, not when they finish.
                viewModel.isMonetizationInitialized = true
                return Unit
            }
            9 -> {
                val appUpdateState = third as MutableState<Boolean>
                // The Boolean state makes this start at most once per state holder, and it is set
                // to true at the end whether or not a new check was started.
                if (!(appUpdateState.value as Boolean)) {
                    val updateEnsureHelper = first as InAppUpdateHelper
                    val mainActivity = second as ComponentActivity
                    val context: Context = mainActivity
                    val updateCallback = UpdateCallback(6)
                    val immediate = UpdateType.Immediate
                    updateEnsureHelper.callback = updateCallback
                    val resultListener = UpdateResultListener(updateEnsureHelper, mainActivity, updateCallback)
                    // isStarted is a second guard on the helper: a helper already started keeps
                    // its first result listener and requests nothing more.
                    if (!updateEnsureHelper.isStarted) {
                        updateEnsureHelper.resultListener = resultListener
                        updateEnsureHelper.isStarted = true
                        // The update manager is created only once per helper, from the
                        // process-wide component.
                        if (updateEnsureHelper.updateManager == null) {
                            // Lazily creates the shared update component.
                            val component = synchronized(UpdateManagerFactory::class.java) {
                                // Checking inside the lock means concurrent first calls build a
                                // single component. The application context is used, falling back
                                // to the given context only when applicationContext is null.
                                if (UpdateManagerFactory.component == null) {
                                    val applicationContext = context.applicationContext
                                    val appContext = applicationContext ?: context
                                    val contextModule = ContextModule(appContext, 0.toByte())
                                    UpdateManagerFactory.component = appupdate.UpdateComponent(contextModule)
                                }
                                UpdateManagerFactory.component
                            }
                            updateEnsureHelper.updateManager = component.managerProvider.get() as UpdateManager
                        }
                        val updateManager = updateEnsureHelper.updateManager!!
                        val updateService = updateManager.service
                        val packageName = updateManager.context.packageName
                        val logger = UpdateService.logger
                        val connector = updateService.connector
                        val task: Task<Any>
                        // Without a connector no request can be sent, so the task is created
                        // already failed with InstallException(-9), logged first if error logging
                        // is enabled for the PlayCore tag.
                        if (connector == null) {
                            val args = arrayOf<Any>(-9)
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args))
                            }
                            task = Tasks.forException(InstallException(-9))
                        } else {
                            logger.info("requestUpdateInfo(%s)", packageName)
                            val source = TaskCompletionSource<Any>()
                            // The same TaskCompletionSource is passed into both request objects,
                            // and the returned task completes through it once the posted request
                            // runs on the connector's handler.
                            val request = UpdateRequest(updateService, source, packageName, source)
                            val postedRequest = UpdateRequest(connector, source, source, request)
                            connector.handler().post(postedRequest)
                            task = source.task
                        }
                        val updateInfoHandler = UpdateInfoHandler(updateEnsureHelper, 6)
                        // The listeners are attached to whichever task was chosen, so an already
                        // failed task still reaches the failure listener.
                        task.addOnSuccessListener(SuccessListenerAdapter(updateInfoHandler, 22))
                            .addOnFailureListener(UpdateFailureListener(updateEnsureHelper))
                    }
                    appUpdateState.value = true
                }
                return Unit
            }
            10 -> {
                val analytics = first as AnalyticsLogger
                analytics.logEvent("main_scr_launch")
                val helperState = third as MutableState<Boolean>
                // The state makes this run once per holder: the app-open block is lifted and the
                // home event tracked only on the first call, while the screen launch event is
                // logged on every call.
                if (!(helperState.value as Boolean)) {
                    MonetizationSharedState.appOpenBlocked.value = false
                    Log.d("MonetizationSharedStateTAG", "unBlockAppOpenManually: unBlocked")
                    (second as EventTracker).track("BP_HOME_APPEAR")
                    helperState.value = true
                }
                return Unit
            }
            11 -> {
                val scope = input as CoroutineScope
                val eventSource = second as EventSource
                val eventTarget = third as EventTarget
                // Both forwarders start undispatched, so each runs in the caller's thread up to
                // its first suspension before launch returns. Only the second job is returned, and
                // the first is left to the scope.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = EventForwarder(eventSource, eventTarget, null, 1))
                return scope.launch(start = CoroutineStart.UNDISPATCHED, block = EventForwarder(eventSource, eventTarget, null, 2))
            }
            12 -> {
                val compression = CompressionConfig()
                (first as (CompressionConfig) -> Unit).invoke(compression)
                val context = second as Context
                val imageFile = third as File
                val cachePath = context.cacheDir.path
                val separator = FileUtils.separator
                // The work happens on a copy at cache dir/compressor/original file name, so two
                // images with the same name share one destination path.
                val destinationPath = StringHelpers.appendFileName(
                    StringHelpers.beginPath(cachePath, separator, "compressor", separator),
                    imageFile.name
                )
                var outputFile = File(destinationPath)
                FileCopy.copy(imageFile, outputFile)
                // Constraints run in list order, and each is applied repeatedly until it reports
                // itself satisfied. Later constraints work on the file the earlier ones produced,
                // and the last file produced is returned.
                for (item in compression.constraints) {
                    val constraint = item as CompressionConstraint
                    while (!constraint.isSatisfied(outputFile)) {
                        outputFile = constraint.satisfy(outputFile)
                    }
                }
                return outputFile
            }
            // This and the next six branches share one pattern: log the ad name and show error
            // under a label for that ad type, then report failure to the caller's ShowCallback
            // with an Exception that carries only the error message.
            13 -> {
                val adName = (first as AppOpenManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob AppOpen", "tag")
                Log.d("MonetizationLib Admob AppOpen", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            // Same as the app-open branch above, labelled for the preloaded app-open ad.
            14 -> {
                val adName = (first as AppOpenManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob AppOpenPreload", "tag")
                Log.d("MonetizationLib Admob AppOpenPreload", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            15 -> {
                val adName = (first as InterstitialManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob Interstitial", "tag")
                Log.d("MonetizationLib Admob Interstitial", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            16 -> {
                val adName = (first as InterstitialPreloadManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob InterstitialPreload", "tag")
                Log.d("MonetizationLib Admob InterstitialPreload", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            17 -> {
                val adName = (first as RewardedManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob Rewarded", "tag")
                Log.d("MonetizationLib Admob Rewarded", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            // The manager is read as RewardedManager, as in the branch above; only the log label
            // differs.
            18 -> {
                val adName = (first as RewardedManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob RewardedInterstitialAdManager", "tag")
                Log.d("MonetizationLib Admob RewardedInterstitialAdManager", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            19 -> {
                val adName = (first as RewardedPreloadManager).adConfig.adName
                val error = second as ShowError
                val message = LogFormat.failureMessage(adName, " failed to show ", error.message, "Admob RewardedPreload", "tag")
                Log.d("MonetizationLib Admob RewardedPreload", message)
                val callback = third as ShowCallback
                callback.onFailed(Exception(error.message))
                return Unit
            }
            20 -> {
                val pagerState = first as PagerController
                val deviceInfoViewModel = second as DeviceInfoViewModel
                val menuEntries = (third as MutableState<*>).value as EnumEntries<*>
                // Menu entries are indexed by the pager's current page, so pages and entries must
                // stay in the same order and count.
                val menuDeviceInfo = menuEntries[pagerState.scrollPosition.currentPage()] as MenuDeviceInfo
                deviceInfoViewModel.viewModelScope.launch(block = MenuSelectionTask(deviceInfoViewModel, menuDeviceInfo, null, 7))
                return Unit
            }
            else -> {
                // The charge estimate text stays empty unless the intent reports a status that the
                // code treats as charging.
                var timeString = ""
                val batteryStatusBroadcastReceiver = first as BatteryStatusReceiver
                val localizedContext = batteryStatusBroadcastReceiver.contextProvider.context
                val batteryStatus = second as Intent
                val appContext = third as Context
                val rawLevel = batteryStatus.getIntExtra("level", 0)
                // Missing level and scale extras fall back to 0 and 100, which give a level of 0
                // below.
                val scale = batteryStatus.getIntExtra("scale", 100)
                // Status values 2 and 5 are the ones this branch counts as charging, and the same
                // test sets isCharging further down.
                if (batteryStatus.getIntExtra("status", -1) == 2 || batteryStatus.getIntExtra("status", -1) == 5) {
                    val lastBatteryLevel = batteryStatusBroadcastReceiver.lastBatteryLevel
                    val previousTime = batteryStatusBroadcastReceiver.lastUpdateTime
                    val currentTime = System.currentTimeMillis()
                    // A level or scale of -1 gives an estimate of 0 and a stored level of 0.
                    val batteryInfo = if (rawLevel == -1 || scale == -1) {
                        Triple(0, currentTime, 0)
                    } else {
                        val percentage = rawLevel * 100 / scale
                        // Estimated minutes until full, from the charge rate since the last update.
                        val timeToFullCharge = if (lastBatteryLevel in 0 until percentage) {
                            // Only a rise since the stored reading is used: a stored level that is
                            // negative, equal or higher gives 0. For example, a stored 50 and a
                            // current 60 twenty minutes later give 0.5 percent per minute, so the
                            // remaining 40 take 80 minutes.
                            val minutesElapsed = (currentTime - previousTime) / (1000 * 60).toFloat()
                            // If no time has passed, the rate is infinite and the estimate becomes
                            // 0.
                            val chargePerMinute = (percentage - lastBatteryLevel) / minutesElapsed
                            val remainingCharge = 100 - percentage
                            (remainingCharge / chargePerMinute).toInt()
                        } else {
                            0
                        }
                        Triple(timeToFullCharge, currentTime, percentage)
                    }
                    val timeToFullChargeMillis = TimeUnit.MINUTES.toMillis(batteryInfo.first.toLong())
                    // The thresholds pick one of three formats: one hour or more, one minute or
                    // more, or less than a minute. Because the estimate is in whole minutes, the
                    // last case only arises for 0.
                    val isChargingLongTime = timeToFullChargeMillis >= 1000 * (60 * 60)
                    val isChargingFewMinutes = timeToFullChargeMillis >= 1000 * 60
                    val chargeTimeText = if (isChargingLongTime) {
                        // Hours and minutes are taken from the duration itself.
                        // If formatting fails, the time part is an empty string, so the joined
                        // text starts with the separator.
                        try {
                            // For 80 minutes, toHours gives 1 and the minute remainder is 20, so
                            // the text is "01 hrs 20 mins ".
                            String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toHours(timeToFullChargeMillis)) + " hrs " +
                                String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(timeToFullChargeMillis) % 60) + " mins "
                        } catch (e: Exception) {
                            ""
                        }
                    } else {
                        try {
                            if (isChargingFewMinutes) {
                                String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(timeToFullChargeMillis)) + " mins "
                            } else {
                                // Reached only for a zero estimate, which is passed to
                                // TimeFormatter with the seconds pattern.
                                TimeFormatter.format(timeToFullChargeMillis, "ss") + " sec"
                            }
                        } catch (e: Exception) {
                            ""
                        }
                    }
                    // The estimate and the localized to-full text are joined with a two-space
                    // separator.
                    timeString = StringHelpers.join(chargeTimeText, "  ", appContext.getString(R.string.to_full))
                    // The reading is saved only while charging, so the next estimate measures the
                    // rise since this call. Calls made while not charging leave the stored level
                    // and time untouched.
                    batteryStatusBroadcastReceiver.lastBatteryLevel = batteryInfo.third
                    batteryStatusBroadcastReceiver.lastUpdateTime = batteryInfo.second
                }
                // Integer division: a raw 3 on a scale of 4 gives 75, and fractions are dropped.
                val batteryLevel = rawLevel * 100 / scale
                // Health codes 2 to 6 map to localized strings from the receiver's context. Any
                // other value, including the default of 1 when the extra is missing, becomes the
                // fixed text Unknown.
                val healthCondition = when (batteryStatus.getIntExtra("health", 1)) {
                    2 -> localizedContext.getString(R.string.good)
                    3 -> localizedContext.getString(R.string.overheat_2)
                    4 -> localizedContext.getString(R.string.dead)
                    5 -> localizedContext.getString(R.string.overheat)
                    6 -> localizedContext.getString(R.string.failed)
                    else -> "Unknown"
                }
                val isCharging = batteryStatus.getIntExtra("status", -1) == 2 || batteryStatus.getIntExtra("status", -1) == 5
                // The extra is read as tenths of a degree, so 325 becomes 32.5°C, and a missing
                // extra shows 0.0°C.
                val temperatureInCelsius = batteryStatus.getIntExtra("temperature", 0) / 10.0
                val temperatureText = ("$temperatureInCelsius°C").toString()
                val batteryCapacity = try {
                    // Capacity is read by reflection from an internal platform class. Any failure
                    // along the way, such as the class or method being unavailable, yields 0.0 and
                    // the text "0 mAh".
                    val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                    val powerProfileInstance = powerProfileClass.getConstructor(Context::class.java).newInstance(localizedContext)
                    val getBatteryCapacityMethod = powerProfileInstance.javaClass.getMethod("getBatteryCapacity")
                    getBatteryCapacityMethod.invoke(powerProfileInstance) as Double
                } catch (e: Exception) {
                    0.0
                }
                // The capacity is truncated, not rounded, to whole mAh.
                val batteryCapacityText = ("${batteryCapacity.toLong()} mAh").toString()
                val currentVoltage = batteryStatus.getIntExtra("voltage", 0)
                // The voltage extra is divided by 1000, so 4200 shows as "4.2 V".
                val voltageText = (currentVoltage.toFloat() / 1000).toString() + " V"
                // Level, health, temperature, capacity and voltage are filled on every call, while
                // the charge text is empty when not charging.
                return BatteryInfo(batteryLevel, healthCondition, isCharging, timeString, temperatureText, batteryCapacityText, voltageText)
            }
        }
    }
}
