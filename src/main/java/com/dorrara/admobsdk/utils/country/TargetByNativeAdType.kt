package com.dorrara.admobsdk.utils.country

import android.content.Context
import android.util.Log

import com.dorrara.admobsdk.domain.model.country.nativeAd.ContinentTargetingNativeAd
import com.dorrara.admobsdk.domain.model.country.nativeAd.CountryTargetingNativeAd
import com.dorrara.admobsdk.domain.model.type.NativeAdType

import kotlin.random.Random

/**
 * ### Native Ad Targeting **Based on Country & Continent**
 * This function determines the appropriate Native Ad type (`SMALL`, `MEDIUM`, `LARGE`)
 * based on targeting rules for **specific countries** and **continents**.
 *
 * #### Parameters:
 * - `countryTargeting`: List of `CountryTargetingNativeAd` rules, containing country-specific ad sizes.
 * - `continentTargeting`: List of `ContinentTargetingNativeAd` rules, containing continent-specific ad sizes.
 * - `defaultAdSize`: Ad size used when no targeting rule applies.
 * - `context`: Used to retrieve the **user's country & continent**.
 *
 * #### Returns:
 * - `NativeAdType`: The **targeted** Native Ad type
 *                   based on country/continent or `defaultAdSize`.
 *
 * ### Logic:
 * 1Ô∏è‚É£ **Country-Specific Targeting:**
 *    - If the user's country matches a rule and `enabled = true`, use a random ad size from `adSizes`.
 *
 * 2Ô∏è‚É£ **Continent-Specific Targeting:**
 *    - If no country rule is found, check whether the user's continent matches an enabled rule.
 *    - If a valid continent rule is found, use a random ad size from `adSizes`.
 *
 * 3Ô∏è‚É£ **Default Fallback:**
 *    - If no targeting rules apply, the function returns `defaultAdSize`.
 *
 * ### Example Usage:
 * ```kotlin
 * val targetedNativeAd = getTargetedNativeAdTypeByLocale(
 *     countryTargeting = countryRules,
 *     continentTargeting = continentRules,
 *     defaultAdSize = NativeAdType.SMALL,
 *     context = context
 * )
 * ```
 */
fun getTargetedNativeAdTypeByLocale(
    countryTargeting: List<CountryTargetingNativeAd>,
    continentTargeting: List<ContinentTargetingNativeAd>,
    defaultAdSize: NativeAdType,
    context: Context
): NativeAdType {
    // getDeviceContinent looks the country up again on its own, so the device country is read
    // twice per call.
    val deviceCountry = getDeviceCountry(context) // Example: "US"
    // Unmapped countries yield "Unknown", so a continent rule named "Unknown" would match them.
    // Names are compared exactly, so "Australia/Oceania" needs its slash.
    val deviceContinent = getDeviceContinent(context) // Example: "North America"

    // Only the first rule matching the device and enabled is used. If that rule has empty adSizes,
    // later matching rules are not tried and the result falls back to the next level.
    Log.i("TARGET", "Device Country: $deviceCountry, Device Continent: $deviceContinent")

    // üåç **Country-Specific Targeting**
    val countrySpecificSize = countryTargeting
        .firstOrNull { it.countryCode == deviceCountry && it.enabled }
        ?.adSizes?.takeIf { it.isNotEmpty() }
        ?.let { it[Random.nextInt(it.size)] } // Select a random ad size

    // üåé **Continent-Specific Targeting**
    val continentSpecificSize = continentTargeting
        .firstOrNull { it.continentName == deviceContinent && it.enabled }
        ?.adSizes?.takeIf { it.isNotEmpty() }
        ?.let { it[Random.nextInt(it.size)] } // Select a random ad size

    // ‚úÖ **Decision Logic: Prioritize Country > Continent > Default**
    return when {
        // Both candidates are drawn before this point, so the continent draw happens even when the
        // country rule wins. Country always takes priority over continent.
        countrySpecificSize != null -> {
            Log.i("TARGET", "Ad size from country targeting: $countrySpecificSize")
            countrySpecificSize
        }
        continentSpecificSize != null -> {
            Log.i("TARGET", "Ad size from continent targeting: $continentSpecificSize")
            continentSpecificSize
        }
        else -> {
            // Also reached when matching rules exist but are disabled or list no ad sizes.
            Log.i("TARGET", "Default ad size: $defaultAdSize")
            defaultAdSize // Fallback to default
        }
    }
}
