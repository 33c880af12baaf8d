/*
 * Receives AppLovin MAX native ad callbacks for one ad position and writes the results into
 * NativeAdViewModel's per-position maps, logging each event through Constant.customLogEvent. A
 * successful load destroys the MaxAd already stored for that position, stores the new view and ad,
 * and may start a reload loop on viewModelScope that calls viewModel.loadAppLovin again with the
 * settings this listener was built with. A failed load marks the position as not loaded and passes
 * the error message to onAdFailed. Reload progress lives in viewModel.currentReloadCount and
 * viewModel.reloadJob, which are not keyed by adPosition.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import android.content.Context
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.dorrara.admobsdk.utils.Constant

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

/**
 * Keeps every argument needed for another loadAppLovin call, so reloads repeat the original
 * request. nativeAdLoader is a Ref holder, and its element is read only when a load completes.
 */
class AppLovinNativeAdListener(
    private val viewModel: NativeAdViewModel,
    private val adPosition: String,
    private val nativeAdLoader: Ref.ObjectRef<MaxNativeAdLoader>,
    private val adUnitId: String,
    private val reload: Boolean,
    private val reloadCount: Int,
    private val reloadTime: Int,
    private val context: Context,
    private val preload: Boolean,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinPriority: Int,
    private val applovinNativeAdKey: String,
    private val ironSourcePriority: Int,
    private val onAdLoaded: () -> Unit,
    private val onAdFailed: (String) -> Unit,
    private val nativeAdId: Int,
    private val onAdClose: (error: String, errorCode: Int, adNetwork: String, isImpression: Boolean) -> Unit,
) : MaxNativeAdListener() {


    override fun onNativeAdClicked(p0: MaxAd) {
        super.onNativeAdClicked(p0)

        Log.i("Native_Priority", "AppLovin -> onNativeAdClicked: $p0 ")

        Log.d("opopopop", "loadAppLovin: onNativeAdClicked")

        Constant.customLogEvent("applovin_native_ad_on_ad_clicked", adUnitId, "applovin")

    }

    override fun onNativeAdExpired(p0: MaxAd) {
        super.onNativeAdExpired(p0)

        Log.i("Native_Priority", "AppLovin -> onNativeAdExpired: $p0 ")

        Log.d("opopopop", "loadAppLovin: onNativeAdExpired")

        Constant.customLogEvent("applovin_native_ad_on_ad_load_expired", adUnitId, "applovin")

    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        super.onNativeAdLoadFailed(adUnitId, error)

        Log.i(
            "Native_Priority",
            "AppLovin -> onNativeAdLoadFailed: " + error.message + " " + error.code + " "
        )

        Log.d("opopopop", "loadAppLovin: onNativeAdLoadFailed")

        viewModel.isAdLoaded[adPosition] = false
        Log.i("Native_Priority", "Native Ad onAdFailedToLoad")
        // Unlike the per-position maps, this flag covers the whole view model.
        viewModel.nativeAdFailedToLoad = true
        viewModel.isAdLoaded[adPosition] = false
        onAdFailed(error.message.toString())

        // The adUnitId parameter hides the constructor property, so the qualified this makes the
        // event name the listener's own unit id. The error code is added to the end of the event
        // name.
        Constant.customLogEvent("applovin_native_ad_load_failed_" + error.code, this@AppLovinNativeAdListener.adUnitId, "applovin")

    }

    override fun onNativeAdLoaded(maxNativeAdView: MaxNativeAdView?, ad: MaxAd) {
        super.onNativeAdLoaded(maxNativeAdView, ad)

        // Marks the position as loaded, no longer loading, and open to a new request before any
        // other work.
        viewModel.isAdLoaded[adPosition] = true
        viewModel.isLoading[adPosition] = false
        viewModel.canRequest[adPosition] = true


        val maxNativeAd: MaxNativeAd? = ad.nativeAd

        Log.d("opopopop", "onNativeAdLoaded: ${maxNativeAd?.mediaContentAspectRatio.toString()}")
        // Destroys the ad kept from the previous load at this position, using the current loader,
        // before it is overwritten below. On the first load the slot is null and nothing is
        // destroyed.
        if (viewModel.maxNativeAd[adPosition] != null) {
            nativeAdLoader.element.destroy(viewModel.maxNativeAd[adPosition] as MaxAd)
        }
        Log.d("opopopop", "loadAppLovin: onNativeAdLoaded")

        Constant.customLogEvent("applovin_native_ad_on_ad_loaded", adUnitId, "applovin")
        viewModel.appLovinAdView[adPosition] = maxNativeAdView

        Log.i("Native_Priority", "AppLovin -> onNativeAdLoaded: $maxNativeAdView")

        // Stored after the destroy check, so that check sees the old ad and not this one.
        viewModel.maxNativeAd[adPosition] = ad
        // A reload is scheduled only when the SDK returned a rendered view.
        if (viewModel.appLovinAdView[adPosition] != null) {
            viewModel.viewModelScope.launch {

                if (reload && reloadCount > 2) {
                    Log.i(
                        "NativeAd_Test",
                        "Before -> Reloading Native Ad CurrentReload: " + viewModel.currentReloadCount + " & ReloadCount: " + reloadCount
                    )
                } else {
                    Log.i(
                        "NativeAd_Test",
                        "Before -> Reloading Native Ad CurrentReload: " + viewModel.currentReloadCount + " & ReloadCount: " + reloadCount
                    )
                }

                // Starts the loop only when reloading is on, the shared counter is below the limit
                // and no reload job is active. A load callback that arrives while the loop is
                // running therefore doesn't start a second loop.
                if (reload && reloadCount > 0 && viewModel.currentReloadCount < reloadCount && viewModel.reloadJob?.isActive != true) {

                    // Reload the ad every reloadTime ms until reloadCount reloads have been made
                    viewModel.reloadJob = viewModel.viewModelScope.launch {
                        while (viewModel.currentReloadCount < reloadCount) {
                            val waitAppLovinReloadTime = reloadTime.toLong()
                            // The counter goes up before the wait, so with reloadCount 3 the loop
                            // runs at counts 1, 2 and 3 and then ends. The counter is never reset
                            // here.
                            viewModel.currentReloadCount++
                            Log.i(
                                "NativeAd_Test",
                                "Reloading Native Ad. Count: ${viewModel.currentReloadCount}"
                            )
                            // delay takes milliseconds, so reloadTime is waited as milliseconds.
                            delay(waitAppLovinReloadTime)
                            viewModel.isAdLoaded[adPosition] = false

                            // Each reload passes on this listener's settings unchanged, with
                            // preload as isLoadingAllowed and nativeAdId as nativeAdLayout.
                            viewModel.loadAppLovin(
                                context = context,
                                adUnitId = adUnitId,
                                adPosition = adPosition,
                                isLoadingAllowed = preload,
                                admobPriority = admobPriority,
                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                appLovinPriority = appLovinPriority,
                                applovinNativeAdKey = applovinNativeAdKey,
                                ironSourcePriority = ironSourcePriority,
                                enableReload = reload,
                                reloadInSeconds = reloadTime,
                                maxReloadCount = reloadCount,
                                onAdLoaded = onAdLoaded,
                                onAdFailed = onAdFailed,
                                nativeAdLayout = nativeAdId,
                                onAdClose = onAdClose,
                            )

                        }
                    }
                }

            }
        }
    }

}
