/*
 * Replays a CommonComponents.ConfirmDialog call with the stored texts, cancelable flag and three
 * callbacks each time it is invoked with a composer, returning Unit.
 */
package app.ui.card;

import e1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogLambda implements Function2<Object, Object, Object> {
    public final int changed4;

    public final boolean cancelable;

    public final int defaults;

    public final Function0<Unit> onNeutral;

    public final String message;

    public final Function0<Unit> onConfirm;

    public final String dismissText;

    public final Function0<Unit> onDismiss;

    public final String confirmText;

    public final String title;

    public ConfirmDialogLambda(String title, String message, String confirmText, String dismissText, boolean cancelable, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onNeutral, int changed4, int defaults) {
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.cancelable = cancelable;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onNeutral = onNeutral;
        this.changed4 = changed4;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The incoming Integer is cast but its value is not used. The flags come from changed4
        // with its lowest bit set (6 becomes 7, 7 stays 7) and are then passed through e1.j.B.
        intValue = e1.j.B(changed4 | 1);
        // defaults goes through untouched as the last argument, kept apart from the change flags.
        CommonComponents.ConfirmDialog(title, message, confirmText, dismissText, cancelable, onConfirm, onDismiss, onNeutral, composer, intValue, defaults);
        return Unit.a;
    }
}
