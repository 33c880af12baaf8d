/*
 * Performs a single undo step in a(), choosing by mode which registration to remove from owner,
 * using target. The first constructor stores mode, owner and target as given. The second fixes
 * mode 5 and keeps a Ref.ObjectRef, so the lifecycle observer is read when a() runs, not when the
 * Disposer is built. Each branch casts owner and target to the types it expects, so a mode paired
 * with the wrong objects throws ClassCastException.
 */
package app.ui2

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

// Undoes a registration made by an effect; [mode] selects which one.
class Disposer : e1.i0_2 {
    val mode: Int
    val owner: Any?
    val target: Any?

    constructor(mode: Int, owner: Any?, target: Any?) {
        this.mode = mode
        this.owner = owner
        this.target = target
    }

    constructor(observerRef: Ref.ObjectRef<*>, lifecycleOwner: LifecycleOwner) {
        mode = 5
        target = observerRef
        owner = lifecycleOwner
    }

    @Suppress("UNCHECKED_CAST")
    override fun a() {
        when (mode) {
            0 -> {
                (owner as LifecycleOwner).lifecycle.c(target as LifecycleCallbacks)
            }

            1 -> {
                ((owner as b8.e_2).h.n as androidx.lifecycle.x_2).c(target as c8.l_2)
            }

            2 -> {
                // Every entry of the list held in the owner's state goes through the same call on
                // target.b().
                for (entry in (owner as e1.x2_2).value as List<b8.e_2>) {
                    (target as c8.i_2).b().c(entry)
                }
            }

            3 -> {
                val holder = owner as e0.c2_2
                val view = target as View
                // The holder's counter drops by one on each call. Only when it reaches zero are
                // the two null calls made on the view and the holder's attach-state listener
                // removed, so earlier calls leave them in place.
                if (--holder.u == 0) {
                    o4.i0_2.l(view, null)
                    o4.r0_2.s(view, null)
                    view.removeOnAttachStateChangeListener(holder.v)
                }
            }

            4 -> {
                (owner as i0.x0_2).c.j(target)
            }

            5 -> {
                // The ref can still hold null, in which case nothing is removed.
                val observer = (target as Ref.ObjectRef<*>).element as DefaultLifecycleObserver?
                if (observer != null) {
                    (owner as LifecycleOwner).lifecycle.c(observer)
                }
            }

            6 -> {
                val state = owner as e1.b1_2
                // A held value is wrapped by c0.j and passed to the source if there is one. The
                // state is then set to null, so a second a() call does nothing.
                val value = state.value as c0.k_2?
                if (value != null) {
                    val interaction = c0.j(value)
                    val source = target as c0.i_2?
                    if (source != null) {
                        source.b(interaction)
                    }
                    state.value = null
                }
            }

            7 -> {
                (owner as o0.k1_2).c.remove(target as Function1<*, *>)
            }

            8 -> {
                (owner as Context).applicationContext.unregisterComponentCallbacks(target as s2.k0_2)
            }

            9 -> {
                (owner as Context).applicationContext.unregisterComponentCallbacks(target as s2.l0_2)
            }

            10 -> {
                val animation = owner as w.e0_2
                val entry = target as w.d0_2
                animation.a.k(entry)
            }

            11 -> {
                val transition = owner as w.m1_2
                val child = target as w.m1_2
                transition.j_2.remove(child)
            }

            12 -> {
                val transition = owner as w.m1_2
                val deferred = target as w.i1_2
                // Only a non-null value read from the deferred's state is removed; when it is
                // unset this branch does nothing.
                val value = (deferred.b as e1.p2_2).value as w.h1_2?
                if (value != null) {
                    transition.i.remove(value.a)
                }
            }

            else -> {
                val transition = owner as w.m1_2
                val animationState = target as w.l1_2
                transition.i.remove(animationState)
            }
        }
    }
}
