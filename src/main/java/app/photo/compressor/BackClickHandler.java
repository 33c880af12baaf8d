/*
 * Handles back presses on the photo compressor screen, choosing behaviour by kind. Kind 0 and any
 * kind other than 1 open the bottom sheet when the view model can continue; otherwise they log the
 * back event and call onBack. Kind 1 closes the sheet, logs the same event and always leaves.
 */
package app.photo.compressor;

import app.ui2.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickHandler implements Function0 {

    public final PhotoCompressorViewModel owner;
    public final AppLogger analytics;
    public final Function0 onBack;
    public final int kind;

    public BackClickHandler(PhotoCompressorViewModel var1, AppLogger var2, Function0 var3, int var4) {
        this.kind = var4;
        this.owner = var1;
        this.analytics = var2;
        this.onBack = var3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When canContinue is true, the press only shows the sheet; onBack is not called
                // and nothing is logged.
                if (this.owner.canContinue()) {
                    this.owner.setShowBottomSheet(true);
                } else {
                    this.analytics.logEvent("photo_compressor_back_clck");
                    this.onBack.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // The sheet is hidden before onBack runs, so the screen does not leave with the
                // sheet still flagged open.
                this.owner.setShowBottomSheet(false);
                this.analytics.logEvent("photo_compressor_back_clck");
                this.onBack.invoke();
                return Unit.INSTANCE;
            default:
                if (this.owner.canContinue()) {
                    this.owner.setShowBottomSheet(true);
                } else {
                    this.analytics.logEvent("photo_compressor_back_clck");
                    this.onBack.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
