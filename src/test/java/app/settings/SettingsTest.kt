/*
 * Drives the settings tab through Robolectric and the Compose test rule. Each test reaches home
 * through the shared launchToHome helper and opens the tab by its localized label. It then clicks
 * through one flow and checks what the app hands to the system, reading the started intent back
 * from the shadow application. The language test checks the restart flag and the saved locale
 * code. The feedback test unwraps the chooser to reach the mail intent and checks its action, data
 * and body.
 */
package app.settings

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tools.launchToHome

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The application context serves three purposes: it resolves string resources, so labels
     * follow the active locale; it opens the app's shared preferences; and it reaches the shadow
     * application's queue of started activities.
     */
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    private fun openSettings() {
        // Every test starts from home, so the settings tab must be reachable from there.
        compose.launchToHome()
        // The tab is found by its resource string rather than fixed text, so the click still works
        // if the label's wording changes.
        compose.onNodeWithText(app.getString(R.string.tab_settings)).performClick()
    }

    @Test
    fun settingsShowsTheLanguageAndAChangeRestartsFromSettings() {
        openSettings()
        // The row shows the current language by its name, so this step assumes the app starts in
        // English; "Español" is then picked from the list by its literal name.
        compose.onNodeWithText("English").performClick()
        compose.onNodeWithText("Español").performClick()
        compose.onNodeWithText(app.getString(R.string.language_done)).performClick()
        // nextStartedActivity removes and returns the next queued intent. A change made here is
        // flagged with apply_language_settings, while the splash-path restart uses
        // apply_language_splash.
        val restart: Intent = shadowOf(app).nextStartedActivity
        assertTrue(restart.getBooleanExtra("apply_language_settings", false))
        // Mode 0 is MODE_PRIVATE. The choice is stored as the locale code, so picking Español
        // saves "es".
        assertEquals("es", app.getSharedPreferences("cleaner_preferences", 0).getString("selectedLanguageKey", ""))
    }

    @Test
    fun feedbackSendsTheChosenReasonAndTextToTheMailApp() {
        openSettings()
        compose.onNodeWithText(app.getString(R.string.feedback)).performClick()
        compose.onNodeWithText(app.getString(R.string.feedback_option_slow)).performClick()
        // The input field is matched by its English placeholder rather than a resource, so this
        // step only works in the English locale.
        compose.onNodeWithText("Write your feedback").performTextInput("Scan takes a minute")
        compose.onNodeWithText(app.getString(R.string.feedback_send)).performClick()
        // The mail intent is wrapped in a chooser, so the started intent is the chooser itself.
        val chooser: Intent = shadowOf(app).nextStartedActivity
        // The typed getParcelableExtra overload needs API 33 or higher.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        // The body is the chosen reason as a "- " line, then a blank line, then the typed text.
        assertEquals("- The app is slow\n\nScan takes a minute", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
