/*
 * Forwards each ironSource impression's data, which may be null, to
 * AppFlyerInitialize.logRevenueIronSourceData, tagged with "Inter Rewarded".
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.util.Log

import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize

class IronSourceImpressionListener: ImpressionDataListener{
    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        Log.i("AppFlyerEvents", "logRevenueAppLovinData: AppLovin Inter onImpressionSuccess")
        AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Inter Rewarded")
    }
}
