/*
 * Renders a native ad through NativeAd, deciding first whether to show it and which ad type to
 * use. When globalAdTarget is true, every argument goes to NativeAd unchanged and the targeting
 * lists are ignored. Otherwise the current Context and the country and continent targeting lists
 * go to shouldDisplayNativeAd. Only if that returns true is the type resolved through
 * getTargetedNativeAdTypeByLocale, falling back to nativeAdTypes, and NativeAd rendered with it.
 * The composable keeps no state of its own, so the choice is made again on each recomposition.
 */
package com.dorrara.admobsdk.presentation.ui.native_.ad

import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.dorrara.admobsdk.domain.model.country.nativeAd.ContinentTargetingNativeAd
import com.dorrara.admobsdk.domain.model.country.nativeAd.CountryTargetingNativeAd
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.presentation.ui.native_.NativeAd
import com.dorrara.admobsdk.utils.country.shouldDisplayNativeAd
import com.dorrara.admobsdk.utils.country.getTargetedNativeAdTypeByLocale

/**
 * Apart from globalAdTarget and the two targeting lists, each parameter is only passed through to
 * NativeAd, and nativeAdTypes may be replaced in the targeted branch.
 */
@Composable
fun NativeAdComposable(
    adUnitId: String,
    nativeAdId: Int,
    nativeAdTypes: NativeAdType,
    adPosition: String,
    reload: Boolean,
    admobPriority: Int,
    appLovinPriority: Int,
    reloadCount: Int,
    reloadTime: Int,
    preload: Boolean,
    fallbackAd: Boolean,
    isVisible: Boolean,
    paddingFromTopBottom: Int,
    isShimmerDark: Boolean,
    spaceFromTopBottom: Boolean,
    backgroundColor: String,
    titleColor: String,
    bodyColor: String,
    adTextBgColor: String,
    adTextColor: String,
    isAppLovinIronSourceEnabled: Boolean,
    ironSourcePriority: Int,
    applovinNativeAdKey: String,
    nativeBorder: Boolean,
    nativeBorderColor: String,
    callToActionViewTextColor: String,
    callToActionViewButtonColor: String,
    globalAdTarget: Boolean,
    countryTargetingNativeAd: List<CountryTargetingNativeAd>,
    continentTargetingNativeAd: List<ContinentTargetingNativeAd>,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit
) {
    // Logs the requested type on every recomposition, before targeting can swap it, so the logged
    // type may differ from the one actually rendered.
    Log.i("NATIVE_AD_TYPE", "NativeAdComposable: Native Ad Type: $nativeAdTypes")
    // Read in composable scope because the targeting helpers below need a Context and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // Global targeting skips both lists entirely, so a non-empty country or continent list has no
    // effect while this flag is true.
    if (globalAdTarget) {
        NativeAd(
            adUnitId = adUnitId,
            nativeAdTypes = nativeAdTypes,
            adPosition = adPosition,
            reload = reload,
            reloadCount = reloadCount,
            reloadTime = reloadTime,
            admobPriority = admobPriority,
            preload = preload,
            fallbackAd = fallbackAd,
            isShimmerDark = isShimmerDark,
            spaceFromTopBottom = spaceFromTopBottom,
            backgroundColor = backgroundColor,
            titleColor = titleColor,
            bodyColor = bodyColor,
            adTextBgColor = adTextBgColor,
            adTextColor = adTextColor,
            isVisible = isVisible,
            paddingFromTopBottom = paddingFromTopBottom,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            applovinNativeAdKey = applovinNativeAdKey,
            callToActionViewTextColor = callToActionViewTextColor,
            callToActionViewButtonColor = callToActionViewButtonColor,
            nativeBorder = nativeBorder,
            nativeBorderColor = nativeBorderColor,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdFailed,
            nativeAdId = nativeAdId,
            onAdClose = onAdClose
        )
    } else if (!globalAdTarget) {
        // When this returns false nothing is emitted, and because the callbacks are only handed to
        // NativeAd, none of onAdLoaded, onAdFailed or onAdClose can fire from this composable.
        if (shouldDisplayNativeAd(countryTargetingNativeAd, continentTargetingNativeAd, context)) {
            // Here nativeAdTypes serves as the default passed to the helper's defaultAdSize
            // parameter, and the helper returns the type NativeAd will render with.
            val nativeAdType = getTargetedNativeAdTypeByLocale(
                countryTargeting = countryTargetingNativeAd,
                continentTargeting = continentTargetingNativeAd,
                defaultAdSize = nativeAdTypes,
                context = context
            )
            // Takes the same arguments as the global call except nativeAdTypes, so any parameter
            // added to or removed from one of the two calls has to be changed in the other as
            // well.
            NativeAd(
                adUnitId = adUnitId,
                nativeAdTypes = nativeAdType,
                adPosition = adPosition,
                reload = reload,
                reloadCount = reloadCount,
                reloadTime = reloadTime,
                admobPriority = admobPriority,
                preload = preload,
                fallbackAd = fallbackAd,
                isShimmerDark = isShimmerDark,
                spaceFromTopBottom = spaceFromTopBottom,
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                bodyColor = bodyColor,
                adTextBgColor = adTextBgColor,
                adTextColor = adTextColor,
                isVisible = isVisible,
                paddingFromTopBottom = paddingFromTopBottom,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                applovinNativeAdKey = applovinNativeAdKey,
                callToActionViewTextColor = callToActionViewTextColor,
                callToActionViewButtonColor = callToActionViewButtonColor,
                nativeBorder = nativeBorder,
                nativeBorderColor = nativeBorderColor,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdFailed,
                nativeAdId = nativeAdId,
                onAdClose = onAdClose
            )
        }
    }
}
