/*
 * Composable content that emits one layout node with a sized modifier and then provides two values
 * to the p3 content: a color built from p2 and a color set picked by the ordinal of the fixed
 * theme d1.l_2.d. The node steps run in a fixed order between e0 and p(true), and the content is
 * composed inside that node.
 */
package app.ui

class ThemedContentLambda(
    private val p1: Float,
    private val p2: Long,
    private val p3: m1.d_2,
) : Function2<e1.o_2, Int, Unit> {

    override fun invoke(p0: e1.o_2, p1: Int) {
        val composer = p0 as e1.s_2
        // Work runs only when S, given bit 0 of p1 and whether its low two bits differ from 2,
        // returns true; otherwise V is called and nothing is emitted.
        if (composer.S(p1 and 1, (p1 and 3) != 2)) {
            val boxWithConstraintsModifier = e0.b_2.q(
                e0.p1_2.k(s1.n_2.a, b1.g5_2.c, b1.g5_2.b, this.p1, Float.NaN),
                b1.g5_2.d
            )
            val boxWithConstraintsScopeImpl = e0.n_2.d(s1.c_2.a, false)
            val compositeKeyHash = composer.T.hashCode()
            val compositionLocalMap = composer.l()
            val materializeModifier = s1.a_2.c(composer, boxWithConstraintsModifier)
            val function2 = r2.f_2.b
            // Opens the node: when composer.S is true the factory function2 goes to k, otherwise
            // o0 is called, and the following z calls set the node's fields.
            composer.e0()
            if (composer.S) composer.k(function2)
            else composer.o0()
            e1.j.z(composer, boxWithConstraintsScopeImpl, r2.f_2.e)
            e1.j.z(composer, compositionLocalMap, r2.f_2.d)
            val function22 = r2.f_2.f
            // The key hash is written only when composer.S is true or the stored value differs
            // from the current hash.
            if (composer.S || composer.P() != compositeKeyHash) b.a4_2.u(compositeKeyHash, composer, compositeKeyHash, function22)
            e1.j.z(composer, materializeModifier, r2.f_2.c)
            val theme = d1.l_2.d
            val colors = composer.j(b1.m5_2.a) as b1.l5_2
            // The mapping does not follow field order: ordinal 0 picks j, ordinal 3 picks a,
            // ordinal 29 picks x; reordering the enum or the fields changes which colors are
            // shown.
            val themeColors = when (theme.ordinal) {
                0 -> colors.j
                1 -> colors.k
                2 -> colors.l
                3 -> colors.a
                4 -> colors.b
                5 -> colors.c
                6 -> colors.d
                7 -> colors.e
                8 -> colors.f
                9 -> colors.m
                10 -> colors.n
                11 -> colors.o
                12 -> colors.g
                13 -> colors.h
                14 -> colors.i
                15 -> colors.y
                16 -> colors.z
                17 -> colors.A
                18 -> colors.p
                19 -> colors.q
                20 -> colors.r
                21 -> colors.s
                22 -> colors.t
                23 -> colors.u
                24 -> colors.B
                25 -> colors.C
                26 -> colors.D
                27 -> colors.v
                28 -> colors.w
                29 -> colors.x
                else -> throw NoWhenBranchMatchedException()
            }
            // The color built from p2 and the chosen colors are provided together while p3
            // composes.
            e1.j.b(
                arrayOf(
                    b1.p_2.a.a(z1.s_2(this.p2)),
                    b1.x4_2.a.a(themeColors)
                ),
                this.p3,
                composer,
                8
            )
            // Closes the node opened above after the content.
            composer.p(true)
        } else {
            composer.V()
        }
    }
}
