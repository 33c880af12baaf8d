/*
 * Checks the app-manager rules without the UI: how AppManagerState orders the installed and
 * rarely-used lists, and how RarelyAppsRepository counts days since last use and applies its
 * seven-day threshold. It also checks that a last use found only in weekly usage stats is still
 * picked up.
 */
package app.appmanager

import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import androidx.test.core.app.ApplicationProvider
import app.model.AppModelChild
import app.optimized.TextElement
import app.permission.PermissionState
import app.report.RarelyAppsRepository
import app.ui2.PackageInfoHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppManagerRulesTest {
    /**
     * Uses pkg for both leading arguments and takes isRarely from the real rule, so the fixtures
     * follow the same threshold as production.
     */
    private fun app(pkg: String, size: Long, days: Int) = AppModelChild(
        pkg, pkg, ColorDrawable(), "", size, lastUsedTimeInt = days,
        isRarely = RarelyAppsRepository.isRarelyUsed(days)
    )

    /**
     * Only the first TextElement holds the apps; the other list is empty and both permissions are
     * DENIED.
     */
    private fun state(apps: List<AppModelChild>) = AppManagerState(
        "", PermissionState.DENIED, PermissionState.DENIED, false, false, false, 0L,
        TextElement(apps), TextElement(emptyList()), null, 0
    )

    @Test
    fun installedSortBySizeAndRarelyUsedByLongestUnused() {
        // Sizes 10, 30 and 20 with idle days 20, 1 and 9. Mode 0 sorts by size descending, giving
        // big, mid, small. Mode 1 keeps only apps idle 7 or more days, which drops big, and puts
        // the longest idle first.
        val s = state(listOf(app("small", 10, 20), app("big", 30, 1), app("mid", 20, 9)))
        assertEquals(listOf("big", "mid", "small"), s.getSortedApps(0).map { it.appPackage })
        assertEquals(listOf("small", "mid"), s.getSortedApps(1).map { it.appPackage })
    }

    @Test
    fun rarelyUsedFromSevenDaysSinceLastUseOrInstall() {
        val day = TimeUnit.DAYS.toMillis(1)
        // A last use at day 97 with now at day 100 gives 3. With a last use of 0, the install time
        // at day 90 is used instead, giving 10.
        assertEquals(3, RarelyAppsRepository.daysSinceLastUse(97 * day, 0L, 100 * day))
        assertEquals(10, RarelyAppsRepository.daysSinceLastUse(0L, 90 * day, 100 * day))
        assertFalse(RarelyAppsRepository.isRarelyUsed(6))
        assertTrue(RarelyAppsRepository.isRarelyUsed(7))
    }

    @Test
    fun lastUseOlderThanSevenDaysIsFoundInTheKeptStats() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val now = System.currentTimeMillis()
        val day = TimeUnit.DAYS.toMillis(1)
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.test.old"
            firstInstallTime = now - 60 * day
            applicationInfo = ApplicationInfo().apply { packageName = "com.test.old" }
        })
        // Used 10 days ago, in a weekly bucket that ended then
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(
            UsageStatsManager.INTERVAL_WEEKLY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.test.old")
                .setFirstTimeStamp(now - 17 * day).setLastTimeStamp(now - 10 * day)
                .setTotalTimeInForeground(60_000).setLastTimeUsed(now - 10 * day).build()
        )
        // single fails the test unless exactly one loaded app has this package.
        val app = RarelyAppsRepository(context, PackageInfoHelper(context)).loadRepoTask().appList.single { it.appPackage == "com.test.old" }
        assertEquals(10, app.lastUsedTimeInt)
        assertTrue(app.isRarely)
    }
}
