/*
 * Chooses which ad composable to render for one slot from the adType of the selected AdConfigs,
 * and passes it that config's fields, the caller's callbacks and provider settings read from
 * RemoteConfig.filteredAppDetail. Each branch first settles the ad unit id: when
 * RemoteConfig.isDebuggable is true, a fixed literal for that ad kind replaces the configured id;
 * otherwise the configured adUnitId is kept unless Constant.isTestAdUnitId flags it. A flagged id
 * ends the branch early: it logs an error, renders adUiConfig.content with a handler that reports
 * the failure through onAdClose, and returns before any ad composable is called. Banner splits
 * further on isCollapsibleBanner, and any adType not matched renders nothing.
 */
package com.dorrara.admobsdk.presentation.ui.native_.native_replacement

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
 * The callbacks reach whichever ad composable runs without being wrapped.
 * onAdFailedToShowFullScreenContent reaches only the AppOpen, Interstitial, InterstitialRewarded
 * and Rewarded branches, and onRewardedCallBack only InterstitialRewarded and Rewarded. Banner and
 * Native branches never receive adUiConfig, so for them adUiConfig.content is used only on the
 * flagged-id failure path.
 */
@Composable
internal fun NativeReplacement(
    selectedAdConfig: AdConfigs,
    adUiConfig: AdUiConfig,
    onAdLoaded: () -> Unit,
    onAdLoadFailed: (error: String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (finalAdType: String, counter: Int, adPosition: String, disableInProdMode: Boolean) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit
) {
    // The Context is read once per composition. The banner branches use it to size the ad and the
    // interstitial branch passes it on as the context.
    val context = LocalContext.current
    // Nothing follows this when, so a return inside any branch only skips that branch's ad
    // composable call. Because the function returns Unit, leaving early emits nothing further for
    // this composition.
    when(selectedAdConfig.adType){
        // AppOpen takes the open-app key from filteredAppDetail and the interstitial key for
        // IronSource, along with the shared priorities.
        AdType.AppOpen -> {
            // Every branch logs under the NativeTYPE tag before settling the id, so this line is
            // logged even when the branch then returns on a flagged id.
            Log.d("NativeTYPE", "AppOpenAdInNative is  Called")
            // adUnitId is an if-expression. With isDebuggable true the configured id is never
            // checked. For example, if isDebuggable is false and isTestAdUnitId flags the
            // configured id, control logs the error, renders content and returns. If the id is not
            // flagged, the configured id becomes adUnitId.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else {
                //Test ad unit ids are not allowed in release mode
                if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                    Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // Whether and when onAdClose runs is left to the handler returned by
                    // adUiConfig.content. The callback gets a message in place of finalAdType, a
                    // counter of 0 and disableInProdMode false. If openAppAdId is null, the
                    // message reads "adId: null".
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.openAppAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    // On this path the inner if ends in a return, whose type is Nothing, so the
                    // expression as a whole still yields a non-null String for adUnitId.
                    return
                }else{
                    // Reached only in a non-debuggable build with an id the test check rejects as
                    // a test id; the configured value is passed on unchanged.
                    selectedAdConfig.adUnitId
                }

            }
            // Nullable config ids fall back to -1. Every filteredAppDetail value falls back to
            // false, -1 or an empty string when either the detail object or that field is null.
            // For example, with filteredAppDetail null, all three priorities arrive as -1,
            // isAppLovinIronSourceEnabled arrives as false and both keys arrive empty.
            // adUiConfig.content is handed over as the content, so the same slot renders the
            // caller's content both here and on the failure path.
            AppOpenAdComposable(
                adUnitId = adUnitId,
                appOpenAdId = selectedAdConfig.openAppAdId?:-1,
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
        }
        // Banner is the only type with two sub-branches. Each has its own debug literal and its
        // own composable, but both take their size from bannerSize(context) and name bannerId in
        // the failure message.
        AdType.Banner -> {
            // A true isCollapsibleBanner selects BannerAdCollapsible; a false value falls to the
            // non-collapsible branch below.
            if(selectedAdConfig.isCollapsibleBanner){
                Log.d("NativeTYPE", "BannerAdInNative is Collapsible  Called")
                // This is the same id rule as the other branches, with a separate debug literal
                // for the collapsible layout.
                val adUnitId = if (RemoteConfig.isDebuggable) "ca-app-pub-3940256099942544/2014213617" else {
                    //Test ad unit ids are not allowed in release mode
                    if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                        Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        // This is the same failure report as in the other branches, but the
                        // message interpolates bannerId, which prints as null when it is unset,
                        // although the composable call below would receive -1.
                        adUiConfig.content {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                                0,
                                selectedAdConfig.adPosition,
                                false
                            )
                        }
                        return
                    }else{
                        selectedAdConfig.adUnitId
                    }

                }

                // isCollapsible is passed from the same flag this branch just tested, together
                // with collapsibleType. Banner targeting reads countryTargeting and
                // continentTargeting, unlike the full-screen branches, which read the InterAd
                // variants.
                BannerAdCollapsible(
                    adUnitId = adUnitId,
                    bannerAdId = selectedAdConfig.bannerId?:-1,
                    size = selectedAdConfig.bannerSize(context),
                    adPosition = selectedAdConfig.adPosition,
                    isShimmerDark = selectedAdConfig.isShimmerDark,
                    showBorder = selectedAdConfig.bannerBorder,
                    addSpaceAround = selectedAdConfig.bannerSpaceFromTopBottom,
                    isVisible = selectedAdConfig.isVisible,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                    isCollapsible = selectedAdConfig.isCollapsibleBanner,
                    collapsibleType = selectedAdConfig.collapsibleType,
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: "",
                    appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: "",
                    backgroundColor = selectedAdConfig.bannerBackgroundColor,
                    bannerBorderColor = selectedAdConfig.bannerBorderColor,
                    isBackgroundColor = selectedAdConfig.isBackgroundColor,
                    paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                    globalAdTarget = selectedAdConfig.globalAdTarget,
                    countryTargeting = selectedAdConfig.countryTargeting,
                    continentTargeting = selectedAdConfig.continentTargeting,
                    onAdClose = onAdClose,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                )
            }else if(!selectedAdConfig.isCollapsibleBanner){
                // Reached when isCollapsibleBanner is false; this branch still forwards
                // isCollapsible and collapsibleType, so the composable receives the false flag
                // explicitly.
                Log.d("NativeTYPE", "BannerAdInNative is Non-Collapsible  Called")
                val adUnitId = if (RemoteConfig.isDebuggable) "ca-app-pub-3940256099942544/6300978111" else {
                    //Test ad unit ids are not allowed in release mode
                    if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                        Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        // The failure handler matches the collapsible case; only the log message
                        // at the branch head tells the two banner paths apart.
                        adUiConfig.content {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                                0,
                                selectedAdConfig.adPosition,
                                false
                            )
                        }
                        return
                    }else{
                        selectedAdConfig.adUnitId
                    }

                }
                // All arguments are named, so this call can list the settings in a different order
                // from BannerAdCollapsible while binding the same config fields, including the
                // plain countryTargeting and continentTargeting.
                BannerAdComposable(
                    adUnitId = adUnitId,
                    bannerAdId = selectedAdConfig.bannerId?:-1,
                    adPosition = selectedAdConfig.adPosition,
                    adSize = selectedAdConfig.bannerSize(context),
                    isShimmerDark = selectedAdConfig.isShimmerDark,
                    showBorder = selectedAdConfig.bannerBorder,
                    bannerBorderColor = selectedAdConfig.bannerBorderColor,
                    addSpaceAround = selectedAdConfig.bannerSpaceFromTopBottom,
                    isCollapsible = selectedAdConfig.isCollapsibleBanner,
                    isVisible = selectedAdConfig.isVisible,
                    isBackgroundColor = selectedAdConfig.isBackgroundColor,
                    paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                    admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                    appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: "",
                    backgroundColor = selectedAdConfig.bannerBackgroundColor,
                    appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: "",
                    collapsibleType = selectedAdConfig.collapsibleType,
                    globalAdTarget = selectedAdConfig.globalAdTarget,
                    countryTargeting = selectedAdConfig.countryTargeting,
                    continentTargeting = selectedAdConfig.continentTargeting,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )
            }

        }
        // Interstitial is the only branch that passes the composition's Context as an argument,
        // and the only one that forwards interstitialCounter from the config.
        AdType.Interstitial -> {
            Log.d("NativeTYPE", "InterstitialAdInNative is Called")
            val adUnitId = if (RemoteConfig.isDebuggable) "ca-app-pub-3940256099942544/1033173712" else {
                //Test ad unit ids are not allowed in release mode
                if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                    Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // The failure message names interstitialAdId; counter 0 and disableInProdMode
                    // false match every other branch's failure report.
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                }else{
                    selectedAdConfig.adUnitId
                }

            }
            // Targeting here reads countryTargetingInterAd and continentTargetingInterAd, the same
            // fields InterstitialRewarded and Rewarded read. For AppLovin, appLovinInterKey is
            // used, and no IronSource key is passed.
            InterstitialAdComposable(
                adUnitId = adUnitId,
                interstitialAdId = selectedAdConfig.interstitialAdId?:-1,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                adPosition = selectedAdConfig.adPosition,
                context = context,
                reload = selectedAdConfig.reload,
                preload = selectedAdConfig.preLoad,
                isVisible = selectedAdConfig.isVisible,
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
                content = adUiConfig.content,
            )
        }
        // InterstitialRewarded and Rewarded both forward onRewardedCallBack. Only this branch also
        // passes an IronSource rewarded key, while Rewarded receives only the AppLovin rewarded
        // key.
        AdType.InterstitialRewarded -> {
            Log.d("NativeTYPE", "InterstitialRewardedAd-InNative is  Called")
            val adUnitId = if (RemoteConfig.isDebuggable) "ca-app-pub-3940256099942544/5354046379" else {
                //Test ad unit ids are not allowed in release mode
                if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                    Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // The failure message names interstitialRewardedId, which prints as null when
                    // unset, even though the call below would substitute -1.
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialRewardedId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                }else{
                    selectedAdConfig.adUnitId
                }

            }
            // Apart from the reward callback and the two rewarded keys, this call takes the same
            // full-screen settings as Interstitial: reload, preload, loading bar, visibility and
            // content.
            InterstitialRewardedAdComposable(
                adUnitId = adUnitId,
                interstitialRewardedAdId = selectedAdConfig.interstitialRewardedId?:-1,
                adPosition = selectedAdConfig.adPosition,
                admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                reload = selectedAdConfig.reload,
                preload = selectedAdConfig.preLoad,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = selectedAdConfig.loadingBar,
                appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                ironSourceRewardedKey = RemoteConfig.filteredAppDetail?.ironSourceRewardedKey ?: "",
                appLovinRewardedAdKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: "",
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
        // Native is the only branch whose layout type is computed by a helper.
        // nativeAdType(selectedAdConfig) derives nativeAdTypes from the whole config, so any
        // config field that helper reads affects the layout chosen here.
        AdType.Native -> {
            Log.d("NativeTYPE", "NativeAdInNative is  Called")
            val adUnitId = if (RemoteConfig.isDebuggable) "ca-app-pub-3940256099942544/2247696110" else {
                //Test ad unit ids are not allowed in release mode
                if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                    Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    // The failure message names nativeAdId; as in every branch, onAdClose runs
                    // only if and when the handler given to adUiConfig.content calls it.
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.nativeAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                }else{
                    selectedAdConfig.adUnitId
                }

            }
            // Only this branch forwards reloadCount, reloadTime, fallbackAd and the colour and
            // border settings for the native layout. No content and no
            // onAdFailedToShowFullScreenContent are passed. Targeting reads the NativeAd-specific
            // country and continent fields.
            NativeAdComposable(
                adUnitId = adUnitId,
                nativeAdId = selectedAdConfig.nativeAdId?:-1,
                nativeAdTypes = nativeAdType(selectedAdConfig),
                adPosition = selectedAdConfig.adPosition,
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
                nativeBorder = selectedAdConfig.nativeBorder,
                nativeBorderColor = selectedAdConfig.nativeBorderColor,
                callToActionViewTextColor = selectedAdConfig.callToActionViewTextColor,
                callToActionViewButtonColor = selectedAdConfig.callToActionViewButtonColor,
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargetingNativeAd = selectedAdConfig.countryTargetingNativeAd,
                continentTargetingNativeAd = selectedAdConfig.continentTargetingNativeAd,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdClose = onAdClose,
            )
        }
        // Rewarded mirrors InterstitialRewarded with its own debug literal and rewardedAdId in the
        // failure message.
        AdType.Rewarded -> {
            Log.d("NativeTYPE", "RewardedAdInNative is Called")
            val adUnitId = if (RemoteConfig.isDebuggable) "ca-app-pub-3940256099942544/5224354917" else {
                //Test ad unit ids are not allowed in release mode
                if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)){
                    Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                    adUiConfig.content {
                        onAdClose(
                            "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.rewardedAdId}",
                            0,
                            selectedAdConfig.adPosition,
                            false
                        )
                    }
                    return
                }else{
                    selectedAdConfig.adUnitId
                }

            }
            // This is the last handled type. Any other AdType reaches the empty else and renders
            // nothing, with no callback invoked, so the caller receives neither onAdLoaded nor
            // onAdLoadFailed for it.
            RewardedAdComposable(
                adUnitId = adUnitId,
                rewardedAdId = selectedAdConfig.rewardedAdId?:-1,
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
        else -> {}
    }
}
