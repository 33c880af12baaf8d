/*
 * Sets one HomeViewModel dialog flag when invoked, chosen by the branch given at construction, and
 * returns Unit.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int branch;
    public final HomeViewModel controller;

    public ToggleAction(HomeViewModel homeViewModel, int i) {
        this.branch = i;
        this.controller = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branch 0 shows the exit dialog; 1 and 2 both hide it; 3 hides the permission dialog; any
        // other value, negatives included, hides the permission settings dialog. Only branch 0
        // sets a flag to true.
        switch (this.branch) {
            case 0:
                this.controller.setShowExitDialog(true);
                return Unit.INSTANCE;
            case 1:
                this.controller.setShowExitDialog(false);
                return Unit.INSTANCE;
            case 2:
                this.controller.setShowExitDialog(false);
                return Unit.INSTANCE;
            case 3:
                this.controller.setShowPermissionDialog(false);
                return Unit.INSTANCE;
            default:
                this.controller.setShowPermissionDialogSettings(false);
                return Unit.INSTANCE;
        }
    }
}
