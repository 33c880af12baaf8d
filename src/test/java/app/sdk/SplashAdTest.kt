/*
 * Checks the splash ad. For a returning user the splash shows an ad dialog and goes on to home
 * once it is closed, while a purchase reported before launch skips the ad. Each test launches
 * MainActivity through launchPastSplash after the @Before setup.
 */
package app.sdk

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.SPLASH_WAIT_MS
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.di6.BillingRepository
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SplashAdTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val storage = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /** A returning user (language chosen, first session over); the splash then leads to home. */
    @Before
    fun returningUser() {
        // Storage is registered so that the app finds an external dir.
        ShadowEnvironment.addExternalDir(storage.root.absolutePath)
        // Committed synchronously so the values are stored before launch.
        app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE).edit()
            .putString("selectedLanguageKey", "en").putBoolean("isFirstSessionNew", false).commit()
    }

    private fun launchPastSplash() {
        ActivityScenario.launch(MainActivity::class.java)
        // 500 ms past the splash wait, so the splash has either shown its ad or moved on.
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        compose.waitForIdle()
    }

    @Test
    fun splashShowsItsAdAndGoesOnWhenClosed() {
        launchPastSplash()
        // The cast fails if no dialog was shown.
        val ad = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Ad", shadowOf(ad).message)
        // Home waits until the ad is closed.
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertDoesNotExist()

        // The positive button closes the ad, after which home appears.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
    }

    @Test
    fun aPurchasedUserGetsNoAd() {
        // What Play reports after a completed purchase; only this test stands in for the store.
        val purchase = Purchase("""{"productId":"premium_lifetime","purchaseToken":"token","purchaseState":1}""", "")
        // Reported before launch, so the splash already knows of the purchase when it decides
        // whether to show an ad.
        BillingRepository.instance.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase))
        launchPastSplash()
        // No dialog, and home is shown, so the ad was skipped.
        assertNull(ShadowDialog.getLatestDialog())
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
    }
}
