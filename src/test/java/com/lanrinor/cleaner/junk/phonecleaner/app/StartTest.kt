/*
 * Drives MainActivity under Robolectric as a returning user, with no UI steps before home.
 * launchToHome seeds the shared preferences, launches the activity, moves the Compose clock past
 * the splash wait, dismisses any dialog left on screen and asserts that the home storage title
 * exists. Both tests start there: one only closes the scenario, the other opens the app manager
 * card, checks that home is gone, and presses back to return. Before each test the temporary
 * folder is registered as an external storage directory.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class StartTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val storage = TemporaryFolder()

    @Before
    fun externalStorage() {
        ShadowEnvironment.addExternalDir(storage.root.absolutePath)
    }
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /** A returning user (language chosen, first session over) goes from the splash to home. */
    private fun launchToHome(): ActivityScenario<MainActivity> {
        // commit() writes before it returns, so the keys are stored by the time the activity
        // launches and reads them.
        app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
            .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The extra 500 ms carries the clock past the end of the splash wait rather than onto it.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        // getLatestDialog() returns null when no dialog was shown, so the safe call makes
        // dismissal optional.
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        return scenario
    }

    @Test
    fun startReachesHome() {
        launchToHome().close()
    }

    @Test
    fun homeCardOpensItsRouteAndBackReturnsHome() {
        val scenario = launchToHome()
        // The app manager card may show a dialog before its screen, so it is dismissed before the
        // home title is checked.
        compose.onNodeWithText(app.getString(R.string.tool_app_manager)).performClick()
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the Home_Item_Click ad stand-in
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertDoesNotExist()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        scenario.close()
    }
}
