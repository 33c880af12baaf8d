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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdSdkExampleTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test fun startsTheSdkAndShowsPuzzleOverPurchaseScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = AdSdkExampleActivity::class.java.name
            packageName = app.packageName
        })
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch(AdSdkExampleActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(500)
            scenario.onActivity { assertEquals("ok", it.initResult) }
            // Remote config answered its defaults: ads off, consent given, nothing bought.
            assertTrue(RemoteConfig.isRemoteConfigFetched)
            assertFalse(RemoteConfig.enableAds)
            assertTrue(RemoteConfig.canRequestAd.value)
            assertFalse(RemoteConfig.isPurchased)

            rule.onNodeWithText("Remove ads").assertExists()
            rule.onNodeWithText("Puzzle Slide Game").assertExists()
            rule.onNodeWithText("Play").performClick()
            rule.mainClock.advanceTimeBy(500)
            rule.onNodeWithText("Moves: 0").assertExists()
        }
    }

    @Test fun interstitialIsShownThenClosedAndTheActionContinues() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = AdSdkExampleActivity::class.java.name
            packageName = app.packageName
        })
        ActivityScenario.launch(AdSdkExampleActivity::class.java).use { scenario ->
            var closed: Pair<String, Boolean>? = null
            scenario.onActivity { it.showInterstitial { id, _, _, shown -> closed = id to shown } }
            shadowOf(Looper.getMainLooper()).idle()
            val ad = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(ad.isShowing)
            assertEquals(null, closed)
            ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("example-inter" to true, closed)
        }
    }
}
