/*
 * Renders a key and label pair as a composable lambda, drawing LabeledText when kind is 0 and a
 * DeviceInfoRow for any other kind.
 */
package app.tasks2;

import app.cleaner.ui.CleanerScreens;
import app.compose.ComposeUtils;
import app.compose.Composer;
import app.network.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OwnerAction implements Function2 {
    public final String key;
    public final String label;

    public final int kind;

    public OwnerAction(String key, String label,int number, int kind) {
        this.kind = kind;
        this.key = key;
        this.label = label;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        switch(this.kind) {
            case 0:
              int    result = ComposeUtils.changedBits(1);
                AppUtils.LabeledText(key, label, composer, result);
                return Unit.INSTANCE;
            default:
                result = ComposeUtils.changedBits(1);
                CleanerScreens.DeviceInfoRow(key, label, composer, result);
                // The break leads to the shared return, so both kinds return Unit.
                break;
        }
        return  Unit.INSTANCE;
    }
}
