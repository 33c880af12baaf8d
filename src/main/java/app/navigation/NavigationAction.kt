package app.navigation

import android.util.Log
import app.animation2.IntCallback
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.Routes
import app.devinfo.ui.SmartScanningDestination

/**
 * Maps kind to one NavHolder action. Several kinds share a target: 1/3/7 back, 5/9/16 home, 6/8/14
 * detail, 10/13/19 settings, 11/15 permission, and 4/12 open with "from_setting". Keep the codes
 * in step with their callers.
 */
class NavigationAction(val actions: NavHolder, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // onStartClick: NavHolder holds no member for it in the tree.
            }
            1 -> {
                actions.deferredAction.invoke()
            }
            2 -> {
                // onExitClick: NavHolder holds no member for it in the tree.
            }
            3 -> {
                actions.deferredAction.invoke()
            }
            4 -> {
                actions.navController.navigate(Routes.withArgs(PremiumDestination.DESTINATION, "from_setting"))
            }
            5 -> {
                actions.navigationB.invoke()
            }
            6 -> {
                // onDetailClick: NavHolder holds no member for it in the tree.
            }
            7 -> {
                actions.deferredAction.invoke()
            }
            8 -> {
                // onDetailClick: NavHolder holds no member for it in the tree.
            }
            9 -> {
                actions.navigationB.invoke()
            }
            10 -> {
                actions.onSettingsClick.invoke()
            }
            11 -> {
                actions.onPermissionClick.invoke()
            }
            12 -> {
                actions.navController.navigate(Routes.withArgs(PremiumDestination.DESTINATION, "from_setting"))
            }
            13 -> {
                actions.onSettingsClick.invoke()
            }
            14 -> {
                // onDetailClick: NavHolder holds no member for it in the tree.
            }
            15 -> {
                actions.onPermissionClick.invoke()
            }
            16 -> {
                actions.navigationB.invoke()
            }
            17 -> {
                actions.navController.navigate(Routes.withArgs(SmartScanningDestination.DESTINATION, "from_hi"))
            }
            18 -> {
                // onCloseClick: NavHolder holds no member for it in the tree.
            }
            19 -> {
                actions.onSettingsClick.invoke()
            }
            // Kinds 20–24 and 26 navigate to fixed route names.
            20 -> actions.navController.navigate("GoBatteryManager")
            21 -> actions.navController.navigate("GoDelete", IntCallback(19))
            22 -> actions.navController.navigate("GoSignalStrength")
            23 -> actions.navController.navigate("Optimization")
            24 -> actions.navController.navigate("GoSpeedTest")
            25 -> {
                val holder = actions
                val navController = holder.navController
                // Only opens a new main screen when returning to an existing one does not succeed
                if (!navController.popBackStack("GoMainScreen", false, false)) {
                    Log.d("AppNavigationActionsTAG", "new main screen: ")
                    holder.navController.navigate("GoMainScreen", IntCallback(17))
                }
            }
            26 -> actions.navController.navigate("GoSettings")
            27 -> {
                // ToolsDestination is not in the tree and AppNavGraph holds no tools route.
            }
            28 -> {
                val navController = actions.navController
                val args = arrayOf("")
                // One empty argument is supplied, so the deep cleaner route gets an empty value.
                navController.navigate(Routes.withArgs(JalneRelDestination.DESTINATION, *args), IntCallback(14))
            }
            else -> actions.navController.navigate("GoBatteryInfo")
        }
    }
}
