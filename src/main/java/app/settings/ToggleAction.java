/*
 * Sets the target view model's rate-us dialog flag when invoked: kind 0 shows the dialog, while
 * kind 1 and every other kind hide it.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final SettingsViewModel target;
    public final int kind;

    public ToggleAction(SettingsViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only 0 turns the flag on, so e.g. kind 2 or -1 hides the dialog just like kind 1.
        switch(this.kind) {
            case 0:
                target.setShowRateUsDialog(true);
                return Unit.INSTANCE;
            case 1:
                target.setShowRateUsDialog(false);
                return Unit.INSTANCE;
            default:
                target.setShowRateUsDialog(false);
                return Unit.INSTANCE;
        }
    }

}
