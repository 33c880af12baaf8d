/*
 * Renders a banner ad, gated by region unless global targeting is on. With global targeting on,
 * every argument goes straight to AdMobBannerAd. Otherwise shouldDisplayBannerAd uses the country
 * and continent lists and the context to decide whether anything is drawn, and
 * getTargetedBannerAdSizeByLocale supplies the size that is passed on. The two AdMobBannerAd calls
 * forward the same arguments except adSize, so a new parameter has to be added to both calls.
 */
package com.dorrara.admobsdk.presentation.ui.banner

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdSize
import com.dorrara.admobsdk.domain.model.country.banner.ContinentTargeting
import com.dorrara.admobsdk.domain.model.country.banner.CountryTargeting
import com.dorrara.admobsdk.utils.country.getTargetedBannerAdSizeByLocale
import com.dorrara.admobsdk.utils.country.shouldDisplayBannerAd

/**
 * Most parameters are not used here and are forwarded unchanged to AdMobBannerAd, with
 * bannerBorderColor passed as borderColor. countryTargeting and continentTargeting are read only
 * when globalAdTarget is false.
 */
@Composable
internal fun BannerAdComposable(
    adUnitId: String,
    bannerAdId: Int,
    adPosition: String,
    adSize: AdSize,
    isShimmerDark: Boolean,
    showBorder: Boolean,
    bannerBorderColor: String,
    addSpaceAround: Boolean,
    isCollapsible: Boolean,
    isVisible: Boolean,
    isBackgroundColor: Boolean,
    paddingFromTopBottom: Int,
    admobPriority: Int,
    appLovinPriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    ironSourcePriority: Int,
    ironSourceBannerKey: String,
    backgroundColor: String,
    appLovinBannerKey: String,
    collapsibleType: String,
    globalAdTarget: Boolean,
    countryTargeting: List<CountryTargeting>,
    continentTargeting: List<ContinentTargeting>,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
) {
    // The context is read once per composition and shared by the targeting helpers and the banner,
    // so both work from the same Context.
    val context = LocalContext.current

    // With global targeting on, the targeting lists are ignored and the caller's adSize is used
    // exactly as given.
    if (globalAdTarget) {
        AdMobBannerAd(
            adSize = adSize,
            adUnitId = adUnitId,
            bannerAdId = bannerAdId,
            adPosition = adPosition,
            isShimmerDark = isShimmerDark,
            showBorder = showBorder,
            borderColor = bannerBorderColor,
            isVisible = isVisible,
            isBackgroundColor = isBackgroundColor,
            paddingFromTopBottom = paddingFromTopBottom,
            addSpaceAround = addSpaceAround,
            isCollapsible = isCollapsible,
            ironSourceBannerKey = ironSourceBannerKey,
            admobPriority = admobPriority,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            backgroundColor = backgroundColor,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            appLovinBannerKey = appLovinBannerKey,
            collapsibleType = collapsibleType,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdFailed,
            onAdClose = onAdClose,
            context = context
        )
    } else if (!globalAdTarget) {
        // This is computed on every recomposition of this branch, and a false result means no
        // banner composable is emitted at all.
        val shouldDisplayAd = shouldDisplayBannerAd(
            countryTargeting = countryTargeting,
            continentTargeting = continentTargeting,
            context = context
        )

        if (shouldDisplayAd) {
            // The caller's adSize is handed over as defaultAdSize, and whatever this returns
            // replaces it for the targeted banner.
            val localizedAdSize = getTargetedBannerAdSizeByLocale(
                countryTargeting = countryTargeting,
                continentTargeting = continentTargeting,
                defaultAdSize = adSize,
                context = context
            )

            AdMobBannerAd(
                adSize = localizedAdSize,
                adUnitId = adUnitId,
                bannerAdId = bannerAdId,
                adPosition = adPosition,
                isShimmerDark = isShimmerDark,
                showBorder = showBorder,
                borderColor = bannerBorderColor,
                isVisible = isVisible,
                isBackgroundColor = isBackgroundColor,
                paddingFromTopBottom = paddingFromTopBottom,
                addSpaceAround = addSpaceAround,
                isCollapsible = isCollapsible,
                ironSourceBannerKey = ironSourceBannerKey,
                admobPriority = admobPriority,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                backgroundColor = backgroundColor,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                appLovinBannerKey = appLovinBannerKey,
                collapsibleType = collapsibleType,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdFailed,
                onAdClose = onAdClose,

                context = context
            )

        } else {
            // In this branch nothing is drawn and this function calls none of onAdLoaded,
            // onAdFailed or onAdClose, so the caller gets no callback. Only an info log under the
            // tag TARGET is written.
            Log.i(
                "TARGET",
                "Ad is not allowed to be displayed for this region"
            )
        }
    }
}
