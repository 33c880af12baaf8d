/*
 * Resets one JalneRelViewModel flag when invoked, and the mode integer passed at construction
 * decides which flag. Modes 0, 1, 4 and 5 clear showRateUs; mode 2 sets inProgress to true; modes
 * 3 and 6 set it to false; any other value clears scanning.
 */
package app.feature;

import app.jalnerel.JalneRelViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureResetAction implements Function0 {
    public final int mode;
    public final JalneRelViewModel viewModel;

    public FeatureResetAction(JalneRelViewModel jalneRelViewModel, int i) {
        this.mode = i;
        this.viewModel = jalneRelViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 2 is the only case that sets a flag to true. Passing an unlisted number such as 9
        // reaches the default and clears scanning rather than failing.
        switch (this.mode) {
            case 0:
                this.viewModel.setShowRateUs(false);
                break;
            case 1:
                this.viewModel.setShowRateUs(false);
                break;
            case 2:
                this.viewModel.setInProgress(true);
                break;
            case 3:
                this.viewModel.setInProgress(false);
                break;
            case 4:
                this.viewModel.setShowRateUs(false);
                break;
            case 5:
                this.viewModel.setShowRateUs(false);
                break;
            case 6:
                this.viewModel.setInProgress(false);
                break;
            default:
                this.viewModel.setScanning(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
