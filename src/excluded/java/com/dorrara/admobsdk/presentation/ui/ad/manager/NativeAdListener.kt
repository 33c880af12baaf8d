/*
 * Logs AdMob native ad lifecycle events. Once a load completes, it attaches a paid-event listener
 * to manager.nativeAd that forwards revenue to AppFlyerInitialize.logRevenueData.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize

class NativeAdListener(private val manager: AdBlendAdManager) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        Log.i("AdBlendManager", "Ad clicked")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        Log.i("AdBlendManager", "Ad closed")
    }

    /**
     * A load failure is only logged; no state on the manager is reset.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.e("AdBlendManager", "Ad failed to load: ${loadAdError.message}")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.i("AdBlendManager", "Ad impression recorded")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("AdBlendManager", "Native Ad loaded: onAdLoaded()")
        // Nothing is registered if manager.nativeAd is still null when this fires, and the
        // response info is read again from the manager when the paid event arrives, not captured
        // now.
        manager.nativeAd?.setOnPaidEventListener { adValue ->
            val adapterResponseInfo = manager.nativeAd?.responseInfo?.loadedAdapterResponseInfo
            AppFlyerInitialize.logRevenueData(adapterResponseInfo, adValue)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        Log.i("AdBlendManager", "Ad opened")
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        Log.i("AdBlendManager", "Ad swipe gesture clicked")
    }
}
