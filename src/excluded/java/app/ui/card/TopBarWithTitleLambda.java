/*
 * Replays a CommonComponents.TopBarWithTitle call with the stored values each time it is invoked
 * with a composer, returning Unit.
 */
package app.ui.card;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.q_2;

public final class TopBarWithTitleLambda implements Function2<Object, Object, Object> {
    public final String title;

    public final Function0<Unit> onBackClick;

    public final long containerColor;

    public final g3.j weight;

    public final q_2 modifier;

    /**
     * flags is passed to TopBarWithTitle as an ordinary argument, not as the change flags.
     */
    public final int flags;

    public final g3.t_2 style;

    public TopBarWithTitleLambda(String title, Function0<Unit> onBackClick, long containerColor, q_2 modifier, int flags, g3.j weight, g3.t_2 style, int changed) {
        this.title = title;
        this.onBackClick = onBackClick;
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.flags = flags;
        this.weight = weight;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The flags are the same on every call, e1.j.B of 1, whatever Integer the caller passes;
        // that Integer is only cast.
        intValue = e1.j.B(1);
        CommonComponents.TopBarWithTitle(title, onBackClick, containerColor, modifier, flags, weight, style, composer, intValue);
        return Unit.a;
    }
}
