package com.dorrara.admobsdk.utils.country

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The device's country as an upper-case ISO code ("PK", "US"): the mobile network's country, else
 * the SIM's, else the locale's.
 */
fun getDeviceCountry(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val country = telephonyManager?.networkCountryIso?.takeIf { it.isNotBlank() }
        ?: telephonyManager?.simCountryIso?.takeIf { it.isNotBlank() }
        ?: Locale.getDefault().country
    return country.uppercase(Locale.ROOT)
}
