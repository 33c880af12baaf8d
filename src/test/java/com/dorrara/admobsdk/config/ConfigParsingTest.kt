/*
 * Feeds one-entry JSON arrays to the SDK's banner, app detail and interstitial parsers and checks
 * the config each builds. The inputs use the remote config's key names, which differ from the
 * model's fields: banner_id becomes bannerId, interstitialAd_id becomes interstitialAdId, and
 * space_from_top_bottom becomes bannerSpaceFromTopBottom. Each assert therefore pins one
 * key-to-field mapping. Ids given as JSON strings come out as Ints.
 */
package com.dorrara.admobsdk.config

import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType
import com.dorrara.admobsdk.utils.parser.banner.parseBannerAdsJson
import com.dorrara.admobsdk.utils.parser.detail.parseAppDetailAdsJson
import com.dorrara.admobsdk.utils.parser.inter.parseInterstitialAdsJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigParsingTest {
    @Test fun bannerEntryKeepsSizeCollapsibleAndTargeting() {
        // single fails the test unless exactly one entry was parsed.
        val c = parseBannerAdsJson(
            """[{"adType":"banner","adSize":"LARGE_BANNER","adUnitId":"u1","banner_id":"3","isCollapsible":true,
               "collapsible_type":"top","banner_border":true,"border_color":"#FF0000","space_from_top_bottom":true,
               "countryTargeting":{"PK":{"enabled":true,"adSizes":["BANNER"]}}}]"""
        ).single()
        assertEquals(AdType.Banner, c.adType)
        // adSize "LARGE_BANNER" maps to the enum value of the same name.
        assertEquals(BannerType.LARGE_BANNER, c.bannerType)
        assertEquals(3, c.bannerId)
        // All three flags are true in the input and must stay true.
        assertTrue(c.isCollapsibleBanner && c.bannerBorder && c.bannerSpaceFromTopBottom)
        assertEquals("top", c.collapsibleType)
        assertEquals("#FF0000", c.bannerBorderColor)
        // countryTargeting is an object keyed by country code. Each entry keeps its code and its
        // own size list, here "BANNER" as the enum.
        assertEquals(listOf(BannerType.BANNER), c.countryTargeting.single { it.countryCode == "PK" }.adSizes)
    }

    @Test fun appDetailKeysLandInTheFieldsTheAdsRead() {
        val c = parseAppDetailAdsJson(
            """[{"package_name":"com.example","version":"7","enable":true,"version_ad_enable":true,
               "app_lovin_sdk_key":"sdk","iron_source_app_key":"is","admob_priority":1,"app_lovin_priority":2,
               "app_lovin_open_app_key":"open","app_lovin_native_ad_key":"native"}]"""
        ).single()
        // package_name is upper-cased: "com.example" becomes "COM.EXAMPLE".
        assertEquals("COM.EXAMPLE", c.packageName)
        assertEquals("sdk", c.appLovinSDKKey)
        assertEquals("is", c.ironSourceAppKey)
        // Priorities are JSON numbers and stay Ints.
        assertEquals(1, c.admobPriority)
        assertEquals(2, c.appLovinPriority)
        assertEquals("open", c.appLovinOpenAppKey)
        assertEquals("native", c.appLovinNativeAdKey)
    }

    @Test fun interstitialKeepsCounterPreloadAndLoadingDesign() {
        val c = parseInterstitialAdsJson(
            """[{"adType":"interstitial","adUnitId":"u2","interstitialAd_id":"4","preload":true,"loading_bar":"PUZZLE","interstitial_counter":3}]"""
        ).single()
        // The string "4" parses to the Int 4.
        assertEquals(4, c.interstitialAdId)
        assertTrue(c.preLoad)
        // loading_bar keeps the raw name, the same "PUZZLE" value the example activity passes to
        // LoadingBox.
        assertEquals("PUZZLE", c.loadingBar)
        assertEquals(3, c.interstitialCounter)
    }
}
