/*
 * Runs a one-time follow-up on resume. If the shared reference still holds an observer, it
 * launches SystemInfoTask with adLoader in scope, detaches that stored observer from lifecycle and
 * clears the reference.
 */
package app.ads3

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.systeminfo.SystemInfoTask
import app.ui.BackgroundTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AdResumeObserver(
    val adRef: Ref.ObjectRef<DefaultLifecycleObserver?>,
    val scope: CoroutineScope,
    val lifecycle: Lifecycle,
    val adLoader: BackgroundTask?
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        Log.d("AdResponseHandlerTAG", "onResume: resumed ad")
        // The null check together with the clearing below makes the work run at most once per
        // stored observer. Later resumes find null and do nothing.
        adRef.element?.let { observer1 ->
            scope.launch(block = SystemInfoTask(adLoader, null, 3))
            lifecycle.removeObserver(observer1)
            adRef.element = null
        }
    }
}
