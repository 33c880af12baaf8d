package app.report

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.format.Formatter
import app.model.AppModel
import app.model.AppModelChild
import app.ui2.PackageInfoHelper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The installed apps for the app manager: user apps from the PackageManager, their size and when
 * they were last used according to UsageStatsManager.
 */
class RarelyAppsRepository(
    val context: Context,
    val appAssetsHelper: PackageInfoHelper,
) {
    var apps: List<AppModelChild> = emptyList()

    /**
     * Every app installed by the user except this one; totalSize is the sum of their sizes.
     */
    fun loadRepoTask(): AppModel {
        val packageManager = context.packageManager
        val lastUsed = queryLastUsed()
        apps = packageManager.getInstalledPackages(0)
            .filter { it.packageName != context.packageName }
            .filter { it.applicationInfo != null && !isSystemApp(it.applicationInfo!!) }
            .map { toAppModel(it.packageName, it.firstInstallTime, it.applicationInfo!!, lastUsed) }
        return AppModel(apps, apps.sumOf { it.appSizeInLong })
    }

    fun deleteApp(app: AppModelChild) {
        apps = apps.filter { it.appPackage != app.appPackage }
    }

    /**
     * Reads one package again, or null once it is no longer installed.
     */
    fun updateApp(packageName: String?): AppModelChild? {
        val info = try {
            context.packageManager.getPackageInfo(packageName ?: return null, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return toAppModel(info.packageName, info.firstInstallTime, info.applicationInfo ?: return null, queryLastUsed())
    }

    fun updateApps(list: List<AppModelChild>) {
        apps = list
    }

    private fun toAppModel(
        packageName: String,
        firstInstallTime: Long,
        info: ApplicationInfo,
        lastUsed: Map<String, Long>,
    ): AppModelChild {
        val size = info.sourceDir?.let { File(it).length() } ?: 0L
        val days = daysSinceLastUse(lastUsed[packageName] ?: 0L, firstInstallTime, System.currentTimeMillis())
        return AppModelChild(
            appLabel = appAssetsHelper.loadAppLabel(packageName),
            appPackage = packageName,
            icon = appAssetsHelper.loadAppIcon(packageName),
            appSize = Formatter.formatFileSize(context, size),
            appSizeInLong = size,
            lastUsedTime = context.resources.getQuantityString(com.lanrinor.cleaner.junk.phonecleaner.app.R.plurals.app_manager_days_ago, days, days),
            lastUsedTimeInt = days,
            isRarely = isRarelyUsed(days),
        )
    }

    /**
     * The last time each package was in the foreground, over every daily, weekly, monthly and yearly
     * bucket the system keeps; empty without usage access.
     */
    private fun queryLastUsed(): Map<String, Long> {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val end = System.currentTimeMillis()
        val lastUsed = HashMap<String, Long>()
        listOf(UsageStatsManager.INTERVAL_DAILY, UsageStatsManager.INTERVAL_WEEKLY, UsageStatsManager.INTERVAL_MONTHLY, UsageStatsManager.INTERVAL_YEARLY)
            .flatMap { usageStatsManager.queryUsageStats(it, 0L, end) }
            .filter { it.totalTimeInForeground > 0 }
            .forEach { lastUsed[it.packageName] = maxOf(lastUsed[it.packageName] ?: 0L, it.lastTimeUsed) }
        return lastUsed
    }

    private fun isSystemApp(info: ApplicationInfo): Boolean =
        (info.flags and ApplicationInfo.FLAG_SYSTEM) != 0

    companion object {
        /** An app not in the foreground for this many days counts as rarely used. */
        const val RARELY_USED_DAYS = 7

        /**
         * Whole days since the app was last used; an app never used counts from its install.
         */
        fun daysSinceLastUse(lastTimeUsed: Long, firstInstallTime: Long, now: Long): Int =
            TimeUnit.MILLISECONDS.toDays(now - if (lastTimeUsed > 0) lastTimeUsed else firstInstallTime).toInt()

        fun isRarelyUsed(daysSinceLastUse: Int): Boolean = daysSinceLastUse >= RARELY_USED_DAYS
    }
}
