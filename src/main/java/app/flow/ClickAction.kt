package app.flow

import androidx.navigation.NavOptionsBuilder
import app.devinfo.ui.LanguageDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.Routes
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import app.ui2.RemoteConfigGate
import cleaner.ActionKind
import cleaner.CleanerPreferences

/**
 * Leaves the splash for the first step the remote config shows in this session: the language
 * picker, then onboarding, then the premium offer, else the main screen. The splash is taken off
 * the stack, so back does not return to it.
 */
class ClickAction(
    mode: ActionKind?,
    private val actions: NavHolder,
    private val state: RemoteConfigGate,
    filter: CleanerPreferences,
    sort: AppLogger,
    settings: RemoteConfigHolder,
) : () -> Unit {
    override fun invoke() {
        val navController = actions.navController
        val offSplash: NavOptionsBuilder.() -> Unit = { popUpTo("GoSplash") { inclusive = true } }
        when {
            state.firstStep.invoke() as Boolean ->
                navController.navigate(Routes.withArgs(LanguageDestination.DESTINATION, "from_splash"), offSplash)
            state.secondStep.invoke() as Boolean -> navController.navigate("GoOnboarding", offSplash)
            state.thirdStep.invoke() as Boolean ->
                navController.navigate(Routes.withArgs(PremiumDestination.DESTINATION, "from_splash"), offSplash)
            else -> actions.navigationB.invoke()
        }
    }
}
