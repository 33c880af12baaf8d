/*
 * Decides, for one ad request, whether to show a real ad or the caller's own fallback content, and
 * sends the request to the composable for its ad type. It first finds the remote config entry
 * whose id matches the requested ad's id for that type. A real ad is shown only if all of these
 * hold: the remote enable flags, the version range, connectivity, a matching entry, canRequestAd
 * and no purchase. In that case the UI config and every callback are passed on unchanged to the
 * per-type replacement composable. Otherwise the fallback content gets a close action, and a load
 * failure is reported once per entry into that branch.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.config.AdUiConfig
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.presentation.ui.banner.banner_replacement.BannerReplacement
import com.dorrara.admobsdk.presentation.ui.interstitial.InterReplacement
import com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.inter_rewarded_replacement.InterRewardedReplacement
import com.dorrara.admobsdk.presentation.ui.native_.native_replacement.NativeReplacement
import com.dorrara.admobsdk.presentation.ui.openapp.appopen_replacement.AppOpenReplacement
import com.dorrara.admobsdk.presentation.ui.rewarded.rewarded_replacement.RewardedReplacement
import com.dorrara.admobsdk.utils.Constant

@Composable
fun AdBlend(
    adConfig: AdConfig,
    adUiConfig: AdUiConfig = AdUiConfig(),
    onAdLoaded: () -> Unit = {},
    onAdLoadFailed: (String) -> Unit = {},
    onAdFailedToShowFullScreenContent: () -> Unit = {},
    onAdClose: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> },
    onRewardedCallBack: (Int, String) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // This is evaluated during composition, so the branch below uses the connectivity value from
    // the most recent composition.
    val isNetworkAvailable = isConnected(context)
    val isAdEnabled = RemoteConfig.isAdEnabled
    val isAdEnabledByVersionRange = RemoteConfig.isAdEnabledByVersionRange
    // The effect is keyed on the flag's current value, so these two log lines run again only when
    // a later composition sees a different isAdEnabled value.
    LaunchedEffect(RemoteConfig.isAdEnabled) {
        Log.i("PackageName", "Current PackageName: ${RemoteConfig.currentPackageName} & currentVersion: ${RemoteConfig.currentVersion}")
        Log.i("PackageName", "isAdEnabled :${RemoteConfig.isAdEnabled} & Enable Ads: ${RemoteConfig.enableAds} isAdEnabledByVersionRange: ${RemoteConfig.isAdEnabledByVersionRange}")
    }

    /*
        ->  Now Select the Ad Config
     */
    val selectedAdConfig: AdConfigs? = when (adConfig.adType) {
        // firstOrNull returns the first entry whose id equals the requested one, so duplicate ids
        // after the first are ignored. Finding no match yields null, which forces the fallback
        // branch. Each case compares a different id field of adConfig, so only the field belonging
        // to adType matters. For example, a Banner request reads only bannerId.
        AdType.Banner -> RemoteConfig.bannerAdsConfig.firstOrNull {
            it.bannerId == adConfig.bannerId
        }
        AdType.Native -> RemoteConfig.nativeAdsConfig.firstOrNull {
            it.nativeAdId == adConfig.nativeAdId
        }
        AdType.Rewarded -> RemoteConfig.rewardedAdsConfig.firstOrNull {
            it.rewardedAdId == adConfig.rewardedAdId
        }

        AdType.Interstitial -> RemoteConfig.interstitialAdsConfig.firstOrNull {
            it.interstitialAdId == adConfig.interstitialAdId
        }

        AdType.InterstitialRewarded -> RemoteConfig.interstitialRewardedAdsConfig.firstOrNull {
            it.interstitialRewardedId == adConfig.interstitialRewardedId
        }

        AdType.AppOpen -> RemoteConfig.appOpenAdsConfig.firstOrNull {
            it.openAppAdId == adConfig.openAppAdId
        }
    }

    Log.i("asfergs", "selectedAdConfig: $selectedAdConfig")
    Log.i("APPLICATION_ID", "ApplicationID: ${Constant.getAdMobAppId(context)}")
    // The Network value logged here is RemoteConfig.isNetworkAvailable, while the gate below uses
    // the local isConnected result, so the two can disagree in the log.
    Log.i(
        "AdBlend",
        "isAdEnabled:" +
                "$isAdEnabled | " +
                "isAdEnabledByVersionRange: $isAdEnabledByVersionRange | " +
                "enableAds:${RemoteConfig.enableAds} | " +
                "Network: ${RemoteConfig.isNetworkAvailable} | " +
                "selectedConfig: ${selectedAdConfig != null} | " +
                "canRequestAd: ${RemoteConfig.canRequestAd.value}"
    )
    // All seven conditions must hold at once, and a single false one sends the call to the
    // fallback. The null check also smart-casts selectedAdConfig to non-null for the calls below.
    // The flags are read from RemoteConfig at each composition, so a later recomposition can
    // switch branches.
    if (RemoteConfig.isAdEnabled && RemoteConfig.isAdEnabledByVersionRange && RemoteConfig.enableAds && isNetworkAvailable && selectedAdConfig != null && RemoteConfig.canRequestAd.value && !RemoteConfig.isPurchased) {
        // Each branch forwards exactly the same arguments and differs only in the composable it
        // calls. Adding an ad type therefore needs a lookup case above and a matching branch here.
        when (adConfig.adType) {
            AdType.Banner -> {
                BannerReplacement(
                    selectedAdConfig = selectedAdConfig,
                    adUiConfig = adUiConfig,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            AdType.Native -> {
                NativeReplacement(
                    selectedAdConfig = selectedAdConfig,
                    adUiConfig = adUiConfig,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            AdType.Rewarded -> {
                RewardedReplacement(
                    selectedAdConfig = selectedAdConfig,
                    adUiConfig = adUiConfig,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            AdType.Interstitial -> {
                InterReplacement(
                    selectedAdConfig = selectedAdConfig,
                    adUiConfig = adUiConfig,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            AdType.InterstitialRewarded -> {
                InterRewardedReplacement(
                    selectedAdConfig = selectedAdConfig,
                    adUiConfig = adUiConfig,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }

            AdType.AppOpen -> {
                AppOpenReplacement(
                    selectedAdConfig = selectedAdConfig,
                    adUiConfig = adUiConfig,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    onRewardedCallBack = onRewardedCallBack
                )
            }
        }
    } else {
        // remember keyed on onAdClose keeps the same close lambda across recompositions until the
        // caller passes a different onAdClose. Whichever gate failed, the action always reports
        // "No Network Found", code 1, "No Ad Position Found" and false.
        adUiConfig.content(
            remember(onAdClose) {
                { onAdClose("No Network Found", 1, "No Ad Position Found", false) }
            }
        )
        // Unlike the effect below, this log line runs on every composition of the fallback branch.
        Log.e("AdBlend", "Ad configuration is null or network is unavailable")
        // Because this call runs as an effect, it fires once each time this branch enters the
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            onAdLoadFailed("Ad configuration is null or network is unavailable")
        }
    }
}
