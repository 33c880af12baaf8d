/*
 * Builds one AdConfigs per element of a JSON array of interstitial settings, keeping array order.
 * Scalar fields use opt getters and fall back to defaults. The countryTargeting and
 * continentTargeting maps are walked key by key into targeting objects. Any of these throws and
 * discards the whole list: a malformed top-level string, a non-object element, a targeting entry
 * without an adSizes array, or an adType that matches no constant.
 */
package com.dorrara.admobsdk.utils.parser.inter

import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray
import kotlin.text.toIntOrNull

fun parseInterstitialAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val adProperties = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)

        // Upper-cased here, so the value must then match an AdType constant name exactly in
        // valueOf below; otherwise IllegalArgumentException aborts the whole parse.
        val adTypeString = jsonObject.optString("adType").uppercase()
        val reload = jsonObject.optBoolean("reload")
        val preload = jsonObject.optBoolean("preload")
        val loadingBar = jsonObject.optString("loading_bar")
        // optInt returns 0 when interstitial_counter is missing or not numeric.
        val interCounter = jsonObject.optInt("interstitial_counter")
        val globalAdTarget = jsonObject.optBoolean("global_ad_target")




        // Null when the key is absent or not an object, which leaves countryTargeting as an empty
        // list.
        val countryTargetingJson = jsonObject.optJSONObject("countryTargeting")
        val countryTargeting = mutableListOf<CountryTargetingInterAd>()
        if (countryTargetingJson != null) {
            val keys = countryTargetingJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // Each key becomes one entry, e.g. {"X":{"enabled":true,"adSizes":["a","b"]}}
                // yields CountryTargetingInterAd("X", true, ["a","b"]), and a missing enabled
                // reads as false.
                val value = countryTargetingJson.getJSONObject(key)
                val enabled = value.optBoolean("enabled")
                // Unlike the opt calls, getJSONArray throws JSONException if adSizes is missing or
                // not an array.
                val adSizesJson = value.getJSONArray("adSizes")
                val adSizes = mutableListOf<String>()
                for (j in 0 until adSizesJson.length()) {
                    adSizes.add(adSizesJson.getString(j))
                }
                countryTargeting.add(CountryTargetingInterAd(key,enabled,  adSizes ))
            }
        }

        // Same key-by-key walk as countryTargeting, producing ContinentTargetingInterAd entries.
        val continentTargetingJson = jsonObject.optJSONObject("continentTargeting")
        val continentTargeting = mutableListOf<ContinentTargetingInterAd>()
        if (continentTargetingJson != null) {
            val keys = continentTargetingJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = continentTargetingJson.getJSONObject(key)
                val enabled = value.optBoolean("enabled")
                val adSizesJson = value.getJSONArray("adSizes")
                val adSizes = mutableListOf<String>()
                for (j in 0 until adSizesJson.length()) {
                    adSizes.add(adSizesJson.getString(j))
                }
                continentTargeting.add(ContinentTargetingInterAd(key,enabled,  adSizes ))
            }
        }




        // Missing or non-numeric ids become -1.
        val interstitialAdId = jsonObject.optString("interstitialAd_id").toIntOrNull() ?: -1
        val adUnitId = jsonObject.optString("adUnitId")
        val isVisible = jsonObject.optBoolean("isVisible")
        val adPosition = jsonObject.optString("adPosition")





        // AdConfigs fields not passed here keep the defaults that AdConfigs declares.
        val adProperty = AdConfigs(
            adType =AdType.valueOf(adTypeString),
            adUnitId = adUnitId,
            reload = reload,
            preLoad = preload,
            loadingBar = loadingBar,
            interstitialCounter = interCounter,
            globalAdTarget = globalAdTarget,
            countryTargetingInterAd = countryTargeting,
            continentTargetingInterAd = continentTargeting,
            interstitialAdId = interstitialAdId,
            isVisible = isVisible,
            adPosition = adPosition
        )
        adProperties.add(adProperty)
    }

    return adProperties
}
