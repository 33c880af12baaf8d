/*
 * When invoked, it reports an unsuccessful close with rewardedAdId or -1 and adPosition or an
 * empty string, so null configs still work.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.domain.model.config.AdConfigs

internal class DisplayRewardedAdNoConfig(
    val onAdClose: (String, Int, String, Boolean) -> Unit,
    val configs: AdConfigs?,
): () -> Unit {
    override fun invoke() {
        onAdClose("No Ad Unit Id Found", configs?.rewardedAdId ?: -1, configs?.adPosition ?: "", false)
    }
}
