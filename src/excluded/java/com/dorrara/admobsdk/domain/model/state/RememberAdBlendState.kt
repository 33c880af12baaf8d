/*
 * Builds an Ad_2 from an ad type and an optional unit id, filling in a fixed id for that type when
 * the caller passes none.
 */
package com.dorrara.admobsdk.domain.model.state

import com.dorrara.admobsdk.domain.model.ad.Ad_2
import com.dorrara.admobsdk.domain.model.type.adtype.AdType

fun rememberAdBlendState(
    adType: AdType,
    adUnitId: String? = null
): Ad_2 {
    val interstitialTestId = "ca-app-pub-3940256099942544/1033173712"
    val nativeTestId = "ca-app-pub-3940256099942544/2247696110"
    val bannerTestId = "ca-app-pub-3940256099942544/6300978111"
    val appOpenTestId = "ca-app-pub-3940256099942544/9257395921"
    val rewardedTestId = "ca-app-pub-3940256099942544/5224354917"
    val interstitialRewTestId = "ca-app-pub-3940256099942544/5354046379"
    // A non-null adUnitId is used as is, and only null falls back: for example, (Banner, null)
    // yields bannerTestId. The when has no else branch, so a new AdType member will not compile
    // until it gets an id here.
    val unitId = adUnitId ?: when (adType) {
        AdType.Interstitial -> interstitialTestId
        AdType.Native -> nativeTestId
        AdType.Banner -> bannerTestId
        AdType.AppOpen -> appOpenTestId
        AdType.Rewarded -> rewardedTestId
       AdType.InterstitialRewarded -> interstitialRewTestId
    }
    return Ad_2(
        unitId,
        adType,
    )
}
