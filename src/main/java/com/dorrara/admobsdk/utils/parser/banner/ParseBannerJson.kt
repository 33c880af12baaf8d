/*
 * Turns a JSON array of ad slot settings into AdConfigs, one entry per array element, in array
 * order. Each element's size string is tried first as a banner type and only otherwise as a native
 * ad size. Nested country and continent maps become targeting lists. Most fields use opt reads
 * with empty, false or zero defaults, but a few reads throw and abort the whole parse.
 */
package com.dorrara.admobsdk.utils.parser.banner

import android.util.Log
import com.dorrara.admobsdk.domain.model.banner_id.toBannerType
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.country.banner.ContinentTargeting
import com.dorrara.admobsdk.domain.model.country.banner.CountryTargeting
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray

fun parseBannerAdsJson(json: String): List<AdConfigs> {
    // JSONArray throws JSONException if the text is not a JSON array, so a malformed payload
    // produces no list at all.
    val jsonArray = JSONArray(json)
    val bannerAdList = mutableListOf<AdConfigs>()
    for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        Log.i("BANNER_AD", "Object: $jsonObject")
        val adSizeString = jsonObject.optString("adSize")
        // Uppercased before AdType.valueOf below, which needs an exact constant name and throws
        // IllegalArgumentException when nothing matches.
        val adTypeString = jsonObject.optString("adType").uppercase()
        val bannerAdSize = adSizeString.toBannerType()
        // When toBannerType recognizes the string, nativeAdSize stays null. Any other string must
        // be a NativeAdType constant name such as Small, or valueOf throws and the parse stops.
        val nativeAdSize =
            if (bannerAdSize == null) NativeAdType.valueOf(adSizeString) else null

        val adPosition = jsonObject.optString("adPosition")

        val isAdFullSize = jsonObject.optBoolean("space_from_top_bottom")

        val useAdBorder = jsonObject.optBoolean("banner_border")
        val adBorderColor = jsonObject.optString("border_color")
        val isShimmerDark = jsonObject.optBoolean("isShimmerDark")

        val isAdCollapsible = jsonObject.optBoolean("isCollapsible")
        val collapsibleType = jsonObject.optString("collapsible_type")

        val backgroundColor = jsonObject.optString("backgroundColor")
        val isBackgroundColor = jsonObject.optBoolean("isBackgroundColor")
        val paddingFromTopBottom = jsonObject.optInt("paddingFromTopBottom")

        val globalAdTarget = jsonObject.optBoolean("global_ad_target")
        // optJSONObject yields null when the key is missing or holds a non-object, which leaves
        // the targeting list empty.
        val countryTargetingObj = jsonObject.optJSONObject("countryTargeting")
        val countryTargeting = mutableListOf<CountryTargeting>()
        if (countryTargetingObj != null) {
            val countryKeys = countryTargetingObj.keys()
            while (countryKeys.hasNext()) {
                val countryCode = countryKeys.next()
                // Unlike the surrounding opt reads, getJSONObject and getJSONArray throw if a
                // country entry is not an object or lacks an adSizes array.
                val countryObj = countryTargetingObj.getJSONObject(countryCode)
                val enabled = countryObj.optBoolean("enabled")
                val adSizes = countryObj.getJSONArray("adSizes")
                // Each size string goes through toBannerType, giving one entry per array element
                // in the same order.
                val adSizesList = (0 until adSizes.length()).map {
                    adSizes.getString(it).toBannerType()
                }
                countryTargeting.add(
                    CountryTargeting(
                        countryCode = countryCode,
                        enabled = enabled,
                        adSizes = adSizesList
                    )
                )
            }
        }
        // Continent targeting has the same shape and the same throwing reads as country targeting,
        // but its map key is stored as continentName.
        val continentTargetingObj = jsonObject.optJSONObject("continentTargeting")
        val continentTargeting = mutableListOf<ContinentTargeting>()
        if (continentTargetingObj != null) {
            val continentKeys = continentTargetingObj.keys()
            while (continentKeys.hasNext()) {
                val continentCode = continentKeys.next()
                val continentObj = continentTargetingObj.getJSONObject(continentCode)
                val enabled = continentObj.optBoolean("enabled")
                val adSizes = continentObj.getJSONArray("adSizes")
                val adSizesList = (0 until adSizes.length()).map {
                    adSizes.getString(it).toBannerType()
                }
                continentTargeting.add(
                    ContinentTargeting(
                        continentName = continentCode,
                        enabled = enabled,
                        adSizes = adSizesList
                    )
                )
            }
        }
        // optString gives an empty string for a missing key and toIntOrNull turns that into null,
        // so the id falls back to -1; for example "12" becomes 12 and "abc" becomes -1.
        val adId = jsonObject.optString("banner_id").toIntOrNull() ?: -1

        val adUnitId = jsonObject.optString("adUnitId")
        val isVisible = jsonObject.optBoolean("isVisible")

        bannerAdList.add(
            AdConfigs(
                adUnitId = adUnitId,
                adType = AdType.valueOf(adTypeString),
                bannerType = bannerAdSize,
                nativeAdType = nativeAdSize,
                bannerId = adId,
                isCollapsibleBanner = isAdCollapsible,
                collapsibleType = collapsibleType,
                adPosition = adPosition,
                isVisible = isVisible,
                isShimmerDark = isShimmerDark,
                bannerSpaceFromTopBottom = isAdFullSize,
                bannerBorder = useAdBorder,
                bannerBorderColor = adBorderColor,
                backgroundColor = backgroundColor,
                isBackgroundColor = isBackgroundColor,
                paddingFromTopBottom = paddingFromTopBottom,
                countryTargeting = countryTargeting,
                continentTargeting = continentTargeting,
                globalAdTarget = globalAdTarget,
            )
        )
    }
    return bannerAdList
}
