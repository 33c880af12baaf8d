/*
 * Replays one of three DeviceInfoScreen composables with the same stored arguments: kind 0 calls
 * infoRow, kind 1 calls thumbnailImage, and any other kind calls loadImage. Each branch passes
 * modifier, state, flags, duration and both callbacks along with the composer, and returns Unit.
 */
package jaldatix;

import e1.j;
import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import s1.q_2;

import app.devinfo.ui.DeviceInfoScreen;

public final class DeviceInfoItemLambda implements Function2<Object, Object, Object> {
    public final long duration;

    public final Function0<Unit> onClick;

    public final Function0<Unit> onLongClick;

    public final int index;

    public final q_2 modifier;

    public final Object state;

    public final int flags;

    public final int kind;

    public DeviceInfoItemLambda(q_2 modifier, Object state, int flags, long duration, Function0<Unit> onClick, Function0<Unit> onLongClick, int index, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.duration = duration;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer;
        // The incoming Integer is cast, so a non-Integer throws, but every branch then overwrites
        // its value.
        int intValue = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                composer = (o_2) composerArg;
                // The field named index, not flags, supplies the change flags. Its lowest bit is
                // set and the result goes through j.B; for example index 4 gives 5 and 5 stays 5.
                intValue = j.B(index | 1);
                DeviceInfoScreen.infoRow(modifier, state, flags, duration, onClick, onLongClick, composer, intValue);
                return Unit.a;
            case 1:
                composer = (o_2) composerArg;
                intValue = j.B(index | 1);
                DeviceInfoScreen.thumbnailImage(modifier, state, flags, duration, onClick, onLongClick, composer, intValue);
                return Unit.a;
            default:
                composer = (o_2) composerArg;
                intValue = j.B(index | 1);
                DeviceInfoScreen.loadImage(modifier, state, flags, duration, onClick, onLongClick, composer, intValue);
                return Unit.a;
        }
    }
}
