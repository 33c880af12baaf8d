/*
 * Composable lambda that, unless the composer lets it skip, calls i2_2.a with p1_2.c, a colour
 * made by i2_2.g from a fixed value, and a remembered m1 block that wraps GradientContent built
 * from the start and end colours.
 */
package app.ui.compose2;

import app.ui.i2_2;

import e0.p1_2;

import e1.o_2;
import e1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m1.i_2;

import z1.b0_2;

public final class ThemedContentLambda implements Function2 {
    public final long $endColor;
    public final long $startColor;

    public ThemedContentLambda(long startColor, long endColor) {
        this.$startColor = startColor;
        this.$endColor = endColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        int changed = (Integer) obj2;
        s_2 composerImpl = (s_2) composer;
        // The second argument is false only when the low two bits equal 2: changed 2 may let the
        // composer skip, while 0 or 3 runs the body.
        if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
            i2_2.a(p1_2.c, null, i2_2.g(b0_2.c(1999514668), 0L, composerImpl, 6, 14), null, i_2.c(648873464, new GradientContent(this.$startColor, this.$endColor), composerImpl), composerImpl, 196614, 26);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
