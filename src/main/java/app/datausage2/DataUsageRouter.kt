/*
 * Sends each request to the Wi-Fi or the mobile provider according to the usage type and returns
 * that provider's result unchanged.
 */
package app.datausage2

import app.datausage.DataUsageType
import app.datausage.provider.DataUsageProvider

class DataUsageRouter(
    val wifiDataUsage: WifiDataUsage,
    val mobileDataUsage: MobileDataUsage
) : DataUsageProvider {
    override suspend fun getDataUsage(type: DataUsageType) = when (type) {
        DataUsageType.TYPE_WIFI_DATA -> wifiDataUsage.getDataUsage(type)
        DataUsageType.TYPE_MOBILE_DATA -> mobileDataUsage.getDataUsage(type)
    }
}
