/*
 * Chooses which ad composable fills an interstitial slot from the configured ad type, so the slot
 * can show an app-open, banner, native, rewarded or interstitial-rewarded ad instead.
 * InterReplacement reads per-ad settings from the selected AdConfigs and network priorities and
 * keys from RemoteConfig.filteredAppDetail, then forwards the caller's callbacks unchanged to the
 * chosen composable. Each branch first settles the ad unit id. When RemoteConfig.isDebuggable is
 * true, a fixed literal replaces the configured id. In release, a configured id that
 * Constant.isTestAdUnitId flags stops the function before any ad composable is called and reports
 * a close through adUiConfig.content instead.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial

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
import com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.InterstitialRewardedAdComposable
import com.dorrara.admobsdk.presentation.ui.native_.ad.NativeAdComposable
import com.dorrara.admobsdk.presentation.ui.openapp.AppOpenAdComposable
import com.dorrara.admobsdk.presentation.ui.rewarded.RewardedAdComposable
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.parser.native_ad.nativeAdType

/**
 * Composes one ad composable for the slot, or nothing at all. onAdFailedToShowFullScreenContent
 * reaches only the AppOpen, Interstitial, InterstitialRewarded and Rewarded branches; the banner
 * and native branches never receive it. On the test-id path, onAdClose gets a message, 0, the ad
 * position and false, in that order.
 */
@Composable
fun InterReplacement(
    selectedAdConfig: AdConfigs,
    adUiConfig: AdUiConfig,
    onAdLoaded: () -> Unit,
    onAdLoadFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit,
) {
    // Read during composition. It is used only by bannerSize in both banner branches and by the
    // Interstitial branch.
    val context = LocalContext.current

    // Branches compare adType with == in order. If the type matches none of the six checked
    // values, nothing is composed and no callback fires.
    if (selectedAdConfig.adType == AdType.AppOpen) {
        // Every branch logs under the tag interstitialTYPE, so one log filter shows which branch
        // ran.
        Log.d("interstitialTYPE", "BannerAdInRewarded is Collapsible Called")
        // Missing values in filteredAppDetail, or a null filteredAppDetail, fall back to -1 for
        // priorities, an empty string for keys and false for the enable flag. The ad id falls back
        // to -1 the same way. The app-open ad uses ironSourceInterKey as its ironSource key.
        AppOpenAdComposable(
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else {
                // Checked only when RemoteConfig.isDebuggable is false. For example, in a release
                // build where isTestAdUnitId returns true, the log, the content call and the
                // return run, and AppOpenAdComposable is never reached.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    // Logged under AdError rather than interstitialTYPE, so test-id rejections can
                    // be filtered separately.
                    Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // content is handed a block that calls onAdClose with a message naming the
                    // unit id and openAppAdId, then 0, adPosition and false. Whether and when that
                    // block runs is up to content. If openAppAdId is null, the message reads null
                    // for it.
                    adUiConfig.content {
                        onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.openAppAdId}", 0, selectedAdConfig.adPosition, false)
                    }
                    // This return sits inside an argument expression, so it exits InterReplacement
                    // itself, not just the if. No ad composable is emitted in this composition.
                    return
                } else {
                    // This is the only path where the configured id reaches the ad: the build is
                    // not debuggable and the id is not flagged as a test id.
                    selectedAdConfig.adUnitId
                }
            },
            appOpenAdId = selectedAdConfig.openAppAdId ?: -1,
            adPosition = selectedAdConfig.adPosition,
            reload = selectedAdConfig.reload,
            preload = selectedAdConfig.preLoad,
            isVisible = selectedAdConfig.isVisible,
            loadingBar = selectedAdConfig.loadingBar,
            isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
            admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
            appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
            ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
            ironSourceInterKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: "",
            appLovinOpenAppKey = RemoteConfig.filteredAppDetail?.appLovinOpenAppKey ?: "",
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdLoadFailed,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
            onAdClose = onAdClose,
            content = adUiConfig.content
        )

    } else if (selectedAdConfig.adType == AdType.Banner) {

        // The else-if below tests the exact negation, so exactly one of the two banner composables
        // runs.
        if (selectedAdConfig.isCollapsibleBanner) {
            // Both banner branches take no content, no full-screen failure callback and no
            // rewarded callback.
            Log.d("interstitialTYPE", "BannerAdInInterstitial is Collapsible Called")
            // Banners use countryTargeting and continentTargeting. The interstitial-style branches
            // use the InterAd variants instead, and native uses its own pair. The size comes from
            // bannerSize, computed with the current context.
            BannerAdCollapsible(
                size = selectedAdConfig.bannerSize(context),
                adUnitId = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/2014213617"
                } else {
                    // Same release-only test-id gate as the app-open branch. On a match, the
                    // collapsible banner is never composed.
                    if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        // The close message names bannerId here. A null bannerId shows as null in
                        // the text, while the ad itself receives -1.
                        adUiConfig.content {
                            onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}", 0, selectedAdConfig.adPosition, false)
                        }
                        // Leaves InterReplacement entirely, so the non-collapsible branch is not
                        // tried either.
                        return
                    } else {
                        // The configured id passes through unchanged in release when it is not a
                        // test id.
                        selectedAdConfig.adUnitId
                    }
                },
                bannerAdId = selectedAdConfig.bannerId ?: -1,
                adPosition = selectedAdConfig.adPosition,
                isShimmerDark = selectedAdConfig.isShimmerDark,
                showBorder = selectedAdConfig.bannerBorder,
                addSpaceAround = selectedAdConfig.bannerSpaceFromTopBottom,
                isCollapsible = selectedAdConfig.isCollapsibleBanner,
                collapsibleType = selectedAdConfig.collapsibleType,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: "",
                ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: "",
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                backgroundColor = selectedAdConfig.bannerBackgroundColor,
                bannerBorderColor = selectedAdConfig.bannerBorderColor,
                isVisible = selectedAdConfig.isVisible,
                isBackgroundColor = selectedAdConfig.isBackgroundColor,
                paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdClose = onAdClose,
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargeting = selectedAdConfig.countryTargeting,
                continentTargeting = selectedAdConfig.continentTargeting
            )
        } else if (!selectedAdConfig.isCollapsibleBanner) {
            // Reached only when isCollapsibleBanner is false.
            Log.d("interstitialTYPE", "BannerAdInInterstitial is Non-Collapsible Called")
            // isCollapsible is forwarded from isCollapsibleBanner, so it is always false in this
            // branch. collapsibleType is still passed as configured. adSize is computed by the
            // same bannerSize call as the collapsible branch.
            BannerAdComposable(
                adUnitId = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    // Same release-only gate. On a match, this banner is never composed.
                    if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        // The log text is identical across branches. Only the ad id in the close
                        // message tells them apart.
                        Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        // The close block carries bannerId and the usual 0, adPosition and false.
                        adUiConfig.content {
                            onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}", 0, selectedAdConfig.adPosition, false)
                        }
                        // Exits InterReplacement without composing any banner.
                        return
                    } else {
                        // The configured id is used as-is.
                        selectedAdConfig.adUnitId
                    }
                },
                bannerAdId = selectedAdConfig.bannerId ?: -1,
                adPosition = selectedAdConfig.adPosition,
                adSize = selectedAdConfig.bannerSize(context),
                isShimmerDark = selectedAdConfig.isShimmerDark,
                showBorder = selectedAdConfig.bannerBorder,
                addSpaceAround = selectedAdConfig.bannerSpaceFromTopBottom,
                isCollapsible = selectedAdConfig.isCollapsibleBanner,
                collapsibleType = selectedAdConfig.collapsibleType,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: "",
                ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: "",
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                backgroundColor = selectedAdConfig.bannerBackgroundColor,
                bannerBorderColor = selectedAdConfig.bannerBorderColor,
                isVisible = selectedAdConfig.isVisible,
                isBackgroundColor = selectedAdConfig.isBackgroundColor,
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargeting = selectedAdConfig.countryTargeting,
                continentTargeting = selectedAdConfig.continentTargeting,
                paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdClose = onAdClose
            )
        }

    } else if (selectedAdConfig.adType == AdType.Interstitial) {
        // The interstitial is the only branch here given interstitialCounter, and with the shown
        // arguments it receives context.
        Log.d("interstitialTYPE", "InterAdInInterstitial is Called")
        // Of all the branches, only this one receives context directly and also
        // interstitialCounter.
        InterstitialAdComposable(
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/1033173712"
            } else {
                // Same release-only gate. On a match, InterstitialAdComposable is never called.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // The close message names interstitialAdId. The block still needs content to
                    // run it before onAdClose is reported.
                    adUiConfig.content {
                        onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialAdId}", 0, selectedAdConfig.adPosition, false)
                    }
                    // Returns before the interstitial composable is emitted.
                    return
                } else {
                    // The configured id reaches the interstitial only in release builds with a
                    // non-test id.
                    selectedAdConfig.adUnitId
                }
            },
            interstitialAdId = selectedAdConfig.interstitialAdId ?: -1,
            adPosition = selectedAdConfig.adPosition,
            admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
            context = context,
            reload = selectedAdConfig.reload,
            isVisible = selectedAdConfig.isVisible,
            preload = selectedAdConfig.preLoad,
            loadingBar = selectedAdConfig.loadingBar,
            appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
            ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
            appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
            interstitialCounter = selectedAdConfig.interstitialCounter,
            isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
            globalAdTarget = selectedAdConfig.globalAdTarget,
            countryTargeting = selectedAdConfig.countryTargetingInterAd,
            continentTargeting = selectedAdConfig.continentTargetingInterAd,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdLoadFailed,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
            onAdClose = onAdClose,
            content = adUiConfig.content
        )
    } else if (selectedAdConfig.adType == AdType.InterstitialRewarded) {
        // The interstitial-rewarded ad gets its own ironSource and AppLovin rewarded keys, not the
        // interstitial keys. Targeting uses the InterAd country and continent lists.
        Log.d("interstitialTYPE", "InterstitialRewardedAdInInterstitial is  Called")
        // This branch and Rewarded are the only ones given onRewardedCallBack.
        InterstitialRewardedAdComposable(
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5354046379"
            } else {
                // Same release-only gate. On a match, nothing is composed and onRewardedCallBack
                // cannot fire from this call.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // The close message names interstitialRewardedId. If it is null, the text
                    // shows null while the ad would have received -1.
                    adUiConfig.content {
                        onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialRewardedId}", 0, selectedAdConfig.adPosition, false)
                    }
                    // Exits InterReplacement before the interstitial-rewarded composable is
                    // emitted.
                    return
                } else {
                    // The configured id is used unchanged.
                    selectedAdConfig.adUnitId
                }
            },
            interstitialRewardedAdId = selectedAdConfig.interstitialRewardedId ?: -1,
            adPosition = selectedAdConfig.adPosition,
            reload = selectedAdConfig.reload,
            preload = selectedAdConfig.preLoad,
            appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
            ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
            isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
            ironSourceRewardedKey = RemoteConfig.filteredAppDetail?.ironSourceRewardedKey ?: "",
            appLovinRewardedAdKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: "",
            loadingBar = selectedAdConfig.loadingBar,
            isVisible = selectedAdConfig.isVisible,
            admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
            globalAdTarget = selectedAdConfig.globalAdTarget,
            countryTargeting = selectedAdConfig.countryTargetingInterAd,
            continentTargeting = selectedAdConfig.continentTargetingInterAd,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdLoadFailed,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
            onAdClose = onAdClose,
            onRewardedCallBack = onRewardedCallBack,
            content = adUiConfig.content
        )
    } else if (selectedAdConfig.adType == AdType.Native) {
        // Native is the only branch given reloadCount, reloadTime, fallbackAd and text and colour
        // styling. Its layout variants come from nativeAdType, which reads the whole selected
        // config. It receives no content, so its output is laid out by NativeAdComposable alone.
        Log.d("interstitialTYPE", "NativeAdInInterstitial the Banner Called")
        // Native takes an AppLovin native key and an ironSource priority but no ironSource key.
        // Its targeting uses countryTargetingNativeAd and continentTargetingNativeAd.
        NativeAdComposable(
            adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/2247696110"
            } else {
                // Same release-only gate. On a match, NativeAdComposable is never called.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // The close message names nativeAdId, followed by 0, adPosition and false.
                    adUiConfig.content {
                        onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.nativeAdId}", 0, selectedAdConfig.adPosition, false)
                    }
                    // Leaves InterReplacement with nothing composed for the native slot.
                    return
                } else {
                    // The configured id passes through in release when it is not a test id.
                    selectedAdConfig.adUnitId
                }
            },
            nativeAdId = selectedAdConfig.nativeAdId ?: -1,
            adPosition = selectedAdConfig.adPosition,
            nativeAdTypes = nativeAdType(selectedAdConfig),
            reload = selectedAdConfig.reload,
            admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
            appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
            reloadCount = selectedAdConfig.reloadCount,
            reloadTime = selectedAdConfig.reloadTime,
            preload = selectedAdConfig.preLoad,
            fallbackAd = selectedAdConfig.fallbackAd,
            isVisible = selectedAdConfig.isVisible,
            paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
            isShimmerDark = selectedAdConfig.isShimmerDark,
            spaceFromTopBottom = selectedAdConfig.nativeSpaceFromTopBottom,
            backgroundColor = selectedAdConfig.backgroundColor,
            titleColor = selectedAdConfig.titleColor,
            bodyColor = selectedAdConfig.bodyColor,
            adTextBgColor = selectedAdConfig.adTextBgColor,
            adTextColor = selectedAdConfig.adTextColor,
            isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
            ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
            applovinNativeAdKey = RemoteConfig.filteredAppDetail?.appLovinNativeAdKey ?: "",
            nativeBorderColor = selectedAdConfig.nativeBorderColor,
            nativeBorder = selectedAdConfig.nativeBorder,
            callToActionViewTextColor = selectedAdConfig.callToActionViewTextColor,
            callToActionViewButtonColor = selectedAdConfig.callToActionViewButtonColor,
            globalAdTarget = selectedAdConfig.globalAdTarget,
            countryTargetingNativeAd = selectedAdConfig.countryTargetingNativeAd,
            continentTargetingNativeAd = selectedAdConfig.continentTargetingNativeAd,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdLoadFailed,
            onAdClose = onAdClose
        )
    } else if (selectedAdConfig.adType == AdType.Rewarded) {
        // The rewarded branch takes an AppLovin rewarded key but no ironSource key. Like the
        // interstitial-rewarded branch, it uses the InterAd targeting lists.
        Log.d("interstitialTYPE", "RewardedAdInInterstitial is  Called")
            // It receives content and both full-screen callbacks, matching the other full-screen
            // branches.
            RewardedAdComposable(
                adUnitId = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/5224354917"
                } else {
                    // Same release-only gate. On a match, RewardedAdComposable is never called.
                    if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        Log.d("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        // The close message names rewardedAdId. Any reward can only come through
                        // the ad composable, never from this path.
                        adUiConfig.content {
                            onAdClose("Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.rewardedAdId}", 0, selectedAdConfig.adPosition, false)
                        }
                        // Returns from InterReplacement before the rewarded composable is emitted.
                        return
                    } else {
                        // The configured id reaches the rewarded ad only when the build is not
                        // debuggable and the id is not a test id.
                        selectedAdConfig.adUnitId
                    }
                },
                rewardedAdId = selectedAdConfig.rewardedAdId ?: -1,
                adPosition = selectedAdConfig.adPosition,
                reload = selectedAdConfig.reload,
                preload = selectedAdConfig.preLoad,
                loadingBar = selectedAdConfig.loadingBar,
                isVisible = selectedAdConfig.isVisible,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                appLovinRewardedKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: "",
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargeting = selectedAdConfig.countryTargetingInterAd,
                continentTargeting = selectedAdConfig.continentTargetingInterAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                onRewardedCallBack = onRewardedCallBack,
                content = adUiConfig.content
            )
        }
}
