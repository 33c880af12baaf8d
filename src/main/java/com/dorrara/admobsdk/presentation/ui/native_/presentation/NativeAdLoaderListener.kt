/*
 * Turns AdMob native ad events for one ad position into updates on the view model's per-position
 * maps and into custom analytics events tagged with the ad unit id. Load success and failure go to
 * the caller's callbacks, and a close passes the unit id, native ad id and position back. On
 * impression it attaches a paid-event listener that reports revenue through AppFlyerInitialize,
 * and it may start a loop that calls viewModel.loadAdmobAd again with this listener's own
 * settings. Reload progress lives in the view model's currentReloadCount and reloadJob, so every
 * listener built on the same view model shares one counter and one job.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import android.content.Context
import android.util.Log

import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor holds everything needed to repeat the same request, because the reload loop
 * passes these values straight back into loadAdmobAd.
 */
class NativeAdLoaderListener(
    private val viewModel: NativeAdViewModel,
    private val adPosition: String,
    private val adFailedCallback: (String) -> Unit,
    private val adUnitId: String,
    private val adLoadedCallback: () -> Unit,
    private val adCloseCallback: (String, Int, String, Boolean) -> Unit,
    private val nativeAdId: Int,
    private val reload: Boolean,
    private val reloadCount: Int,
    private val reloadTime: Int,
    private val context: Context,
    private val preload: Boolean,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val admobPriority: Int,
    private val appLovinPriority: Int,
    private val ironSourceNativeAdKey: String,
    private val ironSourcePriority: Int,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        adLoadedCallback()
        // adLoadedCallback has already run by this point, so code inside it still sees this
        // position as not loaded and as loading.
        viewModel.isAdLoaded[adPosition] = true
        viewModel.isLoading[adPosition] = false
        viewModel.canRequest[adPosition] = true
        Log.i("Native_Priority", "Native Ad onAdLoaded")
        Log.i("NativeAd_Test","Native Ad Loaded: ${viewModel.nativeAd}")
        Log.i("NativeAd", "Ad loaded: onAdLoaded()")
        Constant.customLogEvent("admob_native_ad_on_ad_loaded",adUnitId, "admob")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        viewModel.isAdLoaded[adPosition] = false

        Log.i("Native_Priority", "Native Ad onAdFailedToLoad")

        // This flag covers the whole view model rather than one position, and isLoading and
        // canRequest keep their values on failure.
        viewModel.nativeAdFailedToLoad = true
        // Handle ad load failure
        val errorMessage =  "Ad failed to load: ${loadAdError.message} ${loadAdError.responseInfo} code: ${loadAdError.code}"
        Log.e("NativeAd", errorMessage)

        // Call your custom callback on ad failure
        adFailedCallback(errorMessage)
        // The event name carries the error code, so code 3 is logged as
        // "admob_native_ad_failed_to_load_3".
        Constant.customLogEvent("admob_native_ad_failed_to_load_${loadAdError.code}",adUnitId, "admob")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        //For ILRD
        viewModel.nativeAd[adPosition]?.setOnPaidEventListener {
            logAdImpressionRevenue(viewModel, adPosition, it)
        }
        Constant.customLogEvent("admob_native_ad_on_ad_impression",adUnitId, "admob")
        Log.i("Native_Priority", "Native Ad onAdImpression")
        viewModel.viewModelScope.launch {
            if (reload && reloadCount > 2) {
                Log.i("NativeAd_Test","Before -> Reloading Native Ad CurrentReload: ${viewModel.currentReloadCount} & ReloadCount: $reloadCount")
            } else {
                Log.i("NativeAd_Test",
                    "Before -> Reloading Native Ad CurrentReload: ${viewModel.currentReloadCount} & ReloadCount: $reloadCount")
            }
            // A reload starts only if reloading is on, the limit is positive, the shared counter
            // is still below it and no reload job is active, so repeated impressions do not start
            // parallel loops. For example, with reloadCount 3 and currentReloadCount 1, the loop
            // runs twice: it raises the counter to 2, waits and loads, then raises it to 3, waits,
            // loads and stops.
            if (reload && reloadCount > 0 && (viewModel.currentReloadCount < reloadCount) && viewModel.reloadJob?.isActive != true) {
                // Reload the ad every reloadTime ms until reloadCount reloads are done
                viewModel.reloadJob = viewModel.viewModelScope.launch {
                    while (viewModel.currentReloadCount < reloadCount) {
                        // The counter goes up before the delay, so a job cancelled while waiting
                        // still counts that reload.
                        viewModel.currentReloadCount++
                        Log.i("NativeAd_Test", "Reloading Native Ad. Count: ${viewModel.currentReloadCount}")
                        // reloadTime is in milliseconds, so a value of 30000 waits 30 seconds
                        // between requests.
                        delay(reloadTime.toLong())
                        // The loaded flag is cleared before each request, so the position reads as
                        // not loaded until onAdLoaded fires again.
                        viewModel.isAdLoaded[adPosition] = false
                        viewModel.loadAdmobAd(context, adUnitId, adPosition, preload,
                            isAppLovinIronSourceEnabled,admobPriority, appLovinPriority,ironSourceNativeAdKey,ironSourcePriority, reload, reloadTime,reloadCount,adLoadedCallback, adFailedCallback,nativeAdId,adCloseCallback)
                    }
                }
            }
        }
        Log.i("NativeAd", "Ad impression recorded")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        Log.i("Native_Priority", "Native Ad onAdClicked")
        // Handle ad clicks
        Log.i("NativeAd", "Ad clicked")
        Constant.customLogEvent("admob_native_ad_on_ad_clicked",adUnitId, "admob")
    }

    override fun onAdOpened() {
        super.onAdOpened()
        // Handle ad opened (e.g., when user interacts with a full-screen ad)
        Log.i("NativeAd", "Ad opened")
        Log.i("Native_Priority", "Native Ad onAdOpened")
        Constant.customLogEvent("admob_native_ad_on_ad_opened",adUnitId, "admob")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        Log.i("Native_Priority", "Native Ad onAdClosed")
        // Handle ad closed
        Log.i("NativeAd", "Ad closed")
        adCloseCallback(adUnitId, nativeAdId, adPosition,false)
        Constant.customLogEvent("admob_native_ad_on_ad_closed",adUnitId, "admob")
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        Log.i("Native_Priority", "Native Ad onAdSwipeGestureClicked")
        // Handle swipe gestures if your ad format includes them
        Log.i("NativeAd", "Ad swipe gesture clicked")
        Constant.customLogEvent("admob_native_ad_on_ad_swipe_gesture",adUnitId, "admob")
    }

    companion object{
        /**
         * The ad is looked up when the paid event fires, not when the listener is attached. If
         * there is no ad or no adapter info, the null goes straight to logRevenueData.
         */
        private fun logAdImpressionRevenue(viewModel: NativeAdViewModel, adPosition:String, it: AdValue) {
            // Get the responseInfo for the native ad
            val responseInfo = viewModel.nativeAd[adPosition]
                ?.responseInfo
            val adapterResponseInfo =
                responseInfo?.loadedAdapterResponseInfo

            // Log ad revenue
            AppFlyerInitialize.logRevenueData(adapterResponseInfo,it)

        }
    }
}
