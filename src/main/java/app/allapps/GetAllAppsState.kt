/*
 * Immutable snapshot of an app list, its filtered view and an ad flag. It has value-based equals,
 * hashCode and toString, so state flows can compare snapshots.
 */
package app.allapps

import app.optimized.BasePayload
import app.optimized.DefaultPayload
import app.optimized.FallbackPayload

class GetAllAppsState(
    val appList: BasePayload = DefaultPayload(),
    val filteredAppList: BasePayload = DefaultPayload(),
    val canShowAd: Boolean = false,
) {
    /**
     * Reference equality returns true at once; otherwise all three fields must match by equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is GetAllAppsState) {
                return appList == other.appList &&
                    filteredAppList == other.filteredAppList &&
                    canShowAd == other.canShowAd &&
                    true
            }
            return false
        }
        return true
    }

    /**
     * Computes (appList.hashCode() * 31 + filteredAppList.hashCode()) * 31 + canShowAd.hashCode();
     * with hashes 1 and 2 and canShowAd false (1237), that is 33 * 31 + 1237 = 2260.
     */
    override fun hashCode(): Int {
        var result: Int = appList.hashCode()
        val i = result * 31
        result = filteredAppList.hashCode()
        result = i + result
        result *= 31
        return result + canShowAd.hashCode()
    }

    override fun toString(): String {
        // The output is labelled UCStateGetAllApps rather than with the class name.
        return StringBuilder("UCStateGetAllApps(appList=")
            .append(appList)
            .append(", filteredAppList=")
            .append(filteredAppList)
            .append(", canShowAd=")
            .append(canShowAd)
            .append(")")
            .toString()
    }

    companion object {
        /**
         * Keeps appList and canShowAd from state and puts the given FallbackPayload in as
         * filteredAppList.
         */
        fun withFilteredAppList(state: GetAllAppsState, filteredAppList: FallbackPayload): GetAllAppsState {
            val appList = state.appList
            val canShowAd = state.canShowAd
            return GetAllAppsState(appList, filteredAppList, canShowAd)
        }
    }
}
