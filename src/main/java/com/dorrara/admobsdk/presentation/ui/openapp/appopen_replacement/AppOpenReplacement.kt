/*
 * Renders one ad composable, chosen by `selectedAdConfig.adType` and, for banners, by
 * `isCollapsibleBanner`. Every branch follows the same path. It first resolves the ad unit id: a
 * debuggable build uses a fixed literal, and a release build uses the configured id unless
 * `Constant.isTestAdUnitId` flags it. It then turns the numeric ad id into an Int with -1 as
 * default. Last, it reads the app-level network settings from `RemoteConfig.filteredAppDetail`
 * with neutral defaults and forwards the caller's callbacks. `RemoteConfig` is global state read
 * on every composition, so a change to it is picked up the next time this composable recomposes.
 */
package com.dorrara.admobsdk.presentation.ui.openapp.appopen_replacement

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.domain.model.banner_id.bannerSize
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.config.AdUiConfig
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.presentation.ui.banner.BannerAdCollapsible
import com.dorrara.admobsdk.presentation.ui.banner.BannerAdComposable
import com.dorrara.admobsdk.presentation.ui.interstitial.InterstitialAdComposable
import com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.InterstitialRewardedAdComposable
import com.dorrara.admobsdk.presentation.ui.native_.ad.NativeAdComposable
import com.dorrara.admobsdk.presentation.ui.openapp.AppOpenAdComposable
import com.dorrara.admobsdk.presentation.ui.rewarded.RewardedAdComposable
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.parser.native_ad.nativeAdType

/**
 * Receives a config and UI config, then delegates the whole ad lifecycle to the chosen child
 * composable. `onAdClose` takes a message, an Int, a position and a Boolean. This function also
 * calls it itself when a release build meets a flagged id, passing 0 and false.
 * `onRewardedCallBack` reaches only the two rewarded branches. `onAdFailedToShowFullScreenContent`
 * reaches only the app-open, interstitial and rewarded branches.
 */
@Composable
 fun AppOpenReplacement(
    selectedAdConfig: AdConfigs,
    adUiConfig: AdUiConfig,
    onAdLoaded: () -> Unit,
    onAdLoadFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit,
) {
    // The context is read from the composition rather than passed in. It is used for `bannerSize`
    // in both banner branches and is handed directly to `InterstitialAdComposable`.
    val context = LocalContext.current

    // These will hold the final values to pass to composables
    val adUnitId: String
    // Both values are declared without initializers, so Kotlin requires each branch to assign them
    // before use. The early-return paths leave `adIdValue` unassigned, which compiles because
    // nothing reads it after the return.
    val adIdValue: Int

    // The branch is re-selected on every recomposition. The two banner composables differ only in
    // collapsibility handling, so Banner splits further on `isCollapsibleBanner`.
    when (selectedAdConfig.adType) {
        AdType.AppOpen -> {
            Log.i("AppOpenTYPE", "BannerAdInAppOpen is Collapsible Called")
            val baseAdConfig = selectedAdConfig
            // `isDebuggable` is checked before the test-id check. In a debuggable build, the
            // configured `adUnitId` is ignored and `isTestAdUnitId` is never called, so any
            // configured value yields the literal below.
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else {
                // Only release builds reach this check. When it returns true, the configured id is
                // not used at all.
                if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                    // A test ad unit must not be served in release: report the failure and stop
                    Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                    // The failure is not reported directly. A lambda that calls `onAdClose` is
                    // handed to `adUiConfig.content`, so whether and when `onAdClose` actually
                    // runs depends on how `content` invokes it. The message embeds both the bad
                    // unit id and the numeric ad id (possibly "null"), followed by 0, the position
                    // and false.
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.openAppAdId,
                            0,
                            baseAdConfig.adPosition,
                            false
                        )

                    }
                    // This returns from the whole composable, not just the branch.
                    // `AppOpenAdComposable` is therefore never composed on this path, and only the
                    // `content` block emitted above appears.
                    return
                }
                // Reached only in a release build whose id passed the check, and this becomes
                // `adUnitId`.
                baseAdConfig.adUnitId
            }
            // A null openAppAdId becomes -1. The same -1 is passed for each priority when
            // filteredAppDetail is null, along with false for the enable flag and "" for
            // the network keys.
            adIdValue = baseAdConfig.openAppAdId ?: -1
            // Every remote value is read through a separate filteredAppDetail read, each
            // falling back on its own when the detail is null.
            AppOpenAdComposable(
                adUnitId = adUnitId,
                appOpenAdId = adIdValue,
                adPosition = baseAdConfig.adPosition,
                reload = baseAdConfig.reload,
                preload = baseAdConfig.preLoad,
                isVisible = baseAdConfig.isVisible,
                loadingBar = baseAdConfig.loadingBar,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                    ?.isAppLovinIronSourceEnabled ?: false,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                ironSourceInterKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey
                    ?: "",
                appLovinOpenAppKey = RemoteConfig.filteredAppDetail?.appLovinOpenAppKey
                    ?: "",
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = adUiConfig.content
            )
        }

        // Banners receive neither `adUiConfig.content` nor `onAdFailedToShowFullScreenContent`. A
        // banner failure therefore surfaces only through `onAdLoadFailed` or `onAdClose` from
        // inside the banner composable.
        AdType.Banner -> {
            // Picks the composable by collapsibility: false goes to `BannerAdComposable`, true to
            // `BannerAdCollapsible`. The same debuggable literal is used in both paths.
            if (selectedAdConfig.isCollapsibleBanner.not()) {
                Log.i("AppOpenTYPE", "BannerAdInAppOpen is Non-Collapsible Called")
                val baseAdConfig = selectedAdConfig
                // As in the app-open branch, a debuggable build skips the test-id check and always
                // uses the fixed banner literal.
                adUnitId = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                        Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                        adUiConfig.content {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.bannerId,
                                0,
                                baseAdConfig.adPosition,
                                false
                            )

                        }
                        return
                    }
                    baseAdConfig.adUnitId
                }
                // A missing `bannerId` becomes -1. For example, a config with `bannerId` = null
                // passes `bannerAdId` = -1 and would print "adId: null" in the failure message
                // above.
                adIdValue = baseAdConfig.bannerId ?: -1
                // `bannerSize(context)` derives the ad size from the config and the screen
                // context. `isCollapsible` is always false in this branch because the branch is
                // taken only when `isCollapsibleBanner` is false. Styling fields come from the
                // config. Network priorities default to -1 and keys to "" when `filteredAppDetail`
                // is null. Country and continent targeting use the general fields, not the
                // interstitial or native ones.
                BannerAdComposable(
                    adUnitId = adUnitId,
                    bannerAdId = adIdValue,
                    adPosition = baseAdConfig.adPosition,
                    adSize = baseAdConfig.bannerSize(context),
                    isShimmerDark = baseAdConfig.isShimmerDark,
                    showBorder = baseAdConfig.bannerBorder,
                    bannerBorderColor = baseAdConfig.bannerBorderColor,
                    addSpaceAround = baseAdConfig.bannerSpaceFromTopBottom,
                    isCollapsible = baseAdConfig.isCollapsibleBanner,
                    isVisible = baseAdConfig.isVisible,
                    isBackgroundColor = selectedAdConfig.isBackgroundColor,
                    paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                        ?.isAppLovinIronSourceEnabled ?: false,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey
                        ?: "",
                    backgroundColor = selectedAdConfig.bannerBackgroundColor,
                    appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey
                        ?: "",
                    collapsibleType = baseAdConfig.collapsibleType,
                    globalAdTarget = selectedAdConfig.globalAdTarget,
                    countryTargeting = selectedAdConfig.countryTargeting,
                    continentTargeting = selectedAdConfig.continentTargeting,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )
            } else  if (selectedAdConfig.isCollapsibleBanner) {
                // Resolves the id exactly as the non-collapsible path does, including returning
                // early on a flagged id in release.
                val baseAdConfig = selectedAdConfig
                adUnitId = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                        Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                        adUiConfig.content {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.bannerId,
                                0,
                                baseAdConfig.adPosition,
                                false
                            )

                        }
                        return
                    }
                    baseAdConfig.adUnitId
                }
                // Unlike the other branches, this log runs only after the id has resolved. A
                // flagged release id therefore returns without this line being written.
                Log.i("AppOpenTYPE", "BannerAdInAppOpen is Collapsible Called")
                // `bannerId` null gives -1, the same fallback as the non-collapsible banner. Here
                // `isCollapsible` is always true, and `collapsibleType` decides how the
                // collapsible banner behaves.
                adIdValue = baseAdConfig.bannerId ?: -1
                // Like every other branch, the collapsible banner takes appLovinPriority and
                // ironSourcePriority from RemoteConfig.filteredAppDetail, so the app-level
                // priorities apply to it as well.
                BannerAdCollapsible(
                    adUnitId = adUnitId,
                    size = baseAdConfig.bannerSize(context),
                    bannerAdId = adIdValue,
                    adPosition = baseAdConfig.adPosition,
                    isShimmerDark = baseAdConfig.isShimmerDark,
                    showBorder = baseAdConfig.bannerBorder,
                    addSpaceAround = baseAdConfig.bannerSpaceFromTopBottom,
                    isCollapsible = baseAdConfig.isCollapsibleBanner,
                    isVisible = baseAdConfig.isVisible,
                    isBackgroundColor = selectedAdConfig.isBackgroundColor,
                    paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                    ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey
                        ?: "",
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    bannerBorderColor = selectedAdConfig.bannerBorderColor,
                    backgroundColor = baseAdConfig.bannerBackgroundColor,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                        ?.isAppLovinIronSourceEnabled ?: false,
                    appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey
                        ?: "",
                    globalAdTarget = baseAdConfig.globalAdTarget,
                    countryTargeting = baseAdConfig.countryTargeting,
                    continentTargeting = baseAdConfig.continentTargeting,
                    collapsibleType = baseAdConfig.collapsibleType,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )
            }

        }

        // Interstitial gets `context` and `interstitialCounter` in addition to the common
        // settings. Its targeting comes from `countryTargetingInterAd` and
        // `continentTargetingInterAd`, not the banner's general targeting fields.
        AdType.Interstitial -> {
            Log.i("AppOpenTYPE", "InterAdInAppOpen is Called")
            val baseAdConfig = selectedAdConfig
            // The debuggable literal here is specific to this branch. In release, a flagged id
            // triggers the same content-wrapped `onAdClose` and early return as the other
            // branches.
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/1033173712"
            } else {
                if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                    Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.interstitialAdId,
                            0,
                            baseAdConfig.adPosition,
                            false
                        )

                    }
                    return
                }
                baseAdConfig.adUnitId
            }
            // A null `interstitialAdId` maps to -1, and that -1 is what `InterstitialAdComposable`
            // receives as `interstitialAdId`.
            adIdValue = baseAdConfig.interstitialAdId ?: -1
            // `adUiConfig.content` is forwarded, so the full-screen composable shares the same
            // content slot used for failures above. `isVisible` is read from `selectedAdConfig`,
            // which is the same object as `baseAdConfig`. `appLovinInterId` defaults to "" when no
            // app detail is present.
            InterstitialAdComposable(
                adUnitId = adUnitId,
                interstitialAdId = adIdValue,
                adPosition = baseAdConfig.adPosition,
                context = context,
                reload = baseAdConfig.reload,
                preload = baseAdConfig.preLoad,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = baseAdConfig.loadingBar,
                interstitialCounter = baseAdConfig.interstitialCounter,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                    ?.isAppLovinIronSourceEnabled ?: false,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                globalAdTarget = baseAdConfig.globalAdTarget,
                countryTargeting = baseAdConfig.countryTargetingInterAd,
                continentTargeting = baseAdConfig.continentTargetingInterAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = adUiConfig.content
            )
        }

        // The interstitial-rewarded branch combines interstitial-style targeting (the InterAd
        // fields) with reward delivery through `onRewardedCallBack`.
        AdType.InterstitialRewarded -> {
            Log.i("AppOpenTYPE", "InterstitialRewardedAdInAppOpen is  Called")
            val baseAdConfig = selectedAdConfig
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5354046379"
            } else {
                if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                    Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.interstitialRewardedId,
                            0,
                            baseAdConfig.adPosition,
                            false
                        )

                    }
                    return
                }
                baseAdConfig.adUnitId
            }
            // A missing `interstitialRewardedId` becomes -1, which is what the failure-free path
            // forwards.
            adIdValue = baseAdConfig.interstitialRewardedId ?: -1
            // This is the only branch that forwards an IronSource rewarded key alongside the
            // AppLovin rewarded key, each defaulting to "" without app detail.
            // `onRewardedCallBack` receives an Int and a String from the child composable. Its
            // meaning is defined there, not here.
            InterstitialRewardedAdComposable(
                adUnitId = adUnitId,
                interstitialRewardedAdId = adIdValue,
                adPosition = baseAdConfig.adPosition,
                reload = baseAdConfig.reload,
                preload = baseAdConfig.preLoad,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = baseAdConfig.loadingBar,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                    ?.isAppLovinIronSourceEnabled ?: false,
                ironSourceRewardedKey = RemoteConfig.filteredAppDetail?.ironSourceRewardedKey
                    ?: "",
                appLovinRewardedAdKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: "",
                globalAdTarget = baseAdConfig.globalAdTarget,
                countryTargeting = baseAdConfig.countryTargetingInterAd,
                continentTargeting = baseAdConfig.continentTargetingInterAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                onRewardedCallBack=onRewardedCallBack,
                content = adUiConfig.content
            )
        }

        // Native receives neither `content` nor `onAdFailedToShowFullScreenContent`. Load failures
        // come only through `onAdLoadFailed`, and closes only through `onAdClose`.
        AdType.Native -> {
            Log.i("AppOpenTYPE", "NativeAdInAppOpen the Banner Called")
            val baseAdConfig = selectedAdConfig
            // A debuggable build uses the native literal below. Release builds check the
            // configured id and may return early exactly like the other branches.
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/2247696110"
            } else {
                if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                    Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.nativeAdId,
                            0,
                            baseAdConfig.adPosition,
                            false
                        )

                    }
                    return
                }
                baseAdConfig.adUnitId
            }
            // `nativeAdId` null becomes -1. The failure message above still prints the raw
            // nullable value.
            adIdValue = baseAdConfig.nativeAdId ?: -1
            // `nativeAdType(baseAdConfig)` derives the native layout types from the whole config.
            // `reloadCount`, `reloadTime` and `fallbackAd` are forwarded only in this branch. The
            // many colour and border fields are passed through unchanged. Targeting uses the
            // NativeAd-specific country and continent fields.
            NativeAdComposable(
                adUnitId = adUnitId,
                nativeAdId = adIdValue,
                adPosition = baseAdConfig.adPosition,
                nativeAdTypes = nativeAdType(baseAdConfig),
                reload = baseAdConfig.reload,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                reloadCount = baseAdConfig.reloadCount,
                reloadTime = baseAdConfig.reloadTime,
                preload = baseAdConfig.preLoad,
                fallbackAd = baseAdConfig.fallbackAd,
                isVisible = selectedAdConfig.isVisible,
                paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                isShimmerDark = selectedAdConfig.isShimmerDark,
                spaceFromTopBottom = selectedAdConfig.nativeSpaceFromTopBottom,
                backgroundColor = selectedAdConfig.backgroundColor,
                titleColor = selectedAdConfig.titleColor,
                bodyColor = selectedAdConfig.bodyColor,
                adTextBgColor = selectedAdConfig.adTextBgColor,
                adTextColor = selectedAdConfig.adTextColor,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                    ?.isAppLovinIronSourceEnabled ?: false,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                applovinNativeAdKey = RemoteConfig.filteredAppDetail?.appLovinNativeAdKey
                    ?: "",
                nativeBorder = selectedAdConfig.nativeBorder,
                nativeBorderColor = selectedAdConfig.nativeBorderColor,
                callToActionViewTextColor = selectedAdConfig.callToActionViewTextColor,
                callToActionViewButtonColor = selectedAdConfig.callToActionViewButtonColor,
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargetingNativeAd = selectedAdConfig.countryTargetingNativeAd,
                continentTargetingNativeAd = selectedAdConfig.continentTargetingNativeAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdClose = onAdClose
            )
        }

        // The rewarded branch mirrors the interstitial-rewarded one, with the same InterAd
        // targeting fields and reward callback, but delegates to a different composable.
        AdType.Rewarded -> {
            Log.i("AppOpenTYPE", "RewardedAdInAppOpen is  Called")
            val baseAdConfig = selectedAdConfig
            // The debuggable literal here differs from the interstitial-rewarded one. The release
            // path checks and may return early in the same way.
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5224354917"
            } else {
                if (Constant.isTestAdUnitId(baseAdConfig.adUnitId)) {
                    Log.e("AdError", "Test adUnitId found in release mode: " + baseAdConfig.adUnitId)
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id " + baseAdConfig.adUnitId + " adId: " + baseAdConfig.rewardedAdId,
                            0,
                            baseAdConfig.adPosition,
                            false
                        )

                    }
                    return
                }
                baseAdConfig.adUnitId
            }
            // A null `rewardedAdId` maps to -1.
            adIdValue = baseAdConfig.rewardedAdId ?: -1
            // Forwards `content`, `onAdFailedToShowFullScreenContent` and `onRewardedCallBack` as
            // the other full-screen branches do. AppLovin settings come from `filteredAppDetail`,
            // with `appLovinRewardedKey` defaulting to "" and each priority to -1 when that detail
            // is null.
            RewardedAdComposable(
                adUnitId = adUnitId,
                rewardedAdId = adIdValue,
                adPosition = baseAdConfig.adPosition,
                reload = baseAdConfig.reload,
                preload = baseAdConfig.preLoad,
                loadingBar = baseAdConfig.loadingBar,
                isVisible = selectedAdConfig.isVisible,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail
                    ?.isAppLovinIronSourceEnabled ?: false,
                appLovinRewardedKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey
                    ?: "",
                globalAdTarget = baseAdConfig.globalAdTarget,
                countryTargeting = baseAdConfig.countryTargetingInterAd,
                continentTargeting = baseAdConfig.continentTargetingInterAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                onRewardedCallBack = onRewardedCallBack,
                content = adUiConfig.content
            )
        }
    }
}
