package com.lanrinor.cleaner.junk.phonecleaner.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import java.io.File
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: launches MainActivity as a new user and walks splash → language → greeting
 * (after the language restart) → onboarding → home, saving each screen as target/screens/N-name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val storage = TemporaryFolder()

    @Before
    fun externalStorage() {
        ShadowEnvironment.addExternalDir(storage.root.absolutePath)
        // A 64 GB data partition with 40 GB free, for the home screen's storage summary.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 15_625_000, 9_765_625, 9_765_625)
    }
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private var shots = 0

    // After the language restart the texts come from the activity, in the chosen locale.
    private var strings: android.content.Context = app
    private fun text(id: Int) = strings.getString(id)

    private fun shot(scenario: ActivityScenario<MainActivity>, name: String) {
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/${++shots}-$name.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun splashToHome() {
        // The clock stands still on the splash until it is shot, then runs through its wait.
        compose.mainClock.autoAdvance = false
        // A file the photo compressor left in its cache folder on an earlier run.
        val leftover = File(app.cacheDir, "compressor/old.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1)) }
        var scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS / 2)
        shot(scenario, "splash")
        compose.mainClock.autoAdvance = true
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in

        compose.onNodeWithText(text(R.string.language_title)).assertExists()
        compose.onNodeWithText("Español").performClick()
        shot(scenario, "language")
        compose.onNodeWithText(text(R.string.language_done)).performClick()

        // A new language restarts the activity with the greeting extras.
        val restart: Intent = shadowOf(app).nextStartedActivity
        scenario.close()
        scenario = ActivityScenario.launch(restart)
        scenario.onActivity { strings = it }
        compose.onNodeWithText(text(R.string.greeting_title)).assertExists()
        shot(scenario, "greeting")
        compose.onNodeWithText(text(R.string.greeting_continue)).performClick()

        compose.onNodeWithText(text(R.string.onboarding_clean_title)).assertExists()
        shot(scenario, "onboarding")
        compose.onNodeWithText(text(R.string.onboarding_next)).performClick()
        compose.onNodeWithText(text(R.string.onboarding_next)).performClick()
        compose.onNodeWithText(text(R.string.onboarding_start)).performClick()

        // The premium offer of the first session; closing it goes on to home.
        compose.onNodeWithText(text(R.string.privacy_statement)).assertExists()
        shot(scenario, "premium")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        compose.onNodeWithText(text(R.string.home_storage_title)).assertExists()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(" GB used", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Home's view model clears the compressor's cache folder as it starts.
        compose.waitUntil(10_000) { !leftover.parentFile!!.exists() }
        shot(scenario, "home")
        scenario.close()
    }
}
