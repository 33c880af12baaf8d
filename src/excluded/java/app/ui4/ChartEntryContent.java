/*
 * Defers a call to AppUtils.EntryGradientBar with a captured checked flag, chart Entry and index
 * until Compose supplies the Composer.
 */
package app.ui4;

import app.network.AppUtils;

import com.github.mikephil.charting.data.Entry;

import e1.ComposeUtils;
import e1.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartEntryContent implements Function2 {
    public final boolean checked;
    public final Entry entry;
    public final int index;

    /**
     * Only the first three arguments are stored; i2 is not kept.
     */
    public ChartEntryContent(boolean z, Entry entry, int i, int i2) {
        this.checked = z;
        this.entry = entry;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked; a fixed constant goes through ComposeUtils.B
        // instead.
        AppUtils.EntryGradientBar(this.checked, this.entry, this.index, composer, ComposeUtils.B(385));
        return Unit.INSTANCE;
    }
}
