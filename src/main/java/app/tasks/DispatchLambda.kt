package app.tasks

import app.animation2.IntCallback
import app.devinfo.ui.NavHolder
import app.devinfo.ui.PremiumDestination
import app.devinfo.ui.Routes
import app.remoteconfig2.RemoteConfigHolder
import app.ui2.RemoteConfigGate

/**
 * Goes on from a first-run step: kind 15 after the language picker (onboarding, when this session
 * shows it), kind 19 after onboarding; then the premium offer when shown, else the main screen.
 * The argument is not read.
 */
class DispatchLambda(
    private val gate: RemoteConfigGate,
    private val actions: NavHolder,
    remoteConfigs: RemoteConfigHolder?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val navController = actions.navController
        when {
            kind == 15 && gate.secondStep.invoke() as Boolean -> navController.navigate("GoOnboarding", IntCallback(18))
            gate.thirdStep.invoke() as Boolean ->
                navController.navigate(Routes.withArgs(PremiumDestination.DESTINATION, "from_splash"), IntCallback(18))
            else -> actions.navigationB.invoke()
        }
    }
}
