/*
 * Decides whether a banner may show, based on the device's country and continent. A matching
 * country entry decides alone, whether it is enabled or not. Without one, a matching disabled
 * continent entry blocks the banner, and every other case allows it.
 */
package com.dorrara.admobsdk.utils.country

import android.content.Context
import android.util.Log
import com.dorrara.admobsdk.domain.model.country.banner.ContinentTargeting
import com.dorrara.admobsdk.domain.model.country.banner.CountryTargeting

// Utility function for checking if ads should be displayed based on country/continent
fun shouldDisplayBannerAd(
    countryTargeting: List<CountryTargeting>,
    continentTargeting: List<ContinentTargeting>,
    context: Context
): Boolean {

    val countryCode = getDeviceCountry(context)

    val continentName = getDeviceContinent(context)

    // find returns the first match, so if one code has duplicate entries, only the earliest
    // counts.
    val countryAd = countryTargeting.find { it.countryCode == countryCode }
    val continentAd = continentTargeting.find { it.continentName == continentName }

    return when {
        //check banner from the specific country
        countryAd != null -> if (countryAd.enabled) {
            Log.i("TARGET", "Ads enabled in the country: $countryCode")
            true
        } else {
            Log.i("TARGET", "Ads disabled in the country: $countryCode")
            false
        }
        // An enabled continent entry falls through to true, the same as having no entry.
        continentAd != null && !continentAd.enabled -> {
            Log.i("TARGET", "Ads disabled in the continent: $continentName")
            false
        }
        else -> {
            Log.i("TARGET", "Ads allowed globally")
            true
        }
    }
}
