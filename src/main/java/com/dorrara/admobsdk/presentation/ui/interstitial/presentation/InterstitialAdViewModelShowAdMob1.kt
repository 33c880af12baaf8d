/*
 * Shows an AdMob interstitial for one ad position after attaching a full-screen callback that
 * keeps the model's maps and the RemoteConfig flags in step with the ad's life. The callback is
 * set on the ad cached under adPosition, while the ad passed to show is the interAd argument.
 * Dismissal clears the cache entry and counter and resets IS_INTERSTIAL_SHOWOING. It then reports
 * through myOnAdClose and, when reload is true, starts a new loadAd with the same settings. Show
 * failures, impressions and clicks update the loading and loaded flags and log analytics events
 * named after the event.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.utils.Constant

fun showAdMob1(
    interstitialAdId: Int,
    adPosition: String,
    model: InterstitialAdViewModel,
    interAd: InterstitialAd?,
    context: Activity,
    adUnitId: String,
    myOnAdClose: (String, Int, String, Boolean) -> Unit,
    reload: Boolean,
    admobPriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinInterId: String,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    interstitialCounter: Int,
    preload: Boolean,
    onAdLoaded: () -> Unit,
    onAdFailedToLoad: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit
) {
    Log.i(
        "pppppp",
        "interAd show ad on ID: $interstitialAdId & AdPosition: $adPosition"
    )
    // If no ad is cached for adPosition, the ?. skips this assignment, so none of these events are
    // handled even though interAd is still shown.
    model.interstitialAdCache[adPosition]?.fullScreenContentCallback = object : FullScreenContentCallback() {

        override fun onAdClicked() {
            super.onAdClicked()
            Constant.customLogEvent(
                "admob_inter_ad_on_ad_clicked",
                adUnitId,
                "admob"
            )
        }

        override fun onAdDismissedFullScreenContent() {
            // The loading and showing flags are reset before the close callback runs, so code it
            // triggers sees no interstitial on screen.
            model._isLoading.value = false
            RemoteConfig.IS_INTERSTIAL_SHOWOING = false
            Log.i(
                "pppppp",
                "TEST onAdDismissedFullScreenContent loading ad adUnit: $adUnitId & ID: $interstitialAdId"
            )

            Log.i("pppppp", "admob inter dimissed  postion: $adPosition")

            Constant.customLogEvent(
                "admob_inter_ad_dismissed_full_screen",
                adUnitId,
                "admob"
            )
            myOnAdClose?.invoke(adUnitId, interstitialAdId, adPosition, true)
            // Dropping the cached ad means a later show for this position finds no AdMob entry
            // until a load fills it again.
            model.interstitialAdCache[adPosition] = null

            /** Reset the counter once the ad is gone from the cache. */
            if (null == model.interstitialAdCache[adPosition]) {
                model.adCounter[adPosition] = 0
            }

            // With reload true, a new AdMob load starts at once for the same position, passing on
            // every setting and callback this call received. isAdLoaded is set to false first, so
            // the position reads as not loaded while that request runs.
            if (reload) {
                model.interstitialAdCache[adPosition] = null
                model.isAdLoaded[adPosition] = false
                model.loadAd(
                    context = context,
                    adUnitId = adUnitId,
                    interstitialAdId = interstitialAdId,
                    adPosition = adPosition,
                    admobPriority = admobPriority,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    appLovinInterId = appLovinInterId,
                    appLovinPriority = appLovinPriority,
                    ironSourcePriority = ironSourcePriority,
                    interstitialCounter = interstitialCounter,
                    reload = reload,
                    preload = preload,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdFailedToLoad,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose, myOnAdClose = myOnAdClose
                )
            }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Unlike dismissal, a failure leaves the cached ad in place but clears _forShow.
            // myOnAdClose gets the label "Admob Ad" instead of the unit id and false as its last
            // argument.
            model._isLoading.value = false
            model._forShow[adPosition] = false
            model.isAdLoaded[adPosition] = false
            RemoteConfig.IS_INTERSTIAL_SHOWOING = false
            Log.i(
                    "pppppp",
                    "admob inter ad onAdFailedToShowFullScreenContent  postion: $adPosition"
                )

            myOnAdClose?.invoke("Admob Ad", interstitialAdId, adPosition, false)
            // The event name carries the AdError code; for example, code 1 logs
            // admob_inter_ad_failed_to_show_1.
            Constant.customLogEvent(
                "admob_inter_ad_failed_to_show_" + adError.code,
                adUnitId,
                "admob"
            )

        }

        override fun onAdImpression() {
            // An impression resets the per-position counter to 0 and attaches the paid-event
            // listener to the cached ad, so revenue is logged for ads that reached an impression.
            model._isLoading.value = false
            model.adCounter[adPosition] = 0

            Constant.customLogEvent(
                "admob_inter_ad_on_ad_impression",
                adUnitId,
                "admob"
            )
            Log.i("pppppp", "admob inter ad impression  postion: $adPosition")

            (model.interstitialAdCache[adPosition])?.let {
                // Each paid event logs the response info of the ad this listener is attached to.
                it.onPaidEventListener = OnPaidEventListener { value ->
                    AppFlyerInitialize.logRevenueData(
                        it.responseInfo?.loadedAdapterResponseInfo,
                        value
                    )
                }
            }
        }

        override fun onAdShowedFullScreenContent() {
            model._isLoading.value = false
            // isAdLoaded goes false once the ad is on screen, because an AdMob interstitial is
            // shown only once. IS_INTERSTIAL_SHOWOING stays true until dismissal or a show failure
            // resets it.
            model.isAdLoaded[adPosition] = false
            Log.i(
                "pppppp",
                "admob inter ad onAdShowedFullScreenContent  postion: $adPosition"
            )
            RemoteConfig.IS_INTERSTIAL_SHOWOING = true

            Constant.customLogEvent(
                "admob_inter_ad_on_ad_show_full_screen",
                adUnitId,
                "admob"
            )
        }
    }
    // show is called only after the callback is attached, so the first events reach it. A null
    // interAd shows nothing and fires no callback.
    interAd?.show(context)
}
