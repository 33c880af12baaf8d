package app.report

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import app.permission.PermissionState
import app.permission.PermissionType
import app.schedule.RepeatInterval
import app.screens.ScreenUtils
import app.ui2.PackageInfoHelper
import app.usage2.AppReportDTO
import app.usage2.AppUsageInfoDTO
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The app usage report: foreground time and launches per app over a day or a week, read from
 * UsageStatsManager.
 */
class ReportAppsRepository(
    val context: Context,
    val appAssetsHelper: PackageInfoHelper,
) {
    fun queryAppUsageStats(period: RepeatInterval): AppReportDTO {
        val helper = appAssetsHelper
        // Without usage access, an empty report with an empty total string is returned instead of
        // querying the system.
        if (ScreenUtils.checkPermission(context, PermissionType.APP_REPORT) != PermissionState.GRANTED) {
            return AppReportDTO(emptyList(), "")
        }
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val endTime = System.currentTimeMillis()
        val startTime = Calendar.getInstance().apply {
            timeInMillis = endTime
            when (period) {
                RepeatInterval.DAILY -> add(Calendar.DAY_OF_YEAR, -1)
                RepeatInterval.WEEKLY -> add(Calendar.WEEK_OF_YEAR, -1)
            }
        }.timeInMillis
        val intervalType = when (period) {
            RepeatInterval.DAILY -> UsageStatsManager.INTERVAL_DAILY
            RepeatInterval.WEEKLY -> UsageStatsManager.INTERVAL_WEEKLY
        }
        val stats = usageStatsManager.queryUsageStats(intervalType, startTime, endTime)

        val events = usageStatsManager.queryEvents(startTime, endTime)
        val launchCountMap = LinkedHashMap<String, Int>()
        // One Event instance is refilled by each getNextEvent call.
        val event = UsageEvents.Event()
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            // Every ACTIVITY_RESUMED event counts as a launch.
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                launchCountMap[event.packageName] = (launchCountMap[event.packageName] ?: 0) + 1
            }
        }

        var totalUsageTime = 0L
        val appUsageList = ArrayList<AppUsageInfoDTO>()
        // An app can stand in several buckets of the period; its times are added up.
        stats.groupBy { it.packageName }.forEach { (packageName, buckets) ->
            val usageTime = buckets.sumOf { it.totalTimeInForeground }
            // System apps are left out; only apps with foreground time count.
            if (usageTime > 0 && !helper.isSystemApp(packageName)) {
                appUsageList.add(
                    AppUsageInfoDTO(
                        appName = helper.loadAppLabel(packageName),
                        packageName = packageName,
                        timeInString = formatDuration(usageTime),
                        timeInInt = TimeUnit.MILLISECONDS.toMinutes(usageTime).toInt(),
                        timeInLong = usageTime,
                        icon = helper.loadAppIcon(packageName),
                        appLaunchedCounter = launchCountMap[packageName] ?: 0,
                    )
                )
                totalUsageTime += usageTime
            }
        }
        return AppReportDTO(appUsageList.sortedByDescending { it.timeInLong }, formatDuration(totalUsageTime))
    }

    companion object {
        /** Hours and minutes, e.g. "1h 5m"; under an hour only minutes. */
        fun formatDuration(millis: Long): String {
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
        }
    }
}
