/*
 * Pairs per-app usage entries with a preformatted total usage-time string.
 */
package app.usage2

data class AppReportDTO(
    val list: List<AppUsageInfoDTO>,
    val totalUsageTime: String
)
