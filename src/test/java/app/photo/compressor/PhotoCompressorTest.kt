/*
 * Tests the photo compressor under Robolectric, partly through the UI and partly by calling view
 * models taken from Koin's global context. Photos are random-noise JPEGs written under external
 * storage, so every compression shrinks them and drawn thumbnails show many colours. The UI tests
 * start with launchToHome, which grants all-files access, stores a returning user's preferences,
 * passes the splash and digs out the NavController by reflection so routes can be asserted. They
 * then open the compressor from the side menu. Selection is checked through ImageLoadManager's
 * state, and compressed files through CompressViewModel's list.
 */
package app.photo.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performClick
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.compress.CompressViewModel
import app.imagepreview.ImagePreviewViewModel
import app.imagepreview.compressBySlider
import app.media.MediaItem
import app.navigation2.SPLASH_WAIT_MS
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import tools.colorsDrawn
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class PhotoCompressorTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Registered as an extra external dir in launchToHome; JUnit deletes it after each test.
     */
    @get:Rule val storage = TemporaryFolder()
    /**
     * Sends Robolectric's log output to the console so that app logs show up in test output.
     */
    init { org.robolectric.shadows.ShadowLog.stream = System.out }
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /** A noisy JPEG at full quality, so every compression step makes it smaller. */
    private fun photo(name: String, width: Int, height: Int): File {
        // Seeded from the name's hash, so the same name gives the same pixels on every run.
        val random = Random(name.hashCode())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // ORing with 0xFF shl 24 sets the alpha byte, so every pixel is opaque while the colour
        // bytes stay random.
        bitmap.setPixels(IntArray(width * height) { random.nextInt() or (0xFF shl 24) }, 0, width, 0, 0, width, height)
        val file = File(Environment.getExternalStorageDirectory(), "Pictures/$name").apply { parentFile!!.mkdirs() }
        // Quality 100 on noise gives a large file that any lower setting can shrink.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file
    }

    /**
     * Matches the whole text rather than a substring, and waits up to 30 s.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Starts a returning user at home and hands back the app's NavController. */
    private fun launchToHome(): Pair<ActivityScenario<MainActivity>, NavController> {
        ShadowEnvironment.addExternalDir(storage.root.absolutePath)
        val appOps = app.getSystemService(android.app.AppOpsManager::class.java)
        // Both the app op and the permission are granted, which covers either way the app may
        // check for all-files access.
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // Committed synchronously so the values are stored before the activity reads them.
        app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
            .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // SPLASH_WAIT_MS plus 500 ms of compose clock moves past the splash timer.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        // Fails here if the splash did not lead to home.
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        lateinit var nav: NavController
        scenario.onActivity { activity ->
            // The nav host's back handler holds the NavHolder, and through it the NavController.
            val field = OnBackPressedDispatcher::class.java.getDeclaredField("onBackPressedCallbacks").apply { isAccessible = true }
            // firstNotNullOf throws if no registered callback leads to a NavController within 8
            // levels of fields.
            nav = (field.get(activity.onBackPressedDispatcher) as Collection<*>).firstNotNullOf { findNav(it, 8) }
        }
        return scenario to nav
    }

    /** From home's side menu, the photo compressor (NavActionHandler kind 0, AD_REMOVER). */
    private fun openCompressorFromMenu() {
        // The menu opens through its content description; the waits let the drawer and then the
        // route settle.
        compose.onNodeWithContentDescription(app.getString(R.string.menu_open)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.photo_compressor_title)).performClick()
        compose.waitForIdle()
    }

    /** How many colours the activity draws inside the first node described by [description]. */
    private fun colorsDrawn(scenario: ActivityScenario<MainActivity>, description: String): Int =
        scenario.colorsDrawn(compose.onAllNodesWithContentDescription(description)[0].fetchSemanticsNode().boundsInWindow)

    /**
     * A depth-first reflective search. It returns the object itself if it is a NavController;
     * otherwise it tries each non-primitive field declared on the object's class and superclasses,
     * one level deeper each time. The NavController check comes before the depth check, so a
     * controller reached at depth 0 is still found. Objects of java. and android. classes are not
     * entered, which keeps the walk out of large framework graphs, and the depth cap ends cycles.
     * runCatching turns a field that cannot be opened into null, so the search moves on.
     */
    private fun findNav(from: Any?, depth: Int): NavController? {
        if (from is NavController) return from
        if (from == null || depth == 0 || from.javaClass.name.startsWith("java.") || from.javaClass.name.startsWith("android.")) return null
        return generateSequence<Class<*>>(from.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .filter { !it.type.isPrimitive }.firstNotNullOfOrNull { field ->
            runCatching { findNav(field.apply { isAccessible = true }.get(from), depth - 1) }.getOrNull()
        }
    }

    @Test
    fun pickTwoCompressAndReplaceOriginals() {
        // a and b have the same size but different content through their seeds. c appears in the
        // picker but is never picked.
        val a = photo("a.jpg", 1200, 900)
        val b = photo("b.jpg", 1200, 900)
        photo("c.jpg", 300, 200)
        // The original bytes, kept to compare sizes and to tell the originals from their
        // replacements later.
        val before = listOf(a.readBytes(), b.readBytes())
        val (scenario, nav) = launchToHome()
        openCompressorFromMenu()
        waitForText("a.jpg")
        compose.onNodeWithText("a.jpg").performClick()
        compose.onNodeWithText("b.jpg").performClick()
        // Taps are handled asynchronously, so this waits until ImageLoadManager holds both picks
        // before pressing back.
        compose.waitUntil(10_000) { GlobalContext.get().get<app.analytics4.ImageLoadManager>().stateFlow.value.getSelectedImages().size == 2 }
        // Back with photos picked asks first; staying keeps the screen.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(app.getString(R.string.photo_compressor_stay))
        compose.onNodeWithText(app.getString(R.string.photo_compressor_stay)).performClick()
        val next = compose.onNodeWithText(app.getString(R.string.photo_compressor_continue))
        // assertIsEnabled throws while Continue is disabled; runCatching turns that into false, so
        // waitUntil keeps polling.
        compose.waitUntil(10_000) { runCatching { next.assertIsEnabled() }.isSuccess }
        // Compressing is for premium users (set here by the test).
        GlobalContext.get().get<app.di6.BillingRepository>().setPremium(true)
        // Premium is set before the tap, so the Continue path sees it.
        next.performClick()
        waitForText(app.getString(R.string.compress_start))
        compose.onNodeWithText(app.getString(R.string.compress_start)).performClick()
        waitForText(app.getString(R.string.save_to_gallery))
        compose.onNodeWithText(app.getString(R.string.save_to_gallery)).performClick()
        waitForText(app.getString(R.string.compress_replace))

        // data is null until compression has filled the list, and !! then fails the test.
        val compressed = GlobalContext.get().get<CompressViewModel>().uiState.value.compressImageList.data!!
        // Outputs keep the picked order and the original file names.
        assertEquals(listOf("a.jpg", "b.jpg"), compressed.map { File(it.itemPath).name })
        compressed.forEachIndexed { i, item ->
            val out = File(item.itemPath)
            // Each output lies in a compressor folder under the app's cache dir, not beside its
            // original.
            assertEquals(File(app.cacheDir, "compressor"), out.parentFile)
            // Index i pairs with before[i] because the order has just been checked.
            assertTrue(out.length() < before[i].size)
            // Every output starts with the JPEG start-of-image marker.
            assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), out.readBytes().copyOf(2))
        }
        // Read now, because Replace overwrites the originals and the checks below compare them
        // with these bytes.
        val outputs = compressed.map { File(it.itemPath).readBytes() }

        compose.onNodeWithText(app.getString(R.string.compress_replace)).performClick()
        waitForText(app.getString(R.string.compress_done_title))
        // Each original now holds exactly its own compressed bytes.
        assertArrayEquals(outputs[0], a.readBytes())
        assertArrayEquals(outputs[1], b.readBytes())
        scenario.close()
    }

    /** A picked file that fails to compress is left out, and Replace still writes each result over its own original. */
    @Test
    fun replaceSkipsAFileThatFailedToCompress() = runBlocking {
        val first = photo("first.jpg", 600, 400)
        // Plain text under a .jpg name, so decoding it fails.
        val broken = File(Environment.getExternalStorageDirectory(), "Pictures/broken.jpg").apply { writeText("not a photo") }
        val last = photo("last.jpg", 600, 400)
        val compressor = GlobalContext.get().get<CompressViewModel>()
        // Three items in order, with the broken one in the middle.
        compressor.setImages(listOf(first, broken, last).map { MediaItem(itemName = it.name, itemPath = it.path, size = it.length()) })
        compressor.compressImages(600, 400, 50)
        val outputs = compressor.uiState.value.compressImageList.data!!.map { File(it.itemPath).readBytes() }
        // There are only two outputs because the broken file is dropped, so outputs[1] belongs to
        // last, not to broken.
        assertEquals(2, outputs.size)
        compressor.replaceImages()
        assertArrayEquals(outputs[0], first.readBytes())
        // The file that failed to compress keeps its text.
        assertEquals("not a photo", broken.readText())
        assertArrayEquals(outputs[1], last.readBytes())
    }

    @Test
    fun pickerAsksForAllFilesAccessAndLoadsOnceGranted() {
        photo("p.jpg", 300, 200)
        val (scenario, nav) = launchToHome()
        val appOps = app.getSystemService(android.app.AppOpsManager::class.java)
        fun allFilesAccess(mode: Int) = shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        // Access is revoked after launch, so the picker opens without it and shows the allow
        // button.
        allFilesAccess(android.app.AppOpsManager.MODE_ERRORED)
        openCompressorFromMenu()
        compose.onNodeWithText(app.getString(R.string.home_permission_allow)).performClick()
        // 200 ms of compose clock let the click's launch run before the started activity is read.
        compose.mainClock.advanceTimeBy(200)
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.action)
            // Access is granted before the result arrives, so the check that runs on return finds
            // it allowed.
            allFilesAccess(android.app.AppOpsManager.MODE_ALLOWED)
            // Delivers RESULT_OK for the recorded request, as if the user had come back from
            // settings.
            shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null)
        }
        waitForText("p.jpg")
        scenario.close()
    }

    /** Back with nothing picked, and Leave in the exit dialog, both return to home. */
    @Test
    fun leavingThePickerReturnsHome() {
        photo("l.jpg", 300, 200)
        val (scenario, nav) = launchToHome()
        openCompressorFromMenu()
        waitForText("l.jpg")
        // Nothing is picked yet, so back leaves without a dialog.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // GoMainScreen is the home route.
        assertEquals("GoMainScreen", nav.currentDestination?.route)
        openCompressorFromMenu()
        waitForText("l.jpg")
        compose.onNodeWithText("l.jpg").performClick()
        // With a pick stored, the next back asks before leaving.
        compose.waitUntil(10_000) { GlobalContext.get().get<app.analytics4.ImageLoadManager>().stateFlow.value.getSelectedImages().isNotEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText(app.getString(R.string.photo_compressor_exit))
        compose.onNodeWithText(app.getString(R.string.photo_compressor_exit)).performClick()
        compose.waitForIdle()
        assertEquals("GoMainScreen", nav.currentDestination?.route)
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        scenario.close()
    }

    /** The picker's thumbnail and the preview draw the photo (its noise), not a blank tile. */
    @Test
    fun pickerThumbnailOpensThePreviewAfterTheAd() {
        photo("t.jpg", 300, 200)
        val (scenario, nav) = launchToHome()
        openCompressorFromMenu()
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("t.jpg").fetchSemanticsNodes().isNotEmpty() }
        // Noise draws far more than 100 colours, while a blank or placeholder tile would draw few,
        // so this waits for the decoded image.
        compose.waitUntil(10_000) { colorsDrawn(scenario, "t.jpg") > 100 }
        compose.onAllNodesWithContentDescription("t.jpg")[0].performClick()
        // Five seconds of looper time let the tap's delayed work run before the dialog is looked
        // for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Feature_Action ad stand-in
        // Runs the work posted by the dismissal, so the navigation it starts can happen.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Preview routes carry arguments after the name, so only the prefix is compared.
        compose.waitUntil(10_000) { nav.currentDestination?.route?.startsWith("GoPreviewImage") == true }
        val preview = GlobalContext.get().get<app.analytics4.StorageStateHolder>().stateFlow.value
        // The preview state holds the tapped file's path.
        assertTrue(preview.selectedPath!!.endsWith("t.jpg"))
        compose.waitForIdle() // the picker's thumbnails leave with the route change
        // Exactly one node with that description remains, the preview's image.
        assertEquals(1, compose.onAllNodesWithContentDescription("t.jpg").fetchSemanticsNodes().size)
        // The preview must draw the noise too.
        compose.waitUntil(10_000) { colorsDrawn(scenario, "t.jpg") > 100 }
        scenario.close()
    }

    /** The slider's top rung keeps the resolution; the bottom rung (640×360) halves a 2000 px photo. */
    @Test
    fun sliderLadderRunsFromFullSizeToTheSmallestRung() = runBlocking {
        val source = photo("ladder.jpg", 2000, 2000)
        val koin = GlobalContext.get()
        val compressor = koin.get<CompressViewModel>()
        val preview = koin.get<ImagePreviewViewModel>()
        compressor.setImages(listOf(MediaItem(itemName = source.name, itemPath = source.path, size = source.length())))
        // Sets the slider position in the preview state, compresses, then reads the single
        // output's width from its header alone. inJustDecodeBounds fills in the options without
        // decoding any pixels.
        fun widthAt(position: Float): Int = runBlocking {
            preview.uiState.update { it.copy(sliderPosition = position) }
            preview.compressBySlider()
            // single() fails unless exactly one output exists.
            val out = compressor.uiState.value.compressImageList.data!!.single().itemPath
            BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(out, this) }.outWidth
        }
        // Position 0 keeps the full 2000 px, while position 1 gives 1000 px.
        assertEquals(2000, widthAt(0f))
        assertEquals(1000, widthAt(1f))
    }
}
