/*
 * Renders one of three text blocks, chosen by which constructor was used. Each constructor fixes
 * kind and stores its arguments in content, label and color. invoke branches on kind and casts
 * content and label back to the types that constructor took. Kinds 0 and 2 forward to
 * RegularCaption and o0.b_2.a, with e1.j.B(1) in place of changed. Kind 1 lays out its own column
 * holding an uppercase label above a row with a value text and a unit string.
 */
package app.ui2

import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.util.Locale

class TextSection : Function2<e1.o_2, Int, Unit> {
    /**
     * Only 0, 1 or 2 are ever set, once per constructor; invoke sends every value other than 0 or
     * 1 to the o0.b_2.a branch.
     */
    val kind: Int
    /**
     * content and label hold different types for each kind, so the casts in invoke hold only
     * because kind records which constructor filled them.
     */
    val content: Any?
    val color: Long
    val label: Any?

    constructor(content: String?, color: Long, label: g3.j?, marker: Int) {
        kind = 0
        this.content = content
        this.color = color
        this.label = label
    }

    /**
     * Here content is the text drawn uppercase and label is the value text; content must be
     * non-null, because invoke casts it to String.
     */
    constructor(content: String?, label: String?, color: Long) {
        kind = 1
        this.content = content
        this.label = label
        this.color = color
    }

    constructor(content: z0.l_2?, label: s1.q_2?, color: Long, marker: Int) {
        kind = 2
        this.content = content
        this.label = label
        this.color = color
    }

    override fun invoke(composer: e1.o_2, changed: Int) {
        when (kind) {
            0 -> RegularCaption(content as String?, color, label as g3.j?, composer, e1.j.B(1))
            1 -> {
                val labelText = content as String
                val valueText = label as String?
                val composerImpl = composer as e1.s_2
                if (composerImpl.S(changed and 1, (changed and 3) != 2)) {
                    val fillMax = e0.p1_2.c
                    val horizontal = s1.c_2.n
                    val center = e0.h_2.e
                    val columnPolicy = e0.t_2.a(center, horizontal, composerImpl, 54)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val columnMaterialized = s1.a_2.c(composerImpl, fillMax)
                    val constructor = r2.f_2.b
                    // Column node
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = r2.f_2.e
                    e1.j.z(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = r2.f_2.d
                    e1.j.z(composerImpl, columnLocals, setLocals)
                    val setKeyHash = r2.f_2.f
                    e1.j.t(composerImpl, columnKeyHash, setKeyHash)
                    val applyKeyHash = r2.f_2.g
                    e1.j.w(composerImpl, applyKeyHash)
                    val setModifier = r2.f_2.c
                    e1.j.z(composerImpl, columnMaterialized, setModifier)
                    val upperLabel = labelText.uppercase(Locale.ROOT)
                    AppText(upperLabel, 14, ColorPalette.Blush, false, null, 0, null, 0, null, 0.0, 0, null, composerImpl, 48, 0, 4088)
                    val companion = s1.n_2.a
                    val rowModifier = e0.b_2.v(e0.p1_2.c(companion, 1.0f), 0.0f, app.network.DimensionTokens.scaledDp(10), 0.0f, 0.0f, 13)
                    val rowPolicy = e0.k1_2.a(center, s1.c_2.l, composerImpl, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = s1.a_2.c(composerImpl, rowModifier)
                    // Row node
                    composerImpl.e0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    e1.j.z(composerImpl, rowPolicy, setMeasurePolicy)
                    e1.j.z(composerImpl, rowLocals, setLocals)
                    t1.a_2.p(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    e1.j.z(composerImpl, rowMaterialized, setModifier)
                    val weight = g3.t_2.h
                    val fontFamily = pf.g0_2.e(sw.c_2.h(R.font.inter_medium, null, 14))
                    AppText(valueText, 25, ColorPalette.TextPrimary, false, weight, 0, fontFamily, 0, null, 0.0, 0, null, composerImpl, 24624, 0, 4008)
                    HorizontalSpacer(5, composerImpl, 6, 0)
                    // This unit string follows a 5-unit HorizontalSpacer and is the only text
                    // tinted with this section's color; the label uses ColorPalette.Blush and the
                    // value uses ColorPalette.TextPrimary.
                    val unitText = vi.a_2.j(composerImpl, 2131886628)
                    val unitModifier = e0.b_2.v(companion, 0.0f, 0.0f, 0.0f, app.network.DimensionTokens.scaledDp(10), 7)
                    AppText(unitText, 10, color, false, null, 0, null, 0, null, 0.0, 0, unitModifier, composerImpl, 48, 0, 2040)
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
            }
            else -> o0.b_2.a(content as z0.l_2?, label as s1.q_2?, color, composer, e1.j.B(1))
        }
    }
}
