/*
 * Bridges LevelPlay interstitial events to the caller's lambdas and to shared state on
 * AdBlendAdManager, and logs each event through Constant.customLogEvent. When an ad is ready it
 * reports the load, schedules reloading and hides the loading dialog. During a splash that is
 * still within its time budget, it also shows the app-open ad right away. A load failure passes on
 * a message and hides the dialog, while a show failure only notifies onShowFailed. Revenue
 * reporting hangs off an impression listener kept in a companion, so every instance shares it.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.Constant

class IronSourceInterstitialListener(
    private val onLoaded: () -> Unit,
    private val manager: AdBlendAdManager,
    private val adConfig: AdConfigs,
    private val onLoadFailed: (String) -> Unit,
    private val onShowFailed: () -> Unit,
    private val onClose: (String, Int, String, Boolean) -> Unit,
) : LevelPlayInterstitialListener {
    override fun onAdClicked(adInfo: AdInfo?) {
        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdClicked: $adInfo")
        Constant.customLogEvent(
            "ironsource_inter_ad_clicked",
            manager.appLovinInterId,
            "admob",
        )
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdClosed: $adInfo")
        // The arguments are fixed (empty strings, 1 and true) whatever adInfo holds, so the caller
        // cannot tell one close from another.
        onClose("", 1, "", true)
        Constant.customLogEvent(
            "ironsource_inter_ad_closed",
            manager.appLovinInterId,
            "admob",
        )
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        // Falls back to the literal "Error" when the error or its message is null, so onLoadFailed
        // always receives a non-null string; it runs before the dialog is hidden.
        onLoadFailed(error?.errorMessage ?: "Error")
        Log.i(
            "AppOpenAd_Priority",
            "IronSource InterstitialAd -> onAdLoadFailed: ${error?.errorCode} ${error?.errorMessage}",
        )
        manager.hideLoadingDialog()
        Constant.customLogEvent(
            "ironsource_inter_ad_load_failed",
            manager.appLovinInterId,
            "admob",
        )
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdDisplayed: $adInfo")
        Constant.customLogEvent(
            "ironsource_inter_on_ad_opened",
            manager.appLovinInterId,
            "admob",
        )
    }

    override fun onAdReady(adInfo: AdInfo?) {
        onLoaded()
        val now = System.currentTimeMillis()
        // Elapsed time since manager.startTime, used below to decide whether the splash can still
        // show the ad.
        val time = now - manager.startTime
        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdLoaded: $adInfo")

        manager.adLoadAppOpenListener.invoke()
        manager.startAdReloading("appOpen", manager.context, adConfig.adUnitId)
        manager.hideLoadingDialog()
        Constant.customLogEvent(
            "ironsource_inter_on_ad_ready",
            manager.appLovinInterId,
            "admob",
        )
        // Shows immediately only while in splash and under budget: with startTime 1000, now 3500
        // and splashTime 5000, time is 2500 and the ad shows; at now 7000, time is 6000 and the
        // check fails.
        if (time < manager.splashTime && manager.isSplash) {
            manager.showAppOpenAd()
        }
    }

    override fun onAdShowFailed(
        error: IronSourceError?,
        adInfo: AdInfo?,
    ) {
        Log.i(
            "AppOpenAd_Priority",
            "InterstitialAd -> IronSource onAdDisplayFailed $error & Error: ${error?.errorMessage} ${error?.errorCode}",
        )
        // Unlike load failure and show success, this path leaves the loading dialog as it is.
        onShowFailed()
        Constant.customLogEvent(
            "ironsource_inter_ad_show_failed",
            manager.appLovinInterId,
            "admob",
        )
    }

    override fun onAdShowSucceeded(adInfo: AdInfo?) {
        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdHidden: $adInfo")
        manager.hideLoadingDialog()
        Constant.customLogEvent(
            "ironsource_inter_show_succeeded",
            manager.appLovinInterId,
            "admob",
        )
        // The impression listener on the IronSource singleton is replaced every time a show succeeds.
        impressionListener?.let { IronSource.removeImpressionDataListener(it) }
        impressionListener = ImpressionDataListener { impressionData ->
            AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Inter")
            Constant.customLogEvent(
                "admob_inter_ad_impression",
                manager.appLovinInterId,
                "admob",
            )
        }.also { IronSource.addImpressionDataListener(it) }
    }

    private companion object {
        /**
         * Held in the companion so the registration outlives any single listener instance; a later
         * successful show from any instance unregisters the previous one before adding its own, so
         * at most one stays registered from here.
         */
        private var impressionListener: ImpressionDataListener? = null
    }
}
