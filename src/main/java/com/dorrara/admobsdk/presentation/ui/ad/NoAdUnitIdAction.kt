/*
 * Reports a missing ad unit ID through the given close callback.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import com.dorrara.admobsdk.domain.model.config.AdConfigs

private class NoAdUnitIdAction(
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val selectedAdConfig: AdConfigs?
) : () -> Unit {
    override fun invoke() {
        // With a null config, this call becomes onAdClose("No Ad Unit Id Found", -1, "", false).
        onAdClose(
            "No Ad Unit Id Found",
            selectedAdConfig?.openAppAdId ?: -1,
            selectedAdConfig?.adPosition ?: "",
            false
        )
    }
}
