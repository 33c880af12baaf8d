/*
 * Builds a no-argument callback around a QueueViewModel, a DeferredAction and a State holding
 * AppsUiState. Kind 0 and every other kind differ only in whether the action still runs when the
 * UI state is loading.
 */
package app.state2;

import androidx.compose.runtime.State;

import app.dispatch5.DeferredAction;

import cv.c1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSyncAction implements Function0 {
    /**
     * Only 0 selects the first branch; every other value takes the default one.
     */
    public final int kind;
    public final QueueViewModel viewModel;
    public final DeferredAction action;
    public final State uiState;

    public StateSyncAction(QueueViewModel viewModel, DeferredAction action, State uiState, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.action = action;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // While loading, only the loading flag is cleared; otherwise the action runs.
                if (((AppsUiState) uiState.getValue()).loading) {
                    c1_2 state = viewModel.state;
                    Object value;
                    // The loading check reads uiState, but the write goes through viewModel.state.
                    // It re-reads that state on each attempt until state.i returns true for the
                    // value read and its copy.
                    while (!state.i(value = state.getValue(), AppsUiState.copy((AppsUiState) value, false, false, false, null, null, 27))) {}
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                {
                    // Clears the loading flag if set, then always runs the action.
                    if (((AppsUiState) uiState.getValue()).loading) {
                        c1_2 state = viewModel.state;
                        Object value;
                        // Same update loop as in kind 0.
                        while (!state.i(value = state.getValue(), AppsUiState.copy((AppsUiState) value, false, false, false, null, null, 27))) {}
                    }
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
