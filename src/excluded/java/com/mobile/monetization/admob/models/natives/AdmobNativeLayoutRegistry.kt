/*
 * Inflates a native ad layout from its resource id and fills it from an AdmobAppNativeAd, using
 * colours from a NativeUiDataModel. Call createView first. populate then looks up fixed view ids
 * inside the inflated view, registers each one it finds with the NativeAdView, and shows or hides
 * it depending on whether the ad has the matching asset. Views missing from the layout are
 * skipped, so a layout may hold any subset of them. The final step hands the ad and the media view
 * to adView.b.
 */
package com.mobile.monetization.admob.models.natives

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.mobile.monetization.admob.R
import com.mobile.monetization.core.models.natives.NativeUiDataModel
import extensions.makeInvisible
import extensions.makeVisible
import extensions.parseColorOrDefault
import kotlin.math.roundToInt
import nativeads.NativePopulator
import app.nativeads.NativeViewFactory
import populators.defaultNativePopulator

private const val TAG = "DefaultAdmobNativePopulator"

data class AdmobNativeLayoutRegistry(
    @LayoutRes val viewId: Int,
    val populator: NativePopulator = defaultNativePopulator(),
) : NativeViewFactory<AdmobAppNativeAd>() {

    /**
     * With attachToRoot false, the parent only supplies layout params and the view is not attached
     * to it. When group is null, a throwaway FrameLayout supplies them instead.
     */
    override fun createView(context: Context, group: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(
            viewId, group ?: FrameLayout(context), false
        )
    }

    override fun populate(
        context: Context,
        view: View,
        ad: AdmobAppNativeAd,
        nativeUiDataModel: NativeUiDataModel,
    ) {
        val nativeAd = ad.nativeAd

        // Every asset view is registered on this NativeAdView, so a layout without ad_view only
        // logs and leaves the inflated view unpopulated.
        val adView: NativeAdView = view.findViewById<NativeAdView>(R.id.ad_view) ?: run {
            Log.d(TAG, "populate: No native ad view")
            return@populate
        }

        // Each colour is parsed once and reused below; for example, textSecondary styles the body,
        // price, store, advertiser and badge.
        val textPrimary = nativeUiDataModel.textPrimaryColor.parseColorOrDefault()
        val textSecondary = nativeUiDataModel.textSecondaryColor.parseColorOrDefault()
        val ctaText = nativeUiDataModel.ctaTextColor.parseColorOrDefault()
        val ctaBg = nativeUiDataModel.ctaBgColor.parseColorOrDefault()
        val background = nativeUiDataModel.bgColor.parseColorOrDefault()

        val nativeAdContainer = view.findViewById<ViewGroup>(R.id.native_ad_container)
        val headlineView = view.findViewById<TextView>(R.id.ad_headline)
        val bodyView = view.findViewById<TextView>(R.id.ad_body)
        val ctaButton = view.findViewById<Button>(R.id.ad_call_to_action)
        val iconView = view.findViewById<ImageView>(R.id.ad_app_icon)
        val priceView = view.findViewById<TextView>(R.id.ad_price)
        val starRatingView = view.findViewById<RatingBar>(R.id.ad_stars)
        val storeView = view.findViewById<TextView>(R.id.ad_store)
        val advertiserView = view.findViewById<TextView>(R.id.ad_advertiser)
        val adBadge = view.findViewById<TextView>(R.id.ad_badge)
        val mediaView = view.findViewById<MediaView>(R.id.nativeMedia)

        nativeAdContainer?.apply {
            makeVisible()
            setBackgroundColor(background)
        }

        // The headline is registered and shown without a null check, unlike the optional assets
        // below.
        headlineView?.let {
            adView.headlineView = it
            it.makeVisible()
            it.text = nativeAd.headline
            it.setTextColor(textPrimary)
        }

        // Media content is set only when the ad provides it; the media view itself is passed to
        // adView.b at the end rather than assigned here.
        mediaView?.let { media ->
            nativeAd.mediaContent?.let { media.mediaContent = it }
        }

        // Each optional asset view is registered with adView even when its asset is null, and in
        // that case it is hidden with makeInvisible instead of being shown.
        bodyView?.let { body ->
            adView.bodyView = body
            nativeAd.body?.also {
                body.makeVisible()
                body.text = it
                body.setTextColor(textSecondary)
            } ?: body.makeInvisible()
        }

        ctaButton?.let { btn ->
            adView.callToActionView = btn
            // A GradientDrawable background is recoloured in place so its shape is kept; any other
            // background is replaced outright with ctaBg.
            nativeAd.callToAction?.also {
                btn.makeVisible()
                btn.text = it
                btn.setTextColor(ctaText)
                (btn.background as? GradientDrawable)?.setColor(ctaBg) ?: btn.setBackgroundColor(
                    ctaBg
                )
            } ?: btn.makeInvisible()

        }

        // The icon is hidden with View.GONE, not makeInvisible, when either the icon or its a
        // value is null.
        iconView?.let { icon ->
            adView.iconView = icon
            nativeAd.icon?.let {
                it.a?.also { wrapper ->
                    icon.makeVisible()
                    icon.setImageDrawable(wrapper)
                } ?: run {
                    icon.visibility = View.GONE
                }
            } ?: run {
                icon.visibility = View.GONE
            }
        }

        priceView?.let { price ->
            adView.priceView = price
            nativeAd.price?.also {
                price.makeVisible()
                price.setTextColor(textSecondary)
                price.text = it
            } ?: price.makeInvisible()
        }

        storeView?.let { store ->
            adView.storeView = store
            nativeAd.store?.also {
                store.makeVisible()
                store.setTextColor(textSecondary)
                store.text = it
            } ?: store.makeInvisible()
        }

        starRatingView?.let { rating ->
            adView.starRatingView = rating
            nativeAd.starRating?.also {
                rating.makeVisible()
                // RatingBar needs a Float, so starRating is converted with toFloat, for example
                // 4.5 to 4.5f.
                rating.rating = it.toFloat()
            } ?: rating.makeInvisible()
        }

        advertiserView?.let { advertiser ->
            adView.advertiserView = advertiser
            nativeAd.advertiser?.also {
                advertiser.makeVisible()
                advertiser.setTextColor(textSecondary)
                advertiser.text = it
            } ?: advertiser.makeInvisible()
        }

        // The badge is always shown. Its stroke is 1dp converted with the system density, so a
        // density of 2.75 rounds to 3px. A background that is not a GradientDrawable gets the
        // plain background colour instead.
        adBadge?.apply {
            makeVisible()
            // 1dp stroke in the secondary text color
            (adBadge.background as? GradientDrawable)?.apply {
                setStroke(
                    (1.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt(),
                    textSecondary
                )
            } ?: setBackgroundColor(background)
            setTextColor(textSecondary)
        }

        adView.b(nativeAd, mediaView)
    }
}
