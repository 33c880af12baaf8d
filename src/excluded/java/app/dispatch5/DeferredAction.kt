package app.dispatch5

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.a1_2
import androidx.lifecycle.viewModelScope
import app.actions.CallbackActionInvoker
import app.appmanager.AppManagerViewModel
import app.consent.ReportConsentGateway
import app.jalnerel.JalneRelViewModel
import app.events.OnSelectAllClick
import app.items.ItemsRefreshLambda
import app.items.WhatsAppCleanerViewModel
import app.devinfo.ui.DeviceInfoScreen
import app.navigation.ScreenRouter
import app.devinfo.ui.SmartScanningDestination
import app.analytics.IntentForwarder
import app.permission.PermissionRequester
import app.permission.PermissionType
import app.permission3.ToolsActionInvoker
import app.screens.ScreenUtils
import app.sync.ReleasableHandle
import app.ui2.AppLogger
import app.ui2.InstanceFactory
import cleaner.ActionKind
import cleaner.ActionSource
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.z_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Deferred action whose behaviour is selected by its mode
class DeferredAction(val param1: Any?, val param2: Any?, val param3: Any?, val mode: Int) : () -> Unit {

    /**
     * Puts the arguments into mode 4's slots: param1 is labelWallpaper, param2 is instanceFactory,
     * param3 is showWallpaper.
     */
    constructor(
        showWallpaper: MutableState<Boolean>,
        labelWallpaper: (Boolean) -> Unit,
        instanceFactory: InstanceFactory,
    ) : this(labelWallpaper, instanceFactory, showWallpaper, 4)

    /**
     * Swaps the middle arguments: the second argument becomes param3 and the third becomes param2.
     */
    constructor(param1: Any?, param3: Any?, param2: () -> Unit, mode: Int) : this(param1, param2, param3, mode)

    /**
     * Each mode casts its params to fixed types, so a mismatched mode and params throws
     * ClassCastException.
     */
    override fun invoke() {
        when(mode)
        {
                0 -> {
                    // Mode 0 - Mark the banner as shown, log it and notify
                    val tag = param1 as String
                    val updateValue = param2 as () -> Unit
                    val isShownValue = param3 as MutableState<Boolean>
                    // The flag is set before the callback runs, so the callback already sees the
                    // banner as shown.
                    isShownValue.value = true
                    Log.d("MonetizationLib Banner AdShowComponent", "$tag banner shown")
                    updateValue.invoke()
                }
                1 -> {
                    // Mode 1 - Release the handle, then decrement the counter while the state in bits 27-30 matches
                    val disposer = param1 as ReleasableHandle
                    val ownerRef = param2 as a1_2
                    val refType = param3 as z_2
                    disposer.release()
                    val atomic = ownerRef.d as AtomicInteger
                    val expected = refType.a
                    while (true) {
                        val current = atomic.get()
                        // Example: current 0x18000005 gives (0x18000005 ushr 27) and 0xF = 3. If
                        // expected is 3, the value becomes 0x18000004.
                        val pos = (current ushr 27) and 0x0000000F
                        val target = if ((pos == expected)) {
                            current - 1
                        } else {
                            current
                        }
                        // Retries when another thread changes the value between get and
                        // compareAndSet. On a state mismatch it writes back the same value and
                        // exits.
                        if (atomic.compareAndSet(current, target)) break
                    }
                }
                2 -> {
                    // Mode 2 - Launch the refresh on the IO dispatcher, then run the back placement
                    val viewModel = param1 as WhatsAppCleanerViewModel
                    val backAction = param2 as DeferredAction
                    val showDialog = param3 as MutableState<Boolean>
                    val launchInvoker = ItemsRefreshLambda(viewModel, null, 1)
                    // The refresh runs on the IO dispatcher, and the placement below is set
                    // without waiting for it.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = launchInvoker)
                    ScreenUtils.setPlacementAction(showDialog, "Feature_Back", ToolsActionInvoker(backAction, 8))
                }
                3 -> {
                    // Mode 3 - Stop scanning and open the app settings
                    val vmDeep = param1 as JalneRelViewModel
                    val context = param2 as Context
                    val launcher = param3 as PermissionRequester
                    vmDeep.setScanning(false)
                    ScreenUtils.launchAppDetailsSettings(context, IntentForwarder(launcher, 13))
                }
                4 -> {
                    // Mode 4 - Run the back placement with the given callback
                    val labelWallpaper = param1 as Function1<Boolean, Unit>
                    val instanceFactory = param2 as InstanceFactory
                    val showWallpaper = param3 as MutableState<Boolean>
                    ScreenUtils.setPlacementAction(showWallpaper, "Feature_Back", CallbackActionInvoker(labelWallpaper, instanceFactory, 2))
                }
                5 -> {
                    // Mode 5 - Hide the rationale and open the app settings
                    val atomicRef = param1 as WhatsAppCleanerViewModel
                    val context = param2 as Context
                    val launcher = param3 as PermissionRequester
                    atomicRef.setShowRationale(false)
                    ScreenUtils.launchAppDetailsSettings(context, IntentForwarder(launcher, 16))
                }
                6 -> {
                    // Mode 6 - Go back, or finish / return to the main screen when nothing could be popped
                    val navigator = param1 as ScreenRouter
                    val contextHost = param2 as ActionSource?
                    val phase = param3 as ActionKind?
                    val controller = navigator.navController
                    // popBackStack is only tried when a previous entry exists, so at the root of
                    // the stack popped stays false.
                    val popped = controller.previousBackStackEntry != null && controller.popBackStack()

                    // A non-null ActionSource takes precedence. If nothing was popped, the
                    // activity is finished, and nothing happens when activity is null.
                    if (contextHost != null) {
                        if (popped) {
                            return
                        }
                        val activity = navigator.activity
                        activity?.finish()
                        return
                    }

                    // When both params are null, only the pop attempt above takes effect.
                    if (phase != null) {
                        if (popped) {
                            val currentRoute = controller.currentDestination?.route
                            // Landing on the smart scanning route after a pop redirects to the
                            // main screen instead.
                            if (currentRoute == DeviceInfoScreen.appendPath(SmartScanningDestination.DESTINATION, "")) {
                                controller.navigate("GoMainScreen")
                                return
                            }
                        }
                        if (popped) {
                            return
                        }
                        controller.navigate("GoMainScreen")
                    }
                }
                7 -> {
                    // Mode 7 - Request storage access depending on the SDK version
                    val ctx = param1 as Context
                    val refresh = param2 as PermissionRequester
                    val event = param3 as PermissionRequester
                    // On API 30 and above, all-files access is granted in system settings. The
                    // consent gateway is notified before the app is left.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ReportConsentGateway.beforeExternalLaunch()
                        ScreenUtils.launchAllFilesAccessSettings(ctx, IntentForwarder(event, 18))
                    } else {
                        // Below API 30, the runtime storage permission is requested directly.
                        refresh.launch(PermissionType.STORAGE.permission)
                    }
                }
                8 -> {
                    // Mode 8 - Log the back click, reset the selection and go back
                    val eventName = param1 as AppLogger
                    val onBack = param2 as () -> Unit
                    val target = param3 as AppManagerViewModel
                    eventName.logEvent("app_manager_scr_back_clck")
                    target.onEvent(OnSelectAllClick(false))
                    onBack.invoke()
                }
                else -> {
                    // Hide the rationale and open the app settings
                    val viewModel = param1 as AppManagerViewModel
                    val context = param2 as Context
                    val launcher = param3 as PermissionRequester
                    viewModel.setShowRationale(false)
                    ScreenUtils.launchAppDetailsSettings(context, IntentForwarder(launcher, 19))
                }
            }
    }
}
