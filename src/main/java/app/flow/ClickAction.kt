package app.flow

import androidx.navigation.NavOptionsBuilder
import app.devinfo.ui.JalneRelDestination
import app.devinfo.ui.LanguageDestination
import app.devinfo.ui.NavHolder
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.Routes
import app.devinfo.ui.SmartScanningDestination
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.AppLogger
import app.ui2.RemoteConfigGate
import cleaner.ActionKind
import cleaner.CleanerPreferences

/**
 * Leaves the splash for the first step the remote config shows in this session: the language
 * picker, then onboarding, then the premium offer, else the job a quick-action notification
 * opened the app for (smart scanning, the AI cleaner; the storage cleaner is the main screen's
 * storage summary), else the main screen. The splash is taken off the stack, so back does not
 * return to it, and back from a job opened this way goes to the main screen (DeferredAction mode 6).
 */
class ClickAction(
    private val mode: ActionKind?,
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
            mode == ActionKind.SMART_SCANNING ->
                navController.navigate(Routes.withArgs(SmartScanningDestination.DESTINATION, ""), offSplash)
            mode == ActionKind.AI_CLEANER ->
                navController.navigate(Routes.withArgs(JalneRelDestination.DESTINATION, ""), offSplash)
            else -> actions.navigationB.invoke()
        }
    }
}
