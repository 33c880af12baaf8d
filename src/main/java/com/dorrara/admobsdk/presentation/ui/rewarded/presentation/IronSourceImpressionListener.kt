/*
 * Passes each IronSource impression to AppFlyerInitialize.logRevenueIronSourceData, labelled as
 * Rewarded revenue, after a log line. The impression data is nullable and is forwarded without a
 * null check.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.util.Log
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize

class IronSourceImpressionListener : ImpressionDataListener {
    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        Log.i("AppFlyerEvents", "logRevenueAppLovinData: AppLovin Inter onImpressionSuccess")
        AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Rewarded")
    }
}
