/*
 * Runs MainActivity end to end under Robolectric for the language restart and the paywall. Each
 * test registers a temporary folder as external storage, launches, advances the Compose clock past
 * the splash wait and dismisses any dialog then showing. The language test follows the restart
 * intent into a fresh launch and compares texts against a Spanish configuration context. The
 * paywall helper walks a first-session user through language and onboarding to the paywall; one
 * test buys nothing, while the other feeds a completed Play purchase straight into
 * BillingRepository's listener. Purchase state is checked three ways: the isAppPurchased
 * preference, canLoadAd for an ad slot, and isPremium.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di6.BillingRepository
import app.navigation2.SPLASH_WAIT_MS
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class PremiumLanguageTest {
    @get:Rule val compose = createEmptyComposeRule()
    @get:Rule val storage = TemporaryFolder()

    @Before
    fun externalStorage() {
        // Runs before each test, so the storage directory exists before MainActivity starts.
        ShadowEnvironment.addExternalDir(storage.root.absolutePath)
    }
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    /**
     * A getter, so each use fetches the preferences object again.
     */
    private val prefs get() = app.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE)

    @Test
    fun changedLanguageRestartsInItsLocale() {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        // No language has been stored yet, so the screen after splash is the language picker.
        compose.onNodeWithText("Español").performClick()
        compose.onNodeWithText(app.getString(R.string.language_done)).performClick()

        val restart: Intent = shadowOf(app).nextStartedActivity
        // The restart from the splash path carries apply_language_splash, not the flag that
        // settings uses.
        assertTrue(restart.getBooleanExtra("apply_language_splash", false))
        scenario.close()
        // Relaunching with the captured intent is what brings the saved locale into effect.
        ActivityScenario.launch<MainActivity>(restart)
        // Copies the current configuration with a Spanish locale, so the expected greeting comes
        // from the es resources whatever locale the test runs in.
        val spanish = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale("es")) })
        compose.onNodeWithText(spanish.getString(R.string.greeting_title)).assertExists()
        // The default greeting must be gone, so the screen really switched language.
        compose.onNodeWithText(app.getString(R.string.greeting_title)).assertDoesNotExist()
    }

    /** A first-session user who keeps English goes splash → language → onboarding → paywall. */
    private fun openPaywall(): ActivityScenario<MainActivity> {
        // English is stored before launch, so Done on the picker keeps it.
        prefs.edit().putString("selectedLanguageKey", "en").commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(SPLASH_WAIT_MS + 500)
        compose.waitForIdle(); ShadowDialog.getLatestDialog()?.dismiss() // the splash ad stand-in
        compose.onNodeWithText(app.getString(R.string.language_done)).performClick()
        // Two Next presses and Start step through the onboarding pages.
        compose.onNodeWithText(app.getString(R.string.onboarding_next)).performClick()
        compose.onNodeWithText(app.getString(R.string.onboarding_next)).performClick()
        compose.onNodeWithText(app.getString(R.string.onboarding_start)).performClick()
        // privacy_statement is the text that marks the paywall.
        compose.onNodeWithText(app.getString(R.string.privacy_statement)).assertExists()
        return scenario
    }

    @Test
    fun withoutAStoreBuyingLeavesPremiumOffAndAdsOn() {
        val scenario = openPaywall()
        // No billing service answers in the test, so the paywall reports its offers as
        // unavailable.
        compose.onNodeWithText(app.getString(R.string.premium_offers_unavailable)).assertExists()
        compose.onNodeWithText(app.getString(R.string.privacy_policy_title)).performClick()
        compose.waitForIdle()

        // The paywall is still showing after the tap, and nothing has been bought.
        compose.onNodeWithText(app.getString(R.string.privacy_statement)).assertExists()
        assertFalse(prefs.getBoolean("isAppPurchased", false))
        // Ads stay allowed for the Home_Bottom slot while nothing is purchased.
        assertTrue(BillingRepository.instance.canLoadAd("Home_Bottom"))
        // The notice opens the app's own privacy policy.
        compose.onNodeWithText(app.getString(R.string.privacy_policy_included_notice)).performClick()
        compose.onNodeWithText(app.getString(R.string.privacy_policy_text)).assertExists()
        scenario.close()
    }

    @Test
    fun aPurchaseFromPlayUnlocksPremiumAndTurnsAdsOff() {
        val scenario = openPaywall()
        // What Play reports after a completed purchase; only this test stands in for the store.
        val purchase = Purchase("""{"productId":"premium_lifetime","purchaseToken":"token","purchaseState":1}""", "")
        // onActivity runs the call on the main thread.
        scenario.onActivity {
            BillingRepository.instance.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase)
            )
        }
        // The paywall closes on the entitlement and the first session goes on to home.
        compose.onNodeWithText(app.getString(R.string.home_storage_title)).assertExists()
        // The stored flag, the per-slot ad check and isPremium must all reflect the purchase.
        assertTrue(prefs.getBoolean("isAppPurchased", false))
        assertFalse(BillingRepository.instance.canLoadAd("Home_Bottom"))
        assertEquals(true, BillingRepository.instance.isPremium.value)
        scenario.close()
    }
}
