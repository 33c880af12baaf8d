/*
 * Logs each navigation destination as a screen_view analytics event. On arrival at the main screen
 * it may also check, and on newer systems request, the notification permission. The screen name is
 * the route with every "Go" removed and everything from the first slash on dropped. The
 * SHOW_NOTIFICATION_PERMISSION flag in the flag store is set before the check, so later
 * main-screen visits skip it while the flag stays set.
 */
package app.ui5

import app.analytics2.FirebaseAnalyticsHolder
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils
import kotlinx.coroutines.flow.StateFlow
import uistate.PermissionStatus

class ScreenTracker(val activity: MainActivity, val permissionStatus: StateFlow<PermissionStatus>, val permissionRequester: ActivityResultLauncher<String>) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val languageState = activity.languageState
        var route = destination.route as String?
        if (route == null) {
            route = ""
        }
        // Example: route GoMainScreen/3 becomes MainScreen/3 and then MainScreen. A null route
        // gives an empty name.
        val currentScreenName = route.replace("Go", "").split("/").first()
        // Resolves the lazily created logger before the screen view is logged
        activity.logger.value
        val flagStore = activity.flagStore

        val analytics = FirebaseAnalyticsHolder.getAnalytics()
        val bundle = Bundle()
        bundle.putString("screen_name", currentScreenName)
        bundle.putString("screen_class", currentScreenName)
        analytics.logEvent("screen_view", bundle)

        // The match uses the raw route, so a route with arguments such as GoMainScreen/3 does not
        // qualify.
        if (route == "GoMainScreen" && !flagStore.value.isSet("SHOW_NOTIFICATION_PERMISSION")) {
            flagStore.value.markSet("SHOW_NOTIFICATION_PERMISSION")
            // The fresh check result is stored first. denied then reads it back through the
            // permissionStatus flow.
            languageState.value.setPermissionStatus(ScreenUtils.checkPermission(activity, PermissionType.POST_NOTIFICATION))
            val denied = (permissionStatus.value as PermissionStatus).state == PermissionState.DENIED
            languageState.value.markChecked()

            // The POST_NOTIFICATIONS runtime request exists only from API 33. On older versions
            // only the status is recorded.
            if (denied && Build.VERSION.SDK_INT >= 33) {
                permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}
