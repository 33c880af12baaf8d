/*
 * Handles an AdMob rewarded interstitial load for AdBlendAdManager, writing the result into the
 * manager's rewardedInterAd and rewardedInterLoading fields. A failure clears the ad, drops the
 * loading flag and hides the dialog. A success stores the ad, cancels everything pending on the
 * supplied handler, schedules the next reload, and sets up revenue logging and a full-screen
 * callback. Every full-screen event resets the loading flag, and the dialog is hidden again on
 * show or show failure.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.os.Handler
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.config.AdConfigs

class RewardedInterLoadCallback(private val manager: AdBlendAdManager, private val handler: Handler, private val adConfig: AdConfigs) : RewardedInterstitialAdLoadCallback() {

    /**
     * No retry is scheduled here; only a successful load calls startAdReloading.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.rewardedInterAd = null
        manager.rewardedInterLoading = false
        manager.hideLoadingDialog()
        Log.i("AdBlendManager", "onAdFailedToLoad() returned: " + "Rewarded Interstitial Ad")
    }

    override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
        super.onAdLoaded(rewardedInterstitialAd)
        // The manager's listener is notified before the ad is stored in rewardedInterAd, so that
        // callback still sees the previous value.
        manager.adLoadInterRewardedListener.invoke()

        manager.rewardedInterAd = rewardedInterstitialAd
        // Passing null removes every pending callback and message on this handler, not only ones
        // this class posted.
        handler.removeCallbacksAndMessages(null)
        manager.rewardedInterLoading = false
        manager.startAdReloading("rewardedInterstitial", manager.context, adConfig.adUnitId)
        Log.i("AdBlendManager", "onAdLoaded() returned: " + "Rewarded Interstitial Ad")
        manager.hideLoadingDialog()
        // The response info is read from the captured ad, so revenue stays tied to this instance.
        rewardedInterstitialAd.setOnPaidEventListener { adValue ->
            val adapterResponseInfo = rewardedInterstitialAd.responseInfo.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(adapterResponseInfo, adValue)
        }
        rewardedInterstitialAd.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    manager.rewardedInterLoading = false
                    Log.i("AdBlendManager", "onAdClicked() returned: " + "Rewarded Interstitial Ad")
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    manager.rewardedInterLoading = false
                    Log.i(
                        "AdBlendManager",
                        "onAdDismissedFullScreenContent() returned: " + "Rewarded Interstitial Ad",
                    )
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    manager.rewardedInterLoading = false
                    // Hiding the dialog here and on show covers both outcomes of a show attempt;
                    // click, impression and dismissal leave it alone.
                    manager.hideLoadingDialog()
                    Log.i(
                        "AdBlendManager",
                        "onAdFailedToShowFullScreenContent() returned: " + "Rewarded Interstitial",
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    manager.rewardedInterLoading = false
                    Log.i("AdBlendManager", "onAdImpression() returned: " + "Rewarded Interstitial")
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    manager.rewardedInterLoading = false
                    manager.hideLoadingDialog()
                    Log.i(
                        "AdBlendManager",
                        "onAdShowedFullScreenContent() returned: " + "Rewarded Interstitial",
                    )
                }
            }
    }
}
