package app.junk;

import app.gallery.scan.SmartScanState;

import dm.PermissionState;

import e1.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the exit dialog only when no deletion result is recorded and permission is granted;
 * otherwise it runs the fallback. Both modes behave the same.
 */
public final class PermissionCheckAction implements Function0 {
    public final Function0 fallback;
    public final StartSmartScanningViewModel viewModel;
    public final MutableState stateHolder;
    public final int mode;

    public PermissionCheckAction(StartSmartScanningViewModel viewModel, Function0 fallback, MutableState stateHolder, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.fallback = fallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // Once allDataDeleted is set, the action does nothing at all: no dialog and no
                // fallback.
                if (((SmartScanState) stateHolder.getValue()).allDataDeleted == null) {
                    if (((ScanScreenState) viewModel.uiState.getValue()).permission == PermissionState.GRANTED) {
                        viewModel.setShowExitDialog(true);
                    } else {
                        // Any permission value other than GRANTED, including null, goes to the
                        // fallback.
                        fallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (((SmartScanState) stateHolder.getValue()).allDataDeleted == null) {
                    if (((ScanScreenState) viewModel.uiState.getValue()).permission == PermissionState.GRANTED) {
                        viewModel.setShowExitDialog(true);
                    } else {
                        fallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
