/*
 * Two-argument callback that captures a slider's modifier, range, current value, change handler
 * and three colours. On each invoke it passes them, together with its first argument, to
 * CompressScreens.SliderSetting and returns Unit.
 */
package app.callbacks2;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.q_2;
import app.range.a_2;

public final class SurfaceComposable implements Function2 {
    public final long activeColor;
    public final long inactiveColor;
    public final q_2 modifier;
    public final Function1 onValueChange;
    public final a_2 range;
    public final long thumbColor;
    public final float value;

    /**
     * The trailing int is not stored. The three longs are kept as active, inactive and thumb
     * colour, which is the order SliderSetting receives them in.
     */
    public SurfaceComposable(q_2 modifier, a_2 range, float f, Function1 function1, long j, long j2, long j3, int i) {
        this.modifier = modifier;
        this.range = range;
        this.value = f;
        this.onValueChange = function1;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.thumbColor = j3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        CompressScreens.SliderSetting(this.modifier, this.range, this.value, this.onValueChange, this.activeColor, this.inactiveColor, this.thumbColor, (o_2) obj, e1.j.B(1));
        return Unit.INSTANCE;
    }
}
