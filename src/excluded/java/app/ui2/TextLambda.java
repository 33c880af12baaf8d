/*
 * Captures the arguments of one UiComponents.RegularText call and repeats it with the supplied
 * composer on every invoke, returning Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final long $color;
    public final int $flags;
    public final g3.j $maxLines;
    public final int $modifier;
    public final s1.q_2 $modifier1;
    public final String $style;
    public final int $$changed;

    /**
     * The block is stored as $modifier1 and becomes RegularText's first argument.
     */
    public TextLambda(s1.q_2 block, String style, long color, int flags, g3.j maxLines, int modifier, int changed) {
        this.$modifier1 = block;
        this.$style = style;
        this.$color = color;
        this.$flags = flags;
        this.$maxLines = maxLines;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        e1.o_2 composer = (e1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // The flags come from the int stored as $modifier with its lowest bit set, so 2 becomes 3.
        // $$changed is passed after them unchanged.
        int changedFlags = e1.j.B(this.$modifier | 1);
        UiComponents.RegularText(this.$modifier1, this.$style, this.$color, this.$flags, this.$maxLines, composer, changedFlags, this.$$changed);
        return Unit.INSTANCE;
    }
}
