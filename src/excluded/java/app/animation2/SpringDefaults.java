/*
 * Static table mapping converters from AnimationDefaults to a float: 1.0 for the int, int size,
 * int offset, int rect, pixel and pixel pair converters, 0.01 for the float converter and 0.4 for
 * both dp converters.
 */
package app.animation2;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class SpringDefaults {
    public static final Map springValuesByType = MapsKt.mapOf(TuplesKt.to(AnimationDefaults.intConverter, Float.valueOf(1.0f)), TuplesKt.to(AnimationDefaults.intSizeConverter, Float.valueOf(1.0f)), TuplesKt.to(AnimationDefaults.intOffsetConverter, Float.valueOf(1.0f)), TuplesKt.to(AnimationDefaults.floatConverter, Float.valueOf(0.01f)), TuplesKt.to(AnimationDefaults.intRectConverter, Float.valueOf(1.0f)), TuplesKt.to(AnimationDefaults.pixelConverter, Float.valueOf(1.0f)), TuplesKt.to(AnimationDefaults.pixelPairConverter, Float.valueOf(1.0f)), TuplesKt.to(AnimationDefaults.dpConverter, Float.valueOf(0.4f)), TuplesKt.to(AnimationDefaults.dpOffsetConverter, Float.valueOf(0.4f)));
}
