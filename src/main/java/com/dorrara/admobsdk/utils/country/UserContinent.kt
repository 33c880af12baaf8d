/*
 * Maps the country code from getDeviceCountry to one of seven continent names, or "Unknown".
 * getTargetedNativeAdTypeByLocale compares this string with each rule's continentName, so rule
 * names must match these labels exactly, for example "Australia/Oceania". Because both functions
 * call getDeviceCountry, the country is read twice for each targeting call.
 */
package com.dorrara.admobsdk.utils.country

import android.content.Context

/**
 * ✅ Detects the user's continent based on their `country code`.
 *
 * This function retrieves the device's country using `getDeviceCountry()`
 * and maps it to the corresponding continent.
 */
fun getDeviceContinent(context: Context): String {
    // Matching is exact string equality against the listed codes, so any code outside these lists,
    // or in a different letter case, falls through to "Unknown". For example, "TR" and "RU" return
    // "Europe", while "us" returns "Unknown".
    return when (getDeviceCountry(context)) {
        // 🌍 North America
        "US", "CA", "MX", "GT", "BZ", "SV", "HN", "NI", "CR", "PA", "CU", "DO", "HT", "JM", "BS", "BB", "TT", "BM", "GL" -> "North America"

        // 🌎 South America
        "BR", "AR", "CL", "CO", "PE", "VE", "EC", "BO", "PY", "UY", "SR", "GY" -> "South America"

        // 🌍 Europe
        "GB", "FR", "DE", "IT", "ES", "PT", "NL", "BE", "LU", "CH", "AT", "SE", "NO", "FI", "DK",
        "IS", "IE", "PL", "CZ", "SK", "HU", "RO", "BG", "GR", "HR", "SI", "RS", "UA", "BY", "LT", "LV", "EE", "AL", "BA", "MD", "ME", "GE", "AM", "AZ", "KZ", "RU",
        "TR", "CY", "MT", "SM", "MC", "AD", "LI", "VA" -> "Europe"

        // 🌏 Asia
        "CN", "IN", "ID", "JP", "KR", "KP", "NP", "BT", "LK", "MV", "PK", "BD", "IR", "SA", "AE", "QA",
        "OM", "YE", "IL", "JO", "LB", "SY", "IQ", "KW", "BH", "AF", "TJ", "KG", "UZ", "TM", "MN",
        "VN", "LA", "KH", "TH", "MY", "SG", "BN", "MM", "TW", "PH", "PS" -> "Asia"

        // 🌍 Africa
        "EG", "LY", "DZ", "MA", "TN", "MR", "SD", "SS", "ER", "DJ", "SO", "ET", "KE",
        "UG", "RW", "BI", "TZ", "MZ", "MG", "ZM", "MW", "ZW", "ZA", "BW", "NA", "LS",
        "AO", "CD", "CG", "GA", "GQ", "CM", "TD", "NE", "NG", "BJ", "TG", "GH", "CI", "BF", "ML",
        "SN", "GM", "GW", "GN", "SL", "LR", "CV", "ST", "CF", "KM", "SC", "MU" -> "Africa"

        // 🏝️ Australia/Oceania
        "AU", "NZ", "FJ", "PG", "SB", "VU", "WS", "TO", "TV", "KI", "FM", "PW", "NR", "MH" -> "Australia/Oceania"

        // ❄️ Antarctica
        "AQ" -> "Antarctica"

        // 🚨 Default case
        else -> "Unknown"
    }
}
