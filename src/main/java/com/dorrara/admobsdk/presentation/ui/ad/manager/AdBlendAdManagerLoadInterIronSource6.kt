/*
 * Handles ironSource impression callbacks for interstitials by forwarding each ImpressionData to
 * AppFlyerInitialize.logRevenueIronSourceData, tagged "Inter", and logging an impression event.
 * The event's unit field is the fixed text "adUnitId".
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

class AdBlendAdManagerLoadInterIronSource6 : ImpressionDataListener {
    override fun onImpressionSuccess(impressionData: ImpressionData) {
        AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Inter")
        Constant.customLogEvent("ironsource_inter_ad_impression", "adUnitId", "ironsource")
    }
}
