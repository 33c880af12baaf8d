/*
 * Checks that bringing the app back to the foreground shows the app-resume ad dialog, and that
 * closing the dialog leaves home on screen. The activity is moved to CREATED and the looper is
 * idled past the stop delay, then the activity is moved back to RESUMED. The ad is the latest
 * AlertDialog that ShadowDialog recorded.
 */
package app.ui5

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tools.launchToHome

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppResumeAdTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** Home → background (the process stops 700 ms after its last activity) → foreground: "App_Resume". */
    @Test
    fun comingBackToTheForegroundShowsTheAppResumeAd() {
        val scenario = compose.launchToHome()
        // CREATED takes the activity through onStop without destroying it, which puts the app in
        // the background.
        scenario.moveToState(Lifecycle.State.CREATED)
        // Idling one second runs past the 700 ms stop delay, so the stop has fired before the
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForIdle()

        // The cast fails the test if the latest dialog is not an AlertDialog.
        val ad = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ad.isShowing)
        assertEquals("Ad", shadowOf(ad).message)
        // The positive button closes the ad; home must still be there underneath.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        scenario.close()
    }
}
