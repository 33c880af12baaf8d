/*
 * Routes one configured ad slot to the matching ad composable, chosen by selectedAdConfig.adType.
 * Each branch runs the same steps in order. It resolves the ad unit id, reads the slot's own
 * fields from selectedAdConfig and the mediation settings from RemoteConfig.filteredAppDetail,
 * then forwards both, with the caller's callbacks, to exactly one composable. The unit id step can
 * leave the function early; in that case no ad composable is emitted and the caller is told only
 * through onAdClose, wrapped in adUiConfig.content. Because the body is composable, every
 * recomposition repeats the id check and rereads RemoteConfig, so a change there shows up on the
 * next pass.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.inter_rewarded_replacement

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

/** Renders the replacement ad inline based on source type. */
@Composable
fun InterRewardedReplacement(
    selectedAdConfig: AdConfigs,
    adUiConfig: AdUiConfig,
    onAdLoaded: () -> Unit,
    onAdLoadFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit
) {
    // The context is read once per composition. The banner branch uses it to build the AdSize, and
    // the interstitial branch passes it as the context argument.
    val context = LocalContext.current

    // An ad type not listed falls into the empty else branch. It composes nothing and calls none
    // of the callbacks, so the caller gets no load, failure or close signal for that slot.
    when (selectedAdConfig.adType) {

        // ✅ APP OPEN AD
        AdType.AppOpen -> {
            Log.d("interRewardedTYPE", "BannerAdInInterRewarded is Collapsible Called")

            // The unit id is resolved in a fixed order. A debuggable build always gets the fixed
            // id below, whatever the config holds. Otherwise a configured id that
            // Constant.isTestAdUnitId flags is rejected, and only a configured id that passes both
            // checks reaches the ad. Every branch repeats this three-way order.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // A test unit id in a release build is reported as a failed load
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // The rejection is reported by handing adUiConfig.content a lambda that calls
                // onAdClose, not by calling onAdLoadFailed. When that lambda runs is up to
                // content.
                adUiConfig.content {
                    // onAdClose receives the message, 0 as its Int argument, the slot's adPosition
                    // and false. A null openAppAdId is written into the message as the text null,
                    // as Kotlin string templates do.
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.openAppAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // This return leaves the whole composable, so AppOpenAdComposable is not composed
                // for this slot on this pass. The next recomposition runs the same check again and
                // returns again while the config is unchanged.
                return
            } else {
                // Reached only in a non-debuggable build with an id that isTestAdUnitId does not
                // flag.
                selectedAdConfig.adUnitId
            }

            // A null openAppAdId is passed on as -1, so the callee always gets an Int; for example
            // null gives -1 and 7 stays 7.
            val adId = selectedAdConfig.openAppAdId ?: -1
            val adPosition = selectedAdConfig.adPosition
            val reload = selectedAdConfig.reload
            val preLoad = selectedAdConfig.preLoad
            val loadingBar = selectedAdConfig.loadingBar
            val isVisible = selectedAdConfig.isVisible
            // Each mediation setting is a separate read of RemoteConfig.filteredAppDetail. When
            // that is null, every read falls back: the switch to false, each priority to -1 and
            // each key to an empty string.
            val isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            val appLovinOpenAppKey = RemoteConfig.filteredAppDetail?.appLovinOpenAppKey ?: ""
            // The IronSource key handed to the app open composable is the one read from
            // ironSourceInterKey.
            val ironSourceInterKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: ""

            // adUiConfig.content is forwarded as content, the same slot that carries the rejection
            // above, and onAdLoadFailed is passed under the name onAdFailed.
            AppOpenAdComposable(
                adUnitId = adUnitId,
                appOpenAdId = adId,
                adPosition = adPosition,
                reload = reload,
                preload = preLoad,
                isVisible = isVisible,
                loadingBar = loadingBar,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                admobPriority = admobPriority,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                ironSourceInterKey = ironSourceInterKey,
                appLovinOpenAppKey = appLovinOpenAppKey,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = adUiConfig.content
            )
        }

        // ✅ BANNER AD
        AdType.Banner -> {

            // These logs only record which banner path follows; the actual choice is made again
            // from isCollapsible further down.
            if (selectedAdConfig.isCollapsibleBanner) {
                Log.d("interRewardedTYPE", "BannerAdInInterRewarded is Collapsible Called")
            } else {
                Log.d("interRewardedTYPE", "BannerAdInInterRewarded is Non-Collapsible Called")
            }

            val adUnitId = if (RemoteConfig.isDebuggable) {
                // In a debuggable build the fixed id still depends on the banner kind: a
                // collapsible banner gets the first id, and any other banner gets the second.
                if (selectedAdConfig.isCollapsibleBanner) {
                    "ca-app-pub-3940256099942544/2014213617"
                } else {
                    "ca-app-pub-3940256099942544/6300978111"
                }
            } else if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // A test unit id in a release build is reported as a failed load
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // This is the same rejection as in the app open branch, with bannerId in the
                // message. In this branch adUiConfig.content is used only here, since neither
                // banner composable takes a content parameter.
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // Returning skips both banner composables for this pass.
                return
            } else {
                selectedAdConfig.adUnitId
            }

            // A null bannerId is passed on as -1.
            val bannerId = selectedAdConfig.bannerId ?: -1
            val adPosition = selectedAdConfig.adPosition
            // The bannerSize extension computes the AdSize from the config and the composition's
            // context. The same object goes to whichever banner composable is chosen, named size
            // in one call and adSize in the other.
            val bannerJavaObjSize: AdSize = selectedAdConfig.bannerSize(context)
            val isShimmerDark = selectedAdConfig.isShimmerDark
            val bannerBorder = selectedAdConfig.bannerBorder
            // bannerSpaceFromTopBottom feeds addSpaceAround, while paddingFromTopBottom, read
            // below, feeds paddingFromTopBottom; the two settings are kept apart.
            val bannerSpaceFromTop = selectedAdConfig.bannerSpaceFromTopBottom
            val isCollapsible = selectedAdConfig.isCollapsibleBanner
            // Only the admob priority is named priority here. It is passed as admobPriority to
            // both banner composables.
            val priority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val ironsourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            val appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: ""
            // ironSourceKey is read from ironSourceInterKey and passed as ironSourceBannerKey to
            // whichever banner composable runs.
            val ironSourceKey = RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: ""
            val appLovinIronSourceTurnOnOff = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            // The colour from bannerBackgroundColor goes to backgroundColor, while bgColor below
            // holds isBackgroundColor and goes to isBackgroundColor.
            val ironSourceBgColor = selectedAdConfig.bannerBackgroundColor
            val isVisible = selectedAdConfig.isVisible
            val bgColor = selectedAdConfig.isBackgroundColor
            val distanceTopBottom = selectedAdConfig.paddingFromTopBottom
            val borderColor = selectedAdConfig.bannerBorderColor
            // collapsibleType is forwarded to both composables, including the non-collapsible one.
            val collapsibleType = selectedAdConfig.collapsibleType
            val globalAdTarget = selectedAdConfig.globalAdTarget
            // Banner targeting reads the plain countryTargeting and continentTargeting fields,
            // unlike the full-screen branches, which read the InterAd variants.
            val countryTargetingBanner = selectedAdConfig.countryTargeting
            val continentTargetingBanner = selectedAdConfig.continentTargeting

            // isCollapsible is also passed into the chosen composable, so BannerAdCollapsible
            // always receives true and BannerAdComposable always receives false. For example,
            // isCollapsibleBanner = true selects BannerAdCollapsible with isCollapsible = true.
            if (isCollapsible) {
                BannerAdCollapsible(
                    adUnitId = adUnitId,
                    size = bannerJavaObjSize,
                    bannerAdId = bannerId,
                    adPosition = adPosition,
                    admobPriority = priority,
                    isShimmerDark = isShimmerDark,
                    showBorder = bannerBorder,
                    addSpaceAround = bannerSpaceFromTop,
                    isCollapsible = isCollapsible,
                    collapsibleType = collapsibleType,
                    appLovinPriority = appLovinPriority,
                    ironSourcePriority = ironsourcePriority,
                    isBackgroundColor = bgColor,
                    appLovinBannerKey = appLovinBannerKey,
                    ironSourceBannerKey = ironSourceKey,
                    isAppLovinIronSourceEnabled = appLovinIronSourceTurnOnOff,
                    paddingFromTopBottom = distanceTopBottom,
                    isVisible = isVisible,
                    bannerBorderColor = borderColor,
                    backgroundColor = ironSourceBgColor,
                    globalAdTarget = globalAdTarget,
                    countryTargeting = countryTargetingBanner,
                    continentTargeting = continentTargetingBanner,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )
            } else {
                // This call gets the same 26 values as the collapsible call, in a different order.
                // Neither banner call receives onAdFailedToShowFullScreenContent or
                // onRewardedCallBack.
                BannerAdComposable(
                    adUnitId = adUnitId,
                    adSize = bannerJavaObjSize,
                    bannerAdId = bannerId,
                    adPosition = adPosition,
                    isShimmerDark = isShimmerDark,
                    showBorder = bannerBorder,
                    bannerBorderColor = borderColor,
                    addSpaceAround = bannerSpaceFromTop,
                    isCollapsible = isCollapsible,
                    isVisible = isVisible,
                    isBackgroundColor = bgColor,
                    paddingFromTopBottom = distanceTopBottom,
                    admobPriority = priority,
                    appLovinPriority = appLovinPriority,
                    isAppLovinIronSourceEnabled = appLovinIronSourceTurnOnOff,
                    ironSourcePriority = ironsourcePriority,
                    ironSourceBannerKey = ironSourceKey,
                    backgroundColor = ironSourceBgColor,
                    appLovinBannerKey = appLovinBannerKey,
                    collapsibleType = collapsibleType,
                    globalAdTarget = globalAdTarget,
                    countryTargeting = countryTargetingBanner,
                    continentTargeting = continentTargetingBanner,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdLoadFailed,
                    onAdClose = onAdClose
                )
            }
        }

        // ✅ INTERSTITIAL AD
        AdType.Interstitial -> {
            Log.d("interRewardedTYPE", "BannerAdInInterRewarded is Non-Collapsible Called")

            // The debuggable build gets a fixed interstitial id; a release build applies the same
            // test-id rejection as the other branches.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/1033173712"
            } else if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // A test unit id in a release build is reported as a failed load
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // The message carries interstitialAdId, written as null when that field is null.
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // Returning skips InterstitialAdComposable for this pass.
                return
            } else {
                selectedAdConfig.adUnitId
            }

            // A null interstitialAdId is passed on as -1.
            val adId = selectedAdConfig.interstitialAdId ?: -1
            val adPosition = selectedAdConfig.adPosition
            val reload = selectedAdConfig.reload
            val preLoad = selectedAdConfig.preLoad
            // callBack is adUiConfig.content under another name and is passed as content.
            val callBack = adUiConfig.content
            val priority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            // interstitialCounter is read only in this branch and is forwarded unchanged.
            val interCounter = selectedAdConfig.interstitialCounter
            val isAppLovinIronSourceEnableOrDisable = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            // Only the AppLovin interstitial key is forwarded, as appLovinInterId; this branch
            // passes no IronSource key, though the IronSource priority is still passed.
            val appLovinInterKey = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: ""
            val loadingBar = selectedAdConfig.loadingBar
            val isVisible = selectedAdConfig.isVisible
            val globalAdTarget = selectedAdConfig.globalAdTarget
            // Despite Banner in their names, these two hold the InterAd targeting fields.
            val countryTargetingBanner = selectedAdConfig.countryTargetingInterAd
            val continentTargetingBanner = selectedAdConfig.continentTargetingInterAd

            // This is the only callee here that takes context as an argument; it receives the
            // LocalContext value read at the top.
            InterstitialAdComposable(
                adUnitId = adUnitId,
                interstitialAdId = adId,
                admobPriority = priority,
                adPosition = adPosition,
                context = context,
                reload = reload,
                preload = preLoad,
                isVisible = isVisible,
                loadingBar = loadingBar,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                appLovinInterId = appLovinInterKey,
                interstitialCounter = interCounter,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnableOrDisable,
                globalAdTarget = globalAdTarget,
                countryTargeting = countryTargetingBanner,
                continentTargeting = continentTargetingBanner,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = callBack
            )
        }

        // ✅ INTERSTITIAL REWARDED AD
        AdType.InterstitialRewarded -> {

            Log.d("interRewardedTYPE", "InterstitialRewardedAdInInterRewarded is  Called")

            // The debuggable build gets a fixed id for this ad kind; a release build applies the
            // usual test-id rejection.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5354046379"
            } else if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // A test unit id in a release build is reported as a failed load
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // The message carries interstitialRewardedId, written as null when that field is
                // null.
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialRewardedId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // Returning skips InterstitialRewardedAdComposable for this pass.
                return
            } else selectedAdConfig.adUnitId

            // A null interstitialRewardedId is passed on as -1.
            val adId = selectedAdConfig.interstitialRewardedId ?: -1
            val adPosition = selectedAdConfig.adPosition
            val reload = selectedAdConfig.reload
            val preLoad = selectedAdConfig.preLoad
            val callBack = adUiConfig.content
            val priority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            // This branch uses the rewarded keys, appLovinRewardedKey and ironSourceRewardedKey,
            // each an empty string when filteredAppDetail or the field is null.
            val appLovinRewardedKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: ""
            val ironSourceKey = RemoteConfig.filteredAppDetail?.ironSourceRewardedKey ?: ""
            val appLovinIronSourceTurnOnOff = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val loadingBar = selectedAdConfig.loadingBar
            val isVisible = selectedAdConfig.isVisible
            val globalAdTarget = selectedAdConfig.globalAdTarget
            // Targeting reuses the InterAd fields, as in the interstitial and rewarded branches.
            val countryTargetingInterRewarded = selectedAdConfig.countryTargetingInterAd
            val continentTargetingInterRewarded = selectedAdConfig.continentTargetingInterAd

            // This is one of the two calls that forward onRewardedCallBack, the other being the
            // Rewarded branch; the other branches never hand it on.
            InterstitialRewardedAdComposable(
                adUnitId = adUnitId,
                interstitialRewardedAdId = adId,
                adPosition = adPosition,
                admobPriority = priority,
                reload = reload,
                preload = preLoad,
                isVisible = isVisible,
                loadingBar = loadingBar,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                isAppLovinIronSourceEnabled = appLovinIronSourceTurnOnOff,
                ironSourceRewardedKey = ironSourceKey,
                appLovinRewardedAdKey = appLovinRewardedKey,
                globalAdTarget = globalAdTarget,
                countryTargeting = countryTargetingInterRewarded,
                continentTargeting = continentTargetingInterRewarded,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                onRewardedCallBack = onRewardedCallBack,
                content = callBack
            )
        }

        // ✅ NATIVE AD
        AdType.Native -> {
            Log.d("interRewardedTYPE", "NativeAdInInterRewarded the Banner Called")

            // The debuggable build gets a fixed native id; a release build applies the usual
            // test-id rejection.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/2247696110"
            } else if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // A test unit id in a release build is reported as a failed load
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // The message carries nativeAdId, written as null when that field is null.
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.nativeAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // Returning skips NativeAdComposable and the nativeAdType call below.
                return
            } else selectedAdConfig.adUnitId

            // A null nativeAdId is passed on as -1.
            val nativeId = selectedAdConfig.nativeAdId ?: -1
            val adPosition = selectedAdConfig.adPosition
            // nativeAdType builds the native layout type from the whole config, so it runs again
            // on each recomposition, like the other reads.
            val nativeJavaObj = nativeAdType(selectedAdConfig)
            val reload = selectedAdConfig.reload
            // reloadTime and reloadCount are forwarded only in this branch; the other branches
            // pass reload alone.
            val reloadTime = selectedAdConfig.reloadTime
            val reloadCount = selectedAdConfig.reloadCount
            val preLoad = selectedAdConfig.preLoad
            val isVisible = selectedAdConfig.isVisible
            val paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom
            val fallbackAd = selectedAdConfig.fallbackAd
            val priority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val isShimmerDark = selectedAdConfig.isShimmerDark
            // nativeSpaceFromTopBottom goes to spaceFromTopBottom, separate from
            // paddingFromTopBottom above.
            val nativeSpaceFromTop = selectedAdConfig.nativeSpaceFromTopBottom
            val bgColor = selectedAdConfig.backgroundColor
            val titleColor = selectedAdConfig.titleColor
            val bodyColor = selectedAdConfig.bodyColor
            // These two rating-named values hold adTextBgColor and adTextColor and go to the
            // parameters of those names.
            val ratingTextBgColor = selectedAdConfig.adTextBgColor
            val ratingTextColor = selectedAdConfig.adTextColor
            val callToActionViewTextColor = selectedAdConfig.callToActionViewTextColor
            val callToActionViewButtonColor = selectedAdConfig.callToActionViewButtonColor
            // Despite its name, appLovinInterKey holds appLovinNativeAdKey and is passed as
            // applovinNativeAdKey.
            val appLovinInterKey = RemoteConfig.filteredAppDetail?.appLovinNativeAdKey ?: ""
            val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            val appLovinIronSourceTurnOnOff = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            val borderColor = selectedAdConfig.nativeBorderColor
            val borderShape = selectedAdConfig.nativeBorder
            val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val globalAdTarget = selectedAdConfig.globalAdTarget
            // Native targeting uses the NativeAd variants of the country and continent fields.
            val countryTargetingNative = selectedAdConfig.countryTargetingNativeAd
            val continentTargetingNative = selectedAdConfig.continentTargetingNativeAd

            // The native call gets neither content nor onAdFailedToShowFullScreenContent nor
            // onRewardedCallBack. Outside the test-id rejection, adUiConfig is therefore unused
            // for a native slot.
            NativeAdComposable(
                adUnitId = adUnitId,
                nativeAdId = nativeId,
                nativeAdTypes = nativeJavaObj,
                adPosition = adPosition,
                reload = reload,
                admobPriority = priority,
                appLovinPriority = appLovinPriority,
                reloadCount = reloadCount,
                reloadTime = reloadTime,
                preload = preLoad,
                fallbackAd = fallbackAd,
                isVisible = isVisible,
                paddingFromTopBottom = paddingFromTopBottom,
                isShimmerDark = isShimmerDark,
                spaceFromTopBottom = nativeSpaceFromTop,
                backgroundColor = bgColor,
                titleColor = titleColor,
                bodyColor = bodyColor,
                adTextBgColor = ratingTextBgColor,
                adTextColor = ratingTextColor,
                isAppLovinIronSourceEnabled = appLovinIronSourceTurnOnOff,
                ironSourcePriority = ironSourcePriority,
                applovinNativeAdKey = appLovinInterKey,
                nativeBorder = borderShape,
                nativeBorderColor = borderColor,
                callToActionViewTextColor = callToActionViewTextColor,
                callToActionViewButtonColor = callToActionViewButtonColor,
                globalAdTarget = globalAdTarget,
                countryTargetingNativeAd = countryTargetingNative,
                continentTargetingNativeAd = continentTargetingNative,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdClose = onAdClose,
            )
        }

        // ✅ REWARDED AD
        AdType.Rewarded -> {

            Log.d("interRewardedTYPE", "RewardedAdInInterRewarded is  Called")

            // The debuggable build gets a fixed rewarded id; a release build applies the usual
            // test-id rejection.
            val adUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5224354917"
            } else if (Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // A test unit id in a release build is reported as a failed load
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // The message carries rewardedAdId, written as null when that field is null.
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.rewardedAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // Returning skips RewardedAdComposable for this pass.
                return
            } else selectedAdConfig.adUnitId

            // A null rewardedAdId is passed on as -1.
            val adId = selectedAdConfig.rewardedAdId ?: -1
            val adPosition = selectedAdConfig.adPosition
            val reload = selectedAdConfig.reload
            val preLoad = selectedAdConfig.preLoad
            val callBack = adUiConfig.content
            val priority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
            val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
            val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
            val isAppLovinIronSourceEnableOrDisable = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false
            // Only the AppLovin rewarded key is forwarded; this branch passes no IronSource key,
            // though the IronSource priority is still passed.
            val appLovinRewardedKey = RemoteConfig.filteredAppDetail?.appLovinRewardedKey ?: ""
            val loadingBar = selectedAdConfig.loadingBar
            val isVisible = selectedAdConfig.isVisible
            val globalAdTarget = selectedAdConfig.globalAdTarget
            // Targeting reuses the InterAd fields, as in the interstitial branches.
            val countryTargetingRewarded = selectedAdConfig.countryTargetingInterAd
            val continentTargetingRewarded = selectedAdConfig.continentTargetingInterAd

            // onRewardedCallBack and adUiConfig.content, as callBack, are both forwarded, as in
            // the interstitial rewarded branch.
            RewardedAdComposable(
                adUnitId = adUnitId,
                rewardedAdId = adId,
                adPosition = adPosition,
                reload = reload,
                preload = preLoad,
                loadingBar = loadingBar,
                isVisible = isVisible,
                admobPriority = priority,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnableOrDisable,
                appLovinRewardedKey = appLovinRewardedKey,
                globalAdTarget = globalAdTarget,
                countryTargeting = countryTargetingRewarded,
                continentTargeting = continentTargetingRewarded,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                onRewardedCallBack = onRewardedCallBack,
                content = callBack
            )
        }

        else -> {}
    }
}
