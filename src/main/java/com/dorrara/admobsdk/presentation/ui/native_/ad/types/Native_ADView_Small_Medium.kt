/*
 * Shows a native ad in Compose by inflating the layout `layoutResId`, whose root must be a
 * NativeAdView or the cast fails. The inflated view is then filled through bindNativeAdView and
 * placed full-width.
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
fun NativeAdViewSmallMedium(
    nativeAd: NativeAd,
    layoutResId: Int,
    adUiConfig: AdUiConfig

) {
    // The factory runs only when the view is first created, and there is no update block. So a
    // later change to nativeAd or adUiConfig is not bound into the view already on screen.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth(),
        factory = { context ->
            val nativeAdView = LayoutInflater.from(context).inflate(layoutResId, null, false) as NativeAdView
            bindNativeAdView(nativeAdView, nativeAd, adUiConfig)
            nativeAdView
        }
    )
}
