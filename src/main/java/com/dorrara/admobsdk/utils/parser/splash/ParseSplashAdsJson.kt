package com.dorrara.admobsdk.utils.parser.splash

import android.util.Log
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray

/**
 * Parses splash_priority: the order in which the splash tries AdMob, AppLovin and ironSource.
 * Like the other parsers, a malformed element throws and aborts the whole list.
 */
fun parseSplashAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val result = mutableListOf<AdConfigs>()
    for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        Log.i("SPLASH_AD", "Object: $jsonObject")
        result.add(
            AdConfigs(
                adType = AdType.valueOf(jsonObject.optString("adType").uppercase()),
                adUnitId = jsonObject.optString("adUnitId"),
                admobPriority = jsonObject.optInt("admob_priority"),
                appLovinPriority = jsonObject.optInt("app_lovin_priority"),
                ironSourcePriority = jsonObject.optInt("iron_source_priority"),
            )
        )
    }
    return result
}
