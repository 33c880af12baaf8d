/*
 * Extends a given modifier by passing it through w1.f_2.a with n0.e_2.a(scaledDp(dimenRes)), then
 * hands it to y.n_2.j along with an indication built from borderColor and borderWidth, an
 * interaction source and an IntervalClickAction. Three objects come from P(): the state created
 * from 0L, the interaction source and the handler. For each, a new one is made when P() returns
 * e1.n_2.a.
 */
package app.ui2

class RippleBorderModifier(
    val dimenRes: Int,
    val borderWidth: Float,
    val borderColor: Long,
    val backgroundColor: Long,
    val onClick: Function0<*>?
) : Function3<s1.q_2, e1.o_2, Int, s1.q_2> {

    override fun invoke(modifier: s1.q_2, composer: e1.o_2, changed: Int): s1.q_2 {
        val composerImpl = composer as e1.s_2
        composerImpl.a0(-1690083770)
        var lastClickState = composerImpl.P()
        val empty = e1.n_2.a
        if (lastClickState === empty) {
            lastClickState = androidx.compose.runtime.d_2.h(0L)
            composerImpl.l0(lastClickState)
        }
        val lastClick = lastClickState as e1.n2
        val clipped = w1.f_2.a(modifier, n0.e_2.a(app.network.DimensionTokens.scaledDp(dimenRes)))
        val indication = b1.j2_2.a(borderColor, borderWidth, true)
        var interactionSource = composerImpl.P()
        if (interactionSource === empty) {
            interactionSource = c0.i_2()
            composerImpl.l0(interactionSource)
        }
        val source = interactionSource as c0.i_2
        val interval = backgroundColor
        val intervalChanged = composerImpl.e(interval)
        val click = onClick
        // Both checks run so the composer records each slot
        val inputsChanged = intervalChanged or composerImpl.f(click)
        var clickHandler = composerImpl.P()
        // backgroundColor is what IntervalClickAction receives as its interval, alongside onClick
        // and the state that starts at 0L; the handler is rebuilt when either input check is true.
        if (inputsChanged || clickHandler === empty) {
            clickHandler = IntervalClickAction(interval, click, lastClick)
            composerImpl.l0(clickHandler)
        }
        val result = y.n_2.j(clipped, source, indication, false, null, clickHandler as Function0<*>, 28)
        composerImpl.p(false)
        return result
    }
}
