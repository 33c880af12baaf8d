/*
 * Receives the result of a rewarded ad load and writes it back into the AdBlendAdManager passed
 * in, using the Handler and ad unit id it was built with. A failed load clears the stored ad and
 * the loading flag and hides the loading dialog. A successful load stores the ad, cancels
 * everything pending on the handler, notifies the manager's rewarded listener, asks for reloading
 * and attaches paid-event and full-screen callbacks. Every full-screen event clears
 * rewardedLoading; dismissal and a failed show also drop the ad, so a new one has to be loaded
 * before the next show.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize

class AdBlendAdManagerRewardedLoadCallback(
    private val manager: AdBlendAdManager,
    private val handler: Handler,
    private val adUnitId: String
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rewardedAd = null
        Log.i("AdBlendAdManager", "onAdFailedToLoad: Banner Ad")
        manager.rewardedLoading = false
        manager.hideLoadingDialog()

    }

    override fun onAdLoaded(ad: RewardedAd) {
        manager.rewardedAd = ad
        Log.i("AdBlendAdManager", "onAdLoaded: Banner Ad")
        // removeCallbacksAndMessages(null) removes every callback and message on this handler, so
        // a load timeout posted on the same handler can no longer fire once the ad has arrived.
        handler.removeCallbacksAndMessages(null)
        manager.rewardedLoading = false
        manager.adLoadRewardedListener.invoke()
        // Only schedules anything when reloading is enabled for the "rewarded" key in the manager.
        manager.startAdReloading("rewarded", manager.context, adUnitId)
        manager.hideLoadingDialog()
        // Each paid event is reported to AppsFlyer together with the response info of the adapter
        // that filled this ad.
        ad.setOnPaidEventListener { adValue ->
            AppFlyerInitialize.logRevenueData(ad.responseInfo.loadedAdapterResponseInfo, adValue)
        }
        // The callback is attached only after a successful load, so it governs the show of this
        // specific ad object.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                manager.rewardedLoading = false
                Log.i("AdBlendAdManager", "onAdClicked: Banner Ad")
            }

            override fun onAdDismissedFullScreenContent() {
                manager.rewardedLoading = false
                manager.rewardedAd = null
                Log.i("AdBlendAdManager", "onAdDismissedFullScreenContent: Banner Ad")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                manager.rewardedLoading = false
                manager.rewardedAd = null
                manager.hideLoadingDialog()
                Log.i("AdBlendAdManager", "onAdFailedToShowFullScreenContent: Banner Ad")

            }

            override fun onAdImpression() {
                super.onAdImpression()
                manager.rewardedLoading = false
                Log.i("AdBlendAdManager", "onAdImpression: Banner Ad")
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
                manager.rewardedLoading = false
                Log.i("AdBlendAdManager", "onAdShowedFullScreenContent: Banner Ad")
                manager.hideLoadingDialog()
            }
        }
    }
}
