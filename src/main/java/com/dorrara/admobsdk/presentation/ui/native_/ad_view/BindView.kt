/*
 * Fills a NativeAdView from a loaded NativeAd. It first looks up the asset views by id and
 * registers them with the ad view. It then sets or hides each view according to which assets the
 * ad provides. Finally it attaches the ad, so the SDK can track the registered views.
 */
package com.dorrara.admobsdk.presentation.ui.native_.ad_view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.domain.model.config.AdUiConfig

fun bindNativeAdView(
    nativeAdView: NativeAdView,
    nativeAd: NativeAd,
    adUiConfig: AdUiConfig
) {
    // Any of these can be null if the inflated layout lacks that id, which is why every later use
    // is null-safe.
    val iconView = nativeAdView.findViewById<ImageView>(R.id.addIcon)
    val headlineView = nativeAdView.findViewById<TextView>(R.id.titleView)
    val bodyView = nativeAdView.findViewById<TextView>(R.id.bodyView)
    val callToActionView = nativeAdView.findViewById<AppCompatButton>(R.id.callToActionView)
    val mediaViewLocal = nativeAdView.findViewById<MediaView>(R.id.mediaView)

    nativeAdView.iconView = iconView
    nativeAdView.headlineView = headlineView
    nativeAdView.bodyView = bodyView
    nativeAdView.callToActionView = callToActionView
    nativeAdView.mediaView = mediaViewLocal

    iconView?.let { view ->
        nativeAd.icon?.let { view.setImageDrawable(it.drawable) }
    }

    // A null or empty headline hides the view instead of leaving blank space; otherwise it is
    // shown and filled. The body below follows the same rule.
    if (nativeAd.headline.isNullOrEmpty()) {
        headlineView?.visibility = View.GONE
    } else {
        headlineView?.visibility = View.VISIBLE
        headlineView?.text = nativeAd.headline
    }

    if (nativeAd.body.isNullOrEmpty()) {
        bodyView?.visibility = View.GONE
    } else {
        bodyView?.visibility = View.VISIBLE
        bodyView?.text = nativeAd.body
    }

    // This repeats the icon drawable set above but also decides visibility. With no icon, the view
    // is hidden.
    if (nativeAd.icon == null) {
        iconView?.visibility = View.GONE
    } else {
        iconView?.setImageDrawable(nativeAd.icon!!.drawable)
        iconView?.visibility = View.VISIBLE
    }

    // Set Call to Action
    nativeAd.callToAction?.let {
        if (callToActionView != null) {
            callToActionView.text = it
        }
    }

    // This runs after all asset views are assigned and filled, so the ad is bound to the finished
    // view.
    nativeAdView.setNativeAd(nativeAd)
}
