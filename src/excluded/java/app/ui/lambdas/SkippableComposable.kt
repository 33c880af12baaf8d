/*
 * A composable body that emits nothing: when shouldExecute reports no change in the changed bits,
 * it skips to the group's end.
 */
package app.ui.lambdas

import app.compose.Composer
import app.compose.ComposerImpl

object SkippableComposable : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as ComposerImpl
        if (!composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composerImpl.skipToGroupEnding()
        }
    }
}
