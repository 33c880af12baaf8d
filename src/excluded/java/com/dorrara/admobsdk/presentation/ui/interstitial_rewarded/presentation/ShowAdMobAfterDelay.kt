/*
 * Waits the given delay, then shows the AdMob ad held by the view model if one is loaded, and
 * passes the reward amount and type to the caller's callback when the user earns it; if no ad is
 * loaded, it only logs.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.delay

/**
 * Shows the AdMob ad after the given delay.
 */
internal suspend fun InterstitialRewardedAdViewModel.showAdMobAfterDelay(
    delayMillis: Long,
    activity: Activity,
    onRewardedCallBack: (amount: Int, type: String) -> Unit
) {
    // Cancelling the calling coroutine during this wait means no ad is shown.
    delay(delayMillis)
    if (interstitialRewardedAd != null) {
        interstitialRewardedAd?.show(
            activity,
            object : OnUserEarnedRewardListener {
                override fun onUserEarnedReward(item: RewardItem) {
                    onRewardedCallBack(
                        item.amount,
                        item.type
                    )
                }
            })
    } else {
        Log.i("InterRewarded_Priority", "InterstitialAd-> The Interstitial Ad wasn't ready yet.")
    }
}
