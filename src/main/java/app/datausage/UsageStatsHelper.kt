/*
 * Sums each UID's sent and received bytes from one NetworkStatsManager summary query over the last
 * 30 days, then builds a row for every installed non-system app except this one, sorted by total
 * traffic, each with its percent share and a formatted size. getAppDataUsage is the only entry
 * point, and nothing is kept between calls.
 */
package app.datausage

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.text.format.Formatter
import java.util.concurrent.TimeUnit

/**
 * Reads, from NetworkStatsManager, the bytes each installed app sent and received over Wi-Fi or
 * mobile data during the last [PERIOD_DAYS] days.
 */
class UsageStatsHelper(val context: Context) {

    fun getAppDataUsage(type: DataUsageType): ResponseAppDataUsageModel {
        val end = System.currentTimeMillis()
        // The window is 30 × 86,400,000 = 2,592,000,000 ms wide, ending now.
        val start = end - TimeUnit.DAYS.toMillis(PERIOD_DAYS)
        val networkType = when (type) {
            DataUsageType.TYPE_WIFI_DATA -> ConnectivityManager.TYPE_WIFI
            DataUsageType.TYPE_MOBILE_DATA -> ConnectivityManager.TYPE_MOBILE
        }
        // The maps are keyed by UID because the summary reports buckets per UID. One UID can show
        // up in several buckets, so its bytes are added up rather than overwritten.
        val sent = HashMap<Int, Long>()
        val received = HashMap<Int, Long>()
        val networkStatsManager = context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager?
        // Without usage access the system refuses the query; every app then shows zero.
        val stats = try {
            networkStatsManager?.querySummary(networkType, null, start, end)
        } catch (e: Exception) {
            null
        }
        stats?.use {
            // A single Bucket is reused, and getNextBucket refills it on each step.
            val bucket = NetworkStats.Bucket()
            while (it.hasNextBucket()) {
                it.getNextBucket(bucket)
                sent[bucket.uid] = (sent[bucket.uid] ?: 0L) + bucket.txBytes
                received[bucket.uid] = (received[bucket.uid] ?: 0L) + bucket.rxBytes
            }
        }
        // Passing 0 as the flags asks for no extra metadata. The filter below then drops system
        // apps and this package.
        val packageManager = context.packageManager
        val apps = packageManager.getInstalledApplications(0)
            .filter { it.packageName != context.packageName && (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }
            .map { info ->
                AppDataUsageModel().apply {
                    appName = info.loadLabel(packageManager).toString()
                    packageName = info.packageName
                    appIcon = info.loadIcon(packageManager)
                    uid = info.uid
                    // sentMobile and receivedMobile hold the totals for whichever network type was
                    // queried. A UID with no bucket gets 0.
                    sentMobile = sent[info.uid] ?: 0L
                    receivedMobile = received[info.uid] ?: 0L
                    dataUsageType = type
                    systemApp = false
                    formatSize = Formatter.formatFileSize(context, sentMobile + receivedMobile)
                }
            }
            .sortedByDescending { it.sentMobile + it.receivedMobile }
        // Only the listed apps count toward the total. For example, with a 200 MB total, an app
        // using 50 MB gets 50 × 100 / 200 = 25. Integer division truncates, so the shares can add
        // up to less than 100.
        val total = apps.sumOf { it.sentMobile + it.receivedMobile }
        // Each app's bar is its share of the total, in percent.
        apps.forEach { it.progress = if (total > 0) ((it.sentMobile + it.receivedMobile) * 100 / total).toInt() else 0 }
        return ResponseAppDataUsageModel(apps, Formatter.formatFileSize(context, total))
    }

    companion object {
        /**
         * This is a Long because TimeUnit.toMillis takes a Long.
         */
        const val PERIOD_DAYS = 30L
    }
}
