/*
 * Implements the MAX banner callbacks: only a load and a load failure reach the caller's lambdas,
 * while display, click, hide, expand and collapse events are only logged.
 */
package com.dorrara.admobsdk.applovin.banner

import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * Logs each banner event under the "AppLovin" tag and reports a load or a load failure back to the
 * caller.
 */
class AppLovinBannerListener(
    private val adUnitId: String,
    private val onLoaded: () -> Unit = {},
    private val onFailed: (String) -> Unit = {},
) : MaxAdViewAdListener {
    // Logs the unit id given at construction, then signals the caller.
    override fun onAdLoaded(maxAd: MaxAd) {
        maxAd.size
        Log.i("AppLovin", "Banner onAdLoaded: AdUnitID: $adUnitId ")
        onLoaded()
    }

    // The adUnitId parameter shadows the constructor property, so this log shows the id the SDK
    // reports for the failed request.
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        Log.i("AppLovin", "Banner onAdLoadFailed: AdUnitID: $adUnitId ERROR:$error")
        // Only the error's message text reaches the caller, and the full MaxError with its code
        // goes to the log alone.
        onFailed(error.message)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        Log.i("AppLovin", "Banner onAdDisplayFailed: MaxAd: $ad ERROR:$error")
    }

    override fun onAdClicked(maxAd: MaxAd) {
        Log.i("AppLovin", "Banner onAdClicked: MaxAd: $maxAd ")
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        Log.i("AppLovin", "Banner onAdDisplayed: MaxAd: $maxAd ")
    }

    override fun onAdHidden(maxAd: MaxAd) {
        Log.i("AppLovin", "Banner onAdHidden: MaxAd: $maxAd ")
    }

    override fun onAdExpanded(maxAd: MaxAd) {
        Log.i("AppLovin", "Banner onAdExpanded: MaxAd: $maxAd ")
    }

    override fun onAdCollapsed(maxAd: MaxAd) {
        Log.i("AppLovin", "Banner onAdCollapsed: MaxAd: $maxAd ")
    }
}
