/*
 * Runs one of two pointer routines on a k0_2, chosen by kind. Kind 0 casts target to m_2 and
 * returns u3_2.h's result. Any other kind casts target to i_2 and tracks a pressed pointer in its
 * h and b fields until none remains.
 */
package app.ads.wrapper

import app.tasks.u3_2
import l2.k0_2
import l2.l_2
import l2.m_2
import l2.t_2
import y.i_2

// class: SelectionCollector
class SelectionCollector(
    private val kind: Int,
    private val target: Any
) {
    // method: SelectionCollector.invoke
    suspend operator fun invoke(holder: k0_2): Any? {
        return when (kind) {
            0 -> collectUsage(holder)
            else -> collectSelection(holder)
        }
    }

    // method: SelectionCollector.collectSelection
    suspend fun collectSelection(holder: k0_2) {
        val state = target as i_2
        val selectionHolder: t_2 = u3_2.c(holder, 2)
        state.h = selectionHolder.a
        state.b = selectionHolder.c
        while (true) {
            val event: l_2 = holder.a(m_2.Main)
            val items = event.a.filter { item -> item.d }
            // Prefers the pointer already tracked: with pressed ids 5 and 7 and state.h = 7, 7 is
            // kept. If 7 has lifted, 5 is taken.
            var content = items.firstOrNull { item -> l2.s_2.e(item.a, state.h) }
            if (content == null) {
                content = items.firstOrNull()
            }
            val selection = content
            if (selection != null) {
                state.h = selection.a
                state.b = selection.c
            }
            // no pressed pointer is left
            if (items.isEmpty()) {
                // The -1 marks that no pointer is tracked; h and b keep their last values until
                // this point.
                state.h = -1L
                return
            }
        }
    }

    // method: SelectionCollector.collectUsage
    suspend fun collectUsage(holder: k0_2): Any? {
        return u3_2.h(holder, target as m_2)
    }
}
