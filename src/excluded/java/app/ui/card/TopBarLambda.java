/*
 * Replays a CommonComponents.TopBar call with the stored title, back callback, container color,
 * modifier, flags, weight and style, returning Unit.
 */
package app.ui.card;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.q_2;

public final class TopBarLambda implements Function2<Object, Object, Object> {
    public final int changedFlags;

    public final Function0<Unit> onBackClick;

    public final long containerColor;

    public final g3.j weight;

    public final q_2 modifier;

    public final int flags;

    public final g3.t_2 style;

    public final String title;

    public TopBarLambda(String title, Function0<Unit> onBackClick, long containerColor, q_2 modifier, int flags, g3.j weight, g3.t_2 style, int changedFlags) {
        this.title = title;
        this.onBackClick = onBackClick;
        this.containerColor = containerColor;
        this.modifier = modifier;
        // flags is an ordinary TopBar argument, distinct from the change flags built in invoke.
        this.flags = flags;
        this.weight = weight;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The caller's Integer is cast but not passed on. Instead, changedFlags with its lowest
        // bit set goes through e1.j.B; for example 4 becomes 5 first.
        intValue = e1.j.B(changedFlags | 1);
        CommonComponents.TopBar(title, onBackClick, containerColor, modifier, flags, weight, style, composer, intValue);
        return Unit.a;
    }
}
