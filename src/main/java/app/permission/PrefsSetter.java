/*
 * Applies one fixed update, chosen by kind, to a ReportAppsViewModel when invoked, then returns
 * Unit.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.schedule.RepeatInterval;

public final class PrefsSetter implements Function0 {

    // Selects which view model update this instance performs
    public final int kind;
    public final ReportAppsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 select DAILY and WEEKLY, and 2 and 3 select the time and count ConsumeMode
        // values. Any other kind, negatives included, opens the detail screen that
        // BackClickHandler later closes.
        switch (this.kind) {
            case 0:
                this.viewModel.setSelectedState(RepeatInterval.DAILY);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setSelectedState(RepeatInterval.WEEKLY);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setConsumeApp(ConsumeMode.TimeConsumeApp);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.setConsumeApp(ConsumeMode.CountConsumeApp);
                return Unit.INSTANCE;
            default:
                this.viewModel.setShowDetailScreen(true);
                return Unit.INSTANCE;
        }
    }

    public PrefsSetter(ReportAppsViewModel reportAppsViewModel, int i) {
        this.kind = i;
        this.viewModel = reportAppsViewModel;
    }
}
