/*
 * Suspends for delayMillis, then shows an interstitial through the static IronSource SDK call and
 * writes one log line.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.delay

internal suspend fun showIronSourceAfterDelay(
    delayMillis: Long,
    activity: Activity
) {
    delay(delayMillis)

    IronSource.showInterstitial()
    Log.i("InterstitialAd_Priority", "InterstitialAd-> The Interstitial Ad wasn't ready yet.")
}
