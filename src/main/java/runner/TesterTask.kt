package runner

import app.allapps.CoroutineTask
import app.coroutines.handlers.RoundingUtils
import kotlinx.coroutines.coroutineScope

/**
 * Kind 2 runs the whole test on [tester]: the download phase, then the upload phase.
 */
class TesterTask(private val tester: RoundingUtils, private val kind: Int) {
    suspend fun run() = coroutineScope {
        if (kind == 2) {
            CoroutineTask(tester, 1).invoke(this)
            CoroutineTask(tester, 2).invoke(this)
        }
    }
}
