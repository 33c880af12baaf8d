/*
 * Embeds an AppLovin MAX banner in Compose: the factory builds one MaxAdView, attaches a listener
 * that forwards load success or failure to the caller, sizes it, loads it once, and onRelease
 * destroys the view.
 */
package com.dorrara.admobsdk.applovin.banner

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.applovin.mediation.ads.MaxAdView
import com.dorrara.admobsdk.R

@Composable
fun AppLovinBannerAd(
    adUnitId: String,
    onAdLoaded: () -> Unit = {},
    onAdFailed: (String) -> Unit = {}
) {
    // The factory lambda is remembered per adUnitId, so callbacks passed in later recompositions
    // are not picked up unless the id changes.
    AndroidView(
        factory = remember(adUnitId) {
            { context: Context ->
                val adView = MaxAdView(adUnitId, context).apply {
                    setListener(AppLovinBannerListener(adUnitId, onAdLoaded, onAdFailed))
                    // Width fills the parent and height comes from the native_ad_height dimension
                    // resource.
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelSize(R.dimen.native_ad_height)
                    )
                    setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    setBackgroundColor(Color.TRANSPARENT)
                    // Auto-refresh is stopped before the first load, so the view keeps the single
                    // ad it loads.
                    stopAutoRefresh()
                    loadAd()
                }
                adView
            }
        },
        onRelease = { adView -> adView.destroy() }
    )
}
