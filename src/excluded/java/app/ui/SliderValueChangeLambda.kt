/*
 * Writes both incoming floats into two state holders of p1 and stores the first in the shared
 * FloatRef.
 */
package app.ui

import kotlin.jvm.internal.Ref

class SliderValueChangeLambda(
    private val p1: c1.l_2,
    private val p2: Ref.FloatRef,
    private val kind: Int,
) : Function2<Float, Float, Unit> {

    override fun invoke(p0: Float, p1: Float) = this.p1.let {
        (it.a.j as e1.j2_2).i(p0)
        (it.a.k as e1.j2_2).i(p1)
        this.p2.element = p0
    }
}
