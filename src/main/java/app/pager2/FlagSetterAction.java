/*
 * Applies one fixed state change to a WhatsAppCleanerViewModel on each invoke, chosen by kind, and
 * returns Unit.
 */
package app.pager2;

import app.items.WhatsAppCleanerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetterAction implements Function0 {
    public final int kind;
    public final WhatsAppCleanerViewModel target;

    public FlagSetterAction(WhatsAppCleanerViewModel whatsAppCleanerViewModel, int i) {
        this.kind = i;
        this.target = whatsAppCleanerViewModel;
    }

    @Override
    public final Object invoke() {
        // Kind 0 clears processing, 1 and 2 hide the dialog, 3 and 4 set processing, and any other
        // value, such as 5, hides the rationale.
        switch (this.kind) {
            case 0:
                this.target.setProcessing(false);
                return Unit.INSTANCE;
            case 1:
                this.target.setDialogVisible(false);
                return Unit.INSTANCE;
            case 2:
                this.target.setDialogVisible(false);
                return Unit.INSTANCE;
            case 3:
                this.target.setProcessing(true);
                return Unit.INSTANCE;
            case 4:
                this.target.setProcessing(true);
                return Unit.INSTANCE;
            default:
                this.target.setShowRationale(false);
                return Unit.INSTANCE;
        }
    }
}
