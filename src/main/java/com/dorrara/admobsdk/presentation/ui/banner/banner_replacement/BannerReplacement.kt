/*
 * Renders one ad composable for an ad slot described by a single AdConfigs entry, choosing among
 * app-open, banner (collapsible or not), interstitial, interstitial-rewarded, native and rewarded
 * UI by the entry's adType. Every branch first resolves the ad unit id in a fixed order. In a
 * debuggable build it uses a hard-coded literal for that format. In a release build it rejects the
 * slot and returns early if Constant.isTestAdUnitId accepts the configured id, and otherwise uses
 * the configured id. The chosen composable then gets slot settings from AdConfigs and mediation
 * priorities and keys from the shared RemoteConfig.filteredAppDetail, and the caller's callbacks
 * are forwarded as they are.
 */
package com.dorrara.admobsdk.presentation.ui.banner.banner_replacement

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
 * Routes each caller callback only to the children that take it. onAdLoaded, onAdLoadFailed
 * (passed as onAdFailed) and onAdClose reach every child. onAdFailedToShowFullScreenContent and
 * adUiConfig.content reach only app open, interstitial, interstitial rewarded and rewarded.
 * onRewardedCallBack reaches only the two rewarded formats. An adType other than the six handled
 * values falls into the empty else branch, so nothing is composed and nothing is reported from
 * here. Nothing is remembered, so each recomposition re-reads RemoteConfig and selectedAdConfig.
 */
@Composable
fun BannerReplacement(
    selectedAdConfig: AdConfigs,
    adUiConfig: AdUiConfig,
    onAdLoaded: () -> Unit,
    onAdLoadFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit

) {
    // Read once before the when because LocalContext.current is a composition local and can only
    // be read during composition. It feeds bannerSize(context) in both banner branches and the
    // explicit context parameter of InterstitialAdComposable.
    val context = LocalContext.current
    // The seven ad paths (app open, two banner kinds, interstitial, interstitial rewarded, native,
    // rewarded) each repeat the same id-resolution block. Each block has its own literal and
    // quotes its own id field: openAppAdId, bannerId, interstitialAdId, interstitialRewardedId,
    // nativeAdId or rewardedAdId. A change to the resolution rule has to be made in all seven
    // places.
    when(selectedAdConfig.adType) {
        AdType.AppOpen -> {

            //AppOpen
            Log.i("BannerTYPE", "AppOpenAdInBanner is Collapsible Called")

            // Log Reload and Preload values
            Log.i("PackageName", "App Open Ad -> Reload: ${selectedAdConfig.reload} & Preload: ${selectedAdConfig.preLoad}")

            // Order matters here. The debuggable check runs first, so in a debuggable build the
            // configured adUnitId is ignored and never tested. Only a non-debuggable build asks
            // Constant.isTestAdUnitId. For example, isDebuggable false with isTestAdUnitId true
            // takes the middle branch and leaves the function, and isDebuggable true with the same
            // id still yields the literal.
            val appOpenAdUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/9257395921"
            } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                // The error log is written before content receives the callback and includes the
                // configured id. The rejection therefore appears in logcat whether or not the
                // callback below is ever invoked.
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                // Instead of showing an ad, the slot's content lambda is handed a callback. That
                // callback reports a close with the failure message, 0, the slot's adPosition and
                // false. When it runs depends on how adUiConfig.content invokes its argument. A
                // null id field is interpolated as the text null in the message.
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.openAppAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                // This bare return leaves BannerReplacement itself, not just the if expression, so
                // AppOpenAdComposable is not composed for this config. Because return has type
                // Nothing, the if expression can still yield a value for appOpenAdUnitId in the
                // other two branches.
                return
            } else {
                // This branch is reached only in a non-debuggable build with an id that
                // isTestAdUnitId does not accept. The id is passed through with no further checks.
                selectedAdConfig.adUnitId
            }

            // When filteredAppDetail is null, every priority falls back to -1 and isAppLovinIronSourceEnabled
            // falls back to false. A null openAppAdId is likewise passed as -1.
            AppOpenAdComposable(
                adUnitId = appOpenAdUnitId,
                appOpenAdId = selectedAdConfig.openAppAdId ?: -1,
                adPosition = selectedAdConfig.adPosition,
                reload = selectedAdConfig.reload,
                preload =  selectedAdConfig.preLoad,
                isVisible = selectedAdConfig.isVisible,
                loadingBar = selectedAdConfig.loadingBar,
                isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                admobPriority= RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                appLovinPriority= RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                ironSourcePriority= RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                ironSourceInterKey= RemoteConfig.filteredAppDetail?.ironSourceInterKey ?: "",
                appLovinOpenAppKey= RemoteConfig.filteredAppDetail?.appLovinOpenAppKey ?: "",
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = adUiConfig.content
            )
        }
        // Banner slots split on isCollapsibleBanner: true goes to BannerAdCollapsible and false to
        // BannerAdComposable. Both receive the size from bannerSize(context), the same border and
        // background fields, and the countryTargeting/continentTargeting pair. Neither receives
        // reload, preload, loadingBar or content.
        AdType.Banner -> {
            when{
                selectedAdConfig.isCollapsibleBanner -> {

                    //Collapsible Banner
                    Log.i("PackageName", "Banner Ad -> Reload: ${selectedAdConfig.reload} & Preload: ${selectedAdConfig.preLoad}")
                    Log.i("BannerTYPE", "BannerAdInBanner is Collapsible Called")

                    // The collapsible and non-collapsible branches use different debug literals.
                    // Flipping isCollapsibleBanner in a debuggable build therefore also changes
                    // which id is requested.
                    val collapsibleBannerId = if (RemoteConfig.isDebuggable) {
                        "ca-app-pub-3940256099942544/2014213617"
                    } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        adUiConfig.content {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                                0,
                                selectedAdConfig.adPosition,
                                false
                            )
                        }
                        return
                    } else {
                        selectedAdConfig.adUnitId
                    }

                    // isCollapsible is always true here, because this branch runs only when
                    // isCollapsibleBanner is true. Both bannerSpaceFromTopBottom (as
                    // addSpaceAround) and paddingFromTopBottom are forwarded, and missing AppLovin
                    // or IronSource banner keys arrive as empty strings.
                    BannerAdCollapsible(
                        adUnitId = collapsibleBannerId,
                        bannerAdId = selectedAdConfig.bannerId ?: -1,
                        size = selectedAdConfig.bannerSize(context),
                        adPosition = selectedAdConfig.adPosition,
                        isShimmerDark = selectedAdConfig.isShimmerDark,
                        showBorder = selectedAdConfig.bannerBorder,
                        addSpaceAround = selectedAdConfig.bannerSpaceFromTopBottom,
                        isVisible = selectedAdConfig.isVisible,
                        isBackgroundColor = selectedAdConfig.isBackgroundColor,
                        isCollapsible = selectedAdConfig.isCollapsibleBanner,
                        ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey ?: "",
                        admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1,
                        appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                        ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                        bannerBorderColor = selectedAdConfig.bannerBorderColor,
                        backgroundColor = selectedAdConfig.bannerBackgroundColor,
                        isAppLovinIronSourceEnabled = RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false,
                        appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: "",
                        globalAdTarget = selectedAdConfig.globalAdTarget,
                        countryTargeting = selectedAdConfig.countryTargeting,
                        continentTargeting = selectedAdConfig.continentTargeting,
                        paddingFromTopBottom = selectedAdConfig.paddingFromTopBottom,
                        collapsibleType = selectedAdConfig.collapsibleType,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = onAdLoadFailed,
                        onAdClose = onAdClose,
                    )

                }
                // This condition is the exact complement of the one above, so for any config
                // exactly one banner branch runs. It also means isCollapsible passed below is
                // always false.
                !selectedAdConfig.isCollapsibleBanner -> {

                    //Non Collapsible Banner
                    Log.i("BannerTYPE", "BannerAdInBanner is Non-Collapsible Called")

                    // This branch resolves the id the same way as the collapsible one but with its
                    // own literal. A rejected id is reported with the same message text, again
                    // quoting bannerId.
                    val bannerId = if (RemoteConfig.isDebuggable) {
                        "ca-app-pub-3940256099942544/6300978111"
                    } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                        Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                        adUiConfig.content {
                            onAdClose(
                                "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.bannerId}",
                                0,
                                selectedAdConfig.adPosition,
                                false
                            )
                        }
                        return
                    } else {
                        selectedAdConfig.adUnitId
                    }

                    // Banners receive no content and no onAdFailedToShowFullScreenContent, so
                    // adUiConfig.content is only used here when a test id is rejected. A null
                    // bannerId becomes -1 in both banner branches.
                    BannerAdComposable(
                        adUnitId = bannerId,
                        bannerAdId = selectedAdConfig.bannerId ?: -1,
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
                        ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey ?: "",
                        backgroundColor = selectedAdConfig.bannerBackgroundColor,
                        appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey ?: "",
                        collapsibleType = selectedAdConfig.collapsibleType,
                        globalAdTarget = selectedAdConfig.globalAdTarget,
                        countryTargeting = selectedAdConfig.countryTargeting,
                        continentTargeting = selectedAdConfig.continentTargeting,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = onAdLoadFailed,
                        onAdClose = onAdClose,
                    )


                }
            }
        }
        // Interstitial, interstitial-rewarded and rewarded slots read countryTargetingInterAd and
        // continentTargetingInterAd rather than the banner targeting fields. Targeting changes for
        // these formats belong in the InterAd fields of AdConfigs.
        AdType.Interstitial -> {

            //Interstitial
            Log.i("BannerTYPE", "InterAdInBanner is Non-Collapsible Called")

            // This block resolves the id the same way as the other branches. A rejection quotes
            // interstitialAdId, and its callback goes through the same content lambda that the
            // interstitial would otherwise receive.
            val interstitialAdUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/1033173712"
            } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                return
            } else {
                selectedAdConfig.adUnitId
            }

            // This is the only child given context explicitly, which is why LocalContext is read
            // above. It also receives interstitialCounter from the config and the AppLovin inter
            // key under the name appLovinInterId, falling back to an empty string when
            // filteredAppDetail is null.
            InterstitialAdComposable(
                adUnitId = interstitialAdUnitId,
                interstitialAdId = selectedAdConfig.interstitialAdId ?: -1,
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
                content = adUiConfig.content
            )

        }
        // This branch forwards both onAdFailedToShowFullScreenContent and onRewardedCallBack, so
        // it combines the full-screen and reward callbacks. Its log goes to the same BannerTYPE
        // tag as the other non-native formats.
        AdType.InterstitialRewarded -> {

            //InterstitialRewarded
            Log.i("BannerTYPE", "InterstitialAdInBanner is  Called")

            // This block resolves the id the same way as the other branches. A rejection quotes
            // interstitialRewardedId and returns before any rewarded callback can be wired up.
            val interstitialRewardedAdUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5354046379"
            } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.interstitialRewardedId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                return
            } else {
                selectedAdConfig.adUnitId
            }

            // This child receives both the IronSource and the AppLovin rewarded keys, each an
            // empty string when filteredAppDetail or the key is missing. A null
            // interstitialRewardedId is sent as -1, like every per-format id here.
            InterstitialRewardedAdComposable(
                adUnitId = interstitialRewardedAdUnitId,
                interstitialRewardedAdId = selectedAdConfig.interstitialRewardedId ?: -1,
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
        // The native branch logs under its own NativeInBanner tag. Unlike the other formats, it
        // passes the whole config to nativeAdType to get nativeAdTypes, and it forwards
        // reloadCount, reloadTime and fallbackAd.
        AdType.Native -> {

            //Native
            Log.i("NativeInBanner", "NativeAdInside the Banner Called")

            // Log Reload and Preload values
            Log.i("PackageName", "Native Ad -> Reload: ${selectedAdConfig.reload} & Preload: ${selectedAdConfig.preLoad}")

            // This block resolves the id the same way as the other branches, with its own literal.
            // A rejection quotes nativeAdId. Although NativeAdComposable receives no content, the
            // rejection path still reports through adUiConfig.content.
            val nativeAdUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/2247696110"
            } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: ${selectedAdConfig.adUnitId}")
                adUiConfig.content {
                    onAdClose(
                        "Ad Failed to Load because AdUnitId is Test Id ${selectedAdConfig.adUnitId} adId: ${selectedAdConfig.nativeAdId}",
                        0,
                        selectedAdConfig.adPosition,
                        false
                    )
                }
                return
            } else {
                selectedAdConfig.adUnitId
            }

            // Native uses its own NativeAd targeting fields and receives no content.
            NativeAdComposable(
                adUnitId = nativeAdUnitId,
                nativeAdId = selectedAdConfig.nativeAdId ?: -1,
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
                onAdClose = onAdClose
            )

        }
        // Rewarded follows the interstitial-rewarded branch. It forwards onRewardedCallBack and
        // onAdFailedToShowFullScreenContent and uses the InterAd targeting fields.
        AdType.Rewarded -> {

            //Rewarded
            Log.i("BannerTYPE", "RewardedAdInBanner is  Called")

            // This block resolves the id the same way as the other branches. A rejection quotes
            // rewardedAdId, and its early return skips RewardedAdComposable entirely.
            val rewardedAdUnitId = if (RemoteConfig.isDebuggable) {
                "ca-app-pub-3940256099942544/5224354917"
            } else if(Constant.isTestAdUnitId(selectedAdConfig.adUnitId)) {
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
            } else {
                selectedAdConfig.adUnitId
            }

            // rewardedAdId falls back to -1 when null, and the AppLovin key is passed as
            // appLovinRewardedKey, an empty string when filteredAppDetail is null.
            // adUiConfig.content is forwarded as content.
            RewardedAdComposable(
                adUnitId = rewardedAdUnitId,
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
        else -> {}
    }
}
