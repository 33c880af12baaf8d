/*
 * Gathers ad consent, checks connectivity, loads ad settings from Firebase Remote Config and
 * starts the ad networks for the entry that matches this app. The consent callback sets
 * getConsent, and the connectivity effect sets internetConnected. Once both are true, a keyed
 * effect does one fetch and also listens for live config updates. Both paths pass through
 * updateAdConfigurations, which rebuilds the remembered configs list. That change recomposes the
 * composable and recomputes apps. Because apps keys the last effect, a change in the matched entry
 * starts the networks again.
 */
package com.dorrara.admobsdk.presentation.ui.initialization

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.applovin.initialize.AppLovinInitializer
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.data.remote.consent.GoogleMobileAdsConsentManager
import com.dorrara.admobsdk.ironsource.initialize.IronSourceInit
import com.dorrara.admobsdk.utils.parser.detail.parseAppDetailAdsJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

@Composable
fun InitializeAdMob() {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val internetConnected = remember { mutableStateOf(false) }
    var getConsent by remember { mutableStateOf(false) }
    val consentManager = remember { GoogleMobileAdsConsentManager.getInstance(context) }

    // This needs LocalContext to be an Activity; any other context makes the cast throw before
    // consent is asked.
    LaunchedEffect(consentManager) {
        consentManager.gatherConsent(context as Activity) { consentError ->
            if (consentError != null || !consentManager.canRequestAds) {
                Log.e("MainActivity", "Consent gathering failed: ${consentError?.message}")
            } else {
                // getConsent changes only on this success path; after an error or refusal it stays
                // false, so remote config is never fetched.
                getConsent = consentManager.canRequestAds
                Log.i("ConsentManager", "Consent Manager: ${consentManager.canRequestAds}")
            }
        }
    }
    // This is not polled: it runs on first composition and again only when the value it writes
    // changes. From false to true it runs once more; from false to false it stops.
    LaunchedEffect(internetConnected.value) {
        isConnected(context).let { internetConnected.value = it }
    }
    val firebaseRemoteConfig = Firebase.remoteConfig
    // A zero minimum interval means each fetch asks the server instead of reusing values cached by
    // an earlier fetch.
    firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings {
        minimumFetchIntervalInSeconds = 0
    })
    firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

    // We'll fetch all configs first (without filtering by package/version)
    // Then find the matching config after retrieval
    val configs = remember { mutableStateListOf<com.dorrara.admobsdk.domain.model.config.AdConfigs>() }
    val packageName = context.packageName
    val versionName = context.packageManager.getPackageInfo(packageName, 0).versionName
    // The config must store the package name in upper case, e.g. "com.x.app" is compared as
    // "COM.X.APP", and versionName must match exactly. The result is null when nothing matches.
    val apps = configs.firstOrNull {
        it.packageName == packageName.uppercase() && it.version == versionName
    }

    LaunchedEffect(internetConnected.value, getConsent) {
        if (internetConnected.value && getConsent) {

            val registration = firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onError(error: FirebaseRemoteConfigException) {
                    Log.e("AdBlend", "Config Update Error: ${error.localizedMessage}")
                }

                // Live updates are activated first, then applied with only the keys this update
                // reports.
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    val updatedKeys: Set<String> = configUpdate.updatedKeys
                    firebaseRemoteConfig.activate().addOnCompleteListener {
                        updateAdConfigurations(
                            firebaseRemoteConfig,
                            configs,
                            updatedKeys
                        )
                    }
                }

            })

            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val updatedKeys: Set<String> = firebaseRemoteConfig.getKeysByPrefix("")
                    updateAdConfigurations(
                        firebaseRemoteConfig,
                        configs,
                        updatedKeys
                    )
                } else {
                    Log.e(
                        "AdBlend",
                        "Data Fetch Unsuccessful: ${task.exception?.localizedMessage}"
                    )
                }
            }
            // This suspends until the effect's keys change or the composable leaves, so the
            // listener stays registered only for that span.
            try {
                awaitCancellation()
            } finally {
                registration.remove()
            }
        } else {
            // This branch also runs while consent is still false, including on first composition
            // when both flags start false.
            Log.e(
                "AdBlend",
                "No internet connection, ads won't be fetched"
            )
        }
    }

    // Initialize ad networks when the currently matched config changes
    LaunchedEffect(apps) {
        // This launches in the composition's scope, not the effect's, so a relaunch of the effect
        // does not cancel an initialization already running. MobileAds is initialized even while
        // apps is null.
        coroutineScope.launch(Dispatchers.Default) {
            MobileAds.initialize(context)
            FirebaseApp.initializeApp(context)
            apps?.let { cfg ->
                runCatching {
                    AppLovinInitializer.init(context, cfg.appLovinSDKKey)
                    AppLovinInitializer.setHasUserConsent(RemoteConfig.canRequestAd.value, context)
                }.onFailure { ex ->
                    Log.e("AdBlend", "AppLovin initialization error: ${ex.message}")
                }
                runCatching {
                    IronSourceInit.init(context, cfg.ironSourceAppKey)
                }.onFailure { ex ->
                    Log.e("AdBlend", "IronSource initialization error: ${ex.message}")
                }
            }
            // The ad inspector opens only when RemoteConfig.isDebuggable is set.
            if(RemoteConfig.isDebuggable)
                MobileAds.openAdInspector(context){
                    Log.i("TARGET","Ad Inspector "+ it)
                }

        }
    }
}

/**
 * Rebuilds configs from the "app_detail" JSON, but only when that key is among updatedKeys;
 * otherwise the list is left untouched.
 */
private fun updateAdConfigurations(
    firebaseRemoteConfig: FirebaseRemoteConfig,
    configs: androidx.compose.runtime.snapshots.SnapshotStateList<com.dorrara.admobsdk.domain.model.config.AdConfigs>,
    updatedKeys: Set<String>
) {

    if (updatedKeys.contains("app_detail")) {
        val appDetailJson = firebaseRemoteConfig.getString("app_detail")
        // The list is cleared before refilling, so dropped entries vanish. A blank value leaves it
        // empty, which makes apps null.
        configs.clear()
        if (appDetailJson.isNotBlank()) {
            configs.addAll(parseAppDetailAdsJson(appDetailJson))
        }
    }
}
