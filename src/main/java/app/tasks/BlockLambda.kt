package app.tasks

import app.monetization.handler.ActivityHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What runs once consent is settled: in [scope], [dispatcher] hears whether ads may be requested,
 * then the splash start-up goes on with [splash].
 */
class BlockLambda(
    private val scope: CoroutineScope,
    private val holder: ActivityHolder,
    private val splash: () -> Unit,
    private val dispatcher: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            dispatcher(holder.consentManager.consentInformation.canRequestAds())
            splash()
        }
    }
}
