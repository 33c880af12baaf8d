package com.dorrara.admobsdk.presentation.ui.native_.ad

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.dorrara.admobsdk.R

/**
 * Shows a Google native ad in a NativeAdView. The root of layoutResId must be a NativeAdView, or
 * the cast throws ClassCastException. R.id.ads_text_ads and R.id.callToActionView must exist,
 * because they are used without null checks. Each colour string goes through Color.parseColor, for
 * example "#FF0000", or "#80FF0000" with alpha; an unknown string throws IllegalArgumentException.
 */
@Composable
fun AdViewInflate(
    modifier: Modifier = Modifier,
    nativeAd: NativeAd,
    @LayoutRes layoutResId: Int,
    backgroundColor: String,
    titleColor: String,
    bodyColor: String,
    adTextBgColor: String,
    adTextColor: String,
    callToActionViewTextColor: String,
    callToActionViewButtonColor: String
) {
    // The factory runs only once per AndroidView instance and there is no update block, so later
    // changes to nativeAd or to the colour strings are not applied to a view that is already
    // shown.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            // This is the single line NativeAdView object that will hold the entire ad view layout
            val adView = inflater
                .inflate(layoutResId, null, false) as NativeAdView

            // Remove the views of any previous parent.
            val parent = adView.parent
            if (parent != null) {
                (parent as? ViewGroup)?.removeAllViews()
            }

            val ad_icon_layout = adView.findViewById<ImageView?>(R.id.addIcon)
            val ad_text_view = adView.findViewById<TextView>(R.id.ads_text_ads)
            val ad_title = adView.findViewById<TextView?>(R.id.titleView)
            val ad_body = adView.findViewById<TextView?>(R.id.bodyView)
            val ad_call_to_action = adView.findViewById<Button>(R.id.callToActionView)
            val ad_media_view = adView.findViewById<MediaView?>(R.id.mediaView)
            // Set views in the adView
            adView.iconView = ad_icon_layout
            adView.headlineView = ad_title
            adView.bodyView = ad_body
            adView.callToActionView = ad_call_to_action
            adView.mediaView = ad_media_view


            // Display image to ad_icon_layout ImageView
            if (ad_icon_layout != null) {
                // When the ad has no icon, the ImageView keeps whatever the layout gave it.
                nativeAd.icon?.let { ad_icon_layout.setImageDrawable(it.drawable) }
            }
            // Display media object to ad_media_view MediaView.
            ad_media_view?.setMediaContent(nativeAd.mediaContent)

            // Set the texts of the ad fields.
            ad_title?.text = nativeAd.headline
            ad_body?.text = nativeAd.body
            ad_call_to_action?.text = nativeAd.callToAction

            val bg = Color.parseColor(backgroundColor)
            val title_txt = Color.parseColor(titleColor)
            val body_txt = Color.parseColor(bodyColor)
            val cta_txt = Color.parseColor(callToActionViewTextColor)
            val cta_btn = Color.parseColor(callToActionViewButtonColor)
            val ad_text_bg = Color.parseColor(adTextBgColor)
            val ad_text_color = Color.parseColor(adTextColor)

            // This will set the background color of the adview
            ViewCompat.setBackgroundTintList(adView, ColorStateList.valueOf(bg))

            adView.setBackgroundColor(bg)

            ad_title?.setTextColor(title_txt)
            ad_text_view?.setBackgroundColor(ad_text_bg)
            ad_text_view?.setTextColor(ad_text_color)
            ad_body?.setTextColor(body_txt)
            ad_call_to_action?.setTextColor(cta_txt)


            // This will set the background color of the call-to-action button
            ad_call_to_action?.let { ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(cta_btn)) }


            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAd)


            adView // Return the inflated view
        }
    )
}

/**
 * Hosts a MaxNativeAdView that already holds the ad. The root of layoutResId must be a
 * ConstraintLayout. When view is null, the container is left empty.
 */
@Composable
fun AppLovinAdViewInflate(
    modifier: Modifier = Modifier,
    view: MaxNativeAdView?,
    ad: MaxAd?,
    @LayoutRes layoutResId: Int,
    backgroundColor: String,
    titleColor: String,
    bodyColor: String,
    adTextBgColor: String,
    adTextColor: String,
    callToActionViewTextColor: String,
    callToActionViewButtonColor: String
) {
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            // This layout will hold the AppLovin native ad view
            val adView = inflater
                .inflate(layoutResId, null, false) as ConstraintLayout

            // Detach the native ad view from any previous parent.
            if (view != null) {
                // Android throws IllegalStateException when addView gets a child that still has a
                // parent. The view may still be attached to an earlier container, so it is
                // detached first.
                val adViewParent = view.parent
                (adViewParent as? ViewGroup)?.removeView(view)
            }

            adView.removeAllViews()

            if (view != null) {
                // The ad fills the width of the container and takes only the height it needs.
                adView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            adView
        }
    )
}

/**
 * Shows a LevelPlay native ad. The layout is inflated twice. The NativeAdLayout root is the
 * holder, and a second copy (adContent) supplies the views that get bound. The holder's own children are
 * later replaced by adContent. The same colour rules as AdViewInflate apply.
 */
@Composable
fun IronSourceAdViewInflate(
    modifier: Modifier = Modifier,
    ad: LevelPlayNativeAd?,
    @LayoutRes layoutResId: Int,
    backgroundColor: String,
    titleColor: String,
    bodyColor: String,
    adTextBgColor: String,
    adTextColor: String,
    callToActionViewTextColor: String,
    callToActionViewButtonColor: String
) {
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            // This is the single line NativeAdLayout object that will hold the entire ad view layout
            val adView = inflater
                .inflate(layoutResId, null, false) as NativeAdLayout

            // Remove the views of any previous parent.
            val parent = adView.parent
            if (parent != null) {
                (parent as? ViewGroup)?.removeAllViews()
            }

            val adContent = LayoutInflater.from(context).inflate(layoutResId, null)

            val ad_text_view = adContent?.findViewById<TextView?>(R.id.ads_text_ads)
            val ad_icon_layout = adContent?.findViewById<ImageView?>(R.id.addIcon)
            val ad_title = adContent?.findViewById<TextView?>(R.id.titleView)
            val ad_body = adContent?.findViewById<TextView?>(R.id.bodyView)
            val ad_call_to_action = adContent?.findViewById<Button?>(R.id.callToActionView)
            val ad_media_view = adContent.findViewById<LevelPlayMediaView?>(R.id.mediaView)

            ad_title?.text = ad?.title
            ad_body?.text = ad?.body
            ad_call_to_action?.text = ad?.callToAction
            ad?.icon?.uri?.let {
                // This is skipped when the ad, its icon or the icon's URI is null.
                ad_icon_layout?.setImageURI(it)
            }

            // Set views in the adView
            adView.titleView = ad_title
            adView.bodyView = ad_body
            adView.iconView = ad_icon_layout
            adView.mediaView = ad_media_view
            adView.callToActionView = ad_call_to_action

            val bg = Color.parseColor(backgroundColor)
            val title_txt = Color.parseColor(titleColor)
            val body_txt = Color.parseColor(bodyColor)
            val cta_txt = Color.parseColor(callToActionViewTextColor)
            val cta_btn = Color.parseColor(callToActionViewButtonColor)
            val ad_text_bg = Color.parseColor(adTextBgColor)
            val ad_text_color = Color.parseColor(adTextColor)

            // This will set the background color of the adview
            ViewCompat.setBackgroundTintList(adView, ColorStateList.valueOf(bg))

            adView.setBackgroundColor(bg)

            ad_title?.setTextColor(title_txt)
            ad_text_view?.setBackgroundColor(ad_text_bg)
            ad_text_view?.setTextColor(ad_text_color)
            ad_body?.setTextColor(body_txt)
            ad_call_to_action?.setTextColor(cta_txt)


            // This will set the background color of the call-to-action button
            ad_call_to_action?.let {
                // The null check is needed because setBackgroundTintList takes a non-null view.
                ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(cta_btn))
            }

            adView.removeAllViews()
            adView.addView(adContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Assign native ad object to the native view.
            ad?.let {
                // This runs after adContent is added to adView, so the title, body, icon, media and
                // call-to-action views are already inside adView when they are registered. A null
                // ad leaves the views unregistered.
                adView.registerNativeAdViews(it)
            }

            adView
        }
    )
}

/**
 * Binds the same view IDs that the Google and LevelPlay paths use, so one layout resource can
 * serve every network.
 */
private fun createNativeAdView(
    @LayoutRes layoutResId: Int,
    context: Context
): MaxNativeAdView {
    // The advertiser text is mapped to ads_text_ads, the view the other paths use for the ad
    // label.
    val binder = MaxNativeAdViewBinder.Builder(layoutResId)
        .setTitleTextViewId(R.id.titleView)
        .setBodyTextViewId(R.id.bodyView)
        .setAdvertiserTextViewId(R.id.ads_text_ads)
        .setIconImageViewId(R.id.addIcon)
        .setMediaContentViewGroupId(R.id.mediaView)
        .setCallToActionButtonId(R.id.callToActionView)
        .build()

    return MaxNativeAdView(binder, context)
}
