/*
 * Holds stand-alone helpers and one composable list row; they share no state and each works only
 * through its parameters. One helper swaps a span over an exact text range. Two others walk node
 * trees: one climbs parent chains and layout levels to find an a_2 ancestor, the other does a
 * depth-first pass over semantics children and reports visible scrollable ones with their nesting
 * depth. JunkItemRow emits nested layout nodes for one AppModelChild: an icon box, the name, a
 * status text, a clickable trailing element and a closing i2_2.b line.
 */
package app.junk.ui2

import android.text.SpannableStringBuilder
import app.model.AppModelChild
import app.ui.i2_2
import app.ui2.j0_2
import app.ui2.ColorPalette
import com.google.protobuf.q2_2
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import e0.h_2
import e0.k1_2
import e0.p1_2
import e0.t_2
import e1.j
import e1.o_2
import e1.s_2
import m1.i_2
import o0.h1_2
import app.ui.lambdas.a0_2
import app.ui.lambdas.x_2
import app.util3.g0_2
import r2.f_2
import r2.k_2
import r2.w1_2
import s1.c_2
import s1.n_2
import s1.p_2
import app.network.l_2
import app.junk.ui2.a_2

/**
 * Removes each span of the same class that covers exactly start..end with the same flags, then
 * sets the new span, so repeated calls leave one such span instead of stacking them. For example,
 * an old span at 2..5 is removed when the call uses 2..5, but one at 2..6 or with other flags is
 * kept.
 */
fun replaceSpan(
    builder: SpannableStringBuilder,
    span: Any,
    start: Int,
    end: Int
) {
    // The same value is used both to match old spans and to set the new one; changing it in only
    // one place would stop old spans from being removed.
    val flags = 33
    for (existing in builder.getSpans(start, end, span.javaClass)) {
        val existingStart = builder.getSpanStart(existing)
        if (existingStart != start || builder.getSpanEnd(existing) != end || builder.getSpanFlags(
                existing
            ) != flags
        ) continue
        builder.removeSpan(existing)
    }
    builder.setSpan(span, start, end, flags)
    return
}

// Looks up the nearest ancestor node of type a_2 and hands it the node's coordinates.
suspend fun visitAncestors(node: r2.i_2, function: Function0<*>) {
    if (!node.node.isAttached) {
        return
    }
    if (!node.node.isAttached) {
        o2.a_2.b("visitAncestors called on an unattached node")
    }
    // The search starts at the node's parent in its own chain, and the layout level comes from
    // k_2.r.
    var current: p_2? = node.node.`getParent$ui`()
    var layoutNode = k_2.r(node)
    var found: p_2? = null
    // Each pass scans one layout level upward through getParent, but only when the aggregate kind
    // set of that level's head node has bit 0x80000. It then moves to layoutNode.u() and restarts
    // from that level's G.f. The search ends when no level is left.
    search@ while (true) {
        found = null
        if (layoutNode == null) {
            break
        }
        if (((layoutNode.G.g as p_2).`getAggregateChildKindSet$ui`() and 0x80000) != 0) {
            while (current != null) {
                if ((current.`getKindSet$ui`() and 0x80000) != 0) {
                    found = current
                    var stack: g1.e_2<p_2>? = null
                    // Checks a candidate and, for r2.j nodes, their delegate chains. One matching
                    // delegate simply replaces the candidate. With several, all go onto the stack
                    // and the next candidate comes from k_2.e.
                    while (found != null) {
                        if (found is a_2) {
                            break@search
                        }
                        if ((found.`getKindSet$ui`() and 0x80000) != 0 && found is r2.j) {
                            var delegate: p_2? = found.b
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.`getKindSet$ui`() and 0x80000) != 0) {
                                    if (++count == 1) {
                                        found = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = g1.e_2(arrayOfNulls<p_2>(16))
                                        }
                                        // When a second matching delegate turns up, the one
                                        // already held in found is pushed first so neither is
                                        // lost.
                                        if (found != null) {
                                            stack.b(found)
                                            found = null
                                        }
                                        stack.b(delegate)
                                    }
                                }
                                delegate = delegate.`getChild$ui`()
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        found = k_2.e(stack)
                    }
                }
                current = current.`getParent$ui`()
            }
        }
        layoutNode = layoutNode.u()
        if (layoutNode != null) {
            val nodes = layoutNode.G
            if (nodes != null) {
                current = nodes.f as w1_2
                continue
            }
        }
        current = null
    }
    // found can be non-null here only through break@search, which happens just on an a_2; every
    // other exit leaves it null, and the function then returns.
    val ancestor = found as a_2?
    if (ancestor == null) {
        return
    }
    val coordinates = k_2.q(node)
    ancestor.J(coordinates, d5.a_2(12, function, coordinates))
}

/**
 * Maps the bounds that a0_2.f gives for coordinates through coordinates.m, one corner at a time,
 * and rebuilds a rectangle from the two mapped corners.
 */
private fun transformBounds(coordinates: x_2): y1.c_2 {
    val bounds = a0_2.f(coordinates, true)
    val topLeft = coordinates.m(bounds.d())
    val right = bounds.c
    val bottom = bounds.d
    // Packs both floats into one long offset: x in the high bits, y in the low bits.
    val bottomRight = coordinates.m((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
    // Unpacks the mapped longs with the same layout as the packing: the high 32 bits are x and the
    // low 32 bits are y.
    return y1.c_2(
        Float.fromBits((topLeft shr 32).toInt()),
        Float.fromBits((topLeft and 0xffffffffL).toInt()),
        Float.fromBits((bottomRight shr 32).toInt()),
        Float.fromBits((bottomRight and 0xffffffffL).toInt())
    )
}

/**
 * Works depth-first with an explicit stack. It pops the last entry, so the last child is handled
 * first. A scrollable node is reported with depth + 1 and handled by a recursive call, so its
 * children never enter this stack. Other visible nodes push their children instead.
 */
fun visitScrollableNodes(
    node: z2.p_2,
    depth: Int,
    onScrollableNode: y2.g_2
) {
    val stack = g1.e_2(arrayOfNulls<z2.p_2>(16))
    var children = node.i(false, false)
    while (true) {
        // Appends the pending children at index c, the stack's current size.
        stack.d(stack.c, children)
        while (true) {
            var size = stack.c
            if (size == 0) {
                return
            }
            size--
            val child = stack.l(size) as z2.p_2
            val hidden = z2.s_2.e(child)
            val config = child.d
            val entries = config.a
            // A node that s_2.e marks hidden, or whose config has t_2.i, is dropped together with
            // its whole subtree.
            if (!hidden && !entries.c(z2.t_2.i)) {
                val coordinator = child.d()
                if (coordinator == null) {
                    throw t1.a_2.m("Expected semantics node to have a coordinator.")
                }
                val bounds = l_2.Q(a0_2.f(coordinator, true))
                // A node whose bounds are empty is skipped with its subtree; for example, left 0
                // and right 0 fail the first test.
                if (bounds.a < bounds.c && bounds.b_4 < bounds.d) {
                    val scrollKey = z2.l_2.e
                    var scrollAction = config.a.g(scrollKey)
                    var progress: Any? = null
                    if (scrollAction == null) {
                        scrollAction = null
                    }
                    val scrollBy = scrollAction as Function2<*, *, *>?
                    val value = entries.g(z2.t_2.v)
                    if (value != null) {
                        progress = value
                    }
                    val scrollRange = progress as z2.j?
                    if (scrollBy != null && scrollRange != null && (scrollRange.b.invoke() as Number).toFloat() > 0.0f) {
                        val nextDepth = 1 + depth
                        onScrollableNode.invoke(y2.h_2(child, nextDepth, bounds, coordinator))
                        visitScrollableNodes(child, nextDepth, onScrollableNode)
                        continue
                    }
                    children = child.i(false, false)
                    // The break returns to the outer loop, which pushes these children before
                    // popping continues.
                    break
                }
            }
        }
    }
}

fun JunkItemRow(
    showLastUsed: Boolean,
    item: AppModelChild,
    onClick: () -> Unit,
    composer: o_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.c0(-54430882)
    // Each parameter adds one of two bits, depending on whether the composer reports it as
    // changed; for example, a changed onClick adds 2048 and an unchanged one adds 1024.
    val dirty = changed or 6 or (if (composerImpl.g(showLastUsed)) 32 else 16) or
        (if (composerImpl.h(item)) 256 else 128) or (if (composerImpl.h(onClick)) 2048 else 1024)
    // With all three parameters unchanged, the masked bits are 16 + 128 + 1024 plus the 2 from the
    // literal 6, which is 1170. The second argument is then false and the row may be skipped
    // through V. Any changed parameter moves a bit and forces the body to run.
    if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val modifier = n_2.a
        val columnModifier = p1_2.c(modifier, 1.0f)
        val columnPolicy = t_2.a(h_2.c, c_2.m, composerImpl, 0)
        val columnHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.l()
        val columnMaterialized = s1.a_2.c(composerImpl, columnModifier)
        val nodeFactory = f_2.b
        // Each node goes through the same steps: e0 opens it, then the node is created from
        // nodeFactory when composerImpl.S is true, and o0 is called otherwise. After that the
        // policy, locals, hash and modifier are applied in that order. Each e0 here is closed by a
        // later p(true), innermost first.
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = f_2.e
        j.z(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = f_2.d
        j.z(composerImpl, columnLocals, setLocals)
        val setHash = f_2.f
        j.t(composerImpl, columnHash, setHash)
        val setCompositeHash = f_2.g
        j.w(composerImpl, setCompositeHash)
        val setModifier = f_2.c
        j.z(composerImpl, columnMaterialized, setModifier)

        val rowModifier = e0.b_2.s(p1_2.c(modifier, 1.0f), app.network.DimensionTokens.scaledDp(8), app.network.DimensionTokens.scaledDp(12))
        val alignment = c_2.k
        val rowPolicy = k1_2.a(h_2.g, alignment, composerImpl, 54)
        val rowHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.z(composerImpl, rowPolicy, setMeasurePolicy)
        j.z(composerImpl, rowLocals, setLocals)
        t1.a_2.p(rowHash, composerImpl, setHash, composerImpl, setCompositeHash)
        j.z(composerImpl, rowMaterialized, setModifier)

        val weightBase = p1_2.c(modifier, 1.0f)
        // The weight is a literal 1.0, so this check passes; a weight of zero or less would reach
        // f0.a_2.a.
        if (!(1.0f > 0.0)) {
            f0.a_2.a("invalid weight; must be greater than zero")
        }
        val weightedModifier = q2_2.n(1.0f, true, weightBase)
        val start = h_2.a
        val innerPolicy = k1_2.a(start, alignment, composerImpl, 48)
        val innerHash = composerImpl.T.hashCode()
        val innerLocals = composerImpl.l()
        val innerMaterialized = s1.a_2.c(composerImpl, weightedModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.z(composerImpl, innerPolicy, setMeasurePolicy)
        j.z(composerImpl, innerLocals, setLocals)
        t1.a_2.p(innerHash, composerImpl, setHash, composerImpl, setCompositeHash)
        j.z(composerImpl, innerMaterialized, setModifier)

        val iconBoxModifier = y.n_2.f(
            p1_2.i(modifier, app.network.DimensionTokens.scaledDp(35)),
            ColorPalette.GrayF5,
            n0.e_2.a(app.network.DimensionTokens.scaledDp(8))
        )
        val boxPolicy = e0.n_2.d(c_2.e, false)
        val boxHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.l()
        val boxMaterialized = s1.a_2.c(composerImpl, iconBoxModifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.z(composerImpl, boxPolicy, setMeasurePolicy)
        j.z(composerImpl, boxLocals, setLocals)
        t1.a_2.p(boxHash, composerImpl, setHash, composerImpl, setCompositeHash)
        j.z(composerImpl, boxMaterialized, setModifier)
        // The icon is turned into a bitmap by l9.q_2.K and drawn at 15 scaled dp, clipped with 6
        // dp corners, inside the 35 dp GrayF5 box.
        val bitmap = l9.q_2.K(item.icon)
        y.n_2.c(
            z1.f_2(bitmap),
            null,
            w1.f_2.a(p1_2.i(modifier, app.network.DimensionTokens.scaledDp(15)), n0.e_2.a(app.network.DimensionTokens.scaledDp(6))),
            composerImpl,
            24624,
            232
        )
        // Closes the icon box; the p(true) after the name text closes the weighted inner row.
        composerImpl.p(true)
        j0_2.t(
            item.name, 13, 0L, true, null, 0, g0_2.e(sw.c_2.h(R.font.inter_medium, null, 14)), 0, null, 0.0, 0,
            e0.b_2.t(modifier, app.network.DimensionTokens.scaledDp(10), 0.0f, 2), composerImpl, 3120, 0, 1972
        )
        composerImpl.p(true)

        val trailingPolicy = k1_2.a(start, alignment, composerImpl, 48)
        val trailingHash = composerImpl.T.hashCode()
        val trailingLocals = composerImpl.l()
        val trailingMaterialized = s1.a_2.c(composerImpl, modifier)
        composerImpl.e0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.o0()
        }
        j.z(composerImpl, trailingPolicy, setMeasurePolicy)
        j.z(composerImpl, trailingLocals, setLocals)
        t1.a_2.p(trailingHash, composerImpl, setHash, composerImpl, setCompositeHash)
        j.z(composerImpl, trailingMaterialized, setModifier)
        // Shows item.lastUsed when showLastUsed is true and item.summary otherwise.
        j0_2.t(
            if (showLastUsed) item.lastUsed else item.summary, 11, ColorPalette.Gray92Alt, true, null, 0, null, 0, null, 0.0, 0,
            null, composerImpl, 3120, 0, 4080
        )
        // The click handler is remembered and only rebuilt when onClick changed.
        val onClickChanged = (dirty and 0x1c00) == 2048
        var clickHandler: Any? = composerImpl.P()
        if (onClickChanged || clickHandler == e1.n_2.a) {
            clickHandler = yl.c_2(23, onClick)
            composerImpl.l0(clickHandler)
        }
        // Receives the remembered handler, a 24 scaled dp size and content built from h1_2(item,
        // 11).
        i2_2.c(
            clickHandler as Function0<*>,
            p1_2.i(modifier, app.network.DimensionTokens.scaledDp(24)),
            false,
            null,
            null,
            i_2.c(-632568661, h1_2(item, 11), composerImpl),
            composerImpl,
            1572864,
            60
        )
        // Closes the trailing row, then the padded row.
        composerImpl.p(true)
        composerImpl.p(true)
        // a0 opens a group that the p(false) below closes, around the GrayED element drawn under
        // the row.
        composerImpl.a0(472063515)
        i2_2.b(modifier, 0.0f, ColorPalette.GrayED, composerImpl, 6, 2)
        composerImpl.p(false)
        // Closes the outer column, matching the first e0.
        composerImpl.p(true)
    } else {
        // Reached only when the skip check allows it; none of the nodes above are emitted.
        composerImpl.V()
    }
    // When the composer returns a scope, it gets a cm.g_2 built from the same four arguments, so
    // this row can be run again with those values.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = cm.g_2(showLastUsed, item, onClick, changed)
    }
}
