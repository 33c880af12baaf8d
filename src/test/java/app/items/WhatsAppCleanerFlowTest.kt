/*
 * Runs the messaging-media cleaner end to end through MainActivity, and separately checks how
 * folder paths map to WAFolderDataEnum. The flow test writes four files under the com.whatsapp and
 * com.whatsapp.w4b media trees, grants all-files access, clears the first-session flag and waits
 * past the splash. From then on each step waits for text while idling the main looper, and after
 * each tap that can raise a dialog it dismisses the latest one. It checks card counts and sizes,
 * the preview state held in Koin's StorageStateHolder, that deletion removes only the received
 * tab, and the Uri handed to the player.
 */
package app.items

import android.app.AppOpsManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.media3.ui.PlayerView
import app.analytics4.StorageStateHolder
import app.navigation2.SPLASH_WAIT_MS
import app.ui2.WAFolderDataEnum
import cleaner.CleanerPreferences
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * From MainActivity: home card → WhatsApp cleaner over media the test made → images → an image in
 * the preview → select the received tab → delete → videos → a video in the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WhatsAppCleanerFlowTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private val root = Environment.getExternalStorageDirectory()

    private fun file(path: String, bytes: Int) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /**
     * Polls for up to 10 s. Each round advances the main looper 100 ms so that work posted to it
     * reaches the UI, then matches the text as a substring, so a longer label still counts.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun scanSelectAndDelete() {
        val wa = "Android/media/com.whatsapp/WhatsApp/Media"
        val received = file("$wa/WhatsApp Images/IMG-1.jpg", 100)
        // The Sent subfolder counts on the images card but not in the received tab.
        val sent = file("$wa/WhatsApp Images/Sent/IMG-2.jpg", 200)
        // Business media sits in its own tree and is still counted on the same images card.
        val business = file("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images/IMG-3.jpg", 300)
        val video = file("$wa/WhatsApp Video/VID-1.mp4", 400)
        ShadowEnvironment.addExternalDir(root.path)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        CleanerPreferences(app).prefs.edit().putBoolean("isFirstSessionNew", false).commit()

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS * 2)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        waitForText(app.getString(R.string.tool_whatsapp_cleaner))
        compose.onNodeWithText(app.getString(R.string.tool_whatsapp_cleaner)).performClick()

        // Images of both apps, received and sent, in one card; videos in theirs
        waitForText("3 · 600 B")
        // The video card holds a single file of 400 B; the images total is 100 + 200 + 300 = 600.
        compose.onNodeWithText("1 · 400 B").assertExists()
        compose.onNodeWithText(app.getString(R.string.wa_images)).performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Feature_Action ad stand-in

        // The received tab holds the WhatsApp and the WhatsApp Business image; a tap opens one in the
        // preview (after the Feature_Action ad stand-in), with the tab's list to page through
        waitForText("IMG-3.jpg")
        compose.onNodeWithText("IMG-1.jpg").performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("IMG-1.jpg").fetchSemanticsNodes().isNotEmpty() }
        // Reads the preview state straight from Koin's global container rather than from the UI.
        val preview = GlobalContext.get().get<StorageStateHolder>().stateFlow.value
        assertEquals(received.path, preview.selectedPath)
        // Sorted so the order of the list does not matter. It holds only received-tab items, so
        // the sent image is absent.
        assertEquals(listOf("IMG-1.jpg", "IMG-3.jpg"), preview.previewList.data!!.map { it.itemName }.sorted())
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        // Select all of the received tab
        waitForText("IMG-3.jpg")
        // Taps the first toggleable node, which the next line expects to select both received
        // images.
        compose.onAllNodes(isToggleable())[0].performClick()
        // Two received images: 100 + 300 = 400 B.
        waitForText("Delete 2 (400 B)")
        compose.onNodeWithText("Delete 2 (400 B)").performClick()
        waitForText(app.getString(R.string.wa_delete_confirm))
        compose.onNodeWithText(app.getString(R.string.wa_delete)).performClick()

        compose.waitUntil(10_000) { !received.exists() && !business.exists() }
        // The sent image and the video were outside the selection and remain.
        assertTrue(sent.exists() && video.exists())

        // Back to the categories; a video opens in the player (its bytes are no real video)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(app.getString(R.string.wa_videos))
        compose.onNodeWithText(app.getString(R.string.wa_videos)).performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss()
        waitForText("VID-1.mp4")
        compose.onNodeWithText("VID-1.mp4").performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss()
        var player: PlayerView? = null
        // PlayerView is a classic View, so it is found by walking the decor view rather than the
        // semantics tree.
        compose.waitUntil(10_000) {
            scenario.onActivity { player = findPlayer(it.window.decorView) }
            player != null
        }
        // Compares the media item's Uri with the file's Uri; the file is zero bytes, so playback
        // itself is not what is checked.
        assertEquals(Uri.fromFile(video), player!!.player!!.currentMediaItem!!.localConfiguration!!.uri)
        scenario.close()
    }

    /**
     * Returns the first PlayerView in depth-first child order, or null when there is none.
     */
    private fun findPlayer(view: View): PlayerView? = view as? PlayerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findPlayer(group.getChildAt(it)) } }

    @Test
    fun foldersMapByTheirDeepestKnownParent() {
        // A dated subfolder of voice notes maps to its known parent folder.
        assertEquals(WAFolderDataEnum.VOICE_NOTES, WAFolderDataEnum.of("/WhatsApp Voice Notes/202401"))
        // Sent resolves to the deeper IMAGES_SENT, not to IMAGES.
        assertEquals(WAFolderDataEnum.IMAGES_SENT, WAFolderDataEnum.of("/WhatsApp Images/Sent"))
        // An unknown subfolder of images falls back to IMAGES.
        assertEquals(WAFolderDataEnum.IMAGES, WAFolderDataEnum.of("/WhatsApp Images/Private"))
        // A folder with no entry of its own and no known parent yields null.
        assertEquals(null, WAFolderDataEnum.of("/WhatsApp Profile Photos"))
    }
}
