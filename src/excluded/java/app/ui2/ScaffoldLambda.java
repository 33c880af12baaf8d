/*
 * Builds one of two composable bodies from the same five captured values: title, subtitle and
 * style strings plus two Function0 callbacks. Kind 0 lays out a card whose content is a
 * CardContentLambda, with sizes from DimensionTokens.scaledDp. Kind 1 forwards everything to
 * CommonComponents.ActionDialog.
 */
package app.ui2;

import app.network.DimensionTokens;
import app.ui.card.CommonComponents;

import app.ui.i2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final Function0 $label;
    // 0: card around CardContentLambda, 1: CommonComponents.ActionDialog
    public final int kind;
    public final String $style;
    public final String $subtitle;
    public final String $title;
    public final Function0 $textStyle;

    /**
     * This constructor takes style before label, while the kind 0 constructor takes label before
     * style, so callers must follow each one's own order.
     */
    public ScaffoldLambda(String title, String subtitle, String style, Function0 label, Function0 textStyle, int flags) {
        this.kind = 1;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$style = style;
        this.$label = label;
        this.$textStyle = textStyle;
    }

    public ScaffoldLambda(String title, String subtitle, Function0 label, String style, Function0 textStyle) {
        this.kind = 0;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$label = label;
        this.$style = style;
        this.$textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                e1.o_2 composer = (e1.o_2) composerObj;
                // Only this branch reads the mask, and its low two bits decide the two values. A
                // mask of 2 gives dirty false and force flag 0, 3 gives true and 1, and 0 gives
                // true and 0.
                int changed = (Integer) changedObj;
                boolean dirty = (changed & 3) != 2;
                int forceFlag = changed & 1;
                e1.s_2 composerImpl = (e1.s_2) composer;
                // Composes the card unless the composer reports it can be skipped
                if (composerImpl.S(forceFlag, dirty)) {
                    // scaledDp is called twice with 15 and once with 5, each time with the current
                    // composer. The content lambda receives label ahead of style.
                    i2_2.a(e0.b_2.r(e0.p1_2.c(s1.n_2.a, 1.0F), DimensionTokens.scaledDp(15, composerImpl, 6)),
                            n0.e_2.a(DimensionTokens.scaledDp(15, composerImpl, 6)),
                            i2_2.g(0L, z1.s_2.g, composerImpl, 48, 13), i2_2.h(DimensionTokens.scaledDp(5, composerImpl, 6), 62),
                            m1.i_2.c(-1734749035, new CardContentLambda(this.$title, this.$subtitle, this.$label, this.$style, this.$textStyle), composerImpl),
                            composerImpl, 196608, 16);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                e1.o_2 composer = (e1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                // The mask passed to invoke is ignored here, and the flags always come from the
                // constant 1.
                int changedFlags = e1.j.B(1);
                CommonComponents.ActionDialog(this.$title, this.$subtitle, this.$style, this.$label, this.$textStyle, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
