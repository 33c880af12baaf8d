/*
 * Drives MainActivity under Robolectric on a fixed 360 by 780 dp screen through the app manager,
 * usage report and data usage tools. Before each test, three packages are installed with APK files
 * of 3000, 1000 and 2000 bytes, plus daily usage stats, so size order, rarely-used status and
 * foreground totals are known. Uninstall and usage-access requests are read from the shadow
 * activity's started-for-result queue and answered with receiveResult.
 */
package app.appmanager

import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUsageStatsManager
import tools.launchToHome
import tools.openTool
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app manager, the usage report and data usage over apps and usage the test installs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppManagerTest {
    /**
     * An empty rule, because launchToHome and openTool start the activity through ActivityScenario
     * rather than through the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val apks = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private val now = System.currentTimeMillis()
    private val hour = TimeUnit.HOURS.toMillis(1)

    @Before
    fun installApps() {
        ShadowEnvironment.addExternalDir(apks.root.absolutePath)
        install("com.test.alpha", "Alpha", 3000)
        install("com.test.beta", "Beta", 1000)
        install("com.test.gamma", "Gamma", 2000)
        // Beta was in the foreground today for 30 minutes and Alpha for two hours, a week ago.
        usage("com.test.beta", 30 * 60_000L, now - hour)
        // Alpha's last use is 8 days back, past the 7-day threshold, so it counts as rarely used;
        // Beta was used an hour ago and doesn't.
        usage("com.test.alpha", 2 * hour, now - TimeUnit.DAYS.toMillis(8))
    }

    private fun install(pkg: String, label: String, size: Int) {
        // The APK's byte count is the size the tests expect to see: Alpha 3000, Gamma 2000 and
        // Beta 1000 bytes.
        val apk = File(apks.root, "$pkg.apk").apply { writeBytes(ByteArray(size)) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            firstInstallTime = now - TimeUnit.DAYS.toMillis(30)
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = apk.path
            }
        })
    }

    private fun usage(pkg: String, foreground: Long, lastUsed: Long) {
        // The daily bucket runs from two hours ago to a minute ago. Foreground time and last use
        // are set separately, which lets Alpha's last use lie 8 days back.
        val stats = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
            .setFirstTimeStamp(now - 2 * hour).setLastTimeStamp(now - 60_000)
            .setTotalTimeInForeground(foreground).setLastTimeUsed(lastUsed).build()
        val manager = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        manager.addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats)
        // Also records an ACTIVITY_RESUMED event an hour ago for each package given usage.
        manager.addEvent(pkg, now - hour, UsageEvents.Event.ACTIVITY_RESUMED)
    }

    /**
     * The top edge in root coordinates; comparing two of them tells which row sits higher in the
     * list.
     */
    private fun top(text: String) = compose.onNodeWithText(text).getUnclippedBoundsInRoot().top

    private fun openAppManager(): ActivityScenario<MainActivity> {
        val scenario = compose.launchToHome()
        compose.onNodeWithText(app.getString(R.string.tool_app_manager)).performClick()
        // Dismisses any dialog the tool click opened, so the following clicks reach the tool's own
        // screen.
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Home_Item_Click ad stand-in
        // Waits up to 10 seconds for Gamma, which means the app list has loaded.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Gamma").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    private fun uninstallSelected(scenario: ActivityScenario<MainActivity>) {
        compose.onNodeWithText(app.getString(R.string.app_manager_uninstall)).performClick()
        // The second click goes to the last node with the same text, the button of the
        // confirmation shown after the first click.
        compose.onAllNodesWithText(app.getString(R.string.app_manager_uninstall)).onLast().performClick()
        // The confirmation runs on the IO dispatcher before the view model sends the app.
        compose.waitUntil(10_000) {
            var started = false
            // peek leaves the request queued, so the caller can still take it with
            // nextStartedActivityForResult.
            scenario.onActivity { started = shadowOf(it).peekNextStartedActivityForResult() != null }
            started
        }
    }

    @Test
    fun appManagerSortsBySizeShowsRarelyUsedAndUninstalls() {
        val scenario = openAppManager()
        // Sizes of 3000, 2000 and 1000 bytes put Alpha above Gamma and Gamma above Beta.
        assertTrue(top("Alpha") < top("Gamma") && top("Gamma") < top("Beta"))
        compose.onNodeWithText("2.00 kB").assertExists()

        // On the rarely used tab, Beta (used an hour ago) is gone and Alpha shows its 8 idle days.
        compose.onNodeWithText(app.getString(R.string.app_manager_rarely_used)).performClick()
        compose.onNodeWithText("Beta").assertDoesNotExist()
        compose.onNodeWithText("Used 8 days ago").assertExists()
        compose.onNodeWithText(app.getString(R.string.app_manager_installed)).performClick()

        compose.onNodeWithText("Alpha").performClick()
        uninstallSelected(scenario)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_DELETE, request.intent.action)
            assertEquals("package:com.test.alpha", request.intent.dataString)
            // The package is removed before RESULT_OK arrives, so the list shown afterwards no
            // longer finds Alpha.
            shadowOf(app.packageManager).deletePackage("com.test.alpha")
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Alpha").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Gamma").assertExists()
        scenario.close()
    }

    @Test
    fun cancellingTheUninstallPromptKeepsTheAppAndStopsTheChain() {
        val scenario = openAppManager()
        compose.onNodeWithText("Alpha").performClick()
        compose.onNodeWithText("Gamma").performClick()
        uninstallSelected(scenario)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        }
        compose.waitForIdle()
        // waitForIdle doesn't wait for the view model's IO work, so a fixed pause gives that work
        // time before the checks.
        Thread.sleep(500) // the view model's IO dispatcher
        compose.waitForIdle()
        compose.onNodeWithText("Alpha").assertExists()
        scenario.onActivity { assertEquals(null, shadowOf(it).peekNextStartedActivityForResult()) }
        scenario.close()
    }

    @Test
    fun usageReportRanksAppsByForegroundTime() {
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Usage access starts denied, so the report first shows its grant button.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val scenario = compose.openTool(R.string.tool_usage_report)
        // Usage access is granted in the settings page the button opens; back from it, the report shows
        compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.usage_access_grant)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.usage_access_grant)).performClick()
        // Access is allowed before the settings result comes back. The result is RESULT_CANCELED,
        // as from a plain back press, so only the changed permission lets the report load.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, request.intent.action)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Beta").fetchSemanticsNodes().isNotEmpty() }
        // Alpha's two hours rank above Beta's 30 minutes, 2h 30m together; Gamma has no usage and
        // isn't listed.
        assertTrue(top("Alpha") < top("Beta"))
        compose.onNodeWithText("Total: 2h 30m").assertExists()
        compose.onNodeWithText("Gamma").assertDoesNotExist()
        scenario.close()
    }

    @Test
    fun dataUsageListsTheInstalledApps() {
        // Data usage lists installed apps even without usage stats, as Gamma shows.
        val scenario = compose.openTool(R.string.tool_data_usage)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Gamma").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Alpha").assertExists()
        scenario.close()
    }
}
