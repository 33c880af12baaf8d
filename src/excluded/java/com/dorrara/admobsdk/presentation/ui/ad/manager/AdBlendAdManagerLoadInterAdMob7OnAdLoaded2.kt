/*
 * Full-screen callback for a shown interstitial that keeps RemoteConfig.IS_INTERSTIAL_SHOWOING
 * matched to the ad on screen. Showing sets the flag. Dismissal and a failure to show both clear
 * it, hide the manager's loading dialog and set manager.interstitialAd to null. A dismissal then
 * goes to onAdClose and navigateToNextScreen(true), and a failure goes to onFailedToShow.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.utils.Constant

internal class AdBlendAdManagerLoadInterAdMob7OnAdLoaded2(
    private val adUnitId: String,
    private val manager: AdBlendAdManager,
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val navigateToNextScreen: (Boolean) -> Unit,
    private val onFailedToShow: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        Log.i("AdBlendAdManager", "onAdClicked: Interstitial Ad")
    }

    override fun onAdDismissedFullScreenContent() {
        Constant.customLogEvent("admob_inter_ad_dismissed_full_screen", adUnitId, "admob")
        RemoteConfig.IS_INTERSTIAL_SHOWOING = false
        manager.hideLoadingDialog()
        // Reports the close with code 0, the selected config's adPosition as text (the string
        // "null" when no config is selected) and true.
        onAdClose(
            "Ad Failed to Load because AdUnitId is Test Id ${manager.selectedAdConfig?.adUnitId} " + "adId: ${manager.selectedAdConfig?.rewardedAdId}",
            0,
            manager.selectedAdConfig?.adPosition.toString(),
            true
        )
        Log.i("AdBlendAdManager", "onAdDismissedFullScreenContent: Interstitial Ad")
        navigateToNextScreen(true)
        // Cleared last, so the callbacks above can still reach the dismissed ad through the
        // manager.
        manager.interstitialAd = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

        RemoteConfig.IS_INTERSTIAL_SHOWOING = false
        manager.hideLoadingDialog()
        // No navigation happens here; what comes next is left to onFailedToShow.
        onFailedToShow()
        Log.i("AdBlendAdManager", "onAdFailedToShowFullScreenContent: Interstitial Ad")
        manager.interstitialAd = null
        Constant.customLogEvent("admob_inter_ad_on_ad_failed_to_show", adUnitId, "admob")
    }

    override fun onAdImpression() {
        Log.i("AdBlendAdManager", "onAdImpression: Interstitial Ad")
        Constant.customLogEvent("admob_inter_ad_on_ad_impression", adUnitId, "admob")
    }

    override fun onAdShowedFullScreenContent() {
        // Set only here and cleared in both the dismissal and the failure paths.
        RemoteConfig.IS_INTERSTIAL_SHOWOING = true
        Log.i("AdBlendAdManager", "onAdShowedFullScreenContent: Interstitial Ad")
        Constant.customLogEvent("admob_inter_ad_on_ad_full_screen", adUnitId, "admob")
    }

}
