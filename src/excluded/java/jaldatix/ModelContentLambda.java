/*
 * Replays a DeviceInfoScreen.modelContent call with the stored modifier, state, flags, two
 * callbacks and the enabled and checked booleans, returning Unit.
 */
package jaldatix;

import e1.j;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.q_2;

import app.devinfo.ui.DeviceInfoScreen;

public final class ModelContentLambda implements Function2<Object, Object, Object> {
    public final int extra;

    public final Function0<Unit> onClick;

    public final int index;

    public final boolean checked;

    public final Function0<Unit> onLongClick;

    public final Object state;

    public final q_2 modifier;

    public final boolean enabled;

    public final int flags;

    public ModelContentLambda(q_2 modifier, Object state, int flags, Function0<Unit> onClick, Function0<Unit> onLongClick, boolean enabled, boolean checked, int index, int extra) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.checked = checked;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue = ((Integer) changedArg).intValue();
        o_2 composer = (o_2) composerArg;
        // The change flags come from index with its lowest bit set (8 becomes 9) and pass through
        // j.B; the caller's Integer is only cast.
        intValue = j.B(index | 1);
        // extra goes last, after the change flags, and is not combined with them.
        DeviceInfoScreen.modelContent(modifier, state, flags, onClick, onLongClick, enabled, checked, composer, intValue, extra);
        return Unit.a;
    }
}
