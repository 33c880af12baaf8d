/*
 * Two-argument callback that binds one MediaItem and two no-argument callbacks to one of seven
 * item composables, chosen by kind. Invoke forwards the same three values and its first argument
 * to that composable and returns Unit. The two callbacks therefore reach whichever layout kind
 * names, always in the same order.
 */
package app.callbacks2;

import app.ui.helpers.AppHelpers;
import app.media.MediaItem;
import app.ui.AppUtils;
import app.network.DimensionTokens;
import app.util3.UiUtils;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedComposable implements Function2 {
    public final Function0 firstCallback;
    public final int kind;
    public final MediaItem item;
    public final Function0 secondCallback;

    /**
     * The fourth constructor argument is not stored and the fifth becomes kind, so the layout
     * selector must be passed last.
     */
    public ThemedComposable(MediaItem mediaItem, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.item = mediaItem;
        this.firstCallback = function0;
        this.secondCallback = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 5 map to fixed layouts. Any other value, including a negative one, uses
        // AppHelpers.MediaGridItem.
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                CompressScreens.SelectedImageItem(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(9));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                // This branch alone passes 441 rather than 9 to e1.j.B.
                DimensionTokens.MediaListItem(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(441));
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                UiUtils.SelectableItemCard(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(9));
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                AppHelpers.MediaItemContent(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(9));
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                AppUtils.MediaItemRow(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(9));
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                // This AppUtils is the one in app.common2, not the imported app.ui.AppUtils that
                // kind 4 uses.
                app.common2.AppUtils.PlacementCard(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(9));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                AppHelpers.MediaGridItem(this.item, this.firstCallback, this.secondCallback, (o_2) obj, e1.j.B(9));
                return Unit.INSTANCE;
        }
    }
}
