/*
 * Drives the deep-clean feature through MainActivity over files the test writes, and checks the
 * results both on screen and in JalneRelViewModel. Native graphics mode lets Bitmap actually
 * encode PNGs, so the three sim/tall images carry dimensions that can be read; the other files are
 * raw bytes with set modification times. findViewModel reaches the view model by reflection
 * through the activity's stores. The flow checks the four groups, opens a preview and comes back,
 * selects all duplicates and confirms. It then waits for the copy to be deleted while dismissing
 * any dialog shown before the rate prompt, and finally checks the hub's lists.
 */
package app.jalnerel

import android.app.AppOpsManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.os.Process
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import app.ui2.CleanCategory
import app.ui2.CleanFilter
import cleaner.CleanerPreferences
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * From MainActivity: home's photo cleaner card → deep scan over photos the test made → the
 * duplicate list → a photo in the preview and back → select all → delete.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class DeepCleanFlowTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private val root = Environment.getExternalStorageDirectory()

    /**
     * The modification time is a fixed base minus age, so a larger age means an older file; the
     * ages set an order and a gap between files.
     */
    private fun file(path: String, bytes: ByteArray, age: Long) = File(root, path).apply {
        parentFile!!.mkdirs(); writeBytes(bytes); setLastModified(1_700_000_000_000 - age)
    }

    /** A real PNG of one colour, so the loader can read its dimensions. */
    private fun photo(path: String, width: Int, height: Int, color: Int, age: Long) = ByteArrayOutputStream().let { out ->
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        file(path, out.toByteArray(), age)
    }

    /**
     * Each round advances the main looper 100 ms before matching the text as a substring.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The ViewModel lives in the GoJalneRel entry's store, which the nav host keeps in the activity's. */
    private fun findViewModel(activity: MainActivity): JalneRelViewModel {
        // Lists every ViewModel held in a store, looked up by its keys.
        fun ViewModelStore.all() = keys().mapNotNull { get(it) }
        // Every field of Map type on the activity's view models is read reflectively and its
        // values collected, and the ViewModelStore values among them are kept. This relies on the
        // navigation library's private field layout.
        val entryStores = activity.viewModelStore.all().flatMap { holder ->
            holder.javaClass.declaredFields.filter { Map::class.java.isAssignableFrom(it.type) }
                .flatMap { (it.apply { isAccessible = true }.get(holder) as Map<*, *>).values }
        }.filterIsInstance<ViewModelStore>()
        // single() fails when no entry store, or more than one, holds a JalneRelViewModel.
        return entryStores.flatMap { it.all() }.filterIsInstance<JalneRelViewModel>().single()
    }

    @Test
    fun scanGroupsPhotosAndDeletesADuplicate() {
        // One buffer written to two paths, so the two files have identical content.
        val twin = Random(7).nextBytes(4096)
        val original = file("DCIM/Camera/twin_a.jpg", twin, age = 2000)
        val copy = file("Pictures/twin_b.jpg", twin, age = 1000)
        // A different seed gives other bytes of the same length, so this file matches neither
        // twin.
        file("Pictures/other.jpg", Random(8).nextBytes(4096), age = 500)
        // Matched as a screenshot by its Screenshots folder.
        file("Pictures/Screenshots/shot.png", Random(9).nextBytes(1000), age = 0)
        // Exactly 10 MiB of zeros, the large-file case.
        file("DCIM/Camera/big.jpg", ByteArray(10 * 1024 * 1024), age = 3000)
        // Two photos seconds apart with the same dimensions are similar; a portrait one is not
        photo("DCIM/Camera/sim_a.png", 40, 30, Color.RED, age = 4000)
        // Ages 4000 and 3500 put the two photos 500 ms apart at the same 40 × 30 size.
        photo("DCIM/Camera/sim_b.png", 40, 30, Color.BLUE, age = 3500)
        // 30 × 40 is the swapped, portrait size, so this photo stays out of the similar group even
        // though its time falls between the other two.
        photo("DCIM/Camera/tall.png", 30, 40, Color.RED, age = 3800)
        ShadowEnvironment.addExternalDir(root.path)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        CleanerPreferences(app).prefs.edit().putBoolean("isFirstSessionNew", false).commit()

        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS * 2)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        waitForText(app.getString(R.string.tool_ai_cleaner))
        compose.onNodeWithText(app.getString(R.string.tool_ai_cleaner)).performClick()
        waitForText(app.getString(R.string.deep_clean_duplicates))

        lateinit var viewModel: JalneRelViewModel
        scenario.onActivity { viewModel = findViewModel(it) }
        // Names are sorted, so the checks ignore the order within a group.
        val groups = viewModel.uiStateHolder.value.getGroupList().associate { g -> g.category to g.mediaItems.map { it.itemName }.sorted() }
        assertEquals(listOf("sim_a.png", "sim_b.png"), groups[CleanCategory.DUPLICATE_PHOTOS])
        // sim_a and sim_b appear here as well as among similar photos, so one file can sit in two
        // groups.
        assertEquals(listOf("sim_a.png", "sim_b.png", "twin_a.jpg", "twin_b.jpg"), groups[CleanCategory.DUPLICATE_FILES])
        assertEquals(listOf("shot.png"), groups[CleanCategory.SCREEN_SHORTS])
        assertEquals(listOf("big.jpg"), groups[CleanCategory.LARGE_FILES])

        // Select all keeps the oldest copy of each group.
        compose.onNodeWithText(app.getString(R.string.deep_clean_duplicates)).performClick()
        waitForText(app.getString(R.string.deep_clean_select_all))
        // A file's name opens the photo in the preview, after the Feature_Action ad stand-in
        compose.onNodeWithText("twin_b.jpg").performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("twin_b.jpg").fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(app.getString(R.string.deep_clean_select_all))
        compose.onNodeWithText(app.getString(R.string.deep_clean_select_all)).performClick()
        waitForText("Delete 2")
        // The label counts two files; below, only twin_b being removed and twin_a surviving are
        // checked.
        compose.onNodeWithText("Delete 2", substring = true).performClick()
        compose.onNodeWithText(app.getString(R.string.deep_clean_confirm)).performClick()

        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The Feature_Action ad stand-in comes first; the rate-us prompt that follows stays
            if (compose.onAllNodesWithText(app.getString(R.string.deep_clean_rate_title)).fetchSemanticsNodes().isEmpty()) {
                // takeIf isShowing skips a dialog that has already been dismissed.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
            }
            !copy.exists()
        }
        // The older copy of the pair is the one that is kept.
        assertTrue(original.exists())
        waitForText(app.getString(R.string.deep_clean_rate_title))
        // The kept copies are no duplicates any more: the hub loses its duplicate card
        assertTrue(viewModel.uiStateHolder.value.getCategoryList().isEmpty())
        // Duplicate images and large files remain, in that order.
        assertEquals(listOf(CleanFilter.DUPLICATE_IMAGES, CleanFilter.LARGE_FILES), viewModel.uiStateHolder.value.dcCategoryList.data!!.map { it.selmeVioCategoryDataEnum })
        scenario.close()
    }
}
