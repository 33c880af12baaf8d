/*
 * Suspends for delayMillis, then shows the view model's AdMob rewarded ad on the activity and
 * passes the earned reward's amount and type to onRewardedCallBack; when no ad is held, it only
 * logs.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.delay

internal suspend fun showAdMobAfterDelay(
    delayMillis: Long,
    model: RewardedAdViewModel,
    activity: Activity,
    onRewardedCallBack: (Int, String) -> Unit
) {
    delay(delayMillis)

    // show returns Unit, so the elvis log runs only when rewardedAd is null.
    model.rewardedAd?.show(activity, object : OnUserEarnedRewardListener {
        override fun onUserEarnedReward(p0: RewardItem) {
            val integer = p0.amount
            val type = p0.type
            onRewardedCallBack(integer, type)
        }
    })
        ?: Log.i("InterstitialAd_Priority", "InterstitialAd-> The Interstitial Ad wasn't ready yet.")
}
