/*
 * Listens for IronSource interstitial impression data and forwards each successful impression to
 * AppFlyer revenue logging and to a custom analytics event tagged with the ad unit id.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

class InterstitialAdViewModelLoadIronSource1(private val adUnitId: String) : ImpressionDataListener {
    override fun onImpressionSuccess(impressionData: ImpressionData) {
        AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Inter")
        Constant.customLogEvent("ironsource_inter_ad_on_impression", adUnitId, "applovin")
    }
}
