/*
 * A ViewModel that holds an optional scope and, when cleared, runs a TaskDispatcher on that scope
 * with kind 8 if its j flag is false.
 */
package app.scope

import androidx.lifecycle.ViewModel
import app.tasks.TaskDispatcher
import bx.a_2
import app.report.e_2

class ScopeViewModel : ViewModel() {
    var scope: a_2? = null

    override fun onCleared() {
        scope?.let { koinScope ->
            if (!koinScope.j) {
                val logger = koinScope.e.b_4
                (logger as e_2).e(
                    "Closing scope ${this.scope}"
                )
                synchronized(koinScope) {
                    TaskDispatcher(
                        koinScope,
                        8
                    ).invoke()
                }
            }
        }
        // The reference is dropped even when j was set, so a later onCleared finds null and does
        // nothing.
        scope = null
    }
}
