/*
 * Waits the given delay, then asks the ironSource SDK to show its interstitial, without checking
 * whether one is ready and without reading any view model state.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.delay

internal suspend fun showIronSourceAfterDelay(
    delayMillis: Long,
    activity: Activity
) {
    delay(delayMillis)
    IronSource.showInterstitial(
        activity
    )
    Log.i("InterRewarded_Priority", "AppLovin-> The Interstitial Ad wasn't ready yet.")
}
