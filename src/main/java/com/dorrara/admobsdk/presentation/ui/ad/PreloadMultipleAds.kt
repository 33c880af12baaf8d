/*
 * Preloads a batch of ads concurrently. Each requested config starts an async child of the
 * receiver scope. The child finds the RemoteConfig entry with the same ad id for its ad type and
 * passes that entry to the matching AdWrapper loader. The function waits for every child, then
 * calls onComplete. Any exception is caught and printed, and onComplete is not called.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.content.Context

import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.preloadMultipleAds(
    adConfigs: List<AdConfigs>,
    context: Context,
    onComplete: () -> Unit
) {
    try {
        // One async job per input config, so loads overlap instead of running in sequence; the job
        // list keeps the input order.
        val loadJobs = adConfigs.map { currentAdConfig ->
            async {
                // Resolve the remote config entry with the same ad id, then load it
                val configSource: AdConfigs? = when (currentAdConfig.adType) {
                    AdType.Banner -> RemoteConfig.bannerAdsConfig.find {
                        it.bannerId == currentAdConfig.bannerId
                    }

                    AdType.Native -> RemoteConfig.nativeAdsConfig.find {
                        it.nativeAdId == currentAdConfig.nativeAdId
                    }

                    AdType.Rewarded -> RemoteConfig.rewardedAdsConfig.find {
                        it.rewardedAdId == currentAdConfig.rewardedAdId
                    }

                    AdType.Interstitial -> RemoteConfig.interstitialAdsConfig.find {
                        it.interstitialAdId == currentAdConfig.interstitialAdId
                    }

                    AdType.InterstitialRewarded -> RemoteConfig.interstitialRewardedAdsConfig.find {
                        it.interstitialRewardedId == currentAdConfig.interstitialRewardedId
                    }

                    AdType.AppOpen -> RemoteConfig.appOpenAdsConfig.find {
                        it.openAppAdId == currentAdConfig.openAppAdId
                    }
                }

                // A config with no remote entry of the same id is skipped; its job still finishes,
                // so it never holds back onComplete.
                if (configSource != null) {
                    when (currentAdConfig.adType) {
                        AdType.Banner -> AdWrapper.loadBannerAd(context, configSource)
                        AdType.Native -> AdWrapper.loadNativeAd(context, configSource)
                        AdType.Interstitial -> AdWrapper.loadInterstitialAd(context, configSource)
                        AdType.Rewarded -> AdWrapper.loadRewardedAd(context, configSource)
                        AdType.InterstitialRewarded -> AdWrapper.loadInterRewarded(
                            context,
                            configSource
                        )

                        AdType.AppOpen -> AdWrapper.loadAppOpen(context, configSource)
                    }
                }
            }
        }
        // awaitAll rethrows the first job failure, so one failing loader skips onComplete and ends
        // in the catch.
        loadJobs.awaitAll()
        println("All ads have been loaded successfully!")
        onComplete()
    } catch (e: Exception) {
        println("Error occurred while preloading ads: ${e.message}")
    }
}
