/*
 * Keeps the report screen's state in one MutableStateFlow, exposes it read-only as uiState, and
 * changes it through copy-based setters. Daily and weekly worker flows become StateFlows in
 * viewModelScope.
 */
package app.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.DailyReportAppsWorker
import app.schedule.RepeatInterval
import app.report.WeeklyReportAppsWorker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.stateIn

class ReportAppsViewModel(
    val dailyReportAppsUseCase: DailyReportAppsWorker,
    val weeklyReportAppsUseCase: WeeklyReportAppsWorker
) : ViewModel() {
    /**
     * Public and mutable so ReportAppsProgressAnimator can write showProgress directly. Starts on
     * DAILY, time consumption, denied permission and zero progress.
     */
    val state = MutableStateFlow(
        ReportAppsState(
            isFilterList = listOf(),
            selectedState = RepeatInterval.DAILY,
            stateConsumeApp = ConsumeMode.TimeConsumeApp,
            isPermission = PermissionState.DENIED,
            showProgress = 0,
            showDetailScreen = false
        )
    )

    val uiState = state.asStateFlow()

    /**
     * Collection starts eagerly when the view model is created, with an empty
     * app.report.ReportAppsState until the worker emits.
     */
    val dailyUiState = dailyReportAppsUseCase.stateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = app.report.ReportAppsState()
    )

    val weeklyUiState = weeklyReportAppsUseCase.stateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = app.report.ReportAppsState()
    )

    fun setPermission(isPermission: PermissionState) {
        state.getAndUpdate { it.copy(isPermission = isPermission) }
    }

    fun setSelectedState(select: RepeatInterval) {
        // Skips the write when the interval is unchanged; a StateFlow would not re-emit an equal
        // value anyway.
        if (select != uiState.value.selectedState) {
            state.getAndUpdate { it.copy(selectedState = select) }
        }
    }

    fun setShowDetailScreen(screen: Boolean) {
        state.getAndUpdate { it.copy(showDetailScreen = screen) }
    }

    fun setConsumeApp(consumeApp: ConsumeMode) {
        this.state.getAndUpdate { it.copy(stateConsumeApp = consumeApp) }
    }
}
