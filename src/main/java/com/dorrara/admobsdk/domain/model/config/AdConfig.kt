/*
 * Describes one ad placement as plain serializable data: the ad unit id, the ad kind with an
 * optional banner or native subtype, numeric ids for each format, display and loading flags, and
 * native-ad colors. Every property except adType has a default, so a decoded config needs only
 * adType.
 */
package com.dorrara.admobsdk.domain.model.config

import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType
import kotlinx.serialization.Serializable

/**
 * The generated serializer treats defaulted properties as optional input, so decoding without
 * adType fails. Color values stay plain strings and are not checked for the #rrggbb form here.
 */
@Serializable
data class AdConfig(
    val adUnitId: String? = null,
    val adType: AdType,
    val bannerType: BannerType? = null,
    val nativeAdType: NativeAdType? = null,
    val bannerId: Int? = null,
    val nativeAdId: Int? = null,
    val rewardedAdId: Int? = null,
    val interstitialAdId: Int? = null,
    val interstitialRewardedId: Int? = null,  // If RewardedInterstitial
    val openAppAdId: Int? = null,
    val isCollapsibleBanner: Boolean = false,
    val adPosition: String = "",
    val isVisible: Boolean = false,
    val showBorder: Boolean = false,
    val showSpaceAround: Boolean = false,
    val isShimmerDark: Boolean = false,
    val bannerSpaceFromTopBottom: Boolean = false,
    val bannerBorder: Boolean = false,
    val reload: Boolean = false,
    val preLoad: Boolean = false,

    // Native background color
    val backgroundColor: String = "#ffffff",

    // Text colors
    val titleColor: String = "#000000",

    val bodyColor: String = "#000000",


    // Button colors
    val callToActionViewTextColor: String = "#ffffff",

    val callToActionViewButtonColor: String = "#000000",


    ) {
    /**
     * Nothing in this class falls back to these ids, because adUnitId defaults to null rather than
     * to a test id.
     */
    companion object {
        // TEST AD UNIT IDs - Use these for development
        const val TEST_BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
        /**
         * These are const vals, so each use site inlines the value at compile time.
         */
        const val TEST_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
        const val TEST_REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
        const val TEST_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
        const val TEST_APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294"
    }
}
