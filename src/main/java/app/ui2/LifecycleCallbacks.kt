/*
 * Adapts seven lambdas to a DefaultLifecycleObserver, logging each lifecycle callback and then
 * running the matching lambda. visibleAction runs after both startAction and resumeAction, so it
 * fires twice as an owner moves from created to resumed. Disposer mode 0 removes this observer
 * from its owner's lifecycle.
 */
package app.ui2

import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbacks(
    val createAction: () -> Unit,
    val startAction: () -> Unit,
    val visibleAction: () -> Unit,
    val resumeAction: () -> Unit,
    val pauseAction: () -> Unit,
    val stopAction: () -> Unit,
    val destroyAction: () -> Unit
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        Log.d("LifecycleUtilsTAG", "onCreate: ")
        createAction()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("LifecycleUtilsTAG", "onDestroy: ")
        destroyAction()
    }

    override fun onPause(owner: LifecycleOwner) {
        Log.d("LifecycleUtilsTAG", "onPause: ")
        pauseAction()
    }

    override fun onResume(owner: LifecycleOwner) {
        Log.d("LifecycleUtilsTAG", "onResume: ")
        resumeAction()
        // resumeAction always runs before visibleAction, as in onStart.
        visibleAction()
    }

    override fun onStart(owner: LifecycleOwner) {
        Log.d("LifecycleUtilsTAG", "onStart: ")
        startAction()
        visibleAction()
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("LifecycleUtilsTAG", "onStop: ")
        stopAction()
    }
}
