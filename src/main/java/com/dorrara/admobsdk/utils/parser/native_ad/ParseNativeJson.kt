/*
 * Converts a JSON array of native ad settings into one AdConfigs per element, in array order. Each
 * element supplies styling colors, reload and preload flags, and country and continent targeting
 * maps whose adSizes strings are converted through toNativeType. The adSize field picks a native
 * type, or a banner type when that conversion gives null. Missing scalar keys fall back to opt
 * defaults. Invalid JSON, a targeting entry without adSizes, or an unmatched adType throws and
 * discards the whole result.
 */
package com.dorrara.admobsdk.utils.parser.native_ad

import android.util.Log
import com.dorrara.admobsdk.domain.model.banner_id.toBannerType
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.country.nativeAd.ContinentTargetingNativeAd
import com.dorrara.admobsdk.domain.model.country.nativeAd.CountryTargetingNativeAd
import com.dorrara.admobsdk.domain.model.native_ad_types.toNativeType
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray
import kotlin.text.toIntOrNull

fun parseNativeAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val adProperties = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        // Logs the entire array, not just this element, on every iteration, so an array of n
        // elements is logged n times.
        Log.i("jsonArray", "JSON ARRAY : $jsonArray")

        // valueOf below needs this to equal an AdType constant name exactly, and a string that
        // matches none throws IllegalArgumentException.
        val adTypeString = jsonObject.optString("adType").uppercase()
        val reload = jsonObject.optBoolean("reload")
        val nativeBorder = jsonObject.optBoolean("nativeBorder")
        val borderColor = jsonObject.optString("nativeBorderColor")
        // optInt gives 0 for a missing reload_count, reload_time or paddingFromTopBottom.
        val reloadCount = jsonObject.optInt("reload_count")
        val reloadTime = jsonObject.optInt("reload_time")
        val preload = jsonObject.optBoolean("preload")
        val fallbackAd = jsonObject.optBoolean("fallback_ad")
        // Colors are kept as raw strings, and optString gives an empty string for a missing key.
        val backgroundColor = jsonObject.optString("backgroundColor")
        val titleTextColor = jsonObject.optString("titleColor")
        val bodyTextColor = jsonObject.optString("bodyColor")
        val adTextBgColor = jsonObject.optString("adTextBgColor")
        val adTextColor = jsonObject.optString("adTextColor")
        val callToActionTextViewColor = jsonObject.optString("callToActionViewTextColor")
        val callToActionButtonTextViewColor = jsonObject.optString("callToActionViewButtonColor")
        val paddingFromTopBottom = jsonObject.optInt("paddingFromTopBottom")
        val spaceFromTopBottom = jsonObject.optBoolean("space_from_top_bottom")
        val nativeAdProp = jsonObject.optString("adSize")
        val globalAdTarget = jsonObject.optBoolean("global_ad_target")




        // Parse countryTargeting
        val countryTargetingJson = jsonObject.optJSONObject("countryTargeting")
        // Stays empty when countryTargeting is absent or not an object.
        val countryTargeting = mutableListOf<CountryTargetingNativeAd>()
        if (countryTargetingJson != null) {
            val keys = countryTargetingJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // getJSONObject here and getJSONArray below throw if an entry is not an object or
                // lacks an adSizes array.
                val value = countryTargetingJson.getJSONObject(key)
                val enabled = value.optBoolean("enabled")
                val adSizesJson = value.getJSONArray("adSizes")
                // Holds nullable values, so sizes that toNativeType cannot map stay in place as
                // null and the list keeps the same length as the JSON array.
                val adSizes = mutableListOf<NativeAdType?>()
                for (j in 0 until adSizesJson.length()) {
                    adSizes.add(adSizesJson.getString(j).toNativeType())
                }
                countryTargeting.add(CountryTargetingNativeAd(key, enabled, adSizes))
            }
        }

// Parse continentTargeting
        val continentTargetingJson = jsonObject.optJSONObject("continentTargeting")
        // Built the same way as countryTargeting, producing ContinentTargetingNativeAd entries.
        val continentTargeting = mutableListOf<ContinentTargetingNativeAd>()
        if (continentTargetingJson != null) {
            val keys = continentTargetingJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = continentTargetingJson.getJSONObject(key)
                val enabled = value.optBoolean("enabled")
                val adSizesJson = value.getJSONArray("adSizes")
                val adSizes = mutableListOf<NativeAdType?>()
                for (j in 0 until adSizesJson.length()) {
                    adSizes.add(adSizesJson.getString(j).toNativeType())
                }
                continentTargeting.add(ContinentTargetingNativeAd(key, enabled, adSizes))
            }
        }




        // A nativeAd_id of "12" gives 12, and a missing or non-numeric value gives -1.
        val nativeAdId = jsonObject.optString("nativeAd_id").toIntOrNull() ?: -1
        val adUnitId = jsonObject.optString("adUnitId")
        val isVisible = jsonObject.optBoolean("isVisible")
        val adPosition = jsonObject.optString("adPosition")
        val isShimmerDark = jsonObject.optBoolean("isShimmerDark")
        Log.i("NATIVE_SHIMMER", "SHIMMER FROM NATIVE: $isShimmerDark")

        // adSize is first tried as a native type, and bannerType is read only when that gives
        // null, so nativeAdType and bannerType are never both non-null.
        val nativeBannerType = nativeAdProp.toNativeType()
        val bannerType = if (nativeBannerType == null) nativeAdProp.toBannerType() else null
        // Create AdConfigs object




        val adProperty = AdConfigs(
            adType = AdType.valueOf(adTypeString),
            adUnitId = adUnitId,
            nativeAdType = nativeBannerType,
            bannerType = bannerType,
            reload = reload,
            reloadCount = reloadCount,
            reloadTime = reloadTime,
            preLoad = preload,
            adPosition = adPosition,
            isVisible = isVisible,
            isShimmerDark = isShimmerDark,
            fallbackAd = fallbackAd,
            paddingFromTopBottom = paddingFromTopBottom,
            nativeSpaceFromTopBottom = spaceFromTopBottom,
            backgroundColor = backgroundColor,
            titleColor = titleTextColor,
            adTextBgColor = adTextBgColor,
            adTextColor = adTextColor,
            bodyColor = bodyTextColor,
            callToActionViewTextColor = callToActionTextViewColor,
            callToActionViewButtonColor = callToActionButtonTextViewColor,
            nativeBorder = nativeBorder,
            nativeBorderColor = borderColor,
            globalAdTarget = globalAdTarget,
            countryTargetingNativeAd = countryTargeting,
            continentTargetingNativeAd = continentTargeting,
            nativeAdId = nativeAdId
        )
        adProperties.add(adProperty)
    }

    return adProperties
}
