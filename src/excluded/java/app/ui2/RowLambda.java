/*
 * Replays a UiComponents.ClickableText call with eleven captured values plus the composer passed
 * to invoke, returning Unit. Three integer words travel with the call: the first two go through
 * e1.j.B first, and the third is passed unchanged.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowLambda implements Function2 {
    public final long $duration;
    public final String $label;
    public final Function0 $onClick;
    public final long $shimmerBrush;
    public final g3.j $shimmerConfig;
    public final g3.t_2 $style;
    public final s1.q_2 $textStyle;
    public final int $count;
    public final long $alpha;
    public final int $fontSize;
    public final int $density;
    public final int $$default;
    public final int $$changed;
    public final int $$static;

    /**
     * The parameter order matches the ClickableText argument order, so values are forwarded
     * position for position.
     */
    public RowLambda(String label, s1.q_2 textStyle, long duration, int count, long shimmerBrush, long alpha, int fontSize, int density, g3.t_2 style, g3.j shimmerConfig, Function0 onClick, int defaults, int changed, int statics) {
        this.$label = label;
        this.$textStyle = textStyle;
        this.$duration = duration;
        this.$count = count;
        this.$shimmerBrush = shimmerBrush;
        this.$alpha = alpha;
        this.$fontSize = fontSize;
        this.$density = density;
        this.$style = style;
        this.$shimmerConfig = shimmerConfig;
        this.$onClick = onClick;
        this.$$default = defaults;
        this.$$changed = changed;
        this.$$static = statics;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        e1.o_2 composer = (e1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // Only the first word gets its lowest bit forced on. For example, a defaults value of 2
        // becomes 3, while $$changed goes to e1.j.B as stored.
        int changedFlags = e1.j.B(this.$$default | 1);
        int changedFlags2 = e1.j.B(this.$$changed);
        UiComponents.ClickableText(this.$label, this.$textStyle, this.$duration, this.$count, this.$shimmerBrush, this.$alpha, this.$fontSize, this.$density, this.$style, this.$shimmerConfig, this.$onClick, composer, changedFlags, changedFlags2, this.$$static);
        return Unit.INSTANCE;
    }
}
