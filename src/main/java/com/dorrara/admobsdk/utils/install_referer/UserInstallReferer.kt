/*
 * Turns the install referrer details from InstallReferrerHelper into Firebase Analytics events. It
 * accepts the nullable details type that the helper hands to its callback. A null value produces
 * no events. Otherwise one generic app-open event is logged, the raw values are written to the
 * debug log, and then one source-specific install event is chosen by matching known utm_source
 * values inside the referrer string. The function keeps no state between calls, so each call logs
 * its events again.
 */
package com.dorrara.admobsdk.utils.install_referer

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * For non-null details, each call logs exactly two analytics events: "app_open" first, then one
 * "install_from_*" event picked by the when block below.
 */
fun trackInstallSource(details: InstallReferrerHelper.ReferrerDetails?, context: Context) {
    details?.let {
        // Extract details from the referrer
        val referrerUrl = it.installReferrer
        val clickTimestamp = it.referrerClickTimestampSeconds
        val installTimestamp = it.installBeginTimestampSeconds
        val isInstantExperience = it.googlePlayInstantParam

        // The analytics instance comes from the passed context, so the caller only needs a valid
        // Context and no other setup.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Every non-null result is tagged "Play Store" here, whatever source the referrer later
        // matches.
        val bundleOpenApp = Bundle().apply {
            putString("method","Play Store")
        }
        firebaseAnalytics.logEvent("app_open",bundleOpenApp)

        // These debug lines only show the raw values and do not affect which event is sent.
        Log.d("Install Referrer", "Referrer URL: $referrerUrl")
        Log.d("Install Referrer", "Click Time: $clickTimestamp")
        Log.d("Install Referrer", "Install Time: $installTimestamp")
        Log.d("Install Referrer", "Instant Experience: $isInstantExperience")

        // The branches are tried in order and the first match wins. contains() is a
        // case-insensitive substring test, so "utm_source=Facebook&utm_medium=cpc" takes the
        // facebook branch. A value like "utm_source=google_ads_test" also counts as google_ads, so
        // reordering branches can change which event is logged.
        when {
            referrerUrl.contains("utm_source=google_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    // The click time is sent as the decimal text of the Long seconds value, so
                    // 12345 becomes "12345".
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_google_ads", bundle)
            }
            referrerUrl.contains("utm_source=facebook", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_facebook", bundle)
            }
            referrerUrl.contains("utm_source=twitter", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_twitter", bundle)
            }
            referrerUrl.contains("utm_source=email", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_email", bundle)
            }
            referrerUrl.contains("utm_source=sms", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_sms", bundle)
            }
            referrerUrl.contains("utm_source=organic", ignoreCase = true) -> {
                // Unlike the paid and social sources, organic installs carry only the referrer
                // string and no click_time.
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                }
                firebaseAnalytics.logEvent("install_from_organic", bundle)
            }
            referrerUrl.contains("utm_source=tiktok_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_tiktok_ads", bundle)
            }
            referrerUrl.contains("utm_source=snapchat_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_snapchat_ads", bundle)
            }
            referrerUrl.contains("utm_source=pinterest_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_pinterest_ads", bundle)
            }
            referrerUrl.contains("utm_source=mintegral_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_mintegral_ads", bundle)
            }
            referrerUrl.contains("utm_source=applovin_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_applovin_ads", bundle)
            }
            referrerUrl.contains("utm_source=ironsource_ads", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_ironsource_ads", bundle)
            }
            // Any source beginning with "social", such as "utm_source=social_media", lands here,
            // but only if no earlier branch matched first.
            referrerUrl.contains("utm_source=social", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_social_source", bundle)
            }
            referrerUrl.contains("utm_source=email", ignoreCase = true) -> {
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                    putString("click_time", clickTimestamp.toString())
                }
                firebaseAnalytics.logEvent("install_from_email_source", bundle)
            }
            else -> {
                // A referrer that contains none of the listed utm_source values falls through to
                // here and is logged with only the raw referrer string.
                val bundle = Bundle().apply {
                    putString("install_referrer", referrerUrl)
                }
                firebaseAnalytics.logEvent("install_from_other_source", bundle)
            }
        }

    }
}
