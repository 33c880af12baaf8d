/*
 * Checks InterstitialAdViewModel's fallback order. With AdMob first by priority and no unit id,
 * that load fails at once and the model moves on to the next network. The test calls loadAd
 * directly and idles the main looper so the chained callbacks run. It then checks the load count,
 * that no failure was reported, and which per-slot cache holds the ad.
 */
package com.dorrara.admobsdk.interstitial

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorrara.admobsdk.presentation.ui.interstitial.presentation.InterstitialAdViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialPriorityTest {
    @Test fun aFailingFirstNetworkFallsThroughToTheNextByPriority() {
        // Created directly, so both caches start empty.
        val model = InterstitialAdViewModel()
        var loaded = 0
        var failed: String? = null
        // AdMob first (priority 0) with no unit id fails at once; AppLovin (priority 1) is next, ironSource is off.
        model.loadAd(ApplicationProvider.getApplicationContext(), "", 1, "slot", 0, true, "max-unit", 1, -1, 0, false, false,
            onAdLoaded = { loaded++ }, onAdFailed = { failed = it }, onAdFailedToShowFullScreenContent = {},
            onAdClose = { _, _, _, _ -> }, myOnAdClose = { _, _, _, _ -> })
        shadowOf(Looper.getMainLooper()).idle()
        // One onAdLoaded and no onAdFailed: the first network's failure is absorbed by the
        // fallback rather than reported.
        assertEquals(1, loaded)
        assertEquals(null, failed)
        // Both caches are keyed by the "slot" string passed in; only the AppLovin one gets an
        // entry.
        assertNotNull(model.adAppLovinCache["slot"])
        assertEquals(null, model.interstitialAdCache["slot"])
    }
}
