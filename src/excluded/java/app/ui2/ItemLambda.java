/*
 * Captures the arguments of one CleanerScreens.ActionCard call and re-issues it with the given
 * composer on every invoke, returning Unit. The integer argument of invoke is unboxed but
 * otherwise unused.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    public final long $endColor;
    public final int $height$inlined;
    public final String $label;
    public final Function0 $onClick;
    public final s1.q_2 $shape;
    public final long $startColor;
    public final g3.t_2 $style;
    public final long $trackColor;
    public final int $width$inlined;
    public final int $$default;

    public ItemLambda(String label, g3.t_2 style, s1.q_2 shape, long startColor, long endColor, long trackColor, int width, int height, Function0 onClick, int defaults) {
        this.$label = label;
        this.$style = style;
        this.$shape = shape;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$trackColor = trackColor;
        this.$width$inlined = width;
        this.$height$inlined = height;
        this.$onClick = onClick;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        e1.o_2 composer = (e1.o_2) composerObj;
        ((Integer) changedObj).intValue();
        // The stored defaults word, ORed with 1, supplies the flags. For example, 4 becomes 5.
        // This is the only flags argument ActionCard receives, and it follows the composer.
        int changedFlags = e1.j.B(this.$$default | 1);
        CleanerScreens.ActionCard(this.$label, this.$style, this.$shape, this.$startColor, this.$endColor, this.$trackColor, this.$width$inlined, this.$height$inlined, this.$onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
