/*
 * Stores a RarelyAppsRepository; the reportAppsRepo argument is never kept.
 */
package app.report


class RarelyAppsHolder(
  reportAppsRepo: ReportAppsRepository,
  val rarelyAppsRepository: RarelyAppsRepository,
)
