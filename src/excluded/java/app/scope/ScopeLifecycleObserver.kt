/*
 * When the observed lifecycle owner is destroyed, runs a TaskDispatcher built from the held scope
 * with kind 8.
 */
package app.scope

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.tasks.TaskDispatcher
import bx.a_2

class ScopeLifecycleObserver(private val scope: a_2) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Locks the scope object, so this run cannot overlap any other block synchronized on the
        // same scope object.
        synchronized(scope) {
            TaskDispatcher(
                scope,
                8,
            ).invoke()
        }
    }
}
