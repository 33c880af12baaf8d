/*
 * Suspends for delayMillis, then shows the view model's AppLovin MAX rewarded ad when one is held;
 * with none, nothing happens.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun showAppLovinAfterDelay(
    delayMillis: Long,
    model: RewardedAdViewModel,
    activity: Activity
) {
    delay(delayMillis)
    model.maxRewardedAd?.let {
        it.showAd(activity)
        Log.i("InterstitialAd_Priority", "InterstitialAd-> The Interstitial Ad wasn't ready yet.")
    }
}
