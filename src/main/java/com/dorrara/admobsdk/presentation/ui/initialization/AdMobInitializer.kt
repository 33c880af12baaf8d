/*
 * Sets up the app's ad stack from the constructor: Firebase, a connectivity observer, the first
 * remote config fetch, then the ad SDKs and their consent settings on a background coroutine.
 * Release builds also create the purchase repository and report the install referrer. The isFirst
 * flag is shared by initialize, the network observer and the fetch callbacks. It keeps the first
 * fetch with initialize and lets the observer retry only after that, while config is still
 * unfetched. A recorded purchase ends setup once the observer is registered, and the caller's
 * callbacks fire only from that first fetch.
 */
package com.dorrara.admobsdk.presentation.ui.initialization

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.android.gms.ads.MobileAds
import com.inmobi.sdk.InMobiSdk
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.dorrara.admobsdk.applovin.in_app_purchase.data.remote.GoogleIAPRepository
import com.dorrara.admobsdk.applovin.in_app_update.domain.repository.InAppUpdateManager
import com.dorrara.admobsdk.applovin.in_app_update.presentation.viewmodel.InAppUpdateViewModel
import com.dorrara.admobsdk.applovin.initialize.AppLovinInitializer
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.data.remote.config.RemoteManager
import com.dorrara.admobsdk.data.remote.connection.ConnectivityRepository
import com.dorrara.admobsdk.data.remote.connection.InternetViewModel
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.data.remote.connection.MyViewModelFactory
import com.dorrara.admobsdk.ironsource.initialize.IronSourceInit
import com.dorrara.admobsdk.utils.install_referer.InstallReferrerHelper
import com.dorrara.admobsdk.utils.install_referer.trackInstallSource

import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.firebase.FirebaseApp
import com.vungle.ads.VunglePrivacySettings

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class AdMobInitializer(
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onFailure: (error: String) -> Unit
) {
    private lateinit var viewModel: InternetViewModel
    private val viewModelScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val inAppUpdateViewModel: InAppUpdateViewModel by lazy {
        InAppUpdateViewModel(InAppUpdateManager(context))
    }

    private val inAppUpdateState by lazy { inAppUpdateViewModel.updateState }

    /**
     * True from the start of initialize until the first fetch reports back or a purchase ends
     * setup; while true, the observer starts no fetch of its own.
     */
    private var isFirst = false

    init {
        // A null applicationInfo or flags falls back to 1, so the build counts as debuggable and
        // skips the release-only work.
        val isDebug = (context.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) ?: 1) != 0

        if (!isDebug) {
            GoogleIAPRepository(context)
            initialize()

            Log.i("AdMob", "AdMob initialization init")

            InstallReferrerHelper.getInstallReferrer(context) { referrerDetails ->
                trackInstallSource(referrerDetails, context)
            }
        } else {
            initialize()
        }
    }

    private fun initialize() {
        isFirst = true
        FirebaseApp.initializeApp(context)

        // Setup ViewModel
        val repository = ConnectivityRepository(context)
        val factory = MyViewModelFactory(repository)
        // Snapshot taken once for the splash screen, whereas isNetworkAvailable below follows
        // every change.
        RemoteConfig.isSplashNetworkAvailable = isConnected(context)

        val viewModelStore = ViewModelStore()
        viewModel = ViewModelProvider(viewModelStore, factory)[InternetViewModel::class.java]

        // Monitor network availability
        viewModel.isOnline.observeForever { isOnline ->
            RemoteConfig.isNetworkAvailable = isOnline
            // This retry has empty callbacks, so its outcome never reaches onSuccess or onFailure.
            if (!isFirst && isOnline && !RemoteConfig.isRemoteConfigFetched) {
                RemoteManager(
                    context = context,
                    onSuccess = {
                    },
                    onFailure = {
                    }
                )

            }
        }


        // Both checks are needed: a purchase flag with an empty product list still initializes
        // ads. Clearing isFirst lets a later reconnect run the fetch that this return skips.
        if (RemoteConfig.purchaseList.isNotEmpty() && RemoteConfig.isPurchased) {
            isFirst = false
            Log.i(
                "IAP",
                "AdBlend: IAP Product is Already Purchased, Can't init AdMob."
            )
            return
        } else {
            Log.i("IAP", "AdBlend: You don't have any purchases.")
            Log.i("IAP", "AdBlend: Initializing AdMob")

            if (isFirst) {
                // The only fetch reported to the caller; both callbacks clear isFirst so
                // reconnects may retry afterwards.
                RemoteManager(
                    context = context,
                    onSuccess = {
                        isFirst = false
                        onSuccess()
                    },
                    onFailure = {
                        isFirst = false
                        onFailure(it)
                    }
                )
            }

            // Initialize AdMob (background)
            CoroutineScope(Dispatchers.IO).launch {
                // From Android P each extra process needs its own WebView data directory, set
                // before any WebView is created there; a process whose name differs from the
                // package name uses that name as suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val processName = Application.getProcessName()
                    if (context.packageName != processName) {
                        WebView.setDataDirectorySuffix(processName)
                    }
                }

                // Returns before initialization completes; the listener only logs and the steps
                // below do not wait for it.
                MobileAds.initialize(context) {
                    Log.i("AdMob", "AdMob initialization complete")
                    Log.i("IAP", "AdBlend: AdMob initialization complete")
                }

                Chartboost.addDataUseConsent(
                    context,
                    CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE)
                )

                // A JSONException from put is only printed, so the consent object may go out with
                // fewer keys.
                val inmobiConsent = JSONObject()
                try {
                    inmobiConsent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                    inmobiConsent.put("gdpr", "1")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Set GDPR and CCPA status
                if (InMobiSdk.isSDKInitialized()) {
                    InMobiSdk.updateGDPRConsent(inmobiConsent)
                }
                InMobiConsent.updateGDPRConsent(inmobiConsent)

                // Set GDPR and CCPA status
                InneractiveAdManager.setGdprConsent(true)
                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")

                // Vungle Consent
                VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                VunglePrivacySettings.setCCPAStatus(true)

                val sdk = MBridgeSDKFactory.getMBridgeSDK()
                sdk.setConsentStatus(
                    context,
                    1
                )
                sdk.setDoNotTrackStatus(context, false)

                // Runs on this same coroutine after the consent calls, so they are set before
                // AppLovin and IronSource start.
                initializeOtherNetworks()
            }

            viewModelScope.launch(Dispatchers.Main) {
                val config = RemoteConfig
                // Runs on Main because the inspector shows UI; a null appDetailAdsConfig counts as
                // no entry enabling it.
                if (config.isDebuggable) {
                    val hasInspector = config.appDetailAdsConfig?.any { it.adInspector } == true
                    if (hasInspector) {
                        MobileAds.openAdInspector(context) { error ->
                            Log.i("AdMob", "Ad Inspector $error")
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when remote config has an entry for this exact app and version; with no match,
     * neither network starts.
     */
    fun initializeOtherNetworks() {
        // Initialize other networks (AppLovin, IronSource, etc.)
        Log.i(
            "ConsentManager",
            "initializeOtherNetworks: ${RemoteConfig.canRequestAd}"
        )

        val configList = RemoteConfig.appDetailAdsConfig
        val packageNameActual = this@AdMobInitializer.context.packageName
        // Matching needs the config packageName in upper case plus an equal versionName, e.g.
        // com.example.app 2.1 matches only COM.EXAMPLE.APP with version 2.1.
        val version = this@AdMobInitializer.context.packageManager.getPackageInfo(
            packageNameActual,
            0
        ).versionName

        // Get the configuration for the current version
        val currentVersionConfig = configList?.firstOrNull { config ->
            config.packageName == packageNameActual.uppercase(
                Locale.ROOT
            ) && config.version == version
        }

        if (currentVersionConfig != null) {
            Log.i(
                "ConsentManager",
                "currentVersionConfig: ${RemoteConfig.canRequestAd.value}"
            )
            // Safely initialize AppLovin
            runCatching {
                // Each SDK sits in its own runCatching, so an error here is logged and IronSource
                // still runs.
                AppLovinInitializer.init(
                    this@AdMobInitializer.context,
                    currentVersionConfig.appLovinSDKKey
                )
            }.onFailure {
                Log.e(
                    "AdMob",
                    "AppLovin initialization error: ${it.message}"
                )
            }

            // Safely initialize IronSource
            runCatching {
                IronSourceInit.init(
                    this@AdMobInitializer.context,
                    currentVersionConfig.ironSourceAppKey
                )
            }.onFailure {
                Log.e(
                    "AdMob",
                    "IronSource initialization error: ${it.message}"
                )
            }
        }
    }
}
