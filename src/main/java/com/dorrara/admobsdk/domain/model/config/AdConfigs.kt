/*
 * Holds one ad placement's settings as an immutable record that kotlinx.serialization can decode
 * and encode, for example as JSON. Only adType has no default, so every input must carry it; every
 * other property falls back to its default when its key is absent. The record bundles several
 * kinds of settings: the unit identifier and type, layout and color options, reload and preload
 * switches, keys and priorities for several ad networks, country and continent targeting lists,
 * version rules, and revenue divisors. Being a data class, it gains equals, hashCode, toString and
 * copy, so a changed setting is made with copy rather than by mutation.
 */
package com.dorrara.admobsdk.domain.model.config

import com.dorrara.admobsdk.domain.model.country.banner.ContinentTargeting
import com.dorrara.admobsdk.domain.model.country.banner.CountryTargeting
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.nativeAd.ContinentTargetingNativeAd
import com.dorrara.admobsdk.domain.model.country.nativeAd.CountryTargetingNativeAd
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType
import kotlinx.serialization.Serializable

/**
 * Decoding fails with a missing-field error when adType is absent. A null or empty default, such
 * as bannerType or countryTargeting, means only that the option was not supplied. Colors are kept
 * as hex strings like #505050 and nothing here checks them, nor collapsibleType, loadingBar or the
 * range strings. Each divisor, such as admobDividedBy next to its admobRevenueDivider switch,
 * defaults to 1.0, and dividing by 1.0 leaves a value unchanged. appFlyerRevenueDivideBy defaults
 * to 1,000,000, by which 2,500,000 becomes 2.5.
 */
@Serializable
data class AdConfigs(
    val adUnitId: String = "",
    val adType: AdType,
    val bannerType: BannerType? = null,
    val nativeAdType: NativeAdType? = null,

    val bannerId: Int? = null,
    val nativeAdId: Int? = null,
    val rewardedAdId: Int? = null,
    val interstitialAdId: Int? = null,
    val interstitialRewardedId: Int? = null,
    val openAppAdId : Int? = null,
// Banner type



    val isCollapsibleBanner: Boolean = false,
    val collapsibleType: String = "bottom",
    val adPosition : String = "",
    val isVisible : Boolean = false,
    val showBorder : Boolean = false,
    val showSpaceAround : Boolean = false,
    val isShimmerDark: Boolean = false,
    val bannerSpaceFromTopBottom: Boolean = false,
    val nativeSpaceFromTopBottom: Boolean = false,
    val bannerBorder: Boolean = false,
    val reload: Boolean = false,
    val reloadCount: Int = 0,
    val reloadTime: Int = 0,
    val preLoad: Boolean = false,
    val fallbackAd: Boolean = false,
    val backgroundColor : String = "#505050",
    val titleColor : String = "#FFFFFF",
    val bodyColor : String = "#FFFFFF",
    val adTextBgColor : String = "#EC5628",
    val adTextColor : String = "#FFFFFF",
    val callToActionViewTextColor : String = "#ffffff",
    val callToActionViewButtonColor : String = "#227570",
    val bannerBorderColor : String = "#000000",
    val nativeBorderColor : String = "#000000",
    val nativeBorder : Boolean = false,
    val packageName: String? = null,
    val version : String? = null,
    val enable: Boolean? = null,
    val versionAdEnable : Boolean? = null,

    val ironSourceAppKey :String = "",
    val appLovinSDKKey : String = "",
    val appLovinPriority : Int = 0,
    val admobPriority : Int = 0,
    val ironSourcePriority : Int = 0,
    val ironSourceBannerKey : String = "",
    val ironSourceInterKey : String = "",
    val ironSourceRewardedKey : String = "",
    val appLovinBannerKey : String = "",
    val appLovinInterKey : String = "",
    val appLovinRewardedKey : String = "",
    val appLovinNativeKey : String = "",
    val appLovinOpenAppKey : String = "",
    val appLovinNativeAdKey: String = "",
    val isAppLovinIronSourceEnabled : Boolean = false,
    val interstitialCounter: Int = 0,

    val loadingBar: String = "BASIC",

    val bannerBackgroundColor : String = "#FFFFFF",
    val isBackgroundColor : Boolean = false,
    val paddingFromTopBottom : Int = 0,
    val countryTargeting : List<CountryTargeting> = emptyList(),
    val continentTargeting : List<ContinentTargeting> = emptyList(),
    val countryTargetingNativeAd : List<CountryTargetingNativeAd> = emptyList(),
    val continentTargetingNativeAd : List<ContinentTargetingNativeAd> = emptyList(),
    val countryTargetingInterAd : List<CountryTargetingInterAd> = emptyList(),
    val continentTargetingInterAd : List<ContinentTargetingInterAd> = emptyList(),
    val globalAdTarget : Boolean = false,
    val enabledAdRange: String = "",
    val disableAdRange: String = "",
    val versionRanges: List<VersionRange> = emptyList(),
    val adInspector : Boolean = false,
    val appFlyerRevenueDivideBy: Double = 1_000_000.0,
    val appFlyerDevKey: String = "",

    val admobRevenueDivider: Boolean = false,
    val admobDividedBy: Double = 1.0,

    val applovinRevenueDivider: Boolean = false,
    val applovinDividedBy: Double = 1.0,

    val ironsourceRevenueDivider: Boolean = false,
    val ironsourceDividedBy: Double = 1.0
){

}
