/*
 * Implements a three-argument function whose mode field selects one of two bodies for a card built
 * from an OptimizedModel. Mode 0 emits nested nodes holding state.icon, the state.title text and a
 * status slot. It then wraps a new CardLambda of mode 1, with the same state and onAction, and
 * passes it to v.x_2.b along with whether state.items is a TextElement. Any other mode uses
 * state.isGoodStatus to choose between a tinted icon and a clickable element that calls onAction
 * and shows state.items.value. Both bodies drive the composer in the same call order and return
 * Unit.
 */
package app.textactions

import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.ui2.AppText
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import app.optimized.OptimizedModel
import app.optimized.TextElement
import app.ui2.ColorPalette
import app.ui2.UiComponents

/**
 * state, onAction and mode are fixed at construction, so one instance takes the same branch on
 * every invoke.
 */
class CardLambda(val state: OptimizedModel, val onAction: Function0<Unit>,
    val mode: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * scope must be of the type the chosen branch casts to (e0.w_2 for mode 0, v.y_2 otherwise),
     * composerParam an e1.s_2 and changedParam an Int; a wrong type or a null changedParam throws
     * ClassCastException or NullPointerException.
     */
    override fun invoke(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        // Only 0 is matched here; mode 1, used for the nested instance, and every other value take
        // the else branch.
        when (mode) {
            0 -> {
                val cardScope = scope as e0.w_2
                val composer = composerParam as e1.s_2
                val changed = changedParam as Int

            // Infix and binds tighter than !=, so this is (changed and 0x11) != 16. A changed of
            // 16 or 48 masks to 16 and gives false, while 0, 1 or 17 give true.
            val value = changed and 0x11 != 16
            // The first argument is the low bit of changed, 0 or 1; when composer.S returns false,
            // all nodes below are skipped and only composer.V() runs.
            if (composer.S(changed and 1, value)) {
                // Outer row of the card
                val modifier = e0.p1_2.c
                val rowModifier = e0.b_2.t(
                    modifier,
                    app.network.DimensionTokens.scaledDp(4),
                    0.0f,
                    2
                )
                // This vertical alignment value is shared by the outer row, the weighted row and
                // the item row.
                val verticalAlignment = s1.c_2.k

                val rowPolicy = e0.k1_2.a(e0.h_2.g, verticalAlignment, composer, 54)
                // The hash of composer.T is taken before composer.e0() and handed to e1.j.t after
                // the other setters.
                val currentCompositeKeyHash = composer.T.hashCode()
                val rowLambda = composer.l()
                val combinedRowModifier = s1.a_2.c(composer, rowModifier)
                // r2.f_2.b is the one value passed to composer.k for every node in this branch.
                val applierAdaptation = r2.f_2.b
                // Every node in this file follows the same order: take the hash and composer.l(),
                // build the modifier, call composer.e0(), choose composer.k or composer.o0 by
                // composer.S, then apply setters e, d, f, g and c of r2.f_2. Later nodes reuse the
                // setter values fetched here.
                composer.e0()
                if (composer.S) {
                    composer.k(applierAdaptation)
                } else {
                    composer.o0()
                }
                val rowPolicySetter =
                    r2.f_2.e
                e1.j.z(
                    composer,
                    rowPolicy,
                    rowPolicySetter,
                )
                val parentRowLambdaSetter =
                    r2.f_2.d
                e1.j.z(
                    composer,
                    rowLambda,
                    parentRowLambdaSetter
                )
                val rowLambdaSetter =
                    r2.f_2.f
                // The outer row applies the hash and r2.f_2.g in two calls, e1.j.t then e1.j.w,
                // while the inner nodes pass both to a single t1.a_2.p call.
                e1.j.t(
                    composer, currentCompositeKeyHash,
                    rowLambdaSetter
                )
                val rowDependencySetter = r2.f_2.g
                e1.j.w(composer, rowDependencySetter)
                val parentRowSetter = r2.f_2.c
                e1.j.z(composer, combinedRowModifier, parentRowSetter)

                // Weighted row with the icon and the title
                val columnWeightModifier = e0.n1_2.g(
                    e0.n1_2.b,
                    e0.p1_2.c(
                        s1.n_2.a,
                        1.0f
                    ),
                    1.0f
                )

                // The weighted row and the item row share e0.h_2.a and the argument 48; only the
                // outer row uses e0.h_2.g and 54.
                val columnArrangement = e0.h_2.a

                val columnPolicy =
                    e0.k1_2.a(
                        columnArrangement,
                        verticalAlignment,
                        composer,
                        48
                    )
                val colCompositeKeyHash = composer.T.hashCode()
                val isGroupActiveParam2 = composer.l()
                val materializedModifier2 = s1.a_2.c(composer, columnWeightModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(applierAdaptation)
                } else {
                    composer.o0()
                }
                e1.j.z(
                    composer,
                    columnPolicy,
                    rowPolicySetter
                )

                e1.j.z(
                    composer, isGroupActiveParam2,
                    parentRowLambdaSetter
                )

                t1.a_2.p(colCompositeKeyHash, composer, rowLambdaSetter, composer, rowDependencySetter)

                e1.j.z(
                    composer,
                    materializedModifier2,
                    parentRowSetter,
                )

                val state = this.state

                // state.icon goes to v8.a_2.g with 0. The painter it returns reaches y.n_2.b with
                // a null second argument and a modifier built from scaledDp(40) and scaledDp(4).
                val iconPainter = v8.a_2.g(state.icon, 0, composer)
                val iconModifier =
                    e0.b_2.r(
                        e0.p1_2.i(
                            s1.n_2.a,
                            app.network.DimensionTokens.scaledDp(40)
                        ),
                        app.network.DimensionTokens.scaledDp(4)
                    )
                y.n_2.b(
                    iconPainter,
                    null,
                    iconModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    d2.b_2.`$stable` or 0x30,
                    120
                )

                val fontWeight = g3.t_2.f

                // The title string comes from vi.a_2.j applied to state.title, with size argument
                // 12, weight g3.t_2.f and the inter_medium font resource.
                AppText(
                    vi.a_2.j(composer, state.title),
                    12,
                    0L,
                    false,
                    fontWeight,
                    0,
                    pf.g0_2.e(
                        sw.c_2.h(
                            R.font.inter_medium,
                            null,

                            14
                        )
                    ),

                    0,
                    null,
                    0.0,
                    0,
                    null,

                    composer,
                    24624,
                    0,
                    4012
                )
                // This p(true) follows the weighted row's composer.e0(), after its icon and title
                // are emitted.
                composer.p(true)

                // Row with the status indicator
                val itemRowPolicy =
                    e0.k1_2.a(
                        columnArrangement,
                        verticalAlignment,
                        composer,
                        48
                    )
                val currentRowCompositeKeyHash = composer.T.hashCode()
                val isGroupActiveParam4 = composer.l()
                val materializedModifier5 =
                    s1.a_2.c(composer, s1.n_2.a)
                composer.e0()
                if (composer.S) {
                    composer.k(applierAdaptation)
                } else {
                    composer.o0()
                }
                e1.j.z(
                    composer, itemRowPolicy,
                    rowPolicySetter
                )

                e1.j.z(
                    composer, isGroupActiveParam4,
                    parentRowLambdaSetter
                )

                t1.a_2.p(currentRowCompositeKeyHash, composer, rowLambdaSetter, composer, rowDependencySetter)

                e1.j.z(
                    composer,
                    materializedModifier5,
                    parentRowSetter,
                )

                // isTextEmpty is true exactly when state.items is a TextElement and false for any
                // other type. It sets v.x_2.b's first argument and decides whether the indicator
                // below is emitted.
                val isTextEmpty = state.items is TextElement

                // The mode-1 instance shares this state and onAction and is wrapped with the
                // composer by m1.i_2.c before being handed to v.x_2.b.
                v.x_2.b(isTextEmpty, null, v.k0_2.a(null, 3)
                    .a(v.k0_2.c(null, 7)), v.k0_2.b(null, 3)
                    .a(v.k0_2.d()), null,
                    m1.i_2.c(-117902852, CardLambda(state, onAction, 1), composer),
                    composer, 1600518)

                // Progress indicator while the result is not ready
                if (!isTextEmpty) {
                    // Each side of this if passes its own key to composer.a0, and both are
                    // followed by the single composer.p(false) after the if/else.
                    composer.a0(-1992697969)
                    // The indicator node is built with scaledDp(30) and holds an element built
                    // with scaledDp(23) and scaledDp(4). ColorPalette.indicatorColor, held in
                    // shapeParam, goes to b1.g2_2.a as its second argument.
                    val sectionWeightedModifier = e0.p1_2.i(
                        s1.n_2.a,
                        app.network.DimensionTokens.scaledDp(30)
                    )
                    val sectionContentAlignment =
                        e0.n_2.d(
                            s1.c_2.e,
                            false
                        )
                    val sectionContentCompositeKeyHash = composer.T.hashCode()
                    val isGroupActiveParam6 = composer.l()
                    val materializedModifier6 =
                        s1.a_2.c(composer, sectionWeightedModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.k(applierAdaptation)
                    } else {
                        composer.o0()
                    }
                    e1.j.z(
                        composer, sectionContentAlignment,
                        rowPolicySetter
                    )
                    e1.j.z(
                        composer, isGroupActiveParam6,
                        parentRowLambdaSetter

                    )
                    t1.a_2.p(sectionContentCompositeKeyHash, composer, rowLambdaSetter, composer, rowDependencySetter)
                    e1.j.z(
                        composer,
                        materializedModifier6,
                        parentRowSetter,

                    )

                    val shapeParam =
                        ColorPalette.indicatorColor

                    b1.g2_2.a(
                        e0.b_2.r(
                            e0.p1_2.i(
                                s1.n_2.a,
                                app.network.DimensionTokens.scaledDp(23)
                            ),
                            app.network.DimensionTokens.scaledDp(4)
                        ), shapeParam, 0f, 0L,
                        0, 0.0f, composer, 0,
                        60
                    )
                    composer.p(true)
                } else {
                    composer.a0(-1997751682)
                }
                // Along either path, composer.e0() and composer.p(true) are called equally often:
                // three times without the indicator and four with it, counting these last two
                // p(true) calls.
                composer.p(false)
                composer.p(true)
                composer.p(true)

            } else {
                // This branch runs only when composer.S returned false; nothing is emitted and
                // Unit is still returned.
                composer.V()
            }

            return Unit
            }
            else -> {
            val visibilityScope = scope as v.y_2
            val composer = composerParam as e1.s_2
            val changed = changedParam as Int

                val state = this.state
            // isGoodStatus alone selects the tinted icon or the clickable text element;
            // state.items is read only in the second case.
            val isGoodStatus = state.isGoodStatus
            val baseModifier = s1.n_2.a
            if (isGoodStatus) {
                composer.a0(839468735)

                // e0.b_2.v receives scaledDp(18) in the third of its four size slots. Then come
                // e0.p1_2.i with scaledDp(30) and e0.b_2.r with scaledDp(6), the same pair of
                // calls mode 0 uses for its icon.
                val rowModifier = e0.b_2.r(
                    e0.p1_2.i(
                        e0.b_2.v(
                            baseModifier,
                            0.0f,
                            0.0f,
                            app.network.DimensionTokens.scaledDp(18),
                            0.0f,
                            11
                        ),
                        app.network.DimensionTokens.scaledDp(30)
                    ),
                    app.network.DimensionTokens.scaledDp(6)
                )
                val icon = v8.a_2.g(2131231028, 0, composer)
                val tint = ColorPalette.accentColor

                // Unlike the mode-0 icon, this call passes z1.l_2 built from
                // ColorPalette.accentColor in place of null.
                y.n_2.b(
                    icon, null, rowModifier, null, null, 0.0f,
                    z1.l_2(tint, 5), composer,
                    d2.b_2.`$stable` or 0x30, 56
                )
                composer.p(false)
            } else {
                composer.a0(839960581)

                val color = ColorPalette.accentColor
                // ColorPalette.accentColor is read once and used both in this modifier and as the
                // text color below.
                val columnModifier = y.n_2.g(
                    baseModifier,
                    1,
                    color,
                    n0.e_2.a(app.network.DimensionTokens.scaledDp(16))
                )
                val onAction = this.onAction
                // A new lambda that calls onAction is built and stored with composer.l0 only when
                // composer.f(onAction) returns true or composer.P() returns the very object
                // e1.n_2.a. Otherwise the value from composer.P() is reused, and either way it is
                // cast to Function0.
                val result = composer.f(onAction)
                var rememberedValue = composer.P()
                if (result || rememberedValue === e1.n_2.a) {
                    rememberedValue = { onAction.invoke() }
                    composer.l0(rememberedValue)
                }

                // The stored lambda becomes the click action of clickableModifier on
                // columnModifier, and e0.b_2.s then adds scaledDp(16) and scaledDp(5).
                val button = e0.b_2.s(
                    UiComponents.clickableModifier(
                        columnModifier,
                        0,
                        0L,
                        0.0f,
                        0L,
                        rememberedValue as Function0<*>,
                        15
                    ),
                    app.network.DimensionTokens.scaledDp(16),
                    app.network.DimensionTokens.scaledDp(5)
                )
                val columnArrangement = s1.c_2.a
                val columnReplace =
                    e0.n_2.d(columnArrangement, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materializedModifier = s1.a_2.c(composer, button)

                val nodeFactory = r2.f_2.b
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                val policySetter = r2.f_2.e
                e1.j.z(composer, columnReplace, policySetter)
                val localMapSetter = r2.f_2.d
                e1.j.z(composer, localMap, localMapSetter)
                val keyHashSetter = r2.f_2.f
                e1.j.t(composer, compositeKeyHash, keyHashSetter)
                val updateSetter = r2.f_2.g
                e1.j.w(composer, updateSetter)
                val modifierSetter = r2.f_2.c
                e1.j.z(composer, materializedModifier, modifierSetter)
                // The value is cast to String?, so null becomes an empty string and a non-null
                // value of any other type throws ClassCastException.
                val name = state.items.value as String? ?: ""
                AppText(
                    name,
                    10,
                    color,
                    false,
                    g3.t_2.h,
                    0, null, 0, null, 0.0, 0, null, composer, 24624, 0, 4072
                )
                // p(true) follows this node's composer.e0(), and p(false) follows the composer.a0
                // at the start of this branch.
                composer.p(true)
                composer.p(false)

            }
            return Unit
            }
        }


    }
}
