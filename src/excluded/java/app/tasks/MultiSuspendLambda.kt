/*
 * Runs one of many unrelated suspend bodies through a single invokable class. The constructor's
 * kind selects the branch of invoke, data and extra carry captured objects, and param is the
 * argument given at call time. The branches cover gesture event loops, scroll and fling requests,
 * indication and interaction collection, draining a message actor, turning broadcasts and network
 * callbacks into producer scopes, page scrolling, preference edits and reads, and block-list
 * loading. Each branch casts data, extra or param to the type it expects, so every kind must be
 * created with matching arguments or a ClassCastException is thrown.
 */
package app.tasks

import actor.MessageActor
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkRequest
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import blocking.BlockListState
import blocking.BlockViewModel
import controls.ControlState
import controls.QueryLambda
import controls.ReleaseLambda
import controls.SeekState
import db.QueryFlows
import flowsupport.ChannelBackedFlow
import flowsupport.OperatorFlow
import focus.FocusInfo
import focus.FocusInfoImpl
import indication.CollectLambda
import indication.IndicationNode
import indication.StateLayer
import interaction.InteractionSourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import monitor.NetworkMonitor
import app.ui2.NetworkStateCallback
import monitor.StateReceiver
import network.ConnectionChecker
import pager.PageState
import pagerui.PageSnapshot
import receiver.IntentHandler
import results.Loading
import screens.PageChangeHandler
import session.SessionController
import session.SessionState
import storage.EditLambda
import storage.JavaDataStorage
import store.AtomicCounter
import store.EmitLambda
import store.ResultLambda
import store.StoreMessage
import store.StoreWriter
import app.tasks.SuspendTask
import store.ValueHolder
import tabs.Tab
import units.PackedVector
import units.PixelDensity
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

// Several suspend lambdas merged into one class: [kind] selects the body,
// [data] and [extra] hold the captured values, [param] is the lambda's argument.
class MultiSuspendLambda(
    val kind: Int,
    var data: Any? = null,
    val extra: Any? = null,
) {
    /**
     * Most branches end with Unit. Some return their last call's result instead, such as the
     * received event, the edit result or the stored preference. Any kind not listed falls to the
     * else branch.
     */
    suspend operator fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            // The helper coroutine is launched in the caller's scope only for the duration of this
            // wait. The finally cancels it whether receive returns or throws, so it never outlives
            // the call.
            val job = (param as CoroutineScope).launch(block = GestureLambda(2, null))
            try {
                (extra as ReceiveChannel<*>).receive() as GestureEvent
            } finally {
                job.cancel(null)
            }
        }
        1 -> {
            val e = extra as GestureHandler
            val scope = param as CoroutineScope
            // The finally sets eventLoop to null on every exit, including cancellation and a
            // closed channel.
            try {
                // The loop runs until the scope is cancelled. Density is read again for each
                // event, so the start and end thresholds passed to handleEvent follow density
                // changes.
                while (scope.coroutineContext.isActive) {
                    val event = (e.events as ReceiveChannel<*>).receive() as GestureEvent
                    GestureHandler.handleEvent(
                        e,
                        e.scrollLogic as ScrollLogic,
                        event,
                        (e.density as PixelDensity).toPx(GestureDefaults.startThreshold),
                        (e.density as PixelDensity).toPx(GestureDefaults.endThreshold)
                    )
                }
            } finally { e.eventLoop = null }
            Unit
        }
        2 -> {
            val s = data as ScrollLogic
            // The scroll runs the block from extra at UserInput priority and suspends until it
            // finishes.
            s.scroll(MutatePriority.UserInput, extra as Function2<*, *, *>)
            Unit
        }
        3 -> {
            // When reverse is set, the velocity is multiplied by -1f before the fling; otherwise
            // it is multiplied by 1f and passes through unchanged.
            val a = data as FlingRequest
            (extra as ScrollableNode).scrollLogic.fling(PackedVector.times(a.velocity, if (a.reverse) -1f else 1f), false)
            Unit
        }
        // complete runs only after join returns. If this coroutine is cancelled while joining,
        // complete is skipped.
        4 -> {
            (data as Job).join(); (extra as CompletionStep).complete()
            Unit
        }
        5 -> {
            val a = param as CoroutineScope
            val m = extra as IndicationNode
            // collect suspends for as long as the interaction flow is active, handing each
            // interaction to CollectLambda along with the node and the caller's scope.
            m.interactionSource.interactions.collect(CollectLambda(0, m, a))
        }
        6 -> {
            val c = (data as StateLayer).animatable as Animatable<Float, *>
            // The animation suspends until the value reaches 0f or the coroutine is cancelled.
            c.animateTo(0f, extra as AnimationSpec<Float>)
            Unit
        }
        // The holder's value is read at call time, not when this lambda is created, and the stored
        // function's result is returned.
        7 -> {
            (data as suspend (Any?) -> Any?).invoke((extra as ValueHolder).value)
        }
        8 -> {
            StoreWriter.handle(extra as StoreWriter, param as StoreMessage)
            Unit
        }
        9 -> {
            // Consumes queued messages until none remain
            val p = extra as MessageActor
            val c = p.remaining as AtomicCounter
            // The counter must already be positive; otherwise check throws IllegalStateException.
            check((c.delegate as AtomicInteger).get() > 0)
            // Each pass confirms the actor's scope is active, takes one message and hands it to
            // the consumer, then decrements. For example, a count of 3 processes three messages
            // and exits when the decrement reaches 0.
            do {
                (p.scope as CoroutineScope).coroutineContext.ensureActive()
                (p.consumer as MultiSuspendLambda).invoke((p.queue as ReceiveChannel<*>).receive())
            } while ((c.delegate as AtomicInteger).decrementAndGet() != 0)
            Unit
        }
        10 -> {
            (extra as suspend (CoroutineScope) -> Any?).invoke(param as CoroutineScope)
            Unit
        }
        11 -> {
            val e = data as InteractionSourceImpl
            // Each interaction is passed to EmitLambda together with the snapshot list from extra.
            e.interactions.collect(EmitLambda(extra as SnapshotStateList<*>, 1))
        }
        12 -> {
            // dragActive is true for the whole mutateWith call and is reset in the finally, even
            // when the drag is cancelled or throws.
            val adapter = data as SeekState
            (adapter.dragActive as MutableState<Boolean>).value = true
            val seekBar = adapter.mutex
            val totalDuration = adapter.dragScope
            try {
                // Suspends until the drag action on dragScope ends, at UserInput priority.
                seekBar.mutateWith(totalDuration, MutatePriority.UserInput, extra as DragAction)
            } finally {
                (adapter.dragActive as MutableState<Boolean>).value = false
            }
            Unit
        }
        13 -> {
            val scope = param as ProducerScope<Any?>
            // Registers for battery-changed broadcasts, then suspends in awaitClose until the
            // producer is closed or cancelled. The awaitClose lambda receives both the context and
            // the receiver.
            val r = StateReceiver(scope, 0)
            (extra as Context).registerReceiver(r, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            scope.awaitClose(ReleaseLambda(1, extra as Context, r))
            Unit
        }
        14 -> {
            val s = extra as NetworkMonitor
            val scope = param as ProducerScope<Any?>
            val callback = NetworkStateCallback(scope, 0)
            var isRegistered = kotlin.jvm.internal.x_2(0)
            // The current connectivity is sent first, so a collector gets a value before any
            // callback fires; the trySend result is ignored.
            s.isConnected().let { scope.trySend(it) }
            // Transport types 0 and 1 are cellular and Wi-Fi in NetworkCapabilities.
            val req = NetworkRequest.Builder().addTransportType(0).addTransportType(1).build()
            // Registration failures are swallowed. The flag becomes true only if the registration
            // call returns normally, and this flag is handed to the cleanup lambda.
            try { s.connectivityManager.registerNetworkCallback(req, callback); isRegistered.a = true } catch (_: java.lang.Exception) { }
            scope.awaitClose(
                CleanupLambda(isRegistered, s, callback, 3)
            )
            Unit
        }
        15 -> {
            // The task and the action run in sequence. If the task throws, the action and the
            // closing log are skipped. The branch returns the value of the last Log.d.
            Log.d("TimeoutTaskTAG", "timeoutTask: starting timeout task")
            (data as SuspendTask).invoke()
            (extra as TimeoutAction).invoke()
            Log.d("TimeoutTaskTAG", "timeoutTask: done timeout task")
        }
        16 -> {
            // Only a state that asks for a restart waits 6,000 ms and then sets the controller
            // inactive and active again. Cancellation during the delay skips the toggle.
            if (((extra as MutableState<*>).value as SessionState).shouldRestart) {
                delay(6_000L)
                (data as SessionController).setActive(false); (data as SessionController).setActive(true)
            }
            Unit
        }
        17 -> {
            val g = extra as ConnectionChecker
            val scope = param as ProducerScope<Any?>
            val callback = NetworkStateCallback(scope, 1)
            // This works like the monitor branch but keeps no registration flag. A failed
            // registration still reaches awaitClose.
            g.isConnected().let { scope.trySend(it) }
            val builder = NetworkRequest.Builder()
                .addTransportType(0)
                .addTransportType(1)
                .build()
            try {
                g.connectivityManager.registerNetworkCallback(builder, callback)
            } catch (_: Exception) {
            }
            scope.awaitClose(ReleaseLambda(4, g, callback))
            Unit
        }
        18 -> {
            // A fresh list is created for each invocation and shared with CollectLambda and the
            // state from extra.
            val value = ArrayList<Any?>()
            (data as InteractionSourceImpl).interactions.collect(CollectLambda(2, value, extra as MutableState<*>))
        }
        19 -> {
            val e = data as FocusInfo
            val capture = extra as ControlState
            // Acquires at PreventUserInput priority while focused.
            if ((e as FocusInfoImpl).hasFocus()) {
                capture.acquire(MutatePriority.PreventUserInput)
            }
            // Focus is queried again here, so a hold is released only when it is currently held
            // and focus is gone.
            if (capture.isHeld() && !(e as FocusInfoImpl).hasFocus()) capture.release()
            Unit
        }
        20 -> {
            IntentHandler.handle(extra as IntentHandler, param as Intent)
            Unit
        }
        21 -> {
            val k = data as PageState
            // snapshotFlow emits whenever the snapshot state read by PageSnapshot changes. collect
            // suspends until cancelled, passing each value to the page change handler.
            snapshotFlow(PageSnapshot(k, 0))
                .collect(
                    EmitLambda(extra as PageChangeHandler, 2)
                )
            Unit
        }
        22 -> {
            val e = data as PageState
            // indexOf returns -1 for a tab not in Tab.all, and that value is passed on unchanged.
            PageState.scrollToPage(e, Tab.all.indexOf(extra as Tab))
            Unit
        }
        23 -> {
            val e = param as FlowCollector<*>
            // A holder starting at 0 is shared with CollectLambda. Collecting a SharedFlow does
            // not complete normally.
            var x = kotlin.jvm.internal.x_2(0)
            val a = extra as SharedFlow<*>
            val blEmitter = CollectLambda(6, x, e)
            a.collect(blEmitter)
        }
        24 -> {
            val e = data as JavaDataStorage
            // The thread-local flag marks an edit in progress on this thread, so a nested edit
            // throws before reaching the data store.
            val tl = e.editing as java.lang.ThreadLocal<Any?>
            if (tl.get() == true) {
                throw java.lang.IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
            }

            // The flag is set before the edit and cleared in the finally, so a failed edit does
            // not leave it set. The branch returns the edit's result.
            tl.set(true)
            try {
                e.dataStore.edit(
                    EditLambda(extra as Function1<Any?, Any?>, null, 0)
                )
            } finally {
                tl.set(false)
            }
        }
        25 -> {
            // Only the first emission is read. A null result or a missing key yields -1L.
            val prefs = (data as JavaDataStorage).dataStore.data.firstOrNull()
            prefs?.get(extra as Preferences.Key<Any>) ?: -1L
        }
        26 -> {
            val v1 = data as BlockViewModel
            val d = v1.state
            // The state switches to Loading only while the app list is null or empty.
            val apps = (d.value as BlockListState).apps.data as List<*>?
            // Put the state into loading while the list is still empty
            if (apps == null || apps.isEmpty()) {
                // Retries compareAndSet until no concurrent update intervenes. Each try copies the
                // latest value, so other fields are not overwritten with stale data.
                do {
                    val value = d.value
                } while (!d.compareAndSet(value, BlockListState.copy(value as BlockListState, false, Loading(), 7)))
            }
            val packageName = extra as String
            // Observes block_notification_table for the given package. collectLatest cancels the
            // previous handler whenever a newer result arrives.
            QueryFlows.observe(
                v1.repository.dataSource.dao.database,
                arrayOf("block_notification_table"),
                QueryLambda(packageName, 5),
            ).collectLatest(ResultLambda(v1, null, 12))
            Unit
        }
        27 -> {
            (extra as ChannelBackedFlow).collectInto(param as ProducerScope<*>)
            Unit
        }
        28 -> {
            (extra as OperatorFlow).collectDirect(param as FlowCollector<*>)
            Unit
        }
        else -> {
            // Emits param as-is to the collector held in extra.
            val e = extra as FlowCollector<Any?>
            e.emit(param)
            Unit
        }
    }
}
