/*
 * Converts JSON arrays of interstitial-rewarded and rewarded ad settings into AdConfigs lists.
 * Both functions walk the array in order and build one AdConfigs per element. Each element's
 * country and continent targeting maps become CountryTargetingInterAd and
 * ContinentTargetingInterAd lists, stored next to the shared flags. The two functions differ only
 * in the id key they read and the AdConfigs field that receives it, and neither keeps state
 * between calls. Malformed JSON, a non-object element, an unknown adType, or a targeting entry
 * without an adSizes array makes the call throw instead of skipping the entry.
 */
package com.dorrara.admobsdk.utils.parser.rewarded

import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray
import org.json.JSONObject

fun parseInterstitialRewardedAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val result = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val obj = jsonArray.getJSONObject(i)

        // Uppercasing lets lowercase adType values match AdType constants. An unmatched or absent
        // value makes AdType.valueOf throw.
        val adType = obj.optString("adType").uppercase()
        val reload = obj.optBoolean("reload")
        val preload = obj.optBoolean("preload")


        // loading bar setting --------
        val showLoadingOpenBar = obj.optString("loading_bar")

        // Global Ads Config ---------------
        val globalTargetName = obj.optBoolean("global_ad_target")
        // optJSONObject yields null when countryTargeting is missing or is not an object, which
        // leaves countryEntries empty instead of failing.
        val countryTargetingJsonObject = obj.optJSONObject("countryTargeting")

        val countryEntries = mutableListOf<CountryTargetingInterAd>()

        if (countryTargetingJsonObject != null) {
            // Each key of the country map becomes the countryCode, and its value must be an object
            // or getJSONObject throws.
            countryTargetingJsonObject.keys().forEach { key ->
                val countryObj = countryTargetingJsonObject.getJSONObject(key)
                val enabled = countryObj.optBoolean("enabled")

                // adSizes is required for each country because getJSONArray throws if it is
                // missing, while enabled defaults to false. For {"adSizes":["a","b"]} the list
                // becomes [a, b].
                val adSizesArray = countryObj.getJSONArray("adSizes")
                val adSizes = (0 until adSizesArray.length()).map { adSizesArray.getString(it) }

                countryEntries.add(
                    CountryTargetingInterAd(
                        countryCode = key,
                        enabled = enabled,
                        adSizes = adSizes
                    )
                )
            }
        }

        // Continent-based Targeting
        val continentTargetingJsonObject = obj.optJSONObject("continentTargeting")
        val continentEntries = mutableListOf<ContinentTargetingInterAd>()

        if (continentTargetingJsonObject != null) {
            val keys = continentTargetingJsonObject.keys()
            while (keys.hasNext()) {
                // The continent key itself is stored as continentName, since the value object
                // carries no separate name field.
                val continentCode = keys.next()
                val continentObj = continentTargetingJsonObject.getJSONObject(continentCode)
                val enabled = continentObj.optBoolean("enabled")
                val adSizesArray = continentObj.getJSONArray("adSizes")
                val adSizes = (0 until adSizesArray.length()).map { adSizesArray.getString(it) }

                continentEntries.add(
                    ContinentTargetingInterAd(
                        continentName = continentCode,
                        enabled = enabled,
                        adSizes = adSizes
                    )
                )
            }
        }

        val globalAdIdString = obj.optString("interstitial_rewardedAd_id")
        // An id that does not parse as an Int maps to -1, unlike the app-open parser's 0. "5"
        // gives 5 and "five" gives -1.
        val globalAdId = if (globalAdIdString.toIntOrNull() == null) -1 else obj.optString("interstitial_rewardedAd_id").toInt()
        val globalAdUnitId = obj.optString("adUnitId")
        val isVisible = obj.optBoolean("isVisible")

        // Both targeting lists are created inside the loop, so each AdConfigs gets its own lists
        // rather than sharing them with other elements.
        result.add(
            AdConfigs(
                adUnitId = globalAdUnitId,
                adType = AdType.valueOf(adType),
                interstitialRewardedId = globalAdId,
                isVisible = isVisible,
                reload = reload,
                preLoad = preload,
                loadingBar = showLoadingOpenBar,
                countryTargetingInterAd = countryEntries,
                continentTargetingInterAd = continentEntries,
                globalAdTarget = globalTargetName,
            )
        )
    }

    // Output keeps input order, and an empty array yields an empty list.
    return result
}

/**
 * Follows the same flow as parseInterstitialRewardedAdsJson but reads rewardedAd_id and stores it
 * in rewardedAdId. Country targeting still builds CountryTargetingInterAd entries.
 */
fun parseRewardedAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val result = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val obj = jsonArray.getJSONObject(i)

        val adType = obj.optString("adType").uppercase()
        val reload = obj.optBoolean("reload")
        val preload = obj.optBoolean("preload")


        // loading bar setting --------
        val showLoadingOpenBar = obj.optString("loading_bar")

        // Global Ads Config ---------------
        val globalTargetName = obj.optBoolean("global_ad_target")
        val countryTargetingJsonObject = obj.optJSONObject("countryTargeting")

        val countryEntries = mutableListOf<CountryTargetingInterAd>()

        if (countryTargetingJsonObject != null) {
            // Same country-map rules as above: each key becomes a countryCode and each value needs
            // an adSizes array.
            countryTargetingJsonObject.keys().forEach { key ->
                val countryObj = countryTargetingJsonObject.getJSONObject(key)
                val enabled = countryObj.optBoolean("enabled")

                val adSizesArray = countryObj.getJSONArray("adSizes")
                val adSizes = (0 until adSizesArray.length()).map { adSizesArray.getString(it) }

                countryEntries.add(
                    CountryTargetingInterAd(
                        countryCode = key,
                        enabled = enabled,
                        adSizes = adSizes
                    )
                )
            }
        }

        // Continent-based Targeting
        val continentTargetingJsonObject = obj.optJSONObject("continentTargeting")
        val continentEntries = mutableListOf<ContinentTargetingInterAd>()

        if (continentTargetingJsonObject != null) {
            val keys = continentTargetingJsonObject.keys()
            while (keys.hasNext()) {
                val continentCode = keys.next()
                val continentObj = continentTargetingJsonObject.getJSONObject(continentCode)
                val enabled = continentObj.optBoolean("enabled")
                // A continent entry without adSizes throws here as well, which aborts the whole
                // parse.
                val adSizesArray = continentObj.getJSONArray("adSizes")
                val adSizes = (0 until adSizesArray.length()).map { adSizesArray.getString(it) }

                continentEntries.add(
                    ContinentTargetingInterAd(
                        continentName = continentCode,
                        enabled = enabled,
                        adSizes = adSizes
                    )
                )
            }
        }

        val globalAdIdString = obj.optString("rewardedAd_id")
        // A missing or non-numeric rewardedAd_id becomes -1, while "12" becomes 12.
        val globalAdId = if (globalAdIdString.toIntOrNull() == null) -1 else obj.optString("rewardedAd_id").toInt()
        val globalAdUnitId = obj.optString("adUnitId")
        val isVisible = obj.optBoolean("isVisible")

        result.add(
            AdConfigs(
                adUnitId = globalAdUnitId,
                adType = AdType.valueOf(adType),
                rewardedAdId = globalAdId,
                isVisible = isVisible,
                reload = reload,
                preLoad = preload,
                loadingBar = showLoadingOpenBar,
                countryTargetingInterAd = countryEntries,
                continentTargetingInterAd = continentEntries,
                globalAdTarget = globalTargetName,
            )
        )
    }

    return result
}
