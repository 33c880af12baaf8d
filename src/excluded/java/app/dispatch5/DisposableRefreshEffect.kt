/*
 * Implements a Compose disposable-effect body that registers a RefreshLifecycleObserver on the
 * owner's lifecycle, but only when enabledState is true at invocation. The observer is built from
 * the constructor arguments and kept in a Ref that is handed, with the lifecycle owner, to the
 * returned Disposer.
 */
package app.dispatch5

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui2.Disposer
import com.mobile.monetization.ui.placement.RefreshMode
import kotlin.jvm.internal.Ref

class DisposableRefreshEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val enabledState: MutableState<Boolean>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val onEnter: () -> Unit,
    private val onExit: () -> Unit,
    private val refreshMode: RefreshMode,
    private val visibleState: MutableState<Boolean>,
) : (DisposableEffectScope) -> Disposer {

    override fun invoke(scope: DisposableEffectScope): Disposer {

        // Observer reference shared with the returned disposer
        val eventStorage = Ref.ObjectRef<LifecycleObserver?>()

        // The enabled flag is read once per invocation. When it is false, no observer is added and
        // the Disposer receives an empty Ref.
        if (enabledState.value) {
            eventStorage.element = RefreshLifecycleObserver(
                startIndex,
                endIndex,
                onEnter,
                onExit,
                refreshMode,
                visibleState,
                enabledState
            )

            lifecycleOwner.lifecycle.addObserver(eventStorage.element!!)
        }

        return Disposer(
            eventStorage,
            lifecycleOwner
        )
    }
}
