/*
 * Handles the AdMob load result for one interstitial position in the shared
 * InterstitialAdViewModel. On success it caches the ad, attaches a paid-event revenue logger and
 * marks the position ready. It then installs a FullScreenContentCallback that tracks showing,
 * impression, dismissal and show failure through the same view-model maps and the
 * RemoteConfig.IS_INTERSTIAL_SHOWOING flag that the AppLovin listener uses. On failure it clears
 * the position and trims its counter. Every loadAd argument is kept, so a dismissal with reload
 * set can request the next ad with the same configuration.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.utils.Constant

/**
 * The parameters match those of the AppLovin listener in a different order, and all of them are
 * passed through unchanged when reloading.
 */
class InterstitialAdMobLoadCallback(


    private val viewModel: InterstitialAdViewModel,
    private val adPosition: String,
    private val onAdFailedToLoad: (String) -> Unit,
    private val interstitialCounter: Int,
    private val adUnitId: String,
    private val interstitialAdId: Int,
    private val onAdLoaded: () -> Unit,
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val reload: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinInterId: String,
    private val appLovinPriority: Int,
    private val ironSourcePriority: Int,
    private val preload: Boolean,
    private val onAdFailedToShowFullScreenContent: () -> Unit,
    private val myOnAdClose: (String, Int, String, Boolean) -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        // Mark that the ad failed to load
        viewModel.interstitialAdCache.remove(adPosition)
        viewModel.isAdLoaded[adPosition] = false
        viewModel.interstitialAdCache[adPosition] = null
        // The caller receives only the error message; the numeric code appears only in the
        // analytics event name below.
        onAdFailedToLoad.invoke(loadAdError.message)
        viewModel._adReadyToShow.value = false
        // A missing counter starts at 0; if the counter is above interstitialCounter it drops by
        // one per failure, so 4 with a limit of 2 becomes 3.
        viewModel.adCounter[adPosition] = viewModel.adCounter[adPosition] ?: 0

        if (viewModel.adCounter[adPosition]!! > interstitialCounter) {

            viewModel.adCounter[adPosition] = viewModel.adCounter[adPosition]?.minus(1) ?: 1
        }
        Log.i("pppppp", "admob inter ad failed to load  postion: $adPosition")
        // Each load error code becomes its own event, so code 3 is logged as
        // "admob_inter_ad_failed_to_load_3".
        Constant.customLogEvent(
            "admob_inter_ad_failed_to_load_${loadAdError.code}",
            adUnitId,
            "admob"
        )

    }

    override fun onAdLoaded(loadedAd: InterstitialAd) {
        super.onAdLoaded(loadedAd)
        Log.i(
            "pppppp",
            "TEST LOADED loading ad adUnit: ${adUnitId} & ID: ${interstitialAdId}"
        )
        Log.i("pppppp", "admob inter ad loaded  postion: $adPosition")
        // The ad is cached before the listeners are attached. Both the paid listener and the
        // content callback are set on this same object, so they stay in place while it is cached.
        viewModel.interstitialAdCache[adPosition] = loadedAd
        // The paid listener is attached before the ad can be shown and keeps its own reference to
        // the loaded ad, so the response info does not depend on the cache entry.
        loadedAd.setOnPaidEventListener {
            val adapterResponseInfo = loadedAd.responseInfo.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(adapterResponseInfo, it)
        }
        viewModel.isAdLoaded[adPosition] = true
        // adLoadTime is one field for all positions, so it holds the time of the most recent load
        // from any network.
        viewModel.adLoadTime = System.currentTimeMillis()
        viewModel.canRequest[adPosition] = true

        // The caller is notified before _adReadyToShow turns true and before the content callback
        // below is installed.
        onAdLoaded.invoke()
        viewModel._adReadyToShow.value = true
        Constant.customLogEvent("admob_inter_ad_on_ad_loaded", adUnitId, "admob")
        // The callback is installed through the cache entry, which holds loadedAd because it was
        // stored above.
        viewModel.interstitialAdCache[adPosition]?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    Constant.customLogEvent("admob_inter_ad_on_ad_clicked", adUnitId, "admob")

                }

                // Dismissal reports success through onAdClose with this callback's adUnitId. Then
                // the position's cache entry and counter are cleared, and with reload set a new ad
                // is requested using the same arguments.
                override fun onAdDismissedFullScreenContent() {

                    viewModel._isLoading.value = false

                    RemoteConfig.IS_INTERSTIAL_SHOWOING = false
                    Log.i(
                        "pppppp",
                        "TEST onAdDismissedFullScreenContent loading ad adUnit: ${adUnitId} & ID: ${interstitialAdId}"
                    )

                    Log.i("pppppp", "admob inter dimissed  postion: $adPosition")
                    Constant.customLogEvent("admob_inter_ad_dismissed_full_screen", adUnitId, "admob")
                    onAdClose.invoke(adUnitId, interstitialAdId, adPosition, true)
                    viewModel.interstitialAdCache[adPosition] = null
                    if (viewModel.interstitialAdCache[adPosition] == null) {
                        viewModel.adCounter[adPosition] = 0
                    }
                    if (reload) {
                        viewModel.interstitialAdCache[adPosition] = null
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

                // A failed show reports a close with success false through myOnAdClose, using the
                // label "Admob Ad", in the same way as the AppLovin display failure. The position
                // is also marked not loaded and its pending show request is dropped.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                    viewModel._isLoading.value = false
                    viewModel._forShow[adPosition] = false
                    viewModel.isAdLoaded[adPosition] = false
                    RemoteConfig.IS_INTERSTIAL_SHOWOING = false
                    Log.i(
                        "pppppp",
                        "admob inter ad onAdFailedToShowFullScreenContent  postion: $adPosition"
                    )
                    myOnAdClose?.invoke("Admob Ad", interstitialAdId, adPosition, false)
                    Constant.customLogEvent(
                        "admob_inter_ad_failed_to_show_${adError.code}",
                        adUnitId,
                        "admob"
                    )

                }

                override fun onAdImpression() {
                    viewModel._isLoading.value = false
                    // An impression restarts the position's counter at 0, as the AppLovin
                    // onAdDisplayed callback does.
                    viewModel.adCounter[adPosition] = 0
                    Constant.customLogEvent(
                        "admob_inter_ad_on_ad_impression",
                        adUnitId,
                        "admob"
                    )
                    Log.i("pppppp", "admob inter ad impression  postion: $adPosition")
                }

                override fun onAdShowedFullScreenContent() {

                    viewModel._isLoading.value = false
                    // An AdMob interstitial object can be shown only once, so the position stops
                    // counting as loaded as soon as the ad appears.
                    viewModel.isAdLoaded[adPosition] = false
                    Log.i(
                        "pppppp",
                        "admob inter ad onAdShowedFullScreenContent  postion: $adPosition"
                    )
                    // The global showing flag stays true until onAdDismissedFullScreenContent or
                    // onAdFailedToShowFullScreenContent clears it.
                    RemoteConfig.IS_INTERSTIAL_SHOWOING = true
                    Constant.customLogEvent(
                        "admob_inter_ad_on_ad_show_full_screen",
                        adUnitId,
                        "admob"
                    )
                }
            }
    }


}
