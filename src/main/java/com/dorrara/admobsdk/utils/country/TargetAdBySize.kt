/*
 * Chooses a banner AdSize for the device's locale. It takes a random size from the matching
 * enabled country entry, or else from the matching enabled continent entry, or else uses
 * defaultAdSize. Since the pick is random, repeated calls with the same configuration can return
 * different sizes.
 */
package com.dorrara.admobsdk.utils.country

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdSize
import com.dorrara.admobsdk.domain.model.country.banner.ContinentTargeting
import com.dorrara.admobsdk.domain.model.country.banner.CountryTargeting
import com.dorrara.admobsdk.utils.custom.getBannerAdSize

fun getTargetedBannerAdSizeByLocale(
    countryTargeting: List<CountryTargeting>,
    continentTargeting: List<ContinentTargeting>,
    defaultAdSize: AdSize,
    context: Context
): AdSize {
    val countryCode = getDeviceCountry(context)
    val continentName = getDeviceContinent(context)

    Log.i("TARGET", "Device Country: $countryCode, Device Continent: $continentName")

    // Pick a random size among those configured for an enabled matching country
    val adSizeFromCountry = countryTargeting.find {
        // Disabled entries are skipped rather than ending the search, so a later enabled entry for
        // the same country can still match.
        it.countryCode == countryCode && it.enabled == true
    }?.adSizes?.randomOrNull()?.let { type ->
        getBannerAdSize(type)
    }

    // This is computed even when the country already gave a size. A null or empty adSizes list
    // yields null through randomOrNull, which passes the choice on to the next level.
    val adSizeFromContinent = continentTargeting.find {
        it.continentName == continentName && it.enabled == true
    }?.adSizes?.randomOrNull()?.let { type ->
        getBannerAdSize(type)
    }

    val finalAdSize = when {
        adSizeFromCountry != null -> {
            Log.i("TARGET", "Ad size from country targeting: $adSizeFromCountry")
            adSizeFromCountry
        }
        adSizeFromContinent != null -> {
            Log.i("TARGET", "Ad size from continent targeting: $adSizeFromContinent")
            adSizeFromContinent
        }
        else -> {
            Log.i("TARGET", "Default ad size: $defaultAdSize")
            defaultAdSize
        }
    }

    return finalAdSize
}
