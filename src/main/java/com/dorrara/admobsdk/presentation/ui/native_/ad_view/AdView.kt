/*
 * Requests a native ad from the ad SDK and passes each loaded ad to the caller through
 * `addLoader`. Load results and failures are reported through callbacks. When reloading is on,
 * each ad impression starts a coroutine that waits `reloadTime` milliseconds and then issues a
 * fresh load. Every nested load gets the same coroutine scope and the same reload counter, so one
 * counter caps the whole chain started by a single AdView call.
 */
package com.dorrara.admobsdk.presentation.ui.native_.ad_view

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.presentation.ui.ad.manager.AdBlendAdManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This starts one load and returns at once; the results arrive later through the callbacks. The
 * `enabled` parameter is not read here.
 */
fun AdView(
    context: Context,
    adUnitId: String,
    enabled: Boolean,
    reload: Boolean,
    reloadCount: Int,
    reloadTime: Int,
    addLoader: (NativeAd) -> Unit,
    onAdsFailedLoader: (String) -> Unit,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    nativeAdFailedToLoad: () -> Unit = {},
) {
    // The counter starts at 0 and is passed by reference into every recursive loadAd. All reloads
    // in this chain therefore raise one shared count toward `reloadCount`.
    val currentReloadCount = Ref.IntRef()
    // This is a new Main-thread scope for each AdView call. Counter checks and increments run on
    // one thread, with no suspension between a check and its increment. Cancelling this scope
    // stops every pending reload of the chain.
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    loadAd(
        context,
        adUnitId,
        addLoader,
        onAdsFailedLoader,
        onAdFailed,
        nativeAdFailedToLoad,
        onAdLoaded,
        scope,
        reload,
        reloadCount,
        currentReloadCount,
        reloadTime,
    )
}

/**
 * Builds a new AdLoader with its own listener and starts it. This function is also called again
 * from the impression handler, with the same scope and counter, to reload.
 */
private fun loadAd(
    context: Context,
    adUnitId: String,
    addLoader: (NativeAd) -> Unit,
    onAdsFailedLoader: (String) -> Unit,
    onAdFailed: (String) -> Unit,
    nativeAdFailedToLoad: () -> Unit,
    onAdLoaded: () -> Unit,
    scope: CoroutineScope,
    reload: Boolean,
    reloadCount: Int,
    currentReloadCount: Ref.IntRef,
    reloadTime: Int,
) {
    val adLoader = AdLoader.Builder(context, adUnitId)
        .forNativeAd { nativeAd ->
            // Check if the ad is still loading or loaded
            val adLoader = AdBlendAdManager(context, AdConfig(null, AdType.Native, null, null, null, 1)).adLoader
            // This branch only picks which log line is written. `addLoader` receives the ad either
            // way.
            if (adLoader != null && adLoader.isLoading) {
                Log.i("NativeAd", "Loading Native Ad")
            } else {
                Log.i("NativeAd", "Native Ad Loaded Successfully. $nativeAd")
            }
            Log.i("NativeAd", "Ad loaded: $nativeAd")
            addLoader(nativeAd)
        }

        .withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Log.i("NativeAd", "Ad clicked")
            }

            override fun onAdClosed() {
                super.onAdClosed()
                Log.i("NativeAd", "Ad closed")

            }

            // One message built from the error's message, response info and code goes to
            // `onAdsFailedLoader`, then to `onAdFailed`, then `nativeAdFailedToLoad` runs. No
            // reload is started on failure.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                val error = "Ad failed to load: ${loadAdError.message} ${loadAdError.responseInfo} " +
                        "code: ${loadAdError.code}"
                Log.e("NativeAd", error)
                onAdsFailedLoader(error)
                onAdFailed(error)
                nativeAdFailedToLoad()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoaded()
                Log.i("NativeAd", "Ad loaded: onAdLoaded()")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // The reload work runs in a coroutine because it calls `delay`. The impression log
                // below is written before any reload happens.
                scope.launch {

                    if (reload && reloadCount > 2) {
                        Log.i("NativeAd_Test",
                            "Before -> Reloading Native Ad CurrentReload: ${currentReloadCount.element} & ReloadCount: $reloadCount"
                        )
                    } else {
                        Log.i("NativeAd_Test",
                            "Before -> Reloading Native Ad CurrentReload: ${currentReloadCount.element} & ReloadCount: $reloadCount"
                        )
                    }
                    if (reload) {
                        // Each reload is counted before it is requested, so across all loaders
                        // sharing the counter at most `reloadCount` reloads are issued. For
                        // example, with `reloadCount` 3 and `reloadTime` 30000, the count goes 1,
                        // wait 30 s, load; 2, wait, load; 3, wait, load. The loop then exits
                        // because 3 is not below 3.
                        if (currentReloadCount.element < reloadCount) {
                            // Call the recursive function
                            currentReloadCount.element++

                            Log.i("NativeAd_Test",
                                "Before -> Reloading Native Ad")

                            // Added Delay Before Reload
                            delay(reloadTime.toLong())

                            while (true) {
                                val host = context as? Activity
                                // This check runs before each reload. When the context is an
                                // Activity that is finishing or destroyed, the shared scope is
                                // cancelled and no further load is made. A non-Activity context
                                // skips this check.
                                if (host != null && (host.isFinishing || host.isDestroyed)) {
                                    scope.cancel()
                                    break
                                }
                                // Each nested load adds its own impression handler. Those handlers
                                // check the same counter, so they stop once the limit is reached.
                                loadAd(
                                    context,
                                    adUnitId,
                                    addLoader,
                                    onAdsFailedLoader,
                                    onAdFailed,
                                    nativeAdFailedToLoad,
                                    onAdLoaded,
                                    scope,
                                    reload,
                                    reloadCount,
                                    currentReloadCount,
                                    reloadTime,
                                )
                                Log.i("NativeAd_Test",
                                    "After -> Reloading Native Ad")

                                if (!reload) break
                                // Once the shared count reaches `reloadCount`, this loop and any
                                // nested one stop adding reloads.
                                if (currentReloadCount.element < reloadCount) {
                                    currentReloadCount.element++

                                    Log.i("NativeAd_Test",
                                        "Before -> Reloading Native Ad")
                                    // Added Delay Before Reload
                                    delay(reloadTime.toLong())
                                } else {
                                    break // Exit the loop if the reload limit is reached
                                }
                            }
                        }
                    }
                }

                Log.i("NativeAd", "Ad impression recorded")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Log.i("NativeAd", "Ad opened")
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
                Log.i("NativeAd", "Ad swipe gesture clicked")
            }


        })
        .withNativeAdOptions(NativeAdOptions.Builder().build())
        .build()
    // Each call builds a default request with no extra targeting.
    val request = AdRequest.Builder().build()
    adLoader.loadAd(request)

}
