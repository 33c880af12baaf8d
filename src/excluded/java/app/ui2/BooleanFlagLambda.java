/*
 * Stores two flags and an m1.d_2 value, and when invoked with a composer passes all of them to
 * AppTheme.ThemedContent.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagLambda implements Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final m1.d_2 options;



    public BooleanFlagLambda(boolean flagA, boolean flagB, m1.d_2 options, int x) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.options = options;
    }



    @Override
    public final Object invoke(Object composer, Object changed) {
        e1.o_2 c = (e1.o_2) composer;
        ((Number) changed).intValue();
        // The constant 385 goes through e1.j.B, and that result is the last argument to
        // ThemedContent.
        int $composer = e1.j.B(385);
        AppTheme.ThemedContent(flagA, flagB, options, c, $composer);

        return Unit.INSTANCE;
    }


}
