/*
 * Applies the country-then-continent rule to interstitial ads, using the interstitial targeting
 * types. A matching country entry settles the answer by itself. Otherwise only a matching disabled
 * continent entry returns false.
 */
package com.dorrara.admobsdk.utils.country

import android.content.Context
import android.util.Log
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd

// Utility function for checking if ads should be displayed based on country/continent
fun shouldDisplayInterAd(
    countryTargeting: List<CountryTargetingInterAd>,
    continentTargeting: List<ContinentTargetingInterAd>,
    context: Context
): Boolean {


    val countryCode = getDeviceCountry(context)

    val continentName = getDeviceContinent(context)


    val countryAd = countryTargeting.find { it.countryCode == countryCode }
    val continentAd = continentTargeting.find { it.continentName == continentName }

    return when {
        //check ad from the specific country
        countryAd != null -> if (countryAd.enabled) {
            Log.i("TARGET", "Ads enabled in the country: $countryCode")
            true
        } else {
            Log.i("TARGET", "Ads disabled in the country: $countryCode")
            false
        }
        continentAd != null && !continentAd.enabled -> {
            Log.i("TARGET", "Ads disabled in the continent: $continentName")
            false
        }
        else -> {
            // Reached when there is no country match and the continent has no entry or an enabled
            // one. This includes the case where both lists are empty.
            Log.i("TARGET", "Ads allowed globally")
            true
        }
    }
}
