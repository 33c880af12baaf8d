/*
 * Receives the result of an app-open ad load for AdBlendAdManager, keeps the loaded ad on the
 * manager and forwards events to the callbacks given at construction. On success it cancels the
 * manager's pending handler work, stores the ad, starts reloading, hides the loading dialog and
 * attaches revenue and full-screen callbacks. It then shows the ad only when loading finished
 * inside the splash window. On failure it clears the stored ad and passes the error message on.
 * Each event is also logged through Constant.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.Constant

class AppOpenLoadCallback(private val manager: AdBlendAdManager, private val onAdLoadFailed: (String) -> Unit, private val adConfig: AdConfigs, private val onAdLoaded: () -> Unit, private val onAdClose: (String, Int, String, Boolean) -> Unit, private val onAdFailedToShowFullScreenContent: () -> Unit) : AppOpenAd.AppOpenAdLoadCallback() {

    /**
     * Revenue info is read from the ad the manager holds when payment fires; if that ad is null,
     * null info is passed on.
     */
    private val paidEventListener = OnPaidEventListener { adValue ->
        val responseInfo = manager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo
        AppFlyerInitialize.logRevenueData(responseInfo, adValue)
        Constant.customLogEvent("admob_open_ad_impression", manager.appLovinInterId, "admob")
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        // Removes every queued callback and message on the manager's handler, so nothing scheduled
        // before the load finished runs after it.
        manager.handler.removeCallbacksAndMessages(null)
        val endTime = System.currentTimeMillis()
        // For example, startTime 1000 and endTime 3500 give 2500 ms, which is compared with
        // splashTime below.
        val loadTime = endTime - manager.startTime
        // Stored before showAppOpenAd, which is called further down without the ad as an argument.
        manager.appOpenAd = ad
        manager.adLoadAppOpenListener()
        manager.startAdReloading("appOpen", manager.context, adConfig.adUnitId)
        manager.hideLoadingDialog()
        onAdLoaded.invoke()
        Constant.customLogEvent("admob_open_on_ad_loaded", manager.appLovinInterId, "admob")
        manager.appOpenAd?.setOnPaidEventListener(paidEventListener)
        // Set before any show call below so that dismissal, show failure, impression and click
        // events are all reported.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClose.invoke("", 1, "", true)
                Constant.customLogEvent("admob_open_on_dismissed_full_screen", manager.appLovinInterId, "admob")
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                manager.hideLoadingDialog()
                onAdFailedToShowFullScreenContent.invoke()
                Constant.customLogEvent("admob_open_failed_to_show", manager.appLovinInterId, "admob")
            }

            override fun onAdShowedFullScreenContent() {
                manager.hideLoadingDialog()
                Constant.customLogEvent("admob_open_showed_full_screen", manager.appLovinInterId, "admob")
            }

            override fun onAdImpression() {
                Constant.customLogEvent("admob_open_ad_displayed", manager.appLovinInterId, "admob")
            }

            override fun onAdClicked() {
                Constant.customLogEvent("admob_open_on_ad_clicked", manager.appLovinInterId, "admob")
            }
        }
        // Show right away only if the ad arrived within the splash window
        if (loadTime < manager.splashTime && manager.isSplash()) {
            manager.showAppOpenAd()
        }
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        // Clears the reference so a failed load leaves no earlier ad on the manager.
        manager.appOpenAd = null
        manager.hideLoadingDialog()
        onAdLoadFailed.invoke(p0.message)
        Constant.customLogEvent("admob_open_on_failed_to_load", manager.appLovinInterId, "admob")
    }
}
