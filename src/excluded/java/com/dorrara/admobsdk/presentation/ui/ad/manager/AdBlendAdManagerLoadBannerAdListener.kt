/*
 * Reports how a banner ad load ended: on success or failure it clears the manager's banner-loading
 * flag, hides the loading dialog and logs a custom event; success also schedules reloads and
 * forwards paid-event revenue to AppFlyerInitialize.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.Constant

class AdBlendAdManagerLoadBannerAdListener(
    private val adManager: AdBlendAdManager,
    private val adView: AdView,
    private val adConfig: AdConfigs,
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Cleared on both outcomes, so the loading flag is not left set after the request ends.
        adManager.setBannerLoading(false)
        Log.i("AdBlendAdManager", "onAdFailedToLoad: Banner Ad")
        adManager.hideLoadingDialog()
        Constant.customLogEvent(
            "admob_banner_ad_failed_to_load", adManager.appLovinInterId, "admob"
        )
    }

    override fun onAdLoaded() {
        adManager.setBannerLoading(false)
        Log.i("AdBlendAdManager", "onAdLoaded: Banner Ad")
        // Reloading starts only after a successful load, using this view's context and ad size.
        adManager.startAdReloading(
            "banner", adView.context, adConfig.adUnitId, adSize = adView.adSize
        )
        adManager.hideLoadingDialog()
        // The lambda reads responseInfo when each paid event fires, so revenue goes to the adapter
        // that bannerView holds at that moment.
        adManager.bannerView?.setOnPaidEventListener {
            AppFlyerInitialize.logRevenueData(
                adManager.bannerView?.responseInfo?.loadedAdapterResponseInfo,
                it,
            )
        }

        Constant.customLogEvent(
            "admob_banner_ad_loaded", adManager.appLovinInterId, "admob"
        )
    }
}
