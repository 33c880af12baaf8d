/*
 * One shared RewardedAdViewModel, created on first access through lazy's default synchronized
 * initialization.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.presentation.ui.rewarded.presentation.RewardedAdViewModel

internal val rewardedViewModel: RewardedAdViewModel by lazy {
    RewardedAdViewModel()
}
