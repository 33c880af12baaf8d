package app.datausage

/**
 * Response model containing app data usage information.
 *
 * Bundles the list of individual application usage entries together with
 * the formatted total usage.
 *
 * @property appDataUsageList List of data usage information for individual applications
 * @property totalUsage Formatted string representing total data usage (e.g., "2.5 GB")
 */
class ResponseAppDataUsageModel(
    val appDataUsageList: List<AppDataUsageModel>,
    val totalUsage: String
) {
    /**
     * Secondary constructor that creates an empty response.
     * Initializes with an empty app list and zero usage total.
     */
    constructor() : this(
        appDataUsageList = emptyList(),  // Empty list of apps
        totalUsage = "0 B"  // Zero usage total
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseAppDataUsageModel) return false
        // List equality is element-wise and order-sensitive, using AppDataUsageModel.equals on
        // each pair.
        if (appDataUsageList != other.appDataUsageList) return false
        if (totalUsage != other.totalUsage) return false
        return true
    }

    override fun hashCode(): Int {
        // List.hashCode combines element hashes in order, so it stays consistent with the equality
        // above.
        var result = appDataUsageList.hashCode()
        result = 31 * result + totalUsage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResponseAppDataUsageModel(appDataUsageList=$appDataUsageList, totalUsage=$totalUsage)"
    }
}
