/*
 * Drives the junk cleaner end to end under Robolectric. It plants files of each kind under
 * external storage, grants all-files access and marks the session as not the first. It then
 * launches MainActivity and walks from home through the scan, two deselections, the clean and the
 * result screen. Each step waits for text while the main looper is idled, because results arrive
 * from background work. The sizes on the Clean button, and the files left on disk after cleaning,
 * are checked against the bytes written.
 */
package app.junk

import android.app.AppOpsManager
import android.os.Environment
import android.os.Process
import android.os.Looper
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import cleaner.CleanerPreferences
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import tools.colorsDrawn

/**
 * From MainActivity: home → smart scan over files of every category → select → clean → deleting
 * → result → a recommended feature.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class SmartScanFlowTest {
    /**
     * An empty rule launches no activity, so it attaches to the one that ActivityScenario starts
     * below.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private val root = Environment.getExternalStorageDirectory()

    /**
     * Writes a file of zero bytes with the given length, creating its parent folders first. It
     * sets the modified time to a fixed base minus age, so a larger age makes the file older.
     */
    private fun file(path: String, bytes: Int, age: Long = 0) = File(root, path).apply {
        parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)); setLastModified(1_700_000_000_000 - age)
    }

    /**
     * Each poll first advances the main looper by 100 ms so that posted work runs. It then looks
     * for the text as a substring, and gives up after 10 s.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun scanSelectAndClean() {
        val apk = file("Download/game.apk", 100)
        val residual = file("Android/data/com.old.app/files/crash.log", 200)
        val ad = file("Android/data/com.ads.sdk/cache/banner.bin", 300)
        // An empty folder counts as 0 bytes in the total.
        val empty = File(root, "Movies/Empty").apply { mkdirs() }
        val trash = file("Documents/.trashed-1700000000-note.pdf", 400, age = 1000)
        val trashImage = file("Pictures/.trashed-1700000000-photo.jpg", 500)
        // An ordinary photo that no category should pick up; it must survive the clean.
        val kept = file("Pictures/photo.jpg", 600)
        // Registers root as an external storage dir so that the app's storage lookups see these
        // files.
        ShadowEnvironment.addExternalDir(root.path)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Committed synchronously so the flag is stored before the activity reads it.
        CleanerPreferences(app).prefs.edit().putBoolean("isFirstSessionNew", false).commit()

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // Twice the splash wait, so the splash is past with room to spare.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS * 2)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        waitForText(app.getString(R.string.tool_junk_cleaner))
        compose.onNodeWithText(app.getString(R.string.tool_junk_cleaner)).performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Home_Item_Click ad stand-in

        // Every category ends selected: 100 + 200 + 300 + 0 + 400 + 500 bytes
        waitForText(app.getString(R.string.scan_completed))
        // 1500 bytes read as 1.50 kB, so sizes use units of 1000 with two decimals. Below 1000 the
        // figure stays in bytes, as in 900 B later.
        compose.onNodeWithText("Clean (1.50 kB)").assertExists()

        // Residual files as a whole, and the trashed note alone, are left out
        compose.onAllNodes(isToggleable())[1].performClick()
        waitForText("Clean (1.30 kB)") // each tap publishes from the IO thread; a user's next tap comes later
        compose.onNodeWithText(app.getString(R.string.trash_files)).performClick()
        waitForText(".trashed-1700000000-note.pdf")
        // Index 5 counts the toggles after the trash group has expanded. The total drops by 400
        // bytes: 1300 − 400 = 900 B.
        compose.onAllNodes(isToggleable())[5].performClick()
        waitForText("Clean (900 B)")
        compose.onNodeWithText("Clean (900 B)").performClick()

        // Deletion runs in the background, so this polls until every selected file and the empty
        // folder are gone.
        compose.waitUntil(10_000) { listOf(apk, ad, empty, trashImage).none { it.exists() } }
        assertTrue(residual.exists() && trash.exists() && kept.exists())

        // Through the deleting screen to the result, which shows its title and what was cleaned and
        // recommends the other features, each button label drawn over its card; the first (battery
        // manager) opens its route
        waitForText(app.getString(R.string.tool_battery_manager_description))
        compose.onNodeWithText(app.getString(R.string.cleaned_successfully)).assertExists()
        compose.onNodeWithText("900 B").assertExists()
        val button = compose.onAllNodesWithText(app.getString(R.string.tool_check_now))[0].fetchSemanticsNode().boundsInWindow
        // A single colour inside those bounds would mean nothing visible was drawn there.
        assertTrue(scenario.colorsDrawn(button) > 1)
        compose.onAllNodesWithText(app.getString(R.string.tool_check_now))[0].performClick()
        waitForText(app.getString(R.string.battery_saver_optimize))
    }
}
