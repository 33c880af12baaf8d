/*
 * Captures the arguments for MediaStoreUris.IndicatorLabel and replays them when Compose invokes
 * it with a Composer, so the label can be passed around as a composable lambda.
 */
package app.ui4;

import e1.ComposeUtils;
import e1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s1.ComposeBlock;

import wg.MediaStoreUris;

public final class IconContent implements Function2 {
    public final ComposeBlock modifier;
    public final int iconRes;
    public final long tint;
    public final int contentDescRes;
    public final String text;
    public final long textSize;
    public final float rotation;
    public final int textRes;
    public final int titleRes;

    /**
     * The nine values are stored as given; the last two are forwarded as integers rather than
     * drawn as content.
     */
    public IconContent(ComposeBlock modifier, int i, long j, int i2, String str, long j2, float f, int i3, int i4) {
        this.modifier = modifier;
        this.iconRes = i;
        this.tint = j;
        this.contentDescRes = i2;
        this.text = str;
        this.textSize = j2;
        this.rotation = f;
        this.textRes = i3;
        this.titleRes = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // textRes is OR-ed with 1 before ComposeUtils.B, so bit 0 is always set (4 becomes 5, and
        // 5 stays 5). titleRes is passed through unchanged as the last argument.
        MediaStoreUris.IndicatorLabel(this.modifier, this.iconRes, this.tint, this.contentDescRes, this.text, this.textSize, this.rotation, composer, ComposeUtils.B(this.textRes | 1), this.titleRes);
        return Unit.INSTANCE;
    }
}
