/*
 * Implements AdMob's reward callback with an empty body, so a reward passed to it has no effect
 * here.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class AdBlendAdManagerInterRewardListener : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // The reward is not handled.
    }
}
