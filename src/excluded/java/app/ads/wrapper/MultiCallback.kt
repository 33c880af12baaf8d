/*
 * Packs several unrelated callbacks into one class: invoke branches on kind and casts first and
 * second to whatever that branch needs, so the constructor arguments must match the chosen kind or
 * a ClassCastException follows. Kind 2 builds a new kind 1 instance around the key it receives and
 * hands it to ScreenUtils.setPlacementAction, so one instance produces another. As an OkHttp
 * callback it resumes the continuation in second: failures only when the call was not cancelled,
 * responses every time.
 */
package app.ads.wrapper

import app.classification.ClassificationRequest
import app.focus.FocusManager
import app.keys.KeyEvents
import app.keys.KeyInput
import app.screens.ScreenUtils
import app.snapshot.ChildSnapshot
import app.snapshot.Snapshot
import app.snapshot.SnapshotIds
import app.state.MutableState
import app.systeminfo.SystemInfoHolder
import app.text.HandleState
import app.text.KeyMatcher
import app.text.TextFieldState
import app.ui.PopupState
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * Callback whose behaviour is chosen by [kind]; as an HTTP callback it resumes the
 * continuation held in [second].
 */
@Suppress("UNCHECKED_CAST")
class MultiCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?>, Callback {

    /**
     * Fixes kind to 2 and swaps the order, so the action becomes first and the state second, which
     * is the layout the kind 2 branch casts to.
     */
    constructor(
        state: MutableState<*>,
        action: Function1<*, *>,
    ) : this(2, action, state)

    override fun invoke(obj: Any?): Any? =
        when (kind) {
            0 -> {
                // The state is set to false only when the popup is not visible, and the branch
                // returns false either way.
                val state = second as MutableState<Any?>
                if (!(first as PopupState).isVisible()) {
                    state.setValue(false)
                }
                false
            }
            1 -> {
                (first as Function1<String, Unit>).invoke(second as String)
                Unit
            }
            2 -> {
                val key = obj as String
                // The new kind 1 callback captures the incoming key, so the action later runs with
                // that key rather than with whatever is passed to its own invoke.
                ScreenUtils.setPlacementAction(
                    second as MutableState<Any?>,
                    "Feature_Action",
                    MultiCallback(1, first, key),
                )
                Unit
            }
            3 -> {
                val holder = first as SystemInfoHolder
                // Removal holds holder.lock so it cannot interleave with other code that
                // synchronizes on that lock while touching waiters; remove drops the first equal
                // entry, if any.
                synchronized(holder.lock) {
                    (holder.waiters as ArrayList<Any?>).remove(second)
                }
                Unit
            }
            4 -> {
                // Any throwable from cancel is swallowed so invoke does not throw here and returns
                // Unit regardless.
                try {
                    (first as Call).cancel()
                } catch (th: Throwable) {
                    // Failures while cancelling are ignored.
                }
                Unit
            }
            5 -> {
                val event = (obj as KeyInput).nativeEvent
                // Returns true only when the field is in the Selection handle state, the key code
                // is 4 and KeyEvents.type reports 1; then the request is updated with null. Every
                // other event yields false.
                if ((first as TextFieldState).handleState() == HandleState.Selection &&
                    event.keyCode == 4
                ) {
                    if (KeyEvents.type(event) == 1) {
                        (second as ClassificationRequest).update(null)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            6 -> {
                val event = (obj as KeyInput).nativeEvent
                val focusManager = first as FocusManager
                val device = event.device
                var handled = false
                // All five conditions must hold before any key is matched; a virtual device passes
                // only when the event source equals 33554433.
                if (device != null &&
                    device.supportsSource(513) &&
                    (!device.isVirtual || event.source == 33554433) &&
                    KeyEvents.type(event) == 2 &&
                    event.source != 257
                ) {
                    // The first four matched keys map to moveFocus directions 5, 6, 3 and 4 and
                    // take its result; key 23 shows the keyboard if there is one and counts as
                    // handled even when there is none.
                    if (KeyMatcher.matches(19, event)) {
                        handled = focusManager.moveFocus(5, true)
                    } else if (KeyMatcher.matches(20, event)) {
                        handled = focusManager.moveFocus(6, true)
                    } else if (KeyMatcher.matches(21, event)) {
                        handled = focusManager.moveFocus(3, true)
                    } else if (KeyMatcher.matches(22, event)) {
                        handled = focusManager.moveFocus(4, true)
                    } else if (KeyMatcher.matches(23, event)) {
                        (second as TextFieldState).keyboard?.show()
                        handled = true
                    }
                }
                handled
            }
            else -> {
                val parent = obj as Snapshot
                val id =
                    synchronized(SnapshotIds.lock) {
                        val current = SnapshotIds.nextId
                        SnapshotIds.nextId = 1 + current
                        current
                    }
                ChildSnapshot(
                    id,
                    parent,
                    first as Function1<Any?, Unit>,
                    second as Function1<Any?, Unit>,
                )
            }
        }

    override fun onFailure(
        call: Call,
        e: IOException,
    ) {
        // For a cancelled call the failure is dropped and the continuation is not resumed from
        // here.
        if (!call.isCanceled()) {
            (second as Continuation<Any?>).resumeWith(Result.failure(e))
        }
    }

    /**
     * The response is passed on unread and nothing here closes it.
     */
    override fun onResponse(
        call: Call,
        response: Response,
    ) {
        (second as Continuation<Any?>).resumeWith(Result.success(response))
    }
}
