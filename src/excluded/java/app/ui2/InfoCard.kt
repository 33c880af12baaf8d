/*
 * Content for a card scope: a column built from a full-width modifier with ColorPalette.Background
 * and two scaledDp(8) values. Top to bottom it holds a 20-unit spacer, the title, the description,
 * a 30-unit spacer, a full-width row with one AppButton labelled actionLabel, and a closing
 * 10-unit spacer. The layout is built only when S returns true. The button's click handler comes
 * from P() and is rebuilt from onActionClick only when needed.
 */
package app.ui2

class InfoCard(
    val title: String?,
    val description: String?,
    val onInfoClick: Function0<*>?,
    val actionLabel: String?,
    val onActionClick: Function0<*>?
) : Function3<e0.w_2, e1.o_2, Int, Unit> {

    /**
     * The second argument to S is false when changed and 0x11 equals 16, e.g. for changed 16 or
     * 17; in that case V() is called instead.
     */
    override fun invoke(cardScope: e0.w_2, composer: e1.o_2, changed: Int) {
        val composerImpl = composer as e1.s_2
        if (composerImpl.S(changed and 1, (changed and 0x11) != 16)) {
            val companion = s1.n_2.a
            val fullWidth = e0.p1_2.c(companion, 1.0f)
            // The same background value is passed to AppButton, so changing it affects both the
            // column and the button.
            val background = ColorPalette.Background
            val columnModifier = e0.b_2.s(
                y.n_2.f(fullWidth, background, z1.b0_2.b),
                app.network.DimensionTokens.scaledDp(8),
                app.network.DimensionTokens.scaledDp(8)
            )
            val columnPolicy = e0.t_2.a(e0.h_2.c, s1.c_2.m, composerImpl, 0)
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnMaterialized = s1.a_2.c(composerImpl, columnModifier)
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
            composerImpl.a0(-2018080829)
            composerImpl.p(false)
            VerticalSpacer(20, composerImpl, 6, 0)
            val titleModifier = e0.b_2.v(
                e0.p1_2.c(companion, 1.0f), app.network.DimensionTokens.scaledDp(10), 0.0f, app.network.DimensionTokens.scaledDp(10), 0.0f, 10
            )
            TitleText(3, 3072, 36, 0L, composerImpl, null, title, titleModifier, false)
            VerticalSpacer(0, composerImpl, 0, 1)
            DescriptionText(
                e0.b_2.v(e0.p1_2.c(companion, 1.0f), app.network.DimensionTokens.scaledDp(10), 0.0f, app.network.DimensionTokens.scaledDp(10), 0.0f, 10),
                description, 0L, 3, null, composerImpl, 3072, 36
            )
            VerticalSpacer(30, composerImpl, 6, 0)
            val rowModifier = e0.p1_2.c(companion, 1.0f)
            val vertical = s1.c_2.k
            val rowPolicy = e0.k1_2.a(e0.h_2.a, vertical, composerImpl, 48)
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
            // The row gets its key hash through t1.a_2.p, using the same setter and applier that
            // the column passed to e1.j.t and e1.j.w.
            t1.a_2.p(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
            e1.j.z(composerImpl, rowMaterialized, setModifier)
            composerImpl.a0(754169127)
            composerImpl.p(false)
            val buttonWidth = e0.p1_2.c(companion, 1.0f)
            val buttonModifier = e0.n1_2.g(e0.n1_2.b, buttonWidth, 1.0f)
            val buttonColor = ColorPalette.Accent
            val actionClick = onActionClick
            val clickChanged = composerImpl.f(actionClick)
            var clickHandler = composerImpl.P()
            // A new handler b1.u0_2(5, onActionClick) is built only when f(onActionClick) is true
            // or P() returns e1.n_2.a; otherwise the handler from P() goes to AppButton as it is.
            if (clickChanged || clickHandler === e1.n_2.a) {
                clickHandler = b1.u0_2(5, actionClick)
                composerImpl.l0(clickHandler)
            }
            AppButton(
                actionLabel, buttonModifier, buttonColor, 35, 0L, background, 0, 0, null, null,
                clickHandler as Function0<*>, composerImpl, 3072, 0, 976
            )
            // The two e0() calls above are matched by this p(true) and the one after the last
            // spacer, so the 10-unit spacer is emitted between them.
            composerImpl.p(true)
            VerticalSpacer(10, composerImpl, 6, 0)
            composerImpl.p(true)
        } else {
            composerImpl.V()
        }
    }
}
