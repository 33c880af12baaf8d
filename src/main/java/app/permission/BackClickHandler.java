/*
 * Handles a back press for the apps report screen. It reads the current ReportAppsState and either
 * closes the detail view through the view model, or logs an event and calls onBack.
 */
package app.permission;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui2.AppLogger;

public final class BackClickHandler implements Function0 {

    // Selects which of the merged lambda bodies this instance runs
    public final int kind;
    public final ReportAppsViewModel viewModel;
    public final AppLogger logger;
    public final Function0 onBack;
    public final State uiState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches are identical, so kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                // Leaves the detail view first; only then the screen itself
                if (((ReportAppsState) this.uiState.getValue()).getShowDetailScreen()) {
                    // Breaking here skips both the log and onBack, so one press only hides the
                    // detail view. PrefsSetter's default branch is what sets the flag back to
                    // true.
                    this.viewModel.setShowDetailScreen(false);
                    break;
                } else {
                    // The event is recorded before onBack runs.
                    this.logger.logEvent("apps_report_back_clck");
                    this.onBack.invoke();
                    break;
                }
            default:
                if (((ReportAppsState) this.uiState.getValue()).getShowDetailScreen()) {
                    this.viewModel.setShowDetailScreen(false);
                    break;
                } else {
                    this.logger.logEvent("apps_report_back_clck");
                    this.onBack.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public BackClickHandler(ReportAppsViewModel reportAppsViewModel, AppLogger appLogger, Function0 function0, State mutableState, int i) {
        this.kind = i;
        this.viewModel = reportAppsViewModel;
        this.logger = appLogger;
        this.onBack = function0;
        this.uiState = mutableState;
    }
}
