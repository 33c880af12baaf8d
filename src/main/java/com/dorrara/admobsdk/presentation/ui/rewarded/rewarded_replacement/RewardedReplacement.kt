/*
 * Picks one ad composable for a slot the caller treats as a rewarded placement, based on
 * selectedAdConfig.adType. Each branch first chooses an ad unit id: a fixed literal for that ad
 * type when RemoteConfig.isDebuggable is true, otherwise the config's own id after a test-id
 * check. It then copies per-slot fields from AdConfigs, and network keys and priorities from
 * RemoteConfig.filteredAppDetail, into locals. Finally it calls the banner, native, interstitial,
 * interstitial-rewarded, rewarded or app-open composable with those values and the caller's
 * callbacks. Besides its parameters it reads the global RemoteConfig and the composition's
 * LocalContext, both fresh on every composition. Callback wiring differs per ad type, so which
 * callbacks a caller can expect depends on adType.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.rewarded_replacement

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.AdSize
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
 * Emits at most one ad composable per composition. If adType matches none of the branches, it
 * emits nothing and calls no callback. onAdLoadFailed is forwarded to every child as onAdFailed.
 * onAdClose's first argument is a String adId, but on the release test-id path below it carries a
 * descriptive message instead. onRewardedCallBack takes an Int adId, so the two callbacks identify
 * the ad with different types.
 */
@Composable
fun RewardedReplacement(
    selectedAdConfig: AdConfigs,
    adUiConfig: AdUiConfig,
    onAdLoaded: () -> Unit,
    onAdLoadFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (adId: String, position: Int, adPosition: String, isAdClicked: Boolean) -> Unit,
    onRewardedCallBack: (adId: Int, adPosition: String) -> Unit
) {
    // The context is used to compute the banner AdSize and is passed to InterstitialAdComposable;
    // the app open, interstitial rewarded, native and rewarded branches do not use it.
    val context = LocalContext.current

    // Every branch follows the same order: choose the ad unit id, copy config and remote values
    // into locals with defaults, then call the child. Renaming a field in AdConfigs or in the
    // filtered app detail means editing each branch that reads it, because nothing is shared
    // between branches.
    when (selectedAdConfig.adType) {
        // App open receives content and onAdFailedToShowFullScreenContent, but not
        // onRewardedCallBack or the context.
        AdType.AppOpen -> {
            Log.i("rewardedTYPE", "AppOpenAdInRewarded is Collapsible Called")

            // Final adUnitId based on debug/release mode
            val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else {
                // Release path: isTestAdUnitId alone decides whether the configured id is
                // rejected. Example: with isDebuggable false, a config id that isTestAdUnitId
                // flags leads to the return below, and any other id is used unchanged. With
                // isDebuggable true, the config id is neither checked nor used.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.e(
                        "AdError",
                        "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                    )
                    // In this branch a rejected id ends the composable without invoking content or
                    // onAdClose. The caller therefore receives no callback at all, and nothing is
                    // composed for the slot on this pass.
                    return
                } else selectedAdConfig.adUnitId
            }

            // Assign final values from the selected config
            val finalAppOpenAdId: Int = selectedAdConfig.openAppAdId ?: -1

            val finalAdPosition: String = selectedAdConfig.adPosition
            // reload and preload are copied unchanged; how they affect loading is decided inside
            // AppOpenAdComposable.
            val finalReloadAd = selectedAdConfig.reload
            val finalIsPreLoad = selectedAdConfig.preLoad
            // When RemoteConfig.filteredAppDetail is null, every network value falls back to a
            // default. The enabled flag becomes false, each priority becomes -1, and each key
            // becomes an empty string. For example, with no app detail loaded this call gets
            // isAppLovinIronSourceEnabled = false, admobPriority = -1, appLovinPriority
            // = -1 and ironSourcePriority = -1. How -1 is handled is up to the receiving
            // composable.
            val appLovinIronSourceEnabled =
                RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val finalAppLovinPriority: Int = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val finalIronSourcePriority: Int =
                RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            // Of the per-network keys, only the AppLovin open-app key and the IronSource
            // interstitial key are read for app open ads.
            val finalAppLovinOpenAppKey: String =
                RemoteConfig.filteredAppDetail?.appLovinOpenAppKey ?: ""
            val finalIronSourceInterKey: String =
                RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: ""

            // Pass the final parameters to your composable function
            AppOpenAdComposable(
                adUnitId = finalAdUnitId,
                appOpenAdId = finalAppOpenAdId,
                adPosition = finalAdPosition,
                reload = finalReloadAd,
                preload = finalIsPreLoad,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = selectedAdConfig.loadingBar,
                isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                admobPriority = finalAdmobPriority,
                appLovinPriority = finalAppLovinPriority,
                ironSourcePriority = finalIronSourcePriority,
                ironSourceInterKey = finalIronSourceInterKey,
                appLovinOpenAppKey = finalAppLovinOpenAppKey,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = adUiConfig.content
            )

        }

        // Banner splits on isCollapsibleBanner: true goes to BannerAdCollapsible, false to
        // BannerAdComposable. Both sub-branches build the same set of locals. They differ only in
        // the debug id literal, the log text and the composable they call.
        AdType.Banner -> {
            if (selectedAdConfig.isCollapsibleBanner) {
                Log.i("rewardedTYPE", "BannerAdInRewarded is Collapsible Called")

                // Final adUnitId based on debug/release mode
                val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/2014213617"
                } else {
                    // The release check is the same as for app open. Here, though, a rejected id
                    // is reported through content before returning.
                    if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        Log.e(
                            "AdError",
                            "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                        )
                        // content receives a lambda that, when called, reports onAdClose with a
                        // message naming the rejected id and bannerId, position 0, the config's
                        // adPosition and isAdClicked false. Example: a null bannerId shows as
                        // "adId: null" in that message, since the -1 default is applied only
                        // further down. When or whether the lambda runs depends on
                        // adUiConfig.content.
                        adUiConfig.content.invoke {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                                0,
                                selectedAdConfig.adPosition,
                                false
                            )
                        }
                        // Returning here skips every child composable, so onAdLoaded and
                        // onAdLoadFailed are never reached for this slot on this path.
                        return
                    } else selectedAdConfig.adUnitId
                }

                // Assign final values from the selected config
                val finalBannerId: Int = selectedAdConfig.bannerId ?: -1
                val finalAdPosition: String = selectedAdConfig.adPosition
                // bannerSize builds the AdSize from the config and the context. It is recomputed
                // on each composition rather than remembered.
                val finalAdSize: AdSize = selectedAdConfig.bannerSize(context)
                val finalShimmerStyleBoxDark: Boolean = selectedAdConfig.isShimmerDark
                val finalBannerBorder: Boolean = selectedAdConfig.bannerBorder
                val finalBannerSpaceFromTopBottom: Boolean = selectedAdConfig.bannerSpaceFromTopBottom
                val appLovinIronSourceEnabled =
                    RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
                // Always true in this branch, because it is the condition that led here.
                val finalIsCollapsibleBanner: Boolean = selectedAdConfig.isCollapsibleBanner
                val finalCollapsibleType: String = selectedAdConfig.collapsibleType
                val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
                val finalAppLovinPriority: Int =
                    RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
                val finalIronSourcePriority: Int =
                    RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
                val finalAppLovinBannerId: String =
                    RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: ""
                val finalIronSourceInterKey: String =
                    RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: ""
                val customColor = selectedAdConfig.bannerBackgroundColor
                val isVisible = selectedAdConfig.isVisible
                val isBgColor = selectedAdConfig.isBackgroundColor
                // paddingFromTopBottom and bannerSpaceFromTopBottom are separate config fields,
                // passed as paddingFromTopBottom and addSpaceAround respectively.
                val giapPadding = selectedAdConfig.paddingFromTopBottom
                val bannerBorderColor = selectedAdConfig.bannerBorderColor
                // Banners use the general countryTargeting and continentTargeting lists, not the
                // InterAd or NativeAd variants the other ad types read.
                val countryTargeting = selectedAdConfig.countryTargeting
                val continentTargeting = selectedAdConfig.continentTargeting
                val globalTargeting = selectedAdConfig.globalAdTarget

                // Banners get onAdLoadFailed as onAdFailed. They receive neither
                // onAdFailedToShowFullScreenContent nor onRewardedCallBack, so those never fire
                // for a banner.
                BannerAdCollapsible(
                    size = finalAdSize,
                    adUnitId = finalAdUnitId,
                    bannerAdId = finalBannerId,
                    adPosition = finalAdPosition,
                    isShimmerDark = finalShimmerStyleBoxDark,
                    showBorder = finalBannerBorder,
                    addSpaceAround = finalBannerSpaceFromTopBottom,
                    isVisible = isVisible,
                    isBackgroundColor = isBgColor,
                    isCollapsible = finalIsCollapsibleBanner,
                    ironSourceBannerKey = finalIronSourceInterKey,
                    admobPriority = finalAdmobPriority,
                    appLovinPriority = finalAppLovinPriority,
                    ironSourcePriority = finalIronSourcePriority,
                    bannerBorderColor = bannerBorderColor,
                    backgroundColor = customColor,
                    isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                    appLovinBannerKey = finalAppLovinBannerId,
                    globalAdTarget = globalTargeting,
                    countryTargeting = countryTargeting,
                    continentTargeting = continentTargeting,
                    paddingFromTopBottom = giapPadding,
                    collapsibleType = finalCollapsibleType,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )

            } else {
                // The non-collapsible path has the same locals and the same early exit on a
                // release test id as the collapsible one. Only the debug id literal and the target
                // composable differ.
                Log.i("rewardedTYPE", "BannerAdInRewarded is Non-Collapsible Called")

                // Final adUnitId based on debug/release mode
                val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        Log.e(
                            "AdError",
                            "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                        )
                        // This is the same deferred onAdClose report as in the collapsible branch,
                        // with bannerId in the message and position 0.
                        adUiConfig.content.invoke {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                                0,
                                selectedAdConfig.adPosition,
                                false
                            )
                        }
                        return
                    } else selectedAdConfig.adUnitId
                }

                // Assign final values from the selected config
                val finalBannerId: Int = selectedAdConfig.bannerId ?: -1
                // A null bannerId became -1 on the line above. How -1 is handled is up to
                // BannerAdComposable.
                val finalAdPosition: String = selectedAdConfig.adPosition
                val finalAdSize: AdSize = selectedAdConfig.bannerSize(context)
                val finalShimmerStyleBoxDark: Boolean = selectedAdConfig.isShimmerDark
                val finalBannerBorder: Boolean = selectedAdConfig.bannerBorder
                val finalBannerSpaceFromTopBottom: Boolean = selectedAdConfig.bannerSpaceFromTopBottom
                // Always false here, since this is the else branch of the isCollapsibleBanner
                // check.
                val finalIsCollapsibleBanner: Boolean = selectedAdConfig.isCollapsibleBanner
                val finalCollapsibleType: String = selectedAdConfig.collapsibleType
                val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
                val finalAppLovinPriority: Int =
                    RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
                val finalIronSourcePriority: Int =
                    RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
                val finalAppLovinBannerId: String =
                    RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: ""
                val finalIronSourceInterKey: String =
                    RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: ""
                val appLovinIronSourceEnabled =
                    RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
                val customColor = selectedAdConfig.bannerBackgroundColor
                val isVisible = selectedAdConfig.isVisible
                val isBgColor = selectedAdConfig.isBackgroundColor
                val giapPadding = selectedAdConfig.paddingFromTopBottom
                val bannerBorderColor = selectedAdConfig.bannerBorderColor
                val countryTargeting = selectedAdConfig.countryTargeting
                val continentTargeting = selectedAdConfig.continentTargeting
                val globalTargeting = selectedAdConfig.globalAdTarget

                // As with the collapsible banner, this call gets no content, no
                // onAdFailedToShowFullScreenContent and no onRewardedCallBack.
                BannerAdComposable(
                    adUnitId = finalAdUnitId,
                    bannerAdId = finalBannerId,
                    adPosition = finalAdPosition,
                    adSize = finalAdSize,
                    isShimmerDark = finalShimmerStyleBoxDark,
                    showBorder = finalBannerBorder,
                    bannerBorderColor = bannerBorderColor,
                    addSpaceAround = finalBannerSpaceFromTopBottom,
                    isCollapsible = finalIsCollapsibleBanner,
                    isVisible = isVisible,
                    isBackgroundColor = isBgColor,
                    paddingFromTopBottom = giapPadding,
                    admobPriority = finalAdmobPriority,
                    appLovinPriority = finalAppLovinPriority,
                    isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                    ironSourcePriority = finalIronSourcePriority,
                    ironSourceBannerKey = finalIronSourceInterKey,
                    backgroundColor = customColor,
                    appLovinBannerKey = finalAppLovinBannerId,
                    collapsibleType = finalCollapsibleType,
                    globalAdTarget = globalTargeting,
                    countryTargeting = countryTargeting,
                    continentTargeting = continentTargeting,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )

            }
        }

        // The interstitial branch is the only one that passes the context explicitly. It also adds
        // interstitialCounter and takes targeting from the InterAd lists.
        AdType.Interstitial -> {
            Log.i("rewardedTYPE", "InterAdInRewarded is Called")

            // Final adUnitId based on debug/release mode
            val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/1033173712"
            } else {
                // This is the same release test-id check as the other branches. A rejected id
                // again leads to a deferred onAdClose and a return.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.e(
                        "AdError",
                        "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                    )
                    // The message names interstitialAdId. Otherwise the report matches the banner
                    // branches: position 0, the config's adPosition and isAdClicked false.
                    adUiConfig.content.invoke {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                } else selectedAdConfig.adUnitId
            }

            // Assign final values from the selected config
            val finalInterstitialId: Int = selectedAdConfig.interstitialAdId ?: -1
            // adPosition is passed through as is, and it is also the value used in the test-id
            // onAdClose report above.
            val finalAdPosition: String = selectedAdConfig.adPosition
            val finalReloadAd = selectedAdConfig.reload
            val finalIsPreLoad = selectedAdConfig.preLoad

            // Interstitials read no IronSource key, only ironSourcePriority; the AppLovin key
            // comes from appLovinInterKey. When filteredAppDetail is null, the fallbacks match the
            // app open branch.
            val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val appLovinIronSourceEnabled =
                RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val finalAppLovinPriority: Int = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val finalIronSourcePriority: Int =
                RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            val finalAppLovinInterId: String =
                RemoteConfig.filteredAppDetail?.appLovinInterKey ?: ""

            // This call gets onAdFailedToShowFullScreenContent and content but not
            // onRewardedCallBack, so a reward is never reported from an interstitial through this
            // function.
            InterstitialAdComposable(
                adUnitId = finalAdUnitId,
                interstitialAdId = finalInterstitialId,
                admobPriority = finalAdmobPriority,
                adPosition = finalAdPosition,
                context = context,
                reload = finalReloadAd,
                preload = finalIsPreLoad,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = selectedAdConfig.loadingBar,
                appLovinPriority = finalAppLovinPriority,
                ironSourcePriority = finalIronSourcePriority,
                appLovinInterId = finalAppLovinInterId,
                interstitialCounter = selectedAdConfig.interstitialCounter,
                isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargeting = selectedAdConfig.countryTargetingInterAd,
                continentTargeting = selectedAdConfig.continentTargetingInterAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = adUiConfig.content
            )
        }

        // InterstitialRewarded and Rewarded are the only branches that forward onRewardedCallBack.
        // Both also receive content and onAdFailedToShowFullScreenContent.
        AdType.InterstitialRewarded -> {
            Log.i("rewardedTYPE", "InterstitialAdInRewarded is  Called")

            // Final adUnitId based on debug/release mode
            val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5354046379"
            } else {
                // The release test-id check works as in the other branches.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.e(
                        "AdError",
                        "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                    )
                    // The message names interstitialRewardedId, with position 0 and isAdClicked
                    // false.
                    adUiConfig.content.invoke {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialRewardedId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                } else selectedAdConfig.adUnitId
            }
            // Assign final values from the selected config
            val finalInterstitialRewardedId: Int =
                selectedAdConfig.interstitialRewardedId ?: -1
            // reload and preload are copied unchanged, as for app open and interstitial.
            val finalAdPosition: String = selectedAdConfig.adPosition
            val finalReloadAd = selectedAdConfig.reload
            val finalIsPreLoad = selectedAdConfig.preLoad
            val finalAppLovinPriority: Int =
                RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val finalIronSourcePriority: Int =
                RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            // The AppLovin and IronSource rewarded keys feed the parameters named appLovinRewardedAdKey
            // and ironSourceRewardedKey below.
            val finalAppLovinInterId: String =
                RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: ""
            val finalIronSourceInterId: String =
                RemoteConfig.filteredAppDetail?.ironSourceRewardedKey ?: ""
            // Example: if filteredAppDetail is loaded with admobPriority 1 and
            // isAppLovinIronSourceEnabled true, the child gets 1 and true. With no detail loaded,
            // it gets -1 and false.
            val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val appLovinIronSourceEnabled =
                RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false

            // Targeting uses the InterAd country and continent lists together with the shared
            // globalAdTarget.
            InterstitialRewardedAdComposable(
                adUnitId = finalAdUnitId,
                interstitialRewardedAdId = finalInterstitialRewardedId,
                adPosition = finalAdPosition,
                admobPriority = finalAdmobPriority,
                reload = finalReloadAd,
                preload = finalIsPreLoad,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = selectedAdConfig.loadingBar,
                appLovinPriority = finalAppLovinPriority,
                ironSourcePriority = finalIronSourcePriority,
                isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                ironSourceRewardedKey = finalIronSourceInterId,
                appLovinRewardedAdKey = finalAppLovinInterId,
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

        // Native takes many styling fields, all copied straight from the config. Only the layout
        // type from nativeAdType and the remote network values are derived.
        AdType.Native -> {
            Log.i("rewardedTYPE", "NativeAdRewarded the Banner Called")

            // Final adUnitId based on debug/release mode
            val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/2247696110"
            } else {
                // The release test-id check works as in the other branches.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.e(
                        "AdError",
                        "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                    )
                    // The message names nativeAdId, with position 0 and isAdClicked false.
                    adUiConfig.content.invoke {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.nativeAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                } else selectedAdConfig.adUnitId
            }
            // Assign final values from the selected config
            val finalNativeId: Int = selectedAdConfig.nativeAdId ?: -1
            val finalAdPosition: String = selectedAdConfig.adPosition
            // nativeAdType reads the whole config to pick the native layout value passed as
            // nativeAdTypes. It runs on each composition.
            val finalNativeAdsType = nativeAdType(selectedAdConfig)
            val finalReloadAd = selectedAdConfig.reload
            // reloadTime and reloadCount go only to the native composable; the other ad types
            // receive reload alone.
            val finalReloadTime = selectedAdConfig.reloadTime
            val finalReloadCount = selectedAdConfig.reloadCount
            val finalIsPreLoad = selectedAdConfig.preLoad
            // fallbackAd is a native-only field and is passed through unchanged.
            val finalFallBackAd = selectedAdConfig.fallbackAd
            val finalIsNativeShimmer = selectedAdConfig.isShimmerDark
            val finalNativeSpaceFromTopBottom: Boolean = selectedAdConfig.nativeSpaceFromTopBottom
            val finalBackgroundColor = selectedAdConfig.backgroundColor
            val finalTitleColor = selectedAdConfig.titleColor
            val finalBodyColor = selectedAdConfig.bodyColor
            val finalAdTextBgColor = selectedAdConfig.adTextBgColor
            val finalAdTextColor = selectedAdConfig.adTextColor
            val finalCallToActionViewTextColor =
                selectedAdConfig.callToActionViewTextColor
            val finalCallToActionViewButtonColor =
                selectedAdConfig.callToActionViewButtonColor
            // If filteredAppDetail is null, the AppLovin native key becomes an empty string.
            val finalAppLovinNativeAdsId: String =
                RemoteConfig.filteredAppDetail?.appLovinNativeAdKey ?: ""
            val finalIronSourceNativeKey: Int =
                RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            val appLovinIronSourceEnabled =
                RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val isVisible = selectedAdConfig.isVisible
            val giapPadding = selectedAdConfig.paddingFromTopBottom
            // These locals hold the native border fields, nativeBorder and nativeBorderColor.
            val bannerBorder = selectedAdConfig.nativeBorder
            val bannerBorderColor = selectedAdConfig.nativeBorderColor
            // Native targeting combines the shared globalAdTarget with the NativeAd country and
            // continent lists.
            val finalGlobalTargeting = selectedAdConfig.globalAdTarget
            val finalAppLovinPriority: Int =
                RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1

            // Native ads get no content and no onAdFailedToShowFullScreenContent. The failure and
            // close callbacks are passed as onAdFailed and onAdClose.
            NativeAdComposable(
                adUnitId = finalAdUnitId,
                nativeAdId = finalNativeId,
                nativeAdTypes = finalNativeAdsType,
                adPosition = finalAdPosition,
                reload = finalReloadAd,
                admobPriority = finalAdmobPriority,
                appLovinPriority = finalAppLovinPriority,
                reloadCount = finalReloadCount,
                reloadTime = finalReloadTime,
                preload = finalIsPreLoad,
                fallbackAd = finalFallBackAd,
                isVisible = isVisible,
                paddingFromTopBottom = giapPadding,
                isShimmerDark = finalIsNativeShimmer,
                spaceFromTopBottom = finalNativeSpaceFromTopBottom,
                backgroundColor = finalBackgroundColor,
                titleColor = finalTitleColor,
                bodyColor = finalBodyColor,
                adTextBgColor = finalAdTextBgColor,
                adTextColor = finalAdTextColor,
                isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                ironSourcePriority = finalIronSourceNativeKey,
                applovinNativeAdKey = finalAppLovinNativeAdsId,
                nativeBorder = bannerBorder,
                nativeBorderColor = bannerBorderColor,
                callToActionViewTextColor = finalCallToActionViewTextColor,
                callToActionViewButtonColor = finalCallToActionViewButtonColor,
                globalAdTarget = finalGlobalTargeting,
                countryTargetingNativeAd = selectedAdConfig.countryTargetingNativeAd,
                continentTargetingNativeAd = selectedAdConfig.continentTargetingNativeAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdClose = onAdClose
            )
        }

        // Rewarded, like interstitial rewarded, receives onRewardedCallBack, content and
        // onAdFailedToShowFullScreenContent.
        AdType.Rewarded -> {
            Log.i("rewardedTYPE", "RewardedAdInRewarded is  Called")

            // Final adUnitId based on debug/release mode
            val finalAdUnitId: String = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5224354917"
            } else {
                // The release test-id check works as in the other branches; a rejected id ends the
                // composable after handing content the deferred report.
                if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                    Log.e(
                        "AdError",
                        "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}"
                    )
                    // The message names rewardedAdId, with position 0, the config's adPosition and
                    // isAdClicked false.
                    adUiConfig.content.invoke {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.rewardedAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                } else selectedAdConfig.adUnitId
            }

            // Assign final values from the selected config
            val finalRewardedId: Int = selectedAdConfig.rewardedAdId ?: -1
            // reload and preload are copied unchanged for the rewarded composable.
            val finalAdPosition: String = selectedAdConfig.adPosition
            val finalReloadAd = selectedAdConfig.reload
            val finalIsPreLoad = selectedAdConfig.preLoad

            // Example: with filteredAppDetail loaded with admobPriority 2 and appLovinPriority 1,
            // the rewarded composable gets 2 and 1. With no detail loaded, both become -1 and the
            // AppLovin rewarded key becomes an empty string.
            val finalAdmobPriority: Int = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val finalAppLovinPriority: Int =
                RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val finalIronSourcePriority: Int =
                RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            // This enabled flag is read the same way in every branch; it is false whenever
            // filteredAppDetail is null.
            val appLovinIronSourceEnabled =
                RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            // The AppLovin rewarded key goes into appLovinRewardedKey. No IronSource key is passed to
            // the rewarded composable, only its priority.
            val finalAppLovinInterId: String =
                RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: ""

            // Rewarded ads take the interstitial targeting lists, countryTargetingInterAd and
            // continentTargetingInterAd, as countryTargeting and continentTargeting.
            RewardedAdComposable(
                adUnitId = finalAdUnitId,
                rewardedAdId = finalRewardedId,
                adPosition = finalAdPosition,
                reload = finalReloadAd,
                preload = finalIsPreLoad,
                loadingBar = selectedAdConfig.loadingBar,
                isVisible = selectedAdConfig.isVisible,
                admobPriority = finalAdmobPriority,
                appLovinPriority = finalAppLovinPriority,
                ironSourcePriority = finalIronSourcePriority,
                isAppLovinIronSourceEnabled = appLovinIronSourceEnabled,
                appLovinRewardedKey = finalAppLovinInterId,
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

        else -> {}

    }

}
