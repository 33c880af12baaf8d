/*
 * Compose wrapper that embeds a standard-size IronSource banner view. The AndroidView factory
 * creates the banner, attaches a listener and starts loading it, and onRelease destroys the banner
 * when the view leaves composition. Only load success and load failure reach the caller's
 * callbacks, while the other banner events are just logged.
 */
package com.dorrara.admobsdk.ironsource.banner

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener

@Composable
fun IronSourceBannerAd(
    onAdLoaded: () -> Unit = {},
    onAdFailed: (String) -> Unit = {}
) {
    // The factory runs when the view is created, not on each recomposition, so the banner is
    // created and loaded once and the banner itself is returned as the hosted view.
    AndroidView(factory = { context ->
        val bannerAd = IronSource.createBanner(context as Activity, ISBannerSize.BANNER)
        bannerAd.levelPlayBannerListener = object : LevelPlayBannerListener {

            override fun onAdLoaded(adInfo: AdInfo)
            {
                Log.i("IronSource", "BannerAd -> onAdLoaded: $adInfo")
                onAdLoaded.invoke()
            }

            override fun onAdLoadFailed(ironSourceError: IronSourceError)
            {
                Log.i("IronSource", "BannerAd -> onAdLoadFailed: $ironSourceError")
                // The caller gets only the error message text, not the full error object.
                onAdFailed(ironSourceError.errorMessage)
            }

            override fun onAdClicked(adInfo: AdInfo)
            {
                Log.i("IronSource", "BannerAd -> onAdClicked: $adInfo")
            }

            override fun onAdLeftApplication(adInfo: AdInfo)
            {
                Log.i("IronSource", "BannerAd -> onAdLeftApplication: $adInfo")
            }

            override fun onAdScreenPresented(adInfo: AdInfo)
            {
                Log.i("IronSource", "BannerAd -> onAdScreenPresented: $adInfo")
            }

            override fun onAdScreenDismissed(adInfo: AdInfo)
            {
                Log.i("IronSource", "BannerAd -> onAdScreenDismissed: $adInfo")
            }

        }
        IronSource.loadBanner(bannerAd)
        bannerAd
    }, onRelease = { IronSource.destroyBanner(it) })
}
