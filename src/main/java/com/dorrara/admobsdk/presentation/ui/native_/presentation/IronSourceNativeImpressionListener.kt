/*
 * Passes every IronSource impression callback to AppFlyerInitialize.logRevenueIronSourceData,
 * tagged as Native, with the impression data as received, even when it is null.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize

class IronSourceNativeImpressionListener(
) : ImpressionDataListener {
    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Native")
    }
}
