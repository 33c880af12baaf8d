/*
 * Turns a JSON array of objects into one enabled native AdConfigs per element, each with at most
 * one VersionRange built from that element's type, start and end fields, and logs each element's
 * ranges.
 */
package com.dorrara.admobsdk.utils.parser.version_range

import android.util.Log

import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.config.VersionRange
import com.dorrara.admobsdk.domain.model.type.adtype.AdType

import org.json.JSONArray

fun parseAppRangeAdsJson(json: String): List<AdConfigs> {
    val jsonArray = JSONArray(json)
    val resultList = mutableListOf<AdConfigs>()

    for (i in 0 until jsonArray.length()) {
        val obj = jsonArray.getJSONObject(i)

        val versionRanges: MutableList<VersionRange> = mutableListOf()

        // One range is added for each non-empty object
        if (obj.keys().hasNext()) {
            // getString throws JSONException if type, start or end is missing; a non-numeric start
            // such as "abc" becomes -1.
            versionRanges.add(
                VersionRange(
                    type = obj.getString("type"),
                    start = obj.getString("start").toIntOrNull() ?: -1,
                    end = obj.getString("end").toIntOrNull() ?: -1
                )
            )
        }

        // An empty object still adds an entry, with an empty range list.
        resultList.add(
            AdConfigs(
                "",
                AdType.Native,
                enable = true,
                versionRanges = versionRanges
            )
        )

        Log.i("AppRange", "App Range: VersionRanges: $versionRanges")
    }

    return resultList
}
