package app.report

import app.optimized.FallbackPayload
import app.optimized.IntPayload
import cv.MediaStateHolder
import cv.StateFlows
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import uj.RepeatInterval
import wj.ReportAppsRepository

class WeeklyReportAppsWorker(
  val reportAppsRepo: ReportAppsRepository
) {
  val stateFlow = StateFlows.create(ReportAppsState())
  val stateHolder: MediaStateHolder<ReportAppsState> = MediaStateHolder(stateFlow)

  suspend fun refresh() {
    val state = stateHolder.state.value
    // Skips the query when a non-empty list is already loaded.
    if (state.resource.data?.list?.isNotEmpty() == true) return
    // Retries until the swap wins, so a concurrent change to selectedList is never overwritten.
    while (true) {
      val current = stateFlow.value
      if (stateFlow.compareAndSet(current, ReportAppsState.withResource(current, FallbackPayload()))) break
    }

    val result = withContext(Dispatchers.IO) {
      reportAppsRepo.queryAppUsageStats(RepeatInterval.WEEKLY)
    }

    // The result is published no sooner than 3 seconds after the query returns.
    delay(3000L)
    while (true) {
      val current = stateFlow.value
      if (stateFlow.compareAndSet(current, ReportAppsState.withResource(current, IntPayload(result, 2)))) break
    }
  }
}
