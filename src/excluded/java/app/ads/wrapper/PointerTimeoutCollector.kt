/*
 * Handles a pointer press from a k0_2 input with a timeout taken from input.h().b(). Only items
 * whose i is 1 or 3 go on; a SelectionCollector of kind 0 then runs at the Initial phase under
 * input.k. A PointerEventTimeoutCancellationException starts r_2 undispatched on scope and
 * consumes the next Initial change.
 */
package app.ads.wrapper

import app.tasks.r_2
import app.tasks.u3_2
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.ui.k5_2
import cv.c1_2
import l2.k0_2

// class: PointerTimeoutCollector
class PointerTimeoutCollector(
    private val scope: zu.d0_2,
    private val callback: k5_2
) {
    // method: PointerTimeoutCollector.collect
    suspend fun collect(input: k0_2) {
        val scroll: cv.k0_2 = cv.r0_2.c(false)
        val timeout: Long = input.h().b()
        val phase = l2.m_2.Initial
        val item: l2.t_2 = u3_2.c(input, 1)
        // only pointer types 1 and 3 are handled
        if (item.i != 1 && item.i != 3) {
            // This return comes before the try, so the finally block does not run here.
            return
        }
        try {
            try {
                val collector = SelectionCollector(0, phase)
                input.k(timeout) { collector(this) }
            } catch (e: PointerEventTimeoutCancellationException) {
                // the pointer stayed down past the timeout
                zu.g0_2.v(scope, null, zu.e0_2.UNDISPATCHED, r_2(scroll, callback, null, 18), 1)
                val change: l2.t_2? = u3_2.h(input, phase)
                // The change is null-checked, so when u3_2.h returns null no a() call is made.
                change?.a()
            }
        } finally {
            (scroll as c1_2).k(null, false)
        }
    }
}
