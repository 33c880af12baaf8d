/*
 * Turns a JSON array of attribution and revenue settings into one banner AdConfigs per element, in
 * array order. Each element is logged with its appflyer_dev_key removed. Its fields are then read
 * with opt getters, so missing keys take defaults (empty string, false, NaN) instead of throwing.
 * The ad type and banner type are fixed in code rather than read from the JSON.
 */
package com.dorrara.admobsdk.utils.parser.flyer

import android.util.Log
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType
import org.json.JSONArray
import org.json.JSONObject
import kotlin.text.toIntOrNull

fun parseAppFlyerAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val adProperties = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val jsonObject = jsonArray.getJSONObject(i)
        // The dev key is left out of the logged copy
        val loggedObject = JSONObject(jsonObject.toString()).apply { remove("appflyer_dev_key") }
        Log.i("BANNER_AD", "Object: $loggedObject" )


        val appFlyerDevKey = jsonObject.optString("appflyer_dev_key")
        val admobRevenueDivider = jsonObject.optBoolean("admob_revenue_divider")
        // optDouble yields NaN when the key is absent or not numeric, and the same holds for the
        // other divided_by fields.
        val admobDividedBy = jsonObject.optDouble("admob_divided_by")
        val applovinRevenueDivider = jsonObject.optBoolean("applovin_revenue_divider")
        val applovinDividedBy = jsonObject.optDouble("applovin_divided_by")
        val ironSourceRevenueDivider = jsonObject.optBoolean("ironsource_revenue_divider")
        val ironSourceDividedBy = jsonObject.optDouble("ironsource_divided_by")



        // A banner_id of "7" gives 7, and a missing or non-numeric value gives -1, so this value
        // is never null despite its declared type.
        val bannerId:Int? = jsonObject.optString("banner_id").toIntOrNull() ?: -1
        val bannerType: BannerType = BannerType.BANNER
        val adUnitId: String = jsonObject.optString("adUnitId") ?: ""
        val adType = AdType.Banner




        val adProperty = AdConfigs(
            adType = adType,
            adUnitId = adUnitId,
            bannerId = bannerId,

            appFlyerDevKey = appFlyerDevKey,
            admobRevenueDivider = admobRevenueDivider,
            admobDividedBy = admobDividedBy,
            applovinRevenueDivider = applovinRevenueDivider,
            applovinDividedBy = applovinDividedBy,
            ironsourceRevenueDivider = ironSourceRevenueDivider,
            ironsourceDividedBy = ironSourceDividedBy,
            bannerType = bannerType
        )
        adProperties.add(adProperty)
    }

    return adProperties

}
