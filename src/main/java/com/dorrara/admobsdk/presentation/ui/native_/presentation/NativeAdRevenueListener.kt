/*
 * Sends AppLovin MAX native ad revenue to AppFlyerInitialize with the "Native" format label, and
 * logs an impression event tagged with the ad unit id given at construction.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

class NativeAdRevenueListener(private val adUnitId: String) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        Log.d("opopopop","loadAppLovin: onAdRevenuePaid")
        Log.i("Native_Priority","Inside Revenue Listener")
        AppFlyerInitialize.logRevenueAppLovinData(ad, "Native")
        Constant.customLogEvent("applovin_native_ad_on_impression",adUnitId, "applovin")
    }
}
