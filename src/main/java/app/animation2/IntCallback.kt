package app.animation2

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options picked by [kind], passed with a route to NavController.navigate:
 * 15 (results) takes the deleting screen off the stack, 17 (main screen) and 18 (onboarding)
 * clear the "ROOT" graph's stack so back leaves the app, and the others only avoid a second copy
 * on top.
 */
class IntCallback(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            15 -> builder.popUpTo("GoDelete") { inclusive = true }
            17, 18 -> builder.popUpTo("ROOT") { inclusive = false }
            else -> builder.launchSingleTop = true
        }
    }
}
