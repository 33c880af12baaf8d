/*
 * Waits the given delay, then shows the AppLovin MAX rewarded ad if the view model holds one; if
 * it is null, nothing happens.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun InterstitialRewardedAdViewModel.showAppLovinAfterDelay(
    delayMillis: Long,
    activity: Activity
) {
    delay(delayMillis)
    maxRewardedAd?.let {
        it.showAd(activity)
        Log.i("InterRewarded_Priority", "AppLovin-> The Interstitial Ad wasn't ready yet.")
    }
}
