/*
 * Passes a stored flag and an m1.d_2 value to UiComponents.SlideVisibility when kind is 0 and to
 * FadeVisibility for any other kind, each time with e1.j.B(49) as the last argument.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagDispatchLambda implements Function2 {
    public final int kind;
    public final boolean flag;
    public final m1.d_2 options;

    public FlagDispatchLambda(boolean param1, m1.d_2 param2, int x, int kindCode) {
        // kind comes straight from kindCode, so any nonzero value selects FadeVisibility.
        this.kind = kindCode;
        this.flag = param1;
        this.options = param2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                e1.o_2 c = (e1.o_2) composer;
                ((Number) changed).intValue();
                int $composer = e1.j.B(49);
                UiComponents.SlideVisibility(flag, options, c, $composer);
                return Unit.INSTANCE;
            }

            default: {
                e1.o_2 c = (e1.o_2) composer;
                ((Number) changed).intValue();
                int $composer = e1.j.B(49);
                UiComponents.FadeVisibility(flag, options, c, $composer);
                return Unit.INSTANCE;
            }
        }
    }
}
