/*
 * A one-argument lambda with three behaviors chosen by kind: kind 0 builds a b1.g3_2 from the
 * stored values and the argument, kind 1 adds list rows to the scope passed as the argument, and
 * any other kind draws an outline with a brush, mirrored when p4 is true. The secondary
 * constructor fixes kind 0 and places its flag in p4 and its three functions in p1 to p3.
 */
package app.ui

import common.ListKeyLambda
import entrylist.EntryListCallbacks
import entrylist.EntryListSingletons
import entrylist.EntryRowLambda
import entryrows.ChildRowLambda
import model.Entry

class ScreenContentLambda(
    private val kind: Int,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Boolean,
) : Function1<Any?, Any?> {

    constructor(
        flag: Boolean,
        firstAction: Function0<*>,
        secondAction: Function0<*>,
        valueCheck: Function1<*, *>
    ) : this(0, firstAction, secondAction, valueCheck, flag)

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> b1.g3_2(p4, p1 as Function0<*>, p2 as Function0<*>, p0 as b1.h3_2, p3 as Function1<*, *>)
        1 -> {
            val items = p1 as List<*>
            val callbacks = p2 as EntryListCallbacks
            val state = p3 as e1.b1_2
            val scope = p0 as g0.j
            // Every entry adds one row; an expanded entry then adds its children, keyed through
            // ListKeyLambda, or one empty-children item when its list is null or empty.
            items.forEachIndexed { index, element ->
                val entry = element as Entry
                g0.j.d(scope, m1.d_2(1922270840, EntryRowLambda(p4, items, index, callbacks, entry, state), true))
                if (entry.isExpanded) {
                    val children = (entry.children.value as List<*>?) ?: emptyList<Any?>()
                    if (children.isNotEmpty()) {
                        scope.e(
                            children.size,
                            ListKeyLambda(children, 10),
                            m1.d_2(2039820996, ChildRowLambda(children, state, callbacks, entry, 2), true)
                        )
                    } else {
                        g0.j.d(scope, EntryListSingletons.emptyChildrenContent)
                    }
                }
            }
            Unit
        }
        else -> {
            val condition = p1 as Function0<*>
            val outline = p2 as z1.f_2
            val brush = p3 as z1.l_2
            val drawScope = p0 as r2.h0_2
            drawScope.a()
            val canvasScope = drawScope.a
            // Nothing is drawn when the condition returns false, though drawScope.a() has already
            // run.
            if (condition.invoke() as Boolean) {
                if (p4) {
                    // Mirror horizontally around the center before drawing
                    val center = canvasScope.g0()
                    val drawContext = canvasScope.b
                    val previousSize = drawContext.q()
                    drawContext.j().m()
                    try {
                        (drawContext.b_4 as a8.f_2).K(-1.0f, 1.0f, center)
                        canvasScope.d(outline, brush)
                    } finally {
                        // Runs in finally, so the state saved before the flip is restored even if
                        // drawing throws.
                        t1.a_2.w(drawContext, previousSize)
                    }
                } else {
                    canvasScope.d(outline, brush)
                }
            }
            Unit
        }
    }
}
