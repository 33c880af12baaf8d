/*
 * Chooses a native-ad layout resource from a NativeAdType and passes it, with the ad and nine
 * color strings, to an inflater composable. There is one entry point for each ad network: AppLovin
 * MAX, ironSource LevelPlay and Google Mobile Ads. Each entry point tests nativeAdTypes against
 * six NativeAdType values in an if/else chain and calls one inflater for the first match. A value
 * outside those six emits no UI. The color strings are forwarded as-is; parsing and applying them
 * is left to the inflaters. The AppLovin and ironSource paths share the applovin_ layout set,
 * while the Google path uses the native_layout set.
 */
package com.dorrara.admobsdk.presentation.ui.native_.ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.domain.model.type.NativeAdType

/**
 * Renders an AppLovin MAX native ad. Unlike the other two entry points, it needs both a
 * MaxNativeAdView and its MaxAd, and it forwards them as the separate view and ad arguments of
 * AppLovinAdViewInflate. The modifier and all nine color strings go unchanged to whichever branch
 * matches, so every size uses the same colors.
 */
@Composable
fun AppLovinNativeAdLayout(modifier: Modifier = Modifier, nativeAdTypes: NativeAdType, nativeAdView: MaxNativeAdView, maxNativeAd: MaxAd, backgroundColor: String, titleColor: String, bodyColor: String, adTextBgColor: String, adTextColor: String, callToActionViewTextColor: String, callToActionViewButtonColor: String) {


    var isLoading by remember { mutableStateOf(true) } // Cleared once the ad view is available

    LaunchedEffect(nativeAdView) {
        if (nativeAdView != null) {
            isLoading = false

        }
    }

    // Equality checks run from top to bottom, and only layoutResId differs between the branches.
    // For example, NativeAdType.Medium fails the Small and SmallMedium tests and then selects
    // applovin_native_layout_ads_360_176.
    if (nativeAdTypes == NativeAdType.Small) {
        AppLovinAdViewInflate(modifier = modifier, view = nativeAdView, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_88, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)

    } else if (nativeAdTypes == NativeAdType.SmallMedium) {
        AppLovinAdViewInflate(modifier = modifier, view = nativeAdView, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_140, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.Medium) {
        AppLovinAdViewInflate(modifier = modifier, view = nativeAdView, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_176, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.MediumX) {
        // MediumX sits between Medium and Large in this chain and has its own 360_190 layout, so
        // adding a new size here means adding both a branch and a matching layout resource.
        AppLovinAdViewInflate(modifier = modifier, view = nativeAdView, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_190, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.Large) {
        AppLovinAdViewInflate(modifier = modifier, view = nativeAdView, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_276, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.XLarge) {
        // XLarge selects the _2 variant of the layout Large uses. Apart from that resource id, the
        // two branches pass identical arguments, so they differ only in the layout file's
        // contents.
        AppLovinAdViewInflate(modifier = modifier, view = nativeAdView, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_276_2, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    }


}

/**
 * Renders an ironSource LevelPlay native ad. No prepared view object is passed in, so
 * IronSourceAdViewInflate receives only the LevelPlayNativeAd, the chosen layout id and the
 * colors. It must build or bind the views from the layout on its own.
 */
@Composable
fun IronSourceNativeAdLayout(modifier: Modifier = Modifier, nativeAdTypes: NativeAdType, maxNativeAd: LevelPlayNativeAd, backgroundColor: String, titleColor: String, bodyColor: String, adTextBgColor: String, adTextColor: String, callToActionViewTextColor: String, callToActionViewButtonColor: String) {


    var isLoading by remember { mutableStateOf(true) } // Cleared once the ad is available

    LaunchedEffect(maxNativeAd) {
        if (maxNativeAd != null) {
            isLoading = false

        }
    }

    // This size-to-layout mapping matches the AppLovin path exactly and points at the same
    // applovin_ resources. Editing one of those layout files therefore changes how both networks
    // render that size.
    if (nativeAdTypes == NativeAdType.Small) {
        // Small maps to applovin_native_layout_ads_360_88, the same resource the AppLovin Small
        // branch inflates.
        IronSourceAdViewInflate(modifier = modifier, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_88, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)

    } else if (nativeAdTypes == NativeAdType.SmallMedium) {
        IronSourceAdViewInflate(modifier = modifier, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_140, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.Medium) {
        IronSourceAdViewInflate(modifier = modifier, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_176, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.MediumX) {
        IronSourceAdViewInflate(modifier = modifier, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_190, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.Large) {
        IronSourceAdViewInflate(modifier = modifier, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_276, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.XLarge) {
        // As in the AppLovin chain, XLarge reuses the Large layout name with the _2 suffix. A type
        // matching none of these six branches leaves the composable empty.
        IronSourceAdViewInflate(modifier = modifier, ad = maxNativeAd, layoutResId = R.layout.applovin_native_layout_ads_360_276_2, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    }


}

/**
 * Renders a Google Mobile Ads NativeAd through AdViewInflate. It uses the same parameter list as
 * the ironSource entry point, minus a separate view, and forwards the colors unchanged. Only this
 * path reads from the native_layout resource set.
 */
@Composable
fun NativeAdLayout(modifier: Modifier = Modifier, nativeAdTypes: NativeAdType, nativeAd: NativeAd, backgroundColor: String, titleColor: String, bodyColor: String, adTextBgColor: String, adTextColor: String, callToActionViewTextColor: String, callToActionViewButtonColor: String) {


    var isLoading by remember { mutableStateOf(true) } // Cleared once the ad is available

    LaunchedEffect(nativeAd) {
        if (nativeAd != null) {
            isLoading = false

        }
    }

    // It uses the same six-way mapping as the other two entry points, but the ids come from
    // native_layout_ads_*. For example, SmallMedium selects native_layout_ads_360_140 here, while
    // the AppLovin path would select applovin_native_layout_ads_360_140.
    if (nativeAdTypes == NativeAdType.Small) {
        AdViewInflate(modifier = modifier, nativeAd = nativeAd, layoutResId = R.layout.native_layout_ads_360_88, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)

    } else if (nativeAdTypes == NativeAdType.SmallMedium) {
        AdViewInflate(modifier = modifier, nativeAd = nativeAd, layoutResId = R.layout.native_layout_ads_360_140, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.Medium) {
        AdViewInflate(modifier = modifier, nativeAd = nativeAd, layoutResId = R.layout.native_layout_ads_360_176, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.MediumX) {
        AdViewInflate(modifier = modifier, nativeAd = nativeAd, layoutResId = R.layout.native_layout_ads_360_190, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.Large) {
        AdViewInflate(modifier = modifier, nativeAd = nativeAd, layoutResId = R.layout.native_layout_ads_360_276, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    } else if (nativeAdTypes == NativeAdType.XLarge) {
        // XLarge uses native_layout_ads_360_276_2, the variant of the Large layout. Because no
        // final else exists, an unmatched type produces no inflater call and no UI.
        AdViewInflate(modifier = modifier, nativeAd = nativeAd, layoutResId = R.layout.native_layout_ads_360_276_2, backgroundColor = backgroundColor, titleColor = titleColor, bodyColor = bodyColor, adTextBgColor = adTextBgColor, adTextColor = adTextColor, callToActionViewTextColor = callToActionViewTextColor, callToActionViewButtonColor = callToActionViewButtonColor)
    }

}
