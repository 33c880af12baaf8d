/*
 * Takes the outcome of an AdMob interstitial load for the shared AdBlendAdManager. A failed load
 * clears manager.interstitialAd and reports the message to onAdLoadFailed. A successful load
 * cancels pending handler work, stores the ad, ends the loading state, allows new requests, then
 * calls onLoaded. Next it hooks paid events to revenue and impression logging and installs
 * AdBlendAdManagerLoadInterAdMob7OnAdLoaded2, handing it the same callbacks. The ad is shown
 * immediately only when its load time is under manager.splashTime while the splash is active.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

internal class AdBlendAdManagerLoadInterAdMob7(
    private val manager: AdBlendAdManager,
    private val adUnitId: String,
    private val onLoaded: () -> Unit,
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val navigateToNextScreen: (Boolean) -> Unit,
    private val onFailedToShow: () -> Unit,
    private val onAdLoadFailed: (String) -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.interstitialAd = null
        onAdLoadFailed(loadAdError.message)
        Log.i("AdBlendAdManager", "onAdFailedToLoad: Interstitial Ad")
        Constant.customLogEvent("admob_inter_ad_failed_to_load", adUnitId, "admob")
    }

    override fun onAdLoaded(interAd: InterstitialAd) {
        manager.handler.removeCallbacksAndMessages(null)
        manager.interstitialAd = interAd
        // Only this success path sets the flag; onAdFailedToLoad leaves it unchanged.
        manager.interstitialLoading = false
        manager.canRequest = true
        Constant.customLogEvent("admob_inter_ad_on_ad_loaded", adUnitId, "admob")

        Log.i("AdBlendAdManager", "onAdLoaded: Interstitial Ad")
        // Runs before the listeners below are attached, so at this point the stored ad has no
        // full-screen callback yet.
        onLoaded()
        // With startTime 2000 and a load at 2800 the time is 800, which shows the ad when
        // splashTime is above 800 and isSplash holds.
        val loadTime = System.currentTimeMillis() - manager.startTime
        Log.i("AdBlendAdManager", "loadTime: $loadTime")
        interAd.setOnPaidEventListener { adValue: AdValue ->
            val loadedAdapterResponseInfo: AdapterResponseInfo? =
                interAd.responseInfo.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(loadedAdapterResponseInfo, adValue)
            Constant.customLogEvent(
                "admob_inter_ad_impression",
                adUnitId,
                "admob"
            )
        }
        interAd.fullScreenContentCallback = AdBlendAdManagerLoadInterAdMob7OnAdLoaded2(
            adUnitId = adUnitId,
            onAdClose = onAdClose,
            navigateToNextScreen = navigateToNextScreen,
            onFailedToShow = onFailedToShow,
            manager = manager
        )
        // Show right away only if the ad arrived while the splash screen is still up
        if (loadTime < manager.splashTime && manager.isSplash) {
            manager.showInterstitialAd()
        }
        Log.i("C", "onAdLoaded: Interstitial Ad")

    }

}
