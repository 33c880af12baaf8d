/*
 * Turns a JSON array of app-open ad settings into a list of AdConfigs, one per element and in
 * array order. Fields are read with optional getters, so absent booleans become false.
 */
package com.dorrara.admobsdk.utils.parser.open_app

import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import org.json.JSONArray
import org.json.JSONObject

fun parseAppOpenAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val result = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val obj = jsonArray.getJSONObject(i)

        // Uppercasing lets lowercase adType values match AdType constants. An unmatched or absent
        // value makes AdType.valueOf throw.
        val adType = obj.optString("adType").uppercase()
        val reload = obj.optBoolean("reload")
        val preload = obj.optBoolean("preload")


        // app open loading bar setting --------
        val showLoadingOpenBar = obj.optString("loading_bar")

        // Global Ads Config ---------------
        val globalAdIdString = obj.optString("openAppAd_id")
        // An id that does not parse as an Int falls back to 0, so "7" gives 7 while "x7" gives 0.
        val globalAdId = if (globalAdIdString.toIntOrNull() == null) 0 else obj.optString("openAppAd_id").toInt()
        val globalAdUnitId = obj.optString("adUnitId")
        val isVisible = obj.optBoolean("isVisible")

        result.add(
            AdConfigs(
                adUnitId = globalAdUnitId,
                adType = AdType.valueOf(adType),
                openAppAdId = globalAdId,
                isVisible = isVisible,
                reload = reload,
                preLoad = preload,
                loadingBar = showLoadingOpenBar
            )
        )
    }

    return result
}
