/*
 * Holds two captured values and an integer case, and on each invoke runs the branch that case
 * selects, casting the captures and both call arguments to the types that branch needs. Many
 * branches forward the captures, the first argument and an e1.j.B result to another function and
 * return Unit. The others build layout, composition or scroll logic inline. The composition
 * branches share one shape: they test the changed flags through composer.S and then either emit
 * content or call composer.V. Case 6 builds a case 7 instance of this class, so the two cases must
 * agree on which capture holds which value.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.CoroutineContext

// Shared body of several two-argument lambdas: the case index selects the body and the two
// captured values are that body's captures.
class LambdaDispatcher(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Reorders its arguments for the primary constructor and drops the Int named ignored, so
     * instances that differ only in that value behave the same.
     */
    constructor(capturedFirst: Any?, ignored: Int, caseIndex: Int, capturedSecond: Any?) :
        this(caseIndex, capturedFirst, capturedSecond)

    /**
     * Puts content into capturedSecond and keeps capturedFirst first. Case 6's call
     * LambdaDispatcher(content, layoutScope, 7) therefore yields capturedFirst = layoutScope and
     * capturedSecond = content, the order in which case 7 casts them.
     */
    constructor(content: m1.d_2, capturedFirst: Any?, caseIndex: Int) :
        this(caseIndex, capturedFirst, content)

    /**
     * If caseIndex does not match the runtime types of the captures or arguments, the first cast
     * to a class that fails throws ClassCastException; casts to function types are checked only
     * against the erased function interface. Most cases return Unit, but cases 6, 14 and 18 return
     * the result of their final call.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?): Any? {
        // Both values are read on every invoke, whatever the case. modifier is the base that cases
        // 9, 13 and 16 extend, and emptyMarker is compared by identity with values read back
        // through composer.P.
        val modifier = s1.n_2.a
        val emptyMarker = e1.n_2.a
        // Any caseIndex outside 0 through 28, negative ones included, runs the else branch.
        when (caseIndex) {
            0 -> {
                // In this case and the other one-line forwarding cases, second is not used, and
                // the integer given to e1.j.B (1, 65, 9, 49 or 7, depending on the target) is
                // passed on unchanged.
                b1.x4_2.a(capturedFirst as c3.o0_2, capturedSecond as m1.d_2, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            1 -> {
                vv.d_2.a(capturedFirst as aq.l_2, capturedSecond as jl.f_2, first as e1.o_2, e1.j.B(65))
                return Unit
            }
            2 -> {
                l9.q_2.f(capturedFirst as List<*>, capturedSecond as Collection<*>, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            3 -> {
                pa.a_2.g(capturedFirst as p1.b_2, capturedSecond as m1.d_2, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            4 -> {
                wg.t1_2.c(capturedFirst as cm.d_2, capturedSecond as (Any?) -> Unit, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            5 -> {
                vv.d_2.e(capturedFirst as lm.c_2, capturedSecond as () -> Unit, first as e1.o_2, e1.j.B(9))
                return Unit
            }
            6 -> {
                val measurePolicy = capturedFirst as p2.r0_2
                val content = capturedSecond as m1.d_2
                val scope = first as p2.s1_2
                val constraints = second as o3.a_2
                // The layout scope is built from the same scope and constraint value that
                // measurePolicy.e receives. The content nested under it is therefore measured
                // against this pass's constraints, and the result of e is returned in place of
                // Unit.
                val layoutScope = e0.s_2(scope, constraints.a)
                val wrapped = LambdaDispatcher(content, layoutScope, 7)
                return measurePolicy.e(
                    scope,
                    scope.f(Unit, m1.d_2(-431986394, wrapped, true)),
                    constraints.a,
                )
            }
            7 -> {
                val content = capturedSecond as m1.d_2
                val layoutScope = capturedFirst as e0.s_2
                val changed = second as Int
                val composer = first as e1.s_2
                // composer.S receives the low bit of changed and whether its low two bits differ
                // from 2. For changed = 2 that is 0 and false; for changed = 3 it is 1 and true.
                // When it returns false, the body is skipped through composer.V. Cases 9, 13, 16,
                // 17, 19, 22 and 26 use the same test.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The wrapped content receives the captured layout scope, the same composer
                    // and 0 as its own changed value.
                    content.invoke(layoutScope, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            8 -> {
                val tracker = capturedFirst as m1.j
                val slotWriter = capturedSecond as e1.h2_2
                val index = first as Int
                // Dispatches on the runtime type of second. e1.b2_2 is matched only so that it
                // does nothing, and null or any unlisted type matches no branch, so the call just
                // returns Unit.
                when (second) {
                    is e1.k_2 -> {
                        tracker.f.b(second)
                    }

                    is e1.b2_2 -> Unit
                    is e1.y1_2 -> {
                        // Both y1_2 and p1_2 first pass through e1.j.y with the slot writer and
                        // index; afterwards y1_2 is handed to tracker.e, while p1_2 has its own d
                        // called.
                        e1.j.y(slotWriter, index, second)
                        tracker.e(second)
                    }

                    is e1.p1_2 -> {
                        e1.j.y(slotWriter, index, second)
                        second.d()
                    }
                }
                return Unit
            }
            9 -> {
                val details = capturedFirst as dk.a_2
                val context = capturedSecond as Context
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Builds a full-width modifier with 8 scaled dp of padding on both axes and a
                    // column policy from e0.h_2.g with 10 scaled dp. It then emits a node: e0
                    // opens it, k creates it through nodeFactory when composer.S is true and o0 is
                    // called otherwise, and five setter calls apply the policy, local map, key
                    // hash, defaults and modifier in that order.
                    val fillWidth = e0.p1_2.c(modifier, 1.0f)
                    val verticalPadding = app.network.DimensionTokens.scaledDp(8)
                    val padded = e0.b_2.s(fillWidth, app.network.DimensionTokens.scaledDp(8), verticalPadding)
                    val columnPolicy = e0.t_2.a(e0.h_2.g(app.network.DimensionTokens.scaledDp(10)), s1.c_2.m, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = s1.a_2.c(composer, padded)
                    val nodeFactory = r2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(composer, columnPolicy, r2.f_2.e)
                    e1.j.z(composer, localMap, r2.f_2.d)
                    e1.j.t(composer, compositeKeyHash, r2.f_2.f)
                    e1.j.w(composer, r2.f_2.g)
                    e1.j.z(composer, materialized, r2.f_2.c)
                    // Five rows follow in a fixed order, each a Triple of a resource id, a value
                    // from details and a second resource id passed to pf.g0_2.a. After them,
                    // composer.p(true) closes the node opened by e0.
                    pf.g0_2.a(Triple(2131886198, details.f, 2131231021), composer, 0)
                    pf.g0_2.a(Triple(2131887035, details.g, 2131231155), composer, 0)
                    pf.g0_2.a(Triple(2131886409, details.b_4, 2131231059), composer, 0)
                    // The fourth row's value is one of two strings chosen by details.c and
                    // resolved through context.getString, so it is fetched again on each
                    // composition.
                    pf.g0_2.a(
                        Triple(
                            2131886205,
                            if (details.c) context.getString(2131886759) else context.getString(2131887015),
                            2131231022,
                        ),
                        composer,
                        0,
                    )
                    pf.g0_2.a(Triple(2131886859, details.e, 2131231129), composer, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            10 -> {
                val elements = capturedFirst as Array<CoroutineContext?>
                val counter = capturedSecond as kotlin.jvm.internal.z_2
                val element = second as CoroutineContext.Element
                // The post-increment writes at the current count and then advances it, so starting
                // from 0 the first element lands in slot 0 and leaves counter.a at 1. The array
                // needs a slot for every call made.
                elements[counter.a++] = element
                return Unit
            }
            11 -> {
                t9.f_2.j(capturedFirst as lm.b_2, capturedSecond as () -> Unit, first as e1.o_2, e1.j.B(9))
                return Unit
            }
            12 -> {
                vv.d_2.f(capturedFirst as lm.c_2, capturedSecond as (Any?) -> Unit, first as e1.o_2, e1.j.B(9))
                return Unit
            }
            13 -> {
                val icon = capturedFirst as gm.d_2
                val style = capturedSecond as gm.h_2
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Loads a painter from icon.a, builds a colour filter from style.c, and draws
                    // it through y.n_2.b with a modifier sized by e0.p1_2.i at 14 scaled dp. The
                    // null arguments and the flag values are passed on unchanged.
                    val painter = v8.a_2.g(icon.a, 0, composer)
                    val tint = style.c
                    val colorFilter = z1.l_2(tint, 5)
                    y.n_2.b(
                        painter,
                        null,
                        e0.p1_2.i(modifier, app.network.DimensionTokens.scaledDp(14)),
                        null,
                        null,
                        0.0f,
                        colorFilter,
                        composer,
                        d2.b_2.`$stable` or 0x30,
                        56,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            14 -> {
                val cells = capturedFirst as h0.a_2
                val arrangement = capturedSecond as e0.e_2
                val density = first as o3.c_2
                val constraints = second as o3.a_2
                // A max width of Int.MAX_VALUE is passed to d0.a_2.a with a message before the
                // width is used for column sizes.
                if (o3.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    d0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = o3.a_2.h(constraints.a)
                val spacing = density.E(arrangement.a())
                val columnCount = cells.a
                // With width 100, spacing 4 and 3 columns, available is 100 − 2·4 = 92, baseSize
                // is 30 and remainder is 2, so sizes become [31, 31, 30], which add up to 92.
                val available = width - (columnCount - 1) * spacing
                val baseSize = available / columnCount
                val remainder = available % columnCount
                // The leftover pixels go one each to the first columns.
                val sizes = ArrayList<Int>(columnCount)
                for (column in 0 until columnCount) {
                    sizes.add((if (column < remainder) 1 else 0) + baseSize)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // arrangement.b fills positions in place from the density, width, sizes and
                // left-to-right direction, and the result object is built from sizes, positions
                // and false.
                arrangement.b(density, width, sizesArray, o3.m_2.Ltr, positions)
                return com.google.crypto.tink.internal.n0_2(sizesArray, positions, false)
            }
            15 -> {
                ho.a_2.e(capturedFirst as y.v1_2, capturedSecond as s1.q_2, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            16 -> {
                val onImport = capturedFirst as () -> Unit
                val state: e1.x2_2 = capturedSecond as e1.b1_2
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Emits two nested nodes. The outer one has an elevation of 2 scaled dp, an 18
                    // scaled dp shape and 10 scaled dp padding, and holds a header node with a
                    // text. The outer node then holds a row built by iw.b_2.g from a title
                    // resource, the state's subtitle and a click callback.
                    val elevation = app.network.DimensionTokens.scaledDp(2)
                    val shadowShape = n0.e_2.a(app.network.DimensionTokens.scaledDp(18))
                    val cardModifier = e0.b_2.t(
                        y.n_2.f(
                            w1.f_2.h(modifier, elevation, shadowShape, 0L, 0L, 28),
                            z1.s_2.d,
                            n0.e_2.a(app.network.DimensionTokens.scaledDp(18)),
                        ),
                        0.0f,
                        app.network.DimensionTokens.scaledDp(10),
                        1,
                    )
                    val verticalArrangement = e0.h_2.c
                    val horizontalAlignment = s1.c_2.m
                    val columnPolicy = e0.t_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = s1.a_2.c(composer, cardModifier)
                    val nodeFactory = r2.f_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = r2.f_2.e
                    e1.j.z(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = r2.f_2.d
                    e1.j.z(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = r2.f_2.f
                    e1.j.t(composer, compositeKeyHash, setCompositeKeyHash)
                    val applyDefaults = r2.f_2.g
                    e1.j.w(composer, applyDefaults)
                    val setModifier = r2.f_2.c
                    e1.j.z(composer, materialized, setModifier)
                    // The header reuses the outer node's arrangement, alignment, nodeFactory and
                    // setter references. Only its modifier, with 10 scaled dp passed to e0.b_2.v,
                    // differs.
                    val headerModifier = e0.b_2.v(modifier, app.network.DimensionTokens.scaledDp(10), 0.0f, 0.0f, 0.0f, 14)
                    val headerPolicy = e0.t_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val headerKeyHash = composer.T.hashCode()
                    val headerLocalMap = composer.l()
                    val headerMaterialized = s1.a_2.c(composer, headerModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(composer, headerPolicy, setMeasurePolicy)
                    e1.j.z(composer, headerLocalMap, setLocalMap)
                    t1.a_2.p(headerKeyHash, composer, setCompositeKeyHash, composer, applyDefaults)
                    e1.j.z(composer, headerMaterialized, setModifier)
                    val textColor = bm.j1_2.e
                    bm.j0_2.i(vi.a_2.j(composer, 2131886396), textColor, null, null, false, composer, 0, 60)
                    // This p(true) closes the header node, and the one after iw.b_2.g closes the
                    // outer node, so the action row sits inside the outer node but after the
                    // header.
                    composer.p(true)
                    val title = vi.a_2.j(composer, 2131886140)
                    val subtitle = (state.getValue() as hp.a_2).a
                    // The callback read back with P is reused unless composer.f reports onImport
                    // changed or the slot holds emptyMarker; in either of those cases a new fo.b_2
                    // wrapping onImport is built and stored with l0.
                    val callbackChanged = composer.f(onImport)
                    var onClick = composer.P()
                    if (callbackChanged || onClick === emptyMarker) {
                        onClick = fo.b_2(19, onImport)
                        composer.l0(onClick)
                    }
                    iw.b_2.g(onClick as () -> Unit, 2131231113, title, subtitle, true, composer, 24576)
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
            17 -> {
                val itemProvider = capturedFirst as i0.w_2
                val itemState = capturedSecond as i0.v_2
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val items = itemProvider.b.invoke() as i0.x_2
                    var index = itemState.c
                    val key = itemState.a
                    // The remembered index is stale when it is out of range or holds another key.
                    if (index >= items.a() || items.e(index) != key) {
                        // For example, a remembered index of 5 with items.a() = 3 triggers the
                        // lookup. If items.d(key) returns 2, then 2 is stored and used; a result
                        // of −1 leaves itemState.c at 5 and emits no item.
                        index = items.d(key)
                        if (index != -1) {
                            itemState.c = index
                        }
                    }
                    // Each outcome opens a group with its own key, and the single p(false) below
                    // closes whichever group was opened.
                    if (index != -1) {
                        composer.a0(-1664741271)
                        i0.j.d(items, itemProvider.a, index, itemState.a, composer, 0)
                    } else {
                        composer.a0(-1668376610)
                    }
                    composer.p(false)
                    val stateChanged = composer.h(itemState)
                    var effect = composer.P()
                    if (stateChanged || effect === emptyMarker) {
                        effect = a0.f0_2(itemState, 24)
                        composer.l0(effect)
                    }
                    // The effect is rebuilt only when composer.h reports itemState changed or the
                    // slot holds emptyMarker, and it is then passed with key to e1.j.d.
                    e1.j.d(key, effect as (Any?) -> Any?, composer)
                } else {
                    composer.V()
                }
                return Unit
            }
            18 -> {
                val itemProvider = capturedFirst as i0.w_2
                val measurePolicy = capturedSecond as i0.b0_2
                val scope = first as p2.s1_2
                val constraints = second as o3.a_2
                // The measured result of measurePolicy.a over an i0.c0_2 built from the provider
                // and scope is returned, not Unit.
                return measurePolicy.a(i0.c0_2(itemProvider, scope), constraints.a)
            }
            19 -> {
                val content = capturedSecond as m1.d_2
                val itemScope = capturedFirst as i0.x0_2
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Works like case 7, but passes the captured item scope to the content.
                    content.invoke(itemScope, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            20 -> {
                vv.l_2.a(capturedFirst as ik.b_2, capturedSecond as m1.d_2, first as e1.o_2, e1.j.B(49))
                return Unit
            }
            21 -> {
                val consumed = capturedFirst as kotlin.jvm.internal.y_2
                val scrollTarget = capturedSecond as g0.s_2
                val value = first as Float
                // Only the change since the previous value is dispatched; what was used is accumulated.
                val delta = value - consumed.a
                // With consumed.a = 10 and value 25, delta is 15. If scrollTarget applies 12,
                // consumed.a becomes 22, so the next value of 30 dispatches 8.
                val applied = scrollTarget.b.a(delta)
                consumed.a += applied
                return Unit
            }
            22 -> {
                val viewModel = capturedFirst as ko.h_2
                val state: e1.x2_2 = capturedSecond as e1.b1_2
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The screen state is read on each pass, while each of the three callbacks is
                    // kept in its own P/l0 pair and rebuilt only when composer.h reports viewModel
                    // changed or the slot holds emptyMarker.
                    val screenState = state.getValue() as ko.e_2
                    val firstChanged = composer.h(viewModel)
                    var firstCallback = composer.P()
                    if (firstChanged || firstCallback === emptyMarker) {
                        // The first and third callbacks both come from ko.a_2 with viewModel and
                        // differ only in the 0 versus 1 argument.
                        firstCallback = ko.a_2(viewModel, 0)
                        composer.l0(firstCallback)
                    }
                    val secondChanged = composer.h(viewModel)
                    var secondCallback = composer.P()
                    if (secondChanged || secondCallback === emptyMarker) {
                        secondCallback = ko.b_2(viewModel, 0)
                        composer.l0(secondCallback)
                    }
                    val thirdChanged = composer.h(viewModel)
                    var thirdCallback = composer.P()
                    if (thirdChanged || thirdCallback === emptyMarker) {
                        thirdCallback = ko.a_2(viewModel, 1)
                        composer.l0(thirdCallback)
                    }
                    vv.d_2.b(
                        screenState,
                        firstCallback as (Any?) -> Unit,
                        secondCallback as () -> Unit,
                        thirdCallback as (Any?) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            23 -> {
                w5.c_2.h(capturedFirst as ko.e_2, capturedSecond as (Any?) -> Unit, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            24 -> {
                af.b_2.c(capturedFirst as s1.q_2, capturedSecond as ws.a_2, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            25 -> {
                a.a_2.g(capturedFirst as ro.a_2, capturedSecond as () -> Unit, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            26 -> {
                val menuSource = capturedFirst as v0.d_2
                val session = capturedSecond as r0.g_2
                val changed = second as Int
                val composer = first as e1.s_2
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val sourceChanged = composer.f(menuSource)
                    var dataState = composer.P()
                    // The state object wrapping the "data" property reference of menuSource is
                    // rebuilt only when composer.f reports the source changed or the slot holds
                    // emptyMarker; otherwise the stored one is reused.
                    if (sourceChanged || dataState === emptyMarker) {
                        dataState = androidx.compose.runtime.d_2.e(
                            b.k1_2(
                                0,
                                menuSource,
                                v0.d_2::class.java,
                                "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;",
                                0,
                                6,
                            ),
                        )
                        composer.l0(dataState)
                    }
                    // The state's current value is read on every pass and cast to r0.c_2, which is
                    // the same call case 27 makes with an already resolved value.
                    t0.j.a(session, (dataState as e1.x2_2).getValue() as r0.c_2, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            27 -> {
                t0.j.a(capturedFirst as r0.g_2, capturedSecond as r0.c_2, first as e1.o_2, e1.j.B(1))
                return Unit
            }
            28 -> {
                (capturedFirst as t0.o_2).a(capturedSecond as Drawable, first as e1.o_2, e1.j.B(49))
                return Unit
            }
            else -> {
                // Reached for every caseIndex not listed above; it forwards a list and a callback
                // with e1.j.B(7).
                sw.c_2.d(capturedFirst as List<*>, capturedSecond as () -> Unit, first as e1.o_2, e1.j.B(7))
                return Unit
            }
        }
    }
}
