package app.permission

/** Runs the daily report use case for index 0 and the weekly one otherwise. */
class ReportAppsUseCaseRunner(private val caseIndex: Int, private val viewModel: ReportAppsViewModel) {
    /**
     * Any nonzero caseIndex, negative values included, runs the weekly use case.
     */
    suspend operator fun invoke() {
        if (caseIndex == 0) {
            viewModel.dailyReportAppsUseCase.refresh()
        } else {
            viewModel.weeklyReportAppsUseCase.refresh()
        }
    }
}
