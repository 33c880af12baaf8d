/*
 * Relays AppLovin MAX interstitial events for one ad position into the shared
 * InterstitialAdViewModel maps, which are keyed by adPosition, and into the global
 * RemoteConfig.IS_INTERSTIAL_SHOWOING flag, and logs an analytics event for each event. A load
 * moves the position to ready; a display resets its counter; a hide or a display failure clears
 * the showing flag and reports to the caller through myOnAdClose. The listener keeps every
 * argument of viewModel.loadAd, so a hide with reload set can request the next ad with the same
 * configuration and callbacks.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.content.Context
import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.utils.Constant

/**
 * Both close callbacks take a label or unit id, the numeric ad id, the position and a success
 * flag; they are passed unchanged into loadAd on reload, so the next ad reports through the same
 * callbacks.
 */
class InterstitialAdAppLovinListener(
    private val onAdLoaded: () -> Unit,
    private val viewModel: InterstitialAdViewModel,
    private val adPosition: String,
    private val adUnitId: String,
    private val myOnAdClose: (String, Int, String, Boolean) -> Unit,
    private val appLovinInterId: String,
    private val interstitialAdId: Int,
    private val reload: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinPriority: Int,
    private val ironSourcePriority: Int,
    private val interstitialCounter: Int,
    private val preload: Boolean,
    private val onAdFailedToLoad: (String) -> Unit,
    private val onAdFailedToShowFullScreenContent: () -> Unit,
    private val onAdClose: (String, Int, String, Boolean) -> Unit
) : MaxAdListener {
    override fun onAdClicked(ad: MaxAd) {
        Constant.customLogEvent("applovin_inter_ad_on_ad_clicked", adUnitId, "applovin")
        Log.i("InterstitialAd", "AppLovin Interstitial onAdClicked:")
        Log.i("Inter_Ad_", "AppLovin Interstitial onAdClicked:")
    }

    /**
     * A failed display is reported to the caller as a close with success false, so the caller's
     * flow continues without the ad. It uses the fixed label "AppLovin Ad" instead of a unit id,
     * and it also clears the position's pending show request.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        RemoteConfig.IS_INTERSTIAL_SHOWOING = false


        viewModel._isLoading.value = false
        viewModel._forShow[adPosition] = false
        myOnAdClose?.invoke(
            "AppLovin Ad", interstitialAdId,
            adPosition, false
        )
        Log.i("InterstitialAd", "AppLovin Interstitial onAdDisplayFailed:")
        Log.i("Inter_Ad_", "AppLovin Interstitial onAdDisplayFailed:")

        // The MAX error code becomes part of the event name, so code 5 is logged as
        // "applovin_inter_ad_display_failed_5".
        Constant.customLogEvent(
            "applovin_inter_ad_display_failed_${error.code}",
            adUnitId,
            "applovin"
        )


    }

    override fun onAdDisplayed(ad: MaxAd) {
        RemoteConfig.IS_INTERSTIAL_SHOWOING = true


        viewModel._isLoading.value = false
        // The position's counter restarts from 0 after every ad that is actually displayed.
        viewModel.adCounter[adPosition] = 0
        Log.i("InterstitialAd", "AppLovin Interstitial onAdDisplayed:")
        Log.i("Inter_Ad_", "AppLovin Interstitial onAdDisplayed:")
        Constant.customLogEvent("applovin_inter_ad_displayed", adUnitId, "applovin")

    }

    override fun onAdHidden(ad: MaxAd) {


        RemoteConfig.IS_INTERSTIAL_SHOWOING = false
        viewModel._isLoading.value = false
        Constant.customLogEvent("applovin_inter_ad_on_ad_hidden", adUnitId, "applovin")
        Log.i("InterstitialAd", "AppLovin Interstitial onAdHidden:")
        Log.i("Inter_Ad_", "AppLovin Interstitial onAdHidden:")
        // The cache entry and counter are cleared before myOnAdClose runs, so the callback already
        // sees the position as empty; it receives appLovinInterId and success true.
        viewModel.adAppLovinCache[adPosition] = null
        viewModel.adCounter[adPosition] = 0
        myOnAdClose?.invoke(
            appLovinInterId, interstitialAdId,
            adPosition, true
        )
        // With reload set, the position is marked not loaded and a new request is made with this
        // listener's own arguments, so the reload uses the same priorities, counter limit and
        // callbacks.
        if (reload) {
            viewModel.adAppLovinCache[adPosition] = null
            viewModel.isAdLoaded[adPosition] = false
            viewModel.loadAd(
                context,
                adUnitId,
                interstitialAdId,
                adPosition,
                admobPriority,
                isAppLovinIronSourceEnabled,
                appLovinInterId,
                appLovinPriority,
                ironSourcePriority,
                interstitialCounter,
                reload,
                preload,
                onAdLoaded,
                onAdFailedToLoad,
                onAdFailedToShowFullScreenContent,
                onAdClose,
                myOnAdClose
            )
        }

    }

    override fun onAdLoadFailed(failedAdUnitId: String, error: MaxError) {
        viewModel.adAppLovinCache[adPosition] = null
        Constant.customLogEvent("applovin_inter_ad_load_failed_${error.code}", adUnitId, "applovin")

        Log.i("InterstitialAd", "AppLovin Interstitial onAdLoadFailed:")
        Log.i("Inter_Ad_", "AppLovin Interstitial onAdLoadFailed:")
        viewModel._adReadyToShow.value = false
        // The caller gets failedAdUnitId as reported by MAX, not this listener's adUnitId.
        onAdFailedToLoad.invoke(failedAdUnitId)

        // A missing counter becomes 0 here, so the non-null assertion on the next line cannot
        // throw.
        viewModel.adCounter[adPosition] = viewModel.adCounter[adPosition] ?: 0

        // A counter above the limit is lowered by one on each failure: counter 5 with
        // interstitialCounter 3 becomes 4, while counter 3 is left as it is.
        if (viewModel.adCounter[adPosition]!! > interstitialCounter) {

            viewModel.adCounter[adPosition] = viewModel.adCounter[adPosition]?.minus(1) ?: 1
        }

    }

    override fun onAdLoaded(ad: MaxAd) {

        // This calls the constructor's onAdLoaded lambda, not this override. The caller is
        // notified before _adReadyToShow turns true, and adLoadTime is a single field shared by
        // all positions.
        onAdLoaded.invoke()
        viewModel._adReadyToShow.value = true
        viewModel.adLoadTime = System.currentTimeMillis()
        viewModel.canRequest[adPosition] = true
        Log.i("InterstitialAd", "AppLovin Interstitial onAdLoaded: ")
        Log.i("Inter_Ad_", "AppLovin Interstitial onAdLoaded: ")
        Constant.customLogEvent("applovin_inter_ad_on_ad_loaded", adUnitId, "applovin")
    }
}
