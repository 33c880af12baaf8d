/*
 * Turns a JSON array of per-app settings into AdConfigs, one per element, holding package name,
 * version, enable flags, network priorities and network keys. Every field is read with opt calls,
 * so a missing key becomes an empty string, false or 0 instead of an error. The package name is
 * uppercased here, matching getFilteredAppDetailByPackageName, which uppercases its argument
 * before comparing. Each entry is built with an empty ad unit id, AdType.Native and isVisible set
 * to true.
 */
package com.dorrara.admobsdk.utils.parser.detail

import android.util.Log
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray

fun parseAppDetailAdsJson(json: String): List<AdConfigs> {
    // Only the outer structure can make this fail: a non-array payload or a non-object element
    // throws JSONException.
    val jsonArray = JSONArray(json)
    val appDetailAdsList = mutableListOf<AdConfigs>()
    for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        // Uppercased so later lookups match regardless of case; "com.example.app" is stored as
        // "COM.EXAMPLE.APP".
        val packageName = jsonObject.optString("package_name").uppercase()
        val version = jsonObject.optString("version")
        // optBoolean returns false when the key is missing, so an absent enable or ad_inspector
        // flag reads as off.
        val enable = jsonObject.optBoolean("enable")
        val adInspector = jsonObject.optBoolean("ad_inspector")

        val versionAdEnable = jsonObject.optBoolean("version_ad_enable")

        // Ironsource Configs
        val ironSourceAppKey = jsonObject.optString("iron_source_app_key")
        // AppLovin Configs
        val appLovinSdkKey = jsonObject.optString("app_lovin_sdk_key")

        // AdMob Ads Priority
        val adMobAdPriority = jsonObject.optInt("admob_priority")
        // AppLovin Ads Priority
        val appLovinAdPriority = jsonObject.optInt("app_lovin_priority")
        // Ironsource Ad Priority
        val ironSourceAdPriority = jsonObject.optInt("iron_source_priority")

        val ironSourceBannerAdKey = jsonObject.optString("iron_source_banner_key")
        val ironSourceInterstitialAdKey = jsonObject.optString("iron_source_inter_key")
        val ironSourceRewardedAdKey = jsonObject.optString("iron_source_rewarded_key")

        val appLovinBannerAdKey = jsonObject.optString("app_lovin_banner_key")
        val appLovinInterstitialAdKey = jsonObject.optString("app_lovin_inter_key")
        val appLovinRewardedAdKey = jsonObject.optString("app_lovin_rewarded_key")
        val appLovinNativeAdKey = jsonObject.optString("app_lovin_native_key")
        val appLovinMRecAdKey = jsonObject.optString("app_lovin_open_app_key")
        val appLovinAppOpenAdKey = jsonObject.optString("app_lovin_native_ad_key")

        appDetailAdsList.add(
            AdConfigs(
                adUnitId = "",
                adType = AdType.Native,
                isVisible = true,
                packageName = packageName,
                version = version,
                versionAdEnable = versionAdEnable,
                ironSourceAppKey = ironSourceAppKey,
                appLovinSDKKey = appLovinSdkKey,
                appLovinPriority = appLovinAdPriority,
                admobPriority = adMobAdPriority,
                ironSourcePriority = ironSourceAdPriority,
                ironSourceBannerKey = ironSourceBannerAdKey,
                ironSourceInterKey = ironSourceInterstitialAdKey,
                ironSourceRewardedKey = ironSourceRewardedAdKey,
                appLovinBannerKey = appLovinBannerAdKey,
                appLovinInterKey = appLovinInterstitialAdKey,
                appLovinRewardedKey = appLovinRewardedAdKey,
                appLovinNativeKey = appLovinNativeAdKey,
                appLovinNativeAdKey = appLovinAppOpenAdKey,
                appLovinOpenAppKey = appLovinMRecAdKey,
                enable = enable,
                adInspector = adInspector
            )
        )

        // Logs the package, version, enable flag and the AppLovin and ironSource priorities for
        // each parsed entry.
        Log.i(
            "AppDetail",
            "App Details: $packageName & $version & $enable " +
                    "& $appLovinAdPriority & $ironSourceAdPriority"
        )
    }
    return appDetailAdsList
}
