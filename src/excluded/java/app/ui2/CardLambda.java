/*
 * Captures the fifteen constructor arguments of one UiComponents.AppText call so that the call can
 * be replayed later as a two-argument function of a composer and a changed value. The constructor
 * only stores its arguments. invoke reads the stored fields, derives two flag words from $$default
 * and $$changed through e1.j.B, and forwards everything, including $$static, to AppText together
 * with the composer it receives.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 interface, so invoke takes and returns Object. The first argument
 * must be an e1.o_2 and the second an Integer, or the casts in invoke throw ClassCastException.
 */
public final class CardLambda implements Function2 {
    public final String $alpha;
    public final long $backgroundColor;
    public final boolean $density;
    public final int $height;
    public final g3.t_2 $icon;
    public final int $label;
    public final double $minLines;
    public final s1.q_2 $modifier;
    public final int $shape;
    public final g3.j $style;
    public final int $width;
    public final n3.l_2 $x;
    public final int $$default;
    public final int $$changed;
    public final int $$static;

    /**
     * Field names do not match their types: $alpha is a String and $density a boolean. Go by
     * position, which matches StyledTextRow's argument order.
     */
    public CardLambda(String alpha, int label, long backgroundColor, boolean density, g3.t_2 icon, int width, g3.j style, int height, n3.l_2 x, double minLines, int shape, s1.q_2 modifier, int defaults, int changed, int statics) {
        this.$alpha = alpha;
        this.$label = label;
        this.$backgroundColor = backgroundColor;
        this.$density = density;
        this.$icon = icon;
        this.$width = width;
        this.$style = style;
        this.$height = height;
        this.$x = x;
        this.$minLines = minLines;
        this.$shape = shape;
        this.$modifier = modifier;
        this.$$default = defaults;
        this.$$changed = changed;
        this.$$static = statics;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        e1.o_2 composer = (e1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // $$default gets its lowest bit set and $$changed is passed through unchanged. $$static is
        // forwarded raw.
        int changedFlags = e1.j.B(this.$$default | 1);
        int changedFlags2 = e1.j.B(this.$$changed);
        // Arguments leave in constructor order, so any change to AppText's parameter order must be
        // mirrored both in the constructor and here.
        UiComponents.AppText(this.$alpha, this.$label, this.$backgroundColor, this.$density, this.$icon, this.$width, this.$style, this.$height, this.$x, this.$minLines, this.$shape, this.$modifier, composer, changedFlags, changedFlags2, this.$$static);
        return Unit.INSTANCE;
    }
}
