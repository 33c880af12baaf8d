/*
 * When invoked, it reports a close at once with rewardedAdId or -1, the position or an empty
 * string, and false, even when the config is null.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.domain.model.config.AdConfigs

class DisplayInterRewardedAd7(
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val selectedAdConfig: AdConfigs?
) : () -> Unit {
    override fun invoke() {

        onAdClose("No Ad Unit Id Found",
            selectedAdConfig?.rewardedAdId ?: -1,
            selectedAdConfig?.adPosition ?: "",
            false)
    }
}
