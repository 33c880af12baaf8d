/*
 * Opens the real MainActivity under Robolectric and checks that the cleaner screen reached from
 * the tool_whatsapp_cleaner home card shows exactly one native ad view, and that this view goes
 * away once premium is switched on. The setup runs first: it writes one media file, grants
 * all-files access, clears the first-session flag and waits past the splash. adViews walks the
 * window's view tree to find NativeAdView instances. Both polling loops idle the main looper
 * before each scan, so that posted View work can run between checks.
 */
package app.common2

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di6.BillingRepository
import app.navigation2.SPLASH_WAIT_MS
import cleaner.CleanerPreferences
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** The WhatsApp cleaner's "WA_Main_Bottom" native slot shows an ad to an unpaid user and none once premium is on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class NativeAdSlotTest {
    /**
     * An empty rule starts no activity itself: ActivityScenario supplies the activity, and the
     * rule only drives the clock and reads the semantics tree.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /**
     * Depth-first walk. A NativeAdView counts as one hit and its children are not searched. A
     * ViewGroup returns its children's hits in child order, and any other view returns none.
     */
    private fun adViews(view: View): List<NativeAdView> = when (view) {
        is NativeAdView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun slotShowsAdUntilPremium() {
        val root = Environment.getExternalStorageDirectory()
        // The file is 100 zero bytes in the received-images folder, so the cleaner has media to
        // list.
        File(root, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/IMG-1.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(100)) }
        ShadowEnvironment.addExternalDir(root.path)
        // Sets the AppOps mode for this uid and package to MODE_ALLOWED, so a check of all-files
        // access succeeds.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // commit writes the flag synchronously, so it is stored before the activity launches and
        // reads it.
        CleanerPreferences(app).prefs.edit().putBoolean("isFirstSessionNew", false).commit()

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Advancing by twice SPLASH_WAIT_MS on the paused test clock leaves margin past the splash
        // delay.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS * 2)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        compose.waitUntil(10_000) { compose.onAllNodesWithText(app.getString(R.string.tool_whatsapp_cleaner)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(app.getString(R.string.tool_whatsapp_cleaner)).performClick()

        var ads = emptyList<NativeAdView>()
        // Each round advances the main looper 100 ms and then re-scans the decor view on the main
        // thread through onActivity; ads keeps the last scan for the assertion.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            scenario.onActivity { ads = adViews(it.window.decorView) }
            ads.isNotEmpty()
        }
        // single() fails unless exactly one ad view exists, so a slot drawn twice also fails.
        assertEquals("Ad", (ads.single().headlineView as TextView).text)

        // Premium is flipped while the screen stays open, so the ad view has to disappear without
        // any navigation.
        BillingRepository.instance.setPremium(true)
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            scenario.onActivity { ads = adViews(it.window.decorView) }
            ads.isEmpty()
        }
    }
}
