package app.dispatch5

import android.util.Log
import androidx.compose.runtime.MutableState
import app.devinfo.ui.NavHolder
import app.devinfo.ui.Routes
import app.devinfo.ui.SmartScanningDestination
import cleaner.ActionKind
import cleaner.ActionSource

// Deferred action whose behaviour is selected by its mode
class DeferredAction(val param1: Any?, val param2: Any?, val param3: Any?, val mode: Int) : () -> Unit {

    // The mode 4 constructor (with InstanceFactory) joins when the ad placements come into the build.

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
                    // joined when ReleasableHandle comes into the build
                }
                2 -> {
                    // Mode 2 - Launch the refresh on the IO dispatcher, then run the back placement
                    // joined when the WhatsApp cleaner comes into the build
                }
                3 -> {
                    // Mode 3 - Stop scanning and open the app settings
                    // joined when the deep photo cleaner comes into the build
                }
                4 -> {
                    // Mode 4 - Run the back placement with the given callback
                    // joined when the ad placements (ScreenUtils.setPlacementAction) come into the build
                }
                5 -> {
                    // Mode 5 - Hide the rationale and open the app settings
                    // joined when the WhatsApp cleaner comes into the build
                }
                6 -> {
                    // Mode 6 - Go back, or finish / return to the main screen when nothing could be popped
                    val navigator = param1 as NavHolder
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
                            if (currentRoute == Routes.routeOf(SmartScanningDestination.DESTINATION)) {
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
                    // joined when the permission helpers (PermissionRequester, IntentForwarder, ReportConsentGateway) come into the build
                }
                8 -> {
                    // Mode 8 - Log the back click, reset the selection and go back
                    // joined when the app manager comes into the build
                }
                else -> {
                    // Hide the rationale and open the app settings
                    // joined when the app manager comes into the build
                }
            }
    }
}
