/*
 * Two-argument callback that draws one small icon whose resource and styling depend on the
 * selected flag, with kind choosing among four drawing variants. Each branch runs the same bit
 * test on its second argument. When S permits, the branch loads a painter through v8.a_2.g and
 * draws it with y.n_2.b; otherwise it calls V. Sizes and padding come from
 * DimensionTokens.scaledDp.
 */
package app.callbacks2;

import app.ui2.ColorPalette;
import app.network.DimensionTokens;

import e0.p1_2;

import e1.o_2;
import e1.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.n_2;
import s1.q_2;

public final class ImageComposable implements Function2 {
    public final int kind;
    public final boolean selected;

    /**
     * Here the int is stored as kind. Values 0 to 2 pick specific branches, and every other value
     * falls to the default.
     */
    public ImageComposable(boolean z, int i) {
        this.kind = i;
        this.selected = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                o_2 composer = (o_2) obj;
                int changed = ((Integer) obj2).intValue();
                s_2 composerImpl = (s_2) composer;
                // Example: a second argument of 3 gives S(1, true) and 2 gives S(0, false). The
                // result of S alone decides between drawing and V.
                if (composerImpl.S(changed & 1, (changed & 3) != 2)) {
                    boolean selected = this.selected;
                    // Kind 0 switches both the icon resource and the tint on selected. The tint is
                    // wrapped in a z1.l_2 built with 5, and the icon is drawn at size 20 with a
                    // content description.
                    d2.b_2 painter = v8.a_2.g(selected ? 2131231024 : 2131231146, 0, composerImpl);
                    long tint = selected ? ColorPalette.getSelectedColor() : ColorPalette.getUnselectedColor();
                    z1.l_2 colorFilter = new z1.l_2(tint, 5);
                    float size = DimensionTokens.scaledDp(20, composerImpl, 6);
                    y.n_2.b(painter, "ImageHere", p1_2.i(n_2.a, size), null, null, 0.0f, colorFilter, composerImpl, d2.b_2.$stable | 48, 56);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                o_2 composer2 = (o_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                s_2 composerImpl2 = (s_2) composer2;
                if (composerImpl2.S(changed2 & 1, (changed2 & 3) != 2)) {
                    // Kind 1 draws at size 24 with 2 of padding through e0.b_2.r, with no tint and
                    // no content description. Only the resource depends on selected.
                    d2.b_2 painter2 = v8.a_2.g(this.selected ? 2131231026 : 2131231150, 0, composerImpl2);
                    float size2 = DimensionTokens.scaledDp(24, composerImpl2, 6);
                    y.n_2.b(painter2, null, e0.b_2.r(p1_2.i(n_2.a, size2), DimensionTokens.scaledDp(2, composerImpl2, 6)), null, null, 0.0f, null, composerImpl2, d2.b_2.$stable | 48, 120);
                } else {
                    composerImpl2.V();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                o_2 composer3 = (o_2) obj;
                int changed3 = ((Integer) obj2).intValue();
                s_2 composerImpl3 = (s_2) composer3;
                // In kind 2, each path calls a0 with its own constant before drawing and p(false)
                // after drawing. Both paths use size 24 with 4 of padding, and only the unselected
                // path applies a tint.
                if (composerImpl3.S(changed3 & 1, (changed3 & 3) != 2)) {
                    n_2 modifier = n_2.a;
                    if (this.selected) {
                        composerImpl3.a0(1202075571);
                        y.n_2.b(v8.a_2.g(2131231112, 0, composerImpl3), "ImageHere",
                                e0.b_2.r(p1_2.i(modifier, DimensionTokens.scaledDp(24, composerImpl3, 6)), DimensionTokens.scaledDp(4, composerImpl3, 6)),
                                null, null, 0.0f, null, composerImpl3, d2.b_2.$stable | 48, 120);
                        composerImpl3.p(false);
                    } else {
                        composerImpl3.a0(1202439015);
                        d2.b_2 painter4 = v8.a_2.g(2131231147, 0, composerImpl3);
                        q_2 padded = e0.b_2.r(p1_2.i(modifier, DimensionTokens.scaledDp(24, composerImpl3, 6)), DimensionTokens.scaledDp(4, composerImpl3, 6));
                        long tint2 = ColorPalette.getUnselectedColor();
                        y.n_2.b(painter4, "ImageHere", padded, null, null, 0.0f, new z1.l_2(tint2, 5), composerImpl3, d2.b_2.$stable | 48, 56);
                        composerImpl3.p(false);
                    }
                } else {
                    composerImpl3.V();
                }
                return Unit.INSTANCE;
            }
            // The default branch covers kind 3 and above as well as negative values, and it
            // repeats kind 1: the same resources, size 24 and padding 2.
            default: {
                o_2 composer4 = (o_2) obj;
                int changed4 = ((Integer) obj2).intValue();
                s_2 composerImpl4 = (s_2) composer4;
                if (composerImpl4.S(changed4 & 1, (changed4 & 3) != 2)) {
                    d2.b_2 painter5 = v8.a_2.g(this.selected ? 2131231026 : 2131231150, 0, composerImpl4);
                    float size3 = DimensionTokens.scaledDp(24, composerImpl4, 6);
                    y.n_2.b(painter5, null, e0.b_2.r(p1_2.i(n_2.a, size3), DimensionTokens.scaledDp(2, composerImpl4, 6)), null, null, 0.0f, null, composerImpl4, d2.b_2.$stable | 48, 120);
                } else {
                    composerImpl4.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
