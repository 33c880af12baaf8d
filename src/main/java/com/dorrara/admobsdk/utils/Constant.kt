package com.dorrara.admobsdk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object Constant {

    //constant banner Unit ID test

    const val BANNER_ID = "ca-app-pub-3940256099942544/6300978111"


    //constant Collapsible ID test
    const val COLLAPSIBLE_ID = "ca-app-pub-3940256099942544/2014213617"

    //constant native Unit ID test

    const val NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"

    //constant inter Unit ID test

    const val INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    const val INTERSTITIAL_REWARDED = "ca-app-pub-3940256099942544/5354046379"

    //constant open Unit ID test

    const val OPEN_ID = "ca-app-pub-3940256099942544/9257395921"

    //constant reward Unit ID test

    const val REWARD_ID = "ca-app-pub-3940256099942544/5224354917"



    //method Admob App Id from the Manifest
    fun getAdMobAppId(context: Context): String? {
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = appInfo.metaData

            // Returns null when the manifest has no meta-data bundle or lacks this key, not only
            // when the package lookup fails.
            return bundle?.getString("com.google.android.gms.ads.APPLICATION_ID")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return null
        }
    }

    // Method to overwrite the Admob App Id in the application meta-data

    fun putAdMobAppId(context: Context, newId: String) {
        // If the application has no meta-data bundle, the safe call skips the update.
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            val bundle = appInfo.metaData

            // Mettre à jour la clé avec la nouvelle valeur
            bundle?.putString("com.google.android.gms.ads.APPLICATION_ID", newId)
            Log.i("APPLICATION_ID", "ApplicationID: ${getAdMobAppId(context)}")

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    // Method to check if test AdMobAppId or not
    fun isTestAdMobAppId(adMobAppId: String): Boolean {
        // Exact string match, so an ID with extra whitespace or different case is not treated as
        // the test ID.
        return adMobAppId == "ca-app-pub-3940256099942544~3347511713"
    }

    /**
     * Exact match against this fixed list; any ID not listed returns false.
     */
    fun isTestAdUnitId(adUnitId: String): Boolean {
        val testAdUnitIds = listOf(
            BANNER_ID,
            NATIVE_ID,
            COLLAPSIBLE_ID,
            "ca-app-pub-3940256099942544/9214589741",
            INTERSTITIAL_ID,
            REWARD_ID,
            INTERSTITIAL_REWARDED,
            OPEN_ID
        )
        return adUnitId in testAdUnitIds
    }

    /**
     * The event is always sent with ad_platform and ad_unit_name parameters; the length check
     * below only gates the debug log.
     */
    fun customLogEvent(eventName: String, adUnitId: String, adNetwork: String) {
        val firebaseAnalytics = Firebase.analytics
        val bundle = Bundle().apply {
            putString("ad_platform", adNetwork)
            putString("ad_unit_name", adUnitId)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
        // Firebase event names are limited to 40 characters
        if (eventName.length <= 40) {
            Log.d("customLogEvent", "customLogEvent: EventName:$eventName | NetworkName:$adNetwork | adUnitID: $adUnitId")
        }
    }
}
