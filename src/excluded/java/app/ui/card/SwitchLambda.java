/*
 * Three unrelated functions share this class, chosen by kind. Kind 0 draws a drawable resource as
 * a 24 scaled dp icon with 5 scaled dp padding, tinted with the palette's white. Kind 1 and every
 * other kind are fold steps over coroutine context elements: the first tests whether any element
 * is a w_2, the second rebuilds a context from the elements.
 */
package app.ui.card;

import app.ui2.ColorPalette;

import e0.p1_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import zu.w_2;

public final class SwitchLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    e1.o_2 composer = (e1.o_2) obj;
                    int changed = (Integer) obj2;
                    boolean parametersChanged = (changed & 3) != 2;
                    int forced = changed & 1;
                    e1.s_2 composerImpl = (e1.s_2) composer;
                    // skipped when nothing changed and no recomposition is forced
                    if (composerImpl.S(forced, parametersChanged)) {
                        d2.b_2 painter = v8.a_2.g(2131231010, 0, composerImpl);
                        // The white value feeds the z1.l_2 color filter applied to the drawn
                        // painter.
                        long containerColor = ColorPalette.getWhite();
                        z1.l_2 colorFilter = new z1.l_2(containerColor, 5);
                        float size = app.network.DimensionTokens.scaledDp(24, composerImpl, 6);
                        y.n_2.b(painter, null, e0.b_2.r(p1_2.i(s1.n_2.a, size), app.network.DimensionTokens.scaledDp(5, composerImpl, 6)), null, null, 0.0F, colorFilter, composerImpl,
                                d2.b_2.$stable | 0x30, 56);
                    } else {
                        composerImpl.V();
                    }
                    return Unit.a;
                }
            case 1:
                {
                    boolean anyCopyable = (Boolean) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    // Once the accumulator is true it stays true; folding elements A, a w_2, then
                    // B from false yields false, true, true.
                    return anyCopyable || element instanceof w_2;
                }
            default:
                {
                    CoroutineContext context = (CoroutineContext) obj;
                    CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                    // Each w_2 element is added as its copyForChild() result and every other
                    // element as itself, so the rebuilt context holds child copies in place of the
                    // originals.
                    return element instanceof w_2 ? context.plus(((w_2) element).copyForChild()) : context.plus(element);
                }
        }
    }
}
