/*
 * Stores the arguments for one of three Compose calls and replays that call when Compose invokes
 * it with a Composer and an Integer. The constructor used fixes kind, and invoke switches on kind
 * to pick the target. The Object fields are reused across kinds, so what first, second and third
 * hold depends on which constructor ran. Each branch casts the first argument to Composer, unboxes
 * the second without using it, and forwards the stored values plus a flags int from
 * ComposeUtils.B.
 */
package app.photo.compressor;

import app.media.MediaItem;
import app.ui.helpers.AppHelpers;
import app.util3.UiUtils;
import app.whatsapp.ui.WhatsAppScreenState;

import e1.Composer;
import e1.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import s1.ComposeBlock;

import wg.MediaStoreUris;

public final class ActionLambda implements Function2 {

    public final int mode;
    public final Object first;
    public final Function0 onDone;

    public final Object second;
    public final int kind;
    public final Object third;
    public final int differentBits;

    /**
     * Kind 0 holds an item mode, a MediaItem and three callbacks, all forwarded to
     * AppHelpers.LongPressableItem.
     */
    public ActionLambda(int mode, MediaItem first, Function0 onDone, Function0 second, Function0 third, int differentBits) {
        this.kind = 0;
        this.mode = mode;
        this.first = first;
        this.onDone = onDone;
        this.second = second;
        this.third = third;
        this.differentBits = differentBits;
    }

    /**
     * Kind 1 holds a ComposeBlock, two strings, two ints and a callback for MediaStoreUris.f;
     * differentBits2 is not stored.
     */
    public ActionLambda(ComposeBlock first, String second, String third, int mode, int differentBits, Function0 onDone, int differentBits2) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
        this.differentBits = differentBits;
        this.onDone = onDone;
    }

    /**
     * Kind 2 stores its differentBits argument in mode and differentBits2 in differentBits, so
     * invoke passes them in that order to UiUtils.AiViewListSection.
     */
    public ActionLambda(WhatsAppScreenState viewModel, int differentBits, Function1 onBackPress, Function1 onFilterChange, Function0 onPermissionClick, int differentBits2) {
        this.kind = 2;
        this.first = viewModel;
        this.mode = differentBits;
        this.second = onBackPress;
        this.third = onFilterChange;
        this.onDone = onPermissionClick;
        this.differentBits = differentBits2;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        // The default branch handles kind 2 and any other value.
        switch (this.kind) {
            case 0:
                Composer changed = (Composer) var1;
                ((Integer) var2).intValue();
                // The lowest bit is set before ComposeUtils.B; stored flags of 6 become 7.
                AppHelpers.LongPressableItem(this.mode, (MediaItem) this.first, this.onDone, (Function0) this.second, (Function0) this.third, changed, ComposeUtils.B(this.differentBits | 1));
                return Unit.INSTANCE;
            case 1:
                Composer changed2 = (Composer) var1;
                ((Integer) var2).intValue();
                // This branch passes the constant 7 to ComposeUtils.B instead of the stored flags.
                MediaStoreUris.f((ComposeBlock) this.first, (String) this.second, (String) this.third, this.mode, this.differentBits, this.onDone, changed2, ComposeUtils.B(7));
                return Unit.INSTANCE;
            default:
                Composer changed3 = (Composer) var1;
                ((Integer) var2).intValue();
                UiUtils.AiViewListSection((WhatsAppScreenState) this.first, this.mode, (Function1) this.second, (Function1) this.third, this.onDone, changed3, ComposeUtils.B(this.differentBits | 1));
                return Unit.INSTANCE;
        }
    }
}
