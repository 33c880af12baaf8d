/*
 * Wraps a banner AdView for the shared wrapper type; destroy detaches the value held in the view's
 * field a and clears its children, then destroys that value last.
 */
package com.mobile.monetization.admob.models.banners

import com.google.android.libraries.ads.mobile.sdk.banner.AdView
import wrapper.BannerAdWrapper

class AdmobAppBannerAdView(adView: AdView) :
    BannerAdWrapper(adView) {

    override fun destroy() {
        val bannerAdView = view as AdView
        val ad = bannerAdView.a
        bannerAdView.a = null
        bannerAdView.removeAllViews()
        bannerAdView.a()
        bannerAdView.b()
        ad?.destroy()
    }
}
