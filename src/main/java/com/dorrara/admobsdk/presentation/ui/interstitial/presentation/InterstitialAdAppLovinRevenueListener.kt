/*
 * Forwards each paid-revenue callback of an AppLovin MAX interstitial to
 * AppFlyerInitialize.logRevenueAppLovinData under the "Inter" tag, then logs an impression
 * analytics event for the adUnitId given at construction.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

class InterstitialAdAppLovinRevenueListener(private val adUnitId: String) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {

        Log.i("Inter_Ad_", "onAdRevenuePaid: Inter Ad Called")

        AppFlyerInitialize.logRevenueAppLovinData(ad, "Inter")
        Constant.customLogEvent("applovin_inter_ad_on_impression", adUnitId, "applovin")


    }
}
