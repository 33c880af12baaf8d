/*
 * Takes the result of an AdMob app open ad load and records it on the shared AdBlendAdManager. A
 * failed load clears manager.appOpenAd, passes the error message to onAdLoadFailed and logs an
 * analytics event. A successful load cancels pending handler work, stores the ad, allows new
 * requests and notifies the manager's listener. It then starts reloading, wires revenue logging
 * and installs a full-screen callback. The ad is shown at once only when it loaded within the
 * splash window.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.Constant

internal class AdBlendAdManagerLoadInterAdMob6(
    private val manager: AdBlendAdManager,
    private val onAdLoadFailed: (String) -> Unit,
    private val adUnitId: String,
    private val adConfig: AdConfigs,
    private val navigateToNextScreen: (Boolean) -> Unit,
    private val onFailedToShow: () -> Unit
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Cleared before reporting, so onAdLoadFailed never finds an older app open ad still
        // stored.
        manager.appOpenAd = null
        onAdLoadFailed(loadAdError.message)
        Log.i("AdBlendAdManager", "onAdFailedToLoad: APP OPEN Ad")
        Constant.customLogEvent("admob_open_ad_failed_to_load", adUnitId, "admob")

    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // Passing null removes every queued callback and message, so earlier work on this handler
        // does not run once the ad is here.
        manager.handler.removeCallbacksAndMessages(null)
        manager.appOpenAd = ad
        manager.canRequest = true
        // Milliseconds since manager.startTime: a start at 1000 and a load at 3500 give 2500, and
        // the ad is shown only if splashTime is above 2500 and isSplash is true.
        val loadTime = System.currentTimeMillis() - manager.startTime
        Log.i("AdBlendAdManager", "loadTime: $loadTime")
        Log.i("AdBlendAdManager", "onAdLoaded: APP OPEN Ad")
        manager.adLoadAppOpenListener.invoke()
        // Reloading uses adConfig.adUnitId, while the logged events use the constructor's
        // adUnitId.
        manager.startAdReloading(adType = "appOpen", manager.context, adConfig.adUnitId)
        Constant.customLogEvent("admob_open_ad_loaded", adUnitId, "admob")
        manager.appOpenAd?.setOnPaidEventListener { adValue: AdValue ->
            val loadedAdapterResponseInfo: AdapterResponseInfo? =
                manager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(loadedAdapterResponseInfo, adValue)
            Constant.customLogEvent("admob_open_ad_impression", adUnitId, "admob")
        }
        ad.fullScreenContentCallback = AdBlendAdManagerLoadInterAdMob6OnAdLoaded2(
            adUnitId,
            navigateToNextScreen = navigateToNextScreen,
            onFailedToShow = onFailedToShow,
            manager = manager
        )
        // Show right away only if the ad arrived while the splash screen is still up
        if (loadTime < manager.splashTime && manager.isSplash) {
            manager.showAppOpenAd()
        }

    }
}
