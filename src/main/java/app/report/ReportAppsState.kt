/*
 * An immutable snapshot pairing a payload with a selected list, compared by value so that
 * StateFlow can skip equal updates. withResource swaps only the payload and keeps the list.
 */
package app.report

import app.optimized.BasePayload
import app.optimized.DefaultPayload

class ReportAppsState(
  val resource: BasePayload = DefaultPayload(),
  val selectedList: List<Any> = emptyList()
) {

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is ReportAppsState) return false

    if (resource != o.resource) return false
    if (selectedList != o.selectedList) return false

    return true
  }

  override fun hashCode(): Int {
    var result = resource.hashCode()
    result = 31 * result + selectedList.hashCode()
    return result
  }

  override fun toString(): String {
    return "GetReportAppsState(resource=$resource, selectedList=$selectedList)"
  }

  companion object {
    @JvmStatic
    fun withResource(state: ReportAppsState, resource: BasePayload): ReportAppsState {
      // The same list instance is carried over, not a copy.
      return ReportAppsState(resource, state.selectedList)
    }
  }
}
