/*
 * Launches AdSdkExampleActivity under Robolectric and checks the SDK's behaviour through it. Each
 * test first registers the activity with the shadow package manager so the launch resolves. It
 * then launches with ActivityScenario and drains the main looper so posted callbacks run. The
 * first test holds the Compose clock to check the initializer result, the default remote config
 * and the puzzle overlay. The second fakes an internet-capable network, checks the native slot's
 * inflated badge, and walks the interstitial slot through an adless first press, a shown ad and
 * its close.
 */
package com.dorrara.admobsdk

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AdSdkExampleTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun startsTheSdkAndShowsPuzzleOverPurchaseScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Without this ActivityInfo, the launch cannot resolve the activity class.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = AdSdkExampleActivity::class.java.name
            packageName = app.packageName
        })
        // With autoAdvance off, frames and delays move only through advanceTimeBy, so each step
        // covers a known span.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch(AdSdkExampleActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(500)
            // Read on the main thread through onActivity, where the callback wrote it.
            scenario.onActivity { assertEquals("ok", it.initResult) }
            // Remote config answered its defaults: ads off, consent given, nothing bought.
            assertTrue(RemoteConfig.isRemoteConfigFetched)
            assertFalse(RemoteConfig.enableAds)
            assertTrue(RemoteConfig.canRequestAd.value)
            assertFalse(RemoteConfig.isPurchased)

            rule.onNodeWithText("Remove ads").assertExists()
            // The PUZZLE overlay shows a slide game with a title and a Play button. Starting it
            // shows a move counter at zero.
            rule.onNodeWithText("Puzzle Slide Game").assertExists()
            rule.onNodeWithText("Play").performClick()
            rule.mainClock.advanceTimeBy(500)
            rule.onNodeWithText("Moves: 0").assertExists()
        }
    }

    @Test fun interstitialSlotShowsAdThenActionContinuesAndNativeSlotShowsAd() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = AdSdkExampleActivity::class.java.name
            packageName = app.packageName
        })
        // The device is online, so the interstitial slot takes its ad path.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // The INTERNET capability on the active network is what the online check sees.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ActivityScenario.launch(AdSdkExampleActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            // waitForIdle lets composition settle after the looper has run.
            rule.waitForIdle()
            // The native slot loaded its ad and inflated the small native layout with the "Ad" badge.
            scenario.onActivity {
                // The native ad is a View layout inside Compose, so its badge is found by id
                // through the window's view tree rather than by semantics.
                val badge = it.window.decorView.findViewById<TextView>(R.id.ads_text_ads)
                assertEquals("Ad", badge?.text.toString())
            }
            // The first press goes on without an ad and loads one; the second shows it.
            rule.onNodeWithText("Continue").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The first close reports the unit id with shown false.
            scenario.onActivity { assertEquals("example-inter" to false, it.interstitialClosed) }
            rule.onNodeWithText("Continue").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            // getShownDialogs keeps every dialog shown so far, so the newest AlertDialog is the
            // ad.
            val ad = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last()
            assertTrue(ad.isShowing)
            // The positive button closes the ad, and the next check expects onAdClose with shown
            // true.
            ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { assertEquals("example-inter" to true, it.interstitialClosed) }
        }
    }
}
