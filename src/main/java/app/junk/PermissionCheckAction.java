/*
 * Handles a request to leave, but only while the scan state reports no allDataDeleted value. With
 * permission GRANTED it asks the view model to show the exit dialog; otherwise it runs the
 * fallback. Both mode branches execute identical steps, so the mode does not change the outcome.
 */
package app.junk;

import app.gallery.scan.UCStateAllScanning;

import app.permission.PermissionState;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCheckAction implements Function0 {
    public final Function0 fallback;
    public final StartSmartScanningViewModel viewModel;
    /**
     * Read through getValue at call time, so each invocation sees the current scan state, not the
     * state captured when the action was built.
     */
    public final State<UCStateAllScanning> stateHolder;
    public final int mode;

    public PermissionCheckAction(StartSmartScanningViewModel viewModel, Function0 fallback, State<UCStateAllScanning> stateHolder, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.fallback = fallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                // A non-null allDataDeleted value makes the call return at once, with no dialog
                // and no fallback.
                if (stateHolder.getValue().getAllDataDeleted() == null) {
                    if (viewModel.getUiState().getValue().isPermission() == PermissionState.GRANTED) {
                        viewModel.setShowExitDialog(true);
                    } else {
                        // Any permission value other than GRANTED, including null, reaches the
                        // fallback, which runs synchronously on the caller's thread.
                        fallback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (stateHolder.getValue().getAllDataDeleted() == null) {
                    if (viewModel.getUiState().getValue().isPermission() == PermissionState.GRANTED) {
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
