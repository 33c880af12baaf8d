/*
 * Checks that the home screen asks for POST_NOTIFICATIONS on the first start where it is not
 * granted, and not again on a later start. Preferences are written before launch to mark a
 * returning user with English chosen, so each launch goes from splash straight to home. The
 * launchToHome helper advances the Compose clock past the splash wait and dismisses any dialog
 * then showing. Requests are read from the activity shadow's last requested permission.
 */
package app.ui5

import android.Manifest
import android.content.Context
import android.os.Environment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class ScreenTrackerTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /** A returning user whose notifications are not allowed reaches home. */
    private fun launchToHome(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // SPLASH_WAIT_MS plus a 500 ms margin, so the splash timer has fired before home is
        // checked.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        // The ?. call lets the launch go on when no dialog has been shown.
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        // Asserting home here makes a failure show up at navigation rather than at the permission
        // checks.
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        return scenario
    }

    /** Reaching home asks for POST_NOTIFICATIONS while it is denied, and the next start asks no more. */
    @Test
    fun homeAsksForNotificationsOnce() {
        // Adds the default external storage path to Robolectric's environment before any launch.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        // commit writes synchronously, so both values are in place before MainActivity reads them.
        app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
            .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
        val first = launchToHome()
        first.onActivity {
            // The permission is not granted by default, so the first home visit must have
            // requested exactly this one permission.
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(it).lastRequestedPermission?.requestedPermissions?.toList())
        }
        first.close()
        val second = launchToHome()
        // The permission is still not granted, yet this new activity records no request, so
        // whether the app has already asked is kept outside the activity.
        second.onActivity { assertNull(shadowOf(it).lastRequestedPermission) }
        second.close()
    }
}
