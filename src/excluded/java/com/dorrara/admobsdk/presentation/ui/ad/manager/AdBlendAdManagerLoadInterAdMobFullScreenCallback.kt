/*
 * Handles the lifecycle events of an AdMob full-screen ad, logging each one and recording a custom
 * event under the given ad unit id. When the ad is dismissed, it hides the manager's loading
 * dialog and then calls navigateToNextScreen. When the ad fails to show, control goes to the
 * caller's onFailedToShow.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.dorrara.admobsdk.utils.Constant

class AdBlendAdManagerLoadInterAdMobFullScreenCallback(
    private val adUnitId: String,
    private val adManager: AdBlendAdManager,
    private val navigateToNextScreen: (Boolean) -> Unit,
    private val onFailedToShow: () -> Unit,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        Log.i("AdBlendAdManager", "onAdClicked: APP OPEN Ad")
        Constant.customLogEvent("admob_open_ad_clicked", adUnitId, "admob")
    }

    override fun onAdDismissedFullScreenContent() {
        adManager.hideLoadingDialog()
        Log.i("AdBlendAdManager", "onAdDismissedFullScreenContent: APP OPEN Ad")
        Constant.customLogEvent("admob_open_ad_dismissed_full_screen", adUnitId, "admob")
        // Runs last and always receives true, after the dialog is hidden and the event is logged.
        navigateToNextScreen(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Runs before the log, and this branch touches neither the dialog nor navigation, so the
        // caller's callback must deal with both.
        onFailedToShow()
        Log.i("AdBlendAdManager", "onAdFailedToShowFullScreenContent: APP OPEN Ad")
        Constant.customLogEvent("admob_open_ad_failed_to_show_full_screen", adUnitId, "admob")
    }

    override fun onAdImpression() {
        Log.i("AdBlendAdManager", "onAdImpression: APP OPEN Ad")
        Constant.customLogEvent("admob_open_ad_displayed", adUnitId, "admob")
    }

    override fun onAdShowedFullScreenContent() {
        Log.i("AdBlendAdManager", "onAdShowedFullScreenContent: APP OPEN Ad")
        Constant.customLogEvent("admob_open_ad_showed_fullscreen", adUnitId, "admob")
    }
}
