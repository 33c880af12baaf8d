package app.navigation

import android.util.Log
import b8.x_2
import app.animation2.s1_2
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.Routes
import app.devinfo.ui.ToolsDestination

/**
 * Maps kind to one NavHolder action. Several kinds share a target: 1/3/7 back, 5/9/16 home, 6/8/14
 * detail, 10/13/19 settings, 11/15 permission, and 4/12 open with "from_setting". Keep the codes
 * in step with their callers.
 */
class NavigationAction(val actions: NavHolder, val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                actions.onStartClick.invoke()
            }
            1 -> {
                actions.onBackClick.invoke()
            }
            2 -> {
                actions.onExitClick.invoke()
            }
            3 -> {
                actions.onBackClick.invoke()
            }
            4 -> {
                actions.onOpenWithSource.invoke("from_setting")
            }
            5 -> {
                actions.onHomeClick.invoke()
            }
            6 -> {
                actions.onDetailClick.invoke()
            }
            7 -> {
                actions.onBackClick.invoke()
            }
            8 -> {
                actions.onDetailClick.invoke()
            }
            9 -> {
                actions.onHomeClick.invoke()
            }
            10 -> {
                actions.onSettingsClick.invoke()
            }
            11 -> {
                actions.onPermissionClick.invoke()
            }
            12 -> {
                actions.onOpenWithSource.invoke("from_setting")
            }
            13 -> {
                actions.onSettingsClick.invoke()
            }
            14 -> {
                actions.onDetailClick.invoke()
            }
            15 -> {
                actions.onPermissionClick.invoke()
            }
            16 -> {
                actions.onHomeClick.invoke()
            }
            17 -> {
                actions.onLaunchWithSource.invoke("from_hi")
            }
            18 -> {
                actions.onCloseClick.invoke()
            }
            19 -> {
                actions.onSettingsClick.invoke()
            }
            // Kinds 20–24 and 26 navigate to fixed route names.
            20 -> x_2.c(actions.navController, "GoBatteryManager")
            21 -> actions.navController.b("GoDelete", s1_2(19))
            22 -> x_2.c(actions.navController, "GoSignalStrength")
            23 -> x_2.c(actions.navController, "Optimization")
            24 -> x_2.c(actions.navController, "GoSpeedTest")
            25 -> {
                val holder = actions
                val navController = holder.navController
                val controllerImpl = navController.b
                // Only opens a new main screen when returning to an existing one does not succeed
                if (!controllerImpl.o("GoMainScreen", false, false) || !controllerImpl.b()) {
                    Log.d("AppNavigationActionsTAG", "new main screen: ")
                    // Reached when either check fails. The left-to-right `||` means b() runs only
                    // after o(...) returned true.
                    holder.navController.b("GoMainScreen", s1_2(17))
                }
            }
            26 -> x_2.c(actions.navController, "GoSettings")
            27 -> {
                val navController = actions.navController
                // One empty argument is supplied, so the route is built with an empty value.
                val args = arrayOf("")
                navController.b(Routes.withArgs(ToolsDestination.DESTINATION, args), s1_2(16))
            }
            28 -> {
                val navController = actions.navController
                val args = arrayOf("")
                // Same pattern as kind 27, but targets the deep cleaner route.
                navController.b(Routes.withArgs(JalneRelDestination.DESTINATION, args), s1_2(14))
            }
            else -> x_2.c(actions.navController, "GoBatteryInfo")
        }
    }
}
