/*
 * Displays a native ad in Compose: the given layout is inflated, its root cast to NativeAdView,
 * bound once with the ad and config via bindNativeAdView, and laid out at full parent width.
 */
package com.dorrara.admobsdk.presentation.ui.native_.ad.types

import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dorrara.admobsdk.domain.model.config.AdUiConfig
import com.dorrara.admobsdk.presentation.ui.native_.ad_view.bindNativeAdView

@Composable
fun NativeAdViewSmall(
    nativeAd: NativeAd,
    layoutResId: Int,
    adUiConfig: AdUiConfig
) {
    // Only the first nativeAd and adUiConfig reach bindNativeAdView, because factory runs at view
    // creation and there is no update block to rebind them.
    AndroidView(
        factory = { context ->
            val adView =
                LayoutInflater.from(context).inflate(layoutResId, null, false) as NativeAdView
            bindNativeAdView(adView, nativeAd, adUiConfig)
            adView
        },
        modifier = Modifier.fillMaxWidth()
    )

}
