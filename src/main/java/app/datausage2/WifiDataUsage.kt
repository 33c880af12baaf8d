/*
 * Wi-Fi data provider: suspends while the usage helper answers on the IO dispatcher, forwarding
 * the type it was given, so the type chosen by the router decides what is measured.
 */
package app.datausage2

import android.content.Context
import app.animation.FileManager
import app.datausage.DataUsageType
import app.datausage.UsageStatsHelper
import app.datausage.provider.DataUsageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WifiDataUsage(
    val context: Context,
    val dataUsageConstants: UsageStatsHelper,
    val fileHelper: FileManager
) : DataUsageProvider {
    override suspend fun getDataUsage(type: DataUsageType): Any? {
        return withContext(Dispatchers.IO) { dataUsageConstants.getAppDataUsage(type) }
    }
}
