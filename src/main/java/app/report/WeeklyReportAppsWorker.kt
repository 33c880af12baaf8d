/*
 * Works the same way as the daily worker but queries weekly usage, so both keep independent state.
 */
package app.report

import app.optimized.FallbackPayload
import app.optimized.IntPayload
import app.usage2.AppReportDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.schedule.RepeatInterval

class WeeklyReportAppsWorker(
  val reportAppsRepo: ReportAppsRepository
) {
  val stateFlow = MutableStateFlow(ReportAppsState())
  val stateHolder: StateFlow<ReportAppsState> = stateFlow.asStateFlow()

  suspend fun refresh() {
    val state = stateHolder.value
    // Refresh is skipped once a non-empty list has loaded. An empty or missing list triggers a new
    // query.
    if ((state.resource.data as AppReportDTO?)?.list?.isNotEmpty() == true) return
    while (true) {
      val current = stateFlow.value
      if (stateFlow.compareAndSet(current, ReportAppsState.withResource(current, FallbackPayload()))) break
    }

    val result = withContext(Dispatchers.IO) {
      reportAppsRepo.queryAppUsageStats(RepeatInterval.WEEKLY)
    }

    delay(3000L)
    while (true) {
      val current = stateFlow.value
      // The three-second delay above runs before this final publish, even when the query returned
      // quickly.
      if (stateFlow.compareAndSet(current, ReportAppsState.withResource(current, IntPayload(result, 2)))) break
    }
  }
}
