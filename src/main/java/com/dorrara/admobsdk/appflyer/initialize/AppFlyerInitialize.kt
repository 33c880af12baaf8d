package com.dorrara.admobsdk.appflyer.initialize

import android.content.Context
import android.util.Log
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.applovin.mediation.MaxAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData

/**
 * Attribution and ad revenue reporting. The dev key and the revenue divisors come from the
 * app_flyer remote entry.
 */
object AppFlyerInitialize {
    private const val TAG = "AppsFlyerTAG"

    fun init(context: Context) {
        val devKey = RemoteConfig.appFlyerAdsConfig.firstOrNull()?.appFlyerDevKey.orEmpty()
        if (devKey.isBlank()) {
            Log.i(TAG, "init: no dev key, attribution is off")
            return
        }
        Log.i(TAG, "init: ${context.packageName}")
    }

    /**
     * Reports one AdMob paid event, in currency units: valueMicros divided by
     * appFlyerRevenueDivideBy, and by admobDividedBy when admobRevenueDivider is set.
     */
    fun logRevenueData(adapterResponseInfo: AdapterResponseInfo?, adValue: AdValue) {
        val config = RemoteConfig.appFlyerAdsConfig.firstOrNull()
        var revenue = adValue.valueMicros / (config?.appFlyerRevenueDivideBy ?: 1_000_000.0)
        if (config?.admobRevenueDivider == true) revenue /= config.admobDividedBy
        Log.i(TAG, "logRevenueData: ${adapterResponseInfo?.adSourceName} $revenue ${adValue.currencyCode}")
    }

    /** Reports one AdMob paid event of the given ad unit and ad type, e.g. "Inter". */
    fun logRevenueAdmobData(adValue: AdValue, adUnitId: String, adType: String) {
        Log.i(TAG, "logRevenueAdmobData: $adType $adUnitId ${adValue.valueMicros} ${adValue.currencyCode}")
    }

    /** Reports one AppLovin MAX paid event for the given ad type, e.g. "Inter". */
    fun logRevenueAppLovinData(maxAd: MaxAd, adType: String) {
        Log.i(TAG, "logRevenueAppLovinData: $adType ${maxAd.adUnitId}")
    }

    /** Reports one ironSource impression's revenue for the given ad type. */
    fun logRevenueIronSourceData(impressionData: ImpressionData?, adType: String) {
        Log.i(TAG, "logRevenueIronSourceData: $adType ${impressionData?.revenue}")
    }
}
