/*
 * Holds the arguments for one of three composable lambdas, and the constructor used fixes the
 * mode. The four-argument constructor gives mode 1, the one ordered text, color, flag, count gives
 * mode 0, and the one ordered text, count, color gives mode 2. The changed parameter of the
 * five-argument constructors is never stored. Modes 0 and 2 forward text, color, count and flag to
 * InfoItems.infoItem or af.b_2.k. Mode 1 emits a layout node holding two af.b_2.l calls separated
 * by a b1.i2_2.f call drawn in the divider colour.
 */
package app.ui2

import java.util.Locale

// One of several composable lambdas, picked by [mode].
class ScreenFunction : Function2<Any?, Any?, Any?> {
    val mode: Int
    val text: String
    val color: Long
    val count: Int
    val flag: Boolean

    constructor(count: Int, color: Long, text: String, flag: Boolean) {
        mode = 1
        this.text = text
        this.color = color
        this.count = count
        this.flag = flag
    }

    constructor(text: String, count: Int, color: Long, flag: Boolean, changed: Int) {
        mode = 2
        this.text = text
        this.count = count
        this.color = color
        this.flag = flag
    }

    constructor(text: String, color: Long, flag: Boolean, count: Int, changed: Int) {
        mode = 0
        this.text = text
        this.color = color
        this.flag = flag
        this.count = count
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as e1.o_2
                // The changed value passed on is computed from the constant 1, not taken from the
                // constructor argument.
                val changed = e1.j.B(1)
                InfoItems.infoItem(count, changed, this.color, composer, this.text, flag)
                return Unit
            }

            1 -> {
                val composer = p1 as e1.o_2
                val intValue = p2 as Int
                // Only the low two bits matter: any value except 2 counts as invalid, so 6 is not
                // invalid but 3 is. The low bit and that result go to S, which decides between
                // composing the content and skipping it through V.
                val invalid = (intValue and 3) != 2
                val composerImpl = composer as e1.s_2
                if (composerImpl.S(intValue and 1, invalid)) {
                    val modifierCompanion = s1.n_2.a
                    val modifier = e0.b_2.v(
                        e0.b_2.t(e0.p1_2.c(modifierCompanion, 1.0f), app.network.DimensionTokens.scaledDp(8), 0.0f, 2),
                        0.0f,
                        app.network.DimensionTokens.scaledDp(4),
                        0.0f,
                        0.0f,
                        13
                    )
                    val measurePolicy = e0.k1_2.a(e0.h_2.a, s1.c_2.j, composerImpl, 0)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = s1.a_2.c(composerImpl, modifier)
                    val constructor = r2.f_2.b
                    // emit the layout node and set its properties
                    composerImpl.e0()
                    // When the property S is true the node is created from constructor, otherwise
                    // o0 is called; the z, t and w calls after it run in both cases.
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.o0()
                    }
                    e1.j.z(composerImpl, measurePolicy, r2.f_2.e)
                    e1.j.z(composerImpl, localMap, r2.f_2.d)
                    e1.j.t(composerImpl, compositeKeyHash, r2.f_2.f)
                    e1.j.w(composerImpl, r2.f_2.g)
                    e1.j.z(composerImpl, materialized, r2.f_2.c)
                    val label = vi.a_2.j(composerImpl, 2131886827)
                    var summary = this.text
                    // capitalise the first letter
                    if (summary.length > 0) {
                        // For example, "storage" becomes "Storage". Locale.ROOT keeps the result
                        // the same on any device language, and the length check avoids indexing
                        // into an empty string.
                        summary = summary[0].toString().uppercase(Locale.ROOT) + summary.substring(1)
                    }
                    val color = this.color
                    af.b_2.l(label, summary, color, false, composerImpl, 6, 8)
                    val dividerColor = AppColors.dividerColor
                    b1.i2_2.f(
                        e0.b_2.v(
                            e0.p1_2.e(modifierCompanion, app.network.DimensionTokens.scaledDp(30)),
                            0.0f,
                            0.0f,
                            app.network.DimensionTokens.scaledDp(12),
                            0.0f,
                            11
                        ).then(e0.z1_2()),
                        0.0f,
                        dividerColor,
                        composerImpl,
                        0
                    )
                    // The second value is count written as decimal text, and only this call
                    // receives flag; the first call always passes false.
                    af.b_2.l(vi.a_2.j(composerImpl, 2131886267), count.toString(), color, flag, composerImpl, 6, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.V()
                }
                return Unit
            }

            else -> {
                val composer = p1 as e1.o_2
                val changed = e1.j.B(1)
                af.b_2.k(count, changed, this.color, composer, this.text, flag)
                return Unit
            }
        }
    }
}
