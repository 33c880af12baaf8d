/*
 * Dismisses a dialog on the StartSmartScanningViewModel by setting one show flag to false, chosen
 * by the mode fixed at construction.
 */
package app.junk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final StartSmartScanningViewModel viewModel;
    /**
     * Only 0 selects the permission settings dialog, so any other value, such as 1 or 5, closes
     * the exit dialog.
     */
    public final int mode;

    public ToggleAction(StartSmartScanningViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // mode 0 hides the permission settings dialog, any other mode hides the exit dialog
    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                viewModel.setShowPermissionDialogSettings(false);
                return Unit.INSTANCE;
            default:
                viewModel.setShowExitDialog(false);
                return Unit.INSTANCE;
        }
    }
}
