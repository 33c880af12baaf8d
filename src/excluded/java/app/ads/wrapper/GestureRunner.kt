/*
 * Chooses a pointer gesture handler by kind: 0 runs a PointerTimeoutCollector through v3_2.d, and
 * any other value hands a MatureThumbnailGroupsSection to the repository.
 */
package app.ads.wrapper

import app.tasks.v3_2
import app.ui.k5_2

// class: GestureRunner
class GestureRunner(
    private val repository: l2.w_2,
    private val callback: k5_2,
    private val kind: Int
) {
    // method: GestureRunner.run
    suspend fun run(scope: zu.d0_2) {
        when (kind) {
            0 -> {
                val collector = PointerTimeoutCollector(scope, callback)
                v3_2.d(repository) { collector.collect(this) }
            }
            else -> (repository as l2.l0_2).q0(MatureThumbnailGroupsSection(scope, callback, null))
        }
    }
}
