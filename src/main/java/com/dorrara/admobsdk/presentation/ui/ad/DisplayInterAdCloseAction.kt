/*
 * Tells the caller through onAdClose that no interstitial is shown, passing the config's id and
 * position, or -1 and empty when the config is null.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.domain.model.config.AdConfigs

private class DisplayInterAdCloseAction(
    private val onAdClose: (
        String,
        Int,
        String,
        Boolean,
    ) -> Unit,
    private val selectedAdConfig: AdConfigs?,
) : () -> Unit {
    override fun invoke() {
        onAdClose(
            "No Ad Unit Id Found",
            selectedAdConfig?.interstitialAdId ?: -1,
            selectedAdConfig?.adPosition ?: "",
            false,
        )
    }
}
