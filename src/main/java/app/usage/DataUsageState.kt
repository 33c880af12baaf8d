package app.usage

import app.datausage.ResponseAppDataUsageModel

/**
 * The data usage screen: the Wi-Fi and mobile lists (null while loading) and the exit dialog.
 */
data class DataUsageState(
    val wifiUsage: ResponseAppDataUsageModel? = null,
    val mobileUsage: ResponseAppDataUsageModel? = null,
    val showDialog: Boolean = false,
)
