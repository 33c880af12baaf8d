/*
 * Shows a banner ad in Compose, first deciding whether targeting allows it and then handing
 * rendering to AdMobBannerAd. When globalAdTarget is false, shouldDisplayBannerAd gates the banner
 * and getTargetedBannerAdSizeByLocale picks its size. When it is true, the banner is shown at the
 * requested size with the targeting lists ignored. rememberCollapsibleAdViewWithLifecycle builds a
 * remembered AdView whose request carries a collapsible extra, destroys it on dispose, and turns
 * every listener event into loadAdRequest(false) plus, for some events, a caller callback.
 */
package com.dorrara.admobsdk.presentation.ui.banner

import android.util.Log
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dorrara.admobsdk.domain.model.country.banner.ContinentTargeting
import com.dorrara.admobsdk.domain.model.country.banner.CountryTargeting
import com.dorrara.admobsdk.utils.country.shouldDisplayBannerAd
import com.dorrara.admobsdk.utils.country.getTargetedBannerAdSizeByLocale

/**
 * Most parameters pass straight through to AdMobBannerAd. Only the ad size can change, and the
 * three callbacks are rewrapped in lambdas that forward the same arguments.
 */
@Composable
fun BannerAdCollapsible(
    modifier: Modifier = Modifier,
    size: AdSize = AdSize.FULL_BANNER,
    adUnitId: String,
    bannerAdId: Int,
    adPosition: String,
    isShimmerDark: Boolean,
    showBorder: Boolean,
    addSpaceAround: Boolean,
    isVisible: Boolean,
    isBackgroundColor: Boolean,
    isCollapsible: Boolean,
    ironSourceBannerKey: String,
    admobPriority: Int,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    bannerBorderColor: String,
    backgroundColor: String,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinBannerKey: String,
    globalAdTarget: Boolean,
    countryTargeting: List<CountryTargeting>,
    continentTargeting: List<ContinentTargeting>,
    paddingFromTopBottom: Int,
    collapsibleType: String,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit
) {
    // Read once from the composition and passed both to the targeting helpers and to
    // AdMobBannerAd.
    val context = LocalContext.current

    // False means the region rules decide; the else branch below handles the true case.
    if (!globalAdTarget) {

        // Region targeting decides whether the banner is shown and at which size
        if (shouldDisplayBannerAd(countryTargeting, continentTargeting, context)) {

            // The requested size goes in with both targeting lists, and whatever the helper
            // returns replaces size for this branch only.
            val newAdSize = getTargetedBannerAdSizeByLocale(
                countryTargeting,
                continentTargeting,
                size,
                context
            )

            AdMobBannerAd(
                adSize = newAdSize,
                adUnitId = adUnitId,
                bannerAdId = bannerAdId,
                adPosition = adPosition,
                isShimmerDark = isShimmerDark,
                showBorder = showBorder,
                borderColor = bannerBorderColor,
                isVisible = isVisible,
                isBackgroundColor = isBackgroundColor,
                isCollapsible = isCollapsible,
                ironSourceBannerKey = ironSourceBannerKey,
                admobPriority = admobPriority,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                addSpaceAround = addSpaceAround,
                backgroundColor = backgroundColor,
                paddingFromTopBottom = paddingFromTopBottom,
                collapsibleType = collapsibleType,
                onAdFailed = { onAdFailed(it) },
                onAdLoaded = { onAdLoaded() },
                onAdClose = { a, p, ad, b -> onAdClose(a, p, ad, b) },
                appLovinBannerKey = appLovinBannerKey,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                context = context
            )

        } else {
            // A rejected region only logs here; onAdFailed is not called, so the caller gets no
            // callback and nothing is drawn.
            Log.i("TARGET", "Ad is not allowed to be displayed for this region")
        }

    } else if (globalAdTarget) {

        // Global targeting uses size exactly as given, with no region check.
        AdMobBannerAd(
            adSize = size,
            adUnitId = adUnitId,
            bannerAdId = bannerAdId,
            adPosition = adPosition,
            isShimmerDark = isShimmerDark,
            showBorder = showBorder,
            borderColor = bannerBorderColor,
            isVisible = isVisible,
            isBackgroundColor = isBackgroundColor,
            isCollapsible = isCollapsible,
            ironSourceBannerKey = ironSourceBannerKey,
            admobPriority = admobPriority,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            addSpaceAround = addSpaceAround,
            backgroundColor = backgroundColor,
            paddingFromTopBottom = paddingFromTopBottom,
            collapsibleType = collapsibleType,
            context = context,
            onAdFailed = { onAdFailed(it) },
            onAdLoaded = { onAdLoaded() },
            onAdClose = { a, p, ad, b -> onAdClose(a, p, ad, b) },
            appLovinBannerKey = appLovinBannerKey,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled
        )
    }

}

/**
 * This builds an AdView and starts loading it once per context, size, ad unit id and collapsible
 * type; the view is kept across recompositions and destroyed when it leaves the composition.
 */
@Composable
fun rememberCollapsibleAdViewWithLifecycle(
    adSize: AdSize,
    adUnitId: String,
    collapsibleType: String,
    loadAdRequest: (Boolean) -> Unit,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdClose: () -> Unit
): AdView {
    val context = LocalContext.current
    // Changing any key (context, size, unit id or collapsible type) builds a fresh AdView and
    // starts a new load. Changing only the callbacks keeps the existing view.
    val adView = remember(context, adSize, adUnitId, collapsibleType) {
        val adView = AdView(context)

        // collapsibleType is sent as the value of the collapsible network extra for the AdMob
        // adapter.
        val extras = bundleOf("collapsible" to collapsibleType)

        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        // The view fills the parent's width and wraps its height to the loaded banner.
        adView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Size and unit id are set before loadAd, because AdView needs both before a request can
        // be made.
        adView.setAdSize(adSize)
        adView.adUnitId = adUnitId
        // load the ad
        adView.loadAd(adRequest)
        adView
    }
    // Keyed on adView, so when new keys produce a new view, the previous one is destroyed and not
    // leaked.
    DisposableEffect(adView) {
        onDispose { adView.destroy() }
    }
    // The listener is reassigned on every recomposition, so events always reach the latest lambdas
    // passed in.
    adView.adListener = object : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked()
            // Every event resets loadAdRequest to false. Only closed, failed-to-load and loaded
            // also notify the caller.
            loadAdRequest(false)
        }

        override fun onAdClosed() {
            super.onAdClosed()
            loadAdRequest(false)
            onAdClose()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            loadAdRequest(false)
            // The caller receives the error's toString text, not the LoadAdError object.
            onAdFailed(adError.toString())
        }

        override fun onAdImpression() {
            super.onAdImpression()
            loadAdRequest(false)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            loadAdRequest(false)
            onAdLoaded()
        }

        override fun onAdOpened() {
            super.onAdOpened()
            loadAdRequest(false)
        }

        override fun onAdSwipeGestureClicked() {
            super.onAdSwipeGestureClicked()
            loadAdRequest(false)
        }
    }

    return adView
}
