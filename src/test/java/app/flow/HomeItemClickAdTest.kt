/*
 * Checks the click-counting ad gate on a home card. With Firebase Remote Config answering 2 for
 * common_counter, the first tap on the security card opens the feature directly. The second tap
 * shows an AlertDialog instead, and the feature opens only after that dialog is dismissed. The
 * default is set after launchToHome has already reached home, so the gate reads the cap only when
 * the cards are tapped.
 */
package app.flow

import android.app.AlertDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tools.launchToHome

/** A home card goes through the "Home_Item_Click" placement: its ad shows on the tap that reaches the common_counter cap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class HomeItemClickAdTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /**
     * Only the latest dialog is checked, so an older dialog that is still showing would not count.
     */
    private fun adShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    private fun tapSecurityCard() {
        compose.onNodeWithText(app.getString(R.string.tool_security)).performClick()
        compose.waitForIdle()
    }

    /**
     * The security screen counts as open once any node shows the _standby string.
     */
    private fun securityOpen() = compose.onAllNodes(hasText(app.getString(R.string._standby))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theTapThatReachesTheCapShowsTheAdThenTheFeature() {
        val scenario = compose.launchToHome()
        // The app sets no default for the cap; here remote config answers 2 for it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("common_counter" to 2L))

        tapSecurityCard()
        assertFalse(adShowing())
        compose.waitUntil(10_000) { securityOpen() }
        // Going back to home lets the second tap hit the same card again.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()

        tapSecurityCard()
        assertTrue(adShowing())
        val ad = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ad", shadowOf(ad).message)
        // While the ad is up, the feature must not have opened underneath it.
        assertFalse(securityOpen())
        ad.dismiss()
        compose.waitUntil(10_000) { securityOpen() }
    }
}
