/*
 * Runs one of eighteen single-argument bodies chosen by caseId (0 to 16, with every other value
 * going to the last body), using the fixed first and second fields as captured values and p as the
 * call argument. Each body casts p, first and second to the types it expects, so a caller must
 * pair each caseId with matching arguments or the call fails with a ClassCastException. Several
 * bodies handle a completion Throwable: they fail queued messages, finish a completer, or record a
 * stop reason. Others route touch events, register or remove callbacks, or position and place
 * layouts. Most bodies return Unit, while cases 7, 8, 9 and 14 return the value of their last
 * expression.
 */
package app.consent

import android.content.Context
import android.view.MotionEvent
import androidx.compose.ui.window.PopupLayout
import androidx.work.impl.WorkerStoppedException
import e1.j2_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import r2.b2_2
import app.lambda2.x2_2
import app.lambda2.y2_2
import zu.x1_2

/** Merged single-argument lambda; [caseId] selects which body runs. */
class SwitchFunction1(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        // The class holds no mutable state of its own, so any state a body changes lives in the
        // objects passed as first, second or p.
        return when (caseId) {
            0 -> {
                // Only the file's name is compared, not its path. On a match, trySendBlocking
                // holds the calling thread until the channel accepts the Unit or is closed.
                if ((p as String) == (first as File).name) {
                    (second as SendChannel<Unit>).trySendBlocking(Unit)
                }
                Unit
            }
            1 -> {
                // A null cause means the scope ended normally. It is still passed on to first and
                // to the queue.
                val cause = p as Throwable?
                (first as a5.g0_2).invoke(cause)
                val queue = (second as t9.i_2).d as bv.h_2
                queue.l(false, cause)
                // Fail every update still queued when the scope ends.
                while (true) {
                    // The loop stops at the first null from bv.o_2.a. The cast is nullable but not
                    // safe, so a non-null element of another type throws.
                    val message = bv.o_2.a(queue.e()) as a5.w0_2? ?: break
                    // When cause is null, each drained message is failed with a new
                    // CancellationException instead.
                    message.b.d0(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                Unit
            }
            2 -> {
                val cause = p as Throwable?
                val completer = first as t3.h_2
                // There are three outcomes. No cause completes with the value from E(). A
                // CancellationException sets flag d and tries to cancel the future with
                // interruption. Any other error is passed to b.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.d = true
                        val future = completer.b
                        // The three references are cleared only when cancel reports success.
                        // Otherwise they are kept.
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null
                            completer.b = null
                            completer.c = null
                        }
                    } else {
                        completer.b(cause)
                    }
                } else {
                    completer.a((second as zu.k0_2).E())
                }
                Unit
            }
            3 -> {
                val event = p as MotionEvent
                val filter = second as l2.z_2
                // A masked action of 0 is ACTION_DOWN. Only that event stores the handler's
                // Boolean result as Dispatching or NotDispatching, and later events in the gesture
                // discard the handler's result.
                if (event.actionMasked == 0) {
                    val state = first as t9.i_2
                    val onTouchEvent = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    state.c = if (onTouchEvent.invoke(event) as Boolean) l2.x_2.Dispatching else l2.x_2.NotDispatching
                } else {
                    val onTouchEvent = filter.a
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            4 -> {
                // c changes only for a WorkerStoppedException, and only while it still holds -256,
                // so the first recorded reason wins. The cancel(false) below runs for every error
                // and for null.
                val err = p as Throwable?
                if (err is WorkerStoppedException) {
                    (first as k9.v_2).c.compareAndSet(-256, err.a)
                }
                (second as pf.t0_2).cancel(false)
                Unit
            }
            5 -> {
                // first.a(null) runs before the item is offered. trySend does not block, and it
                // drops the item if the channel is full or closed.
                val item = p as p9.c_2
                (first as x1_2).a(null)
                (second as SendChannel<p9.c_2>).trySend(item)
                Unit
            }
            6 -> {
                // The outer modifier comes first in the chain and second is appended after it.
                val outer = p as s1.q_2
                (first as r2.f0_2).f0(outer.then(second as s1.q_2))
                Unit
            }
            7 -> {
                val ctx = first as Context
                val appContext = ctx.applicationContext
                val callbacks = second as s2.k0_2
                // Callbacks are registered on the application context, not on ctx itself. The
                // returned object is built with tag 8, while case 8 uses tag 9.
                appContext.registerComponentCallbacks(callbacks)
                bm.f1_2(8, ctx, callbacks)
            }
            8 -> {
                val ctx = first as Context
                val appContext = ctx.applicationContext
                val callbacks = second as s2.l0_2
                appContext.registerComponentCallbacks(callbacks)
                bm.f1_2(9, ctx, callbacks)
            }
            9 -> {
                s2.p1_2(first as x0.s_2, a3.c_2(second as s2.n0_2, 18))
            }
            10 -> {
                val handler = first as s2.p1_2
                // The lock on handler.c covers the flag, the walk over the first c entries and the
                // clear by h(). Entries whose get() returns null are skipped. Each pending value b
                // is handed to a(b) and then nulled, so it is not delivered twice.
                synchronized(handler.c) {
                    handler.e = true
                    val references = handler.d
                    val items = references.a
                    val size = references.c
                    for (index in 0 until size) {
                        val node = (items[index] as b2_2).get() as h3.l_2?
                        if (node != null) {
                            val value = node.b
                            if (value != null) {
                                node.a(value)
                                node.b = null
                            }
                        }
                    }
                    handler.d.h()
                }
                // service is reset after the lock is released.
                val service = (second as s2.n0_2).b
                service.b.set(null)
                service.a.b()
                Unit
            }
            11 -> {
                val clock = first as s2.q0_2
                val callback = second as s2.r0_2
                // clock.g is changed only while holding clock.e.
                synchronized(clock.e) {
                    clock.g.remove(callback)
                }
                Unit
            }
            12 -> {
                (first as s2.s0_2).a.removeFrameCallback(second as s2.r0_2)
                Unit
            }
            13 -> {
                val target = p as s2.k_2
                val block = second as Function2<Any?, Any?, Any?>
                val holder = first as y2_2
                // Nothing runs once holder.c is set. The block is stored before either branch. The
                // first call registers holder with the lifecycle, and later calls re-run only when
                // lifecycle.b().a(CREATED) holds.
                if (!holder.c) {
                    val lifecycle: androidx.lifecycle.p_2 = target.a.getLifecycle()
                    holder.e = block
                    if (holder.d == null) {
                        holder.d = lifecycle
                        lifecycle.a(holder)
                    } else if (lifecycle.b().a(androidx.lifecycle.o_2.CREATED)) {
                        holder.b.B(m1.d_2(1330788943, x2_2(holder, block, 1), true))
                    }
                }
                Unit
            }
            14 -> {
                val popup = first as PopupLayout
                popup.setPositionProvider(second as s3.x_2)
                // The position provider is set before n() runs, and the value of s3.g_2() is
                // returned.
                popup.n()
                s3.g_2()
            }
            15 -> {
                val sp = p as p2.e1_2
                val root = first as p2.f1_2
                val alpha = ((second as v.c0_2).c as j2_2).h()
                // With position 0, the packed value is (0 and 0xffffffff) or (0 shl 32) = 0, so
                // both 32-bit halves are zero.
                val position = 0L
                p2.e1_2.a(sp, root)
                root.l0(o3.j.c((position and 0xffffffffL) or (position shl 32), root.e), alpha, null)
                Unit
            }
            16 -> {
                // This body and the else body differ only in where the last value comes from. A
                // caseId above 16 or below 0 also lands in else.
                p2.e1_2.t(p as p2.e1_2, first as p2.f1_2, 0, 0, (second as z1.n_2).a, 4)
                Unit
            }
            else -> {
                p2.e1_2.t(p as p2.e1_2, first as p2.f1_2, 0, 0, (second as z1.t0_2).m, 4)
                Unit
            }
        }
    }
}
