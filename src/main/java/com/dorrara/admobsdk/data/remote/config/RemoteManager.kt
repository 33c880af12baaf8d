/*
 * Loads ad settings from Firebase Remote Config into the shared RemoteConfig object and starts the
 * ad SDKs once those settings arrive. Building a manager does all the work: it sets fetch settings
 * and defaults, replaces any earlier live-update listener, starts fetchAndActivate and, without
 * waiting for it, checks or gathers user consent. After a successful fetch, updateAdConfigurations
 * rebuilds the ad lists from JSON. The fetch branch then works out whether ads are enabled for
 * this package and version, picks the app detail, starts AppLovin, IronSource and AppsFlyer, may
 * show an app-open ad, collects preload entries and calls onSuccess. Later live updates only run
 * updateAdConfigurations, so the enablement flags and the preload list are not recomputed then.
 */
package com.dorrara.admobsdk.data.remote.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log

import com.google.android.ump.FormError
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.ironsource.mediationsdk.IronSource
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.applovin.initialize.AppLovinInitializer
import com.dorrara.admobsdk.data.remote.consent.GoogleMobileAdsConsentManager
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.ironsource.initialize.IronSourceInit
import com.dorrara.admobsdk.presentation.ui.openapp.AppOpenAdManager
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.parser.banner.parseBannerAdsJson
import com.dorrara.admobsdk.utils.parser.detail.getFilteredAppDetailByPackageName
import com.dorrara.admobsdk.utils.parser.detail.parseAppDetailAdsJson
import com.dorrara.admobsdk.utils.parser.flyer.parseAppFlyerAdsJson
import com.dorrara.admobsdk.utils.parser.inter.parseInterstitialAdsJson
import com.dorrara.admobsdk.utils.parser.native_ad.parseNativeAdsJson
import com.dorrara.admobsdk.utils.parser.open_app.parseAppOpenAdsJson
import com.dorrara.admobsdk.utils.parser.rewarded.parseInterstitialRewardedAdsJson
import com.dorrara.admobsdk.utils.parser.rewarded.parseRewardedAdsJson
import com.dorrara.admobsdk.utils.parser.splash.parseSplashAdsJson
import com.dorrara.admobsdk.utils.parser.version_range.parseAppRangeAdsJson

import java.util.ArrayList

/**
 * Manages the remote configuration of advertisements using Firebase Remote Config.
 *
 * This class is responsible for initializing the Remote Config, fetching the latest ad
 * configurations, and updating the app's state accordingly. It also handles consent
 * management and initializes other ad SDKs based on the fetched configuration.
 *
 * @property context The context; it must be an Activity when consent still has to be gathered.
 * @property onSuccess A callback to be invoked when the remote config is successfully fetched.
 * @property onFailure A callback to be invoked when the remote config fetch fails.
 */
@Suppress("DEPRECATION")
class RemoteManager(
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val onFailure: (String) -> Unit
) {

    /**
     * Firebase.remoteConfig is the default app's instance, so every RemoteManager reads and
     * activates the same store.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private lateinit var appOpenAdManager: AppOpenAdManager

    companion object {
        /**
         * Kept in the companion so it outlives any single manager and a new manager can remove the
         * listener that an earlier one registered.
         */
        private var configUpdateRegistration: ConfigUpdateListenerRegistration? = null
    }

    init {
        // Constructing the manager starts the fetch and the consent flow at once; onSuccess or
        // onFailure is called later from the fetch task's completion listener.
        initConfig()
    }

    /**
     * Rebuilds RemoteConfig.preloadedAdConfigs from the nine lists below, keeping in list order
     * only the entries whose preLoad is true; appFlyerAdsConfig is not among them.
     */
    private fun filterPreloadedAds() {
        RemoteConfig.run {
            val allLists = listOf(
                bannerAdsConfig,
                splashAdsConfig,
                nativeAdsConfig,
                rewardedAdsConfig,
                interstitialRewardedAdsConfig,
                interstitialAdsConfig,
                appOpenAdsConfig,
                appDetailAdsConfig,
                appVersionRangeAdConfig
            )

            // Clearing first means that calling this again replaces the earlier result instead of
            // appending duplicates.
            preloadedAdConfigs.clear()
            allLists.forEach { list ->
                val collection = ArrayList<AdConfigs>()
                for (item in list) if (item.preLoad) collection.add(item)
                preloadedAdConfigs.addAll(collection)
            }
        }
    }


    /**
     * Initializes the Firebase Remote Config.
     *
     * This function sets up the Remote Config instance, fetches the latest configurations
     * from the Firebase backend, and activates them. It also sets up a listener for
     * real-time updates and handles cases where data fetching fails or succeeds.
     */
    private fun initConfig() {
        // Initialize debuggable state; without application info the app counts as debuggable
        RemoteConfig.isDebuggable =
            (context.applicationInfo?.flags?.and(ApplicationInfo.FLAG_DEBUGGABLE) ?: true) != 0
        val configSettings = remoteConfigSettings {
            // With an interval of zero, each fetch goes to the backend instead of returning values
            // cached by an earlier fetch.
            minimumFetchIntervalInSeconds = 0L // Disable caching to fetch data
        }

        remoteConfig.setConfigSettingsAsync(configSettings)
        // The bundled defaults supply values for keys the backend does not send, for example the
        // value that getBoolean("enable_ads") returns.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Only the newest manager listens, so an earlier manager and its context are let go.
        configUpdateRegistration?.remove()
        configUpdateRegistration = remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                // On an update error, only a log line is written; the RemoteConfig lists keep
                // their current contents.
                Log.i("AdBlend", "Config Update Error: ${error.localizedMessage}")
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                val updatedKeys = configUpdate.updatedKeys
                // Activating before reading makes getString return the new values; only the lists
                // whose keys are in updatedKeys are rebuilt.
                remoteConfig.activate().addOnCompleteListener {
                    updateAdConfigurations(updatedKeys)
                    Log.i("AdBlendAdBlend", "Config Update Success")
                }
            }
        })
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Set only on success; a failed fetch leaves the flag unchanged.
                RemoteConfig.isLoadingRemoteConfig = false

                // After fetching/activating values:
                val updatedKeys: Set<String> = remoteConfig.getKeysByPrefix("") // all fetched keys
                // Passing the full key set makes the first fetch rebuild every list, while live
                // updates pass only the changed keys.
                updateAdConfigurations(updatedKeys)

                RemoteConfig.currentPackageName = context.packageName

                // Reads this app's own version code: longVersionCode on API 28 and above, the int
                // versionCode before that. The app_detail check compares it with app.version and
                // compares packageName with the upper-cased package name, so an entry only matches
                // if its package name is stored in upper case.
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    context.packageManager.getPackageInfo(RemoteConfig.currentPackageName, 0).longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getPackageInfo(RemoteConfig.currentPackageName, 0).versionCode.toLong()
                }

                // Ad enablement from app_detail
                RemoteConfig.isAdEnabled = RemoteConfig.appDetailAdsConfig.any { app ->
                    app.packageName == RemoteConfig.currentPackageName.uppercase() &&
                            app.version?.toLong() == versionCode &&
                            app.enable == true &&
                            RemoteConfig.enableAds &&
                            app.versionAdEnable == true
                }

                // Ad enablement from app_version_range; a matching "disable" range wins over "enable"
                RemoteConfig.isAdEnabledByVersionRange = RemoteConfig.appVersionRangeAdConfig.any { app ->
                    val currentVersion = versionCode.toInt()
                    // This value does not depend on the outer entry, because ranges from every
                    // entry are pooled, and ranges are inclusive. Example: version 12 with a
                    // disable range of 10 to 15 and an enable range of 1 to 20 gives true here, so
                    // ads are off. An empty appVersionRangeAdConfig makes the outer any return
                    // false without reaching this code.
                    val isDisabled = RemoteConfig.appVersionRangeAdConfig
                        .flatMap { it.versionRanges }
                        .any { it.type == "disable" &&
                                currentVersion in (it.start..it.end) }
                        .also {
                            if (it) Log.i("AdStatus", "Ad is disabled for version $currentVersion")
                        }

                    // Ads are enabled only if some enable range contains the version and no
                    // disable range does; a version outside every range gives false. The log lines
                    // repeat once for each entry that is checked.
                    isDisabled.not() &&
                            RemoteConfig.appVersionRangeAdConfig
                                .flatMap { it.versionRanges }
                                .any { it.type == "enable" &&
                                        currentVersion in (it.start..it.end) }
                                .also {
                                    if (it) Log.i("AdStatus", "Ad is enabled for version $currentVersion")
                                }
                }

                // App detail for the current package and version
                RemoteConfig.filteredAppDetail = RemoteConfig.appDetailAdsConfig?.let {
                    // Selects the entry matching this package and the version code as a string; a
                    // null result skips the AppLovin and IronSource start below.
                    getFilteredAppDetailByPackageName(
                        it,
                        RemoteConfig.currentPackageName,
                        versionCode.toString()
                    )
                }
                Log.i("ADConfigurationParsing", "new Config: ${RemoteConfig.filteredAppDetail} ")
                // splashAdJson is replaced only when the list has entries; an empty list leaves
                // the earlier value in place.
                if (RemoteConfig.splashAdsConfig.isNotEmpty()) {
                    RemoteConfig.splashAdJson = RemoteConfig.splashAdsConfig.firstOrNull()
                }

                // AppLovin and IronSource are started with the SDK keys from the matched app
                // detail, so they only start when a detail matched.
                RemoteConfig.filteredAppDetail?.let {
                    AppLovinInitializer.init(context, it.appLovinSDKKey)
                    IronSourceInit.init(context, it.ironSourceAppKey)
                }

                if (RemoteConfig.appOpenAdsConfig.isNotEmpty()) {
                    // Built from the first app-open entry with the Application context; the cast
                    // needs applicationContext to be an Application.
                    appOpenAdManager = AppOpenAdManager.getInstance(
                        context.applicationContext as Application,
                        RemoteConfig.appOpenAdsConfig.first()
                    )
                }

                // AppsFlyer is started on every successful fetch, whether or not any ad
                // configuration matched.
                AppFlyerInitialize.init(context)

                // Loads and shows an app-open ad only if none is showing now and this call created
                // the manager.
                if (!RemoteConfig.IS_OPEN_AD_SHOWOING && ::appOpenAdManager.isInitialized)
                    appOpenAdManager.loadAndShowAdIfAvailable()

                // The fetched flag and the preload list are both set before onSuccess, so the
                // callback already sees them.
                RemoteConfig.isRemoteConfigFetched = true

                filterPreloadedAds()

                onSuccess()
                Log.i("AdBlend", "Data Fetch successful: $updatedKeys")
            } else {
                // With a null exception, the string template passes the text "null" to onFailure.
                onFailure("${task.exception?.localizedMessage}")
                Log.i("AdBlend", "Data Fetch Unsuccessful: ${task.exception?.localizedMessage}")
            }
        }

        // Consent/AppLovin init
        val consentManager = GoogleMobileAdsConsentManager.getInstance(context)
        // This runs as soon as the fetch has started, so consent may be settled before or after
        // the configuration arrives.
        if (consentManager.canRequestAds) {
            // If consent is already granted, you can proceed immediately
            RemoteConfig._canRequestAd.value = true
            // Consent is already available here, so both SDKs are told that ads may be requested.
            AppLovinInitializer.setHasUserConsent(consentManager.canRequestAds, context)
            IronSource.setConsent(consentManager.canRequestAds)
        } else {
            // If consent is required, gather it first
            consentManager.gatherConsent(context as Activity) { consentError: FormError? ->
                if (consentError == null && consentManager.canRequestAds) {
                    // Consent has been gathered successfully and the user can request ads
                    RemoteConfig._canRequestAd.value = consentManager.canRequestAds
                    // The flag and the SDK consent are set only when the form reports no error and
                    // ads can be requested; otherwise _canRequestAd keeps its value and only an
                    // error is logged.
                    AppLovinInitializer.setHasUserConsent(consentManager.canRequestAds, context)
                    IronSource.setConsent(consentManager.canRequestAds)
                    Log.i("ConsentManager", "Consent Manager: ${consentManager.canRequestAds}")
                } else {
                    // Consent gathering failed
                    Log.e("MainActivity", "Consent gathering failed: ${consentError?.message}")
                }
            }
        }
    }

    /**
     * Always reads enable_ads and admob_app_id first. For each of the ten ad keys found in
     * updatedKeys, it clears that list and refills it from the parsed JSON. Keys not in the set
     * leave their lists untouched, so a live update that changes one key rebuilds only that list.
     */
    fun updateAdConfigurations(updatedKeys: Set<String>) {
        RemoteConfig.enableAds = remoteConfig.getBoolean("enable_ads")
        RemoteConfig.admobAppId = remoteConfig.getString("admob_app_id")
        // A test app ID returns before any list is touched. On the first fetch, the lists
        // therefore stay empty and the app_detail and version-range checks afterwards find no
        // match.
        if (Constant.isTestAdMobAppId(RemoteConfig.admobAppId)) {
            Log.i("APPLICATION_ID", "Test AdMob App ID detected, skipping network requests.")
            return
        }

        // Debuggable builds only log here; only non-debuggable builds store the fetched app ID
        // through Constant.putAdMobAppId.
        if (RemoteConfig.isDebuggable) {
            Log.i("APPLICATION_ID", "IsDebuggable: ${RemoteConfig.isDebuggable}")
        } else {
            Constant.putAdMobAppId(context, RemoteConfig.admobAppId)
        }

        if (updatedKeys.contains("banner_ads")) {
            val newJson = remoteConfig.getString("banner_ads")
            // The list is cleared before the blank check, so a key whose value is set to blank
            // leaves that list empty.
            RemoteConfig.bannerAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.bannerAdsConfig.addAll(parseBannerAdsJson(newJson))
        }

        if (updatedKeys.contains("splash_priority")) {
            val newJson = remoteConfig.getString("splash_priority")
            RemoteConfig.splashAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.splashAdsConfig.addAll(parseSplashAdsJson(newJson))
        }

        if (updatedKeys.contains("app_flyer")) {
            val newJson = remoteConfig.getString("app_flyer")
            RemoteConfig.appFlyerAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.appFlyerAdsConfig.addAll(parseAppFlyerAdsJson(newJson))
        }

        if (updatedKeys.contains("native_ads")) {
            val newJson = remoteConfig.getString("native_ads")
            RemoteConfig.nativeAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.nativeAdsConfig.addAll(parseNativeAdsJson(newJson))
        }

        if (updatedKeys.contains("rewarded_ads")) {
            val newJson = remoteConfig.getString("rewarded_ads")
            RemoteConfig.rewardedAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.rewardedAdsConfig.addAll(parseRewardedAdsJson(newJson))
        }

        if (updatedKeys.contains("interstitial_rewarded_ads")) {
            val newJson = remoteConfig.getString("interstitial_rewarded_ads")
            RemoteConfig.interstitialRewardedAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.interstitialRewardedAdsConfig.addAll(parseInterstitialRewardedAdsJson(newJson))
        }

        if (updatedKeys.contains("interstitial_ads")) {
            val newJson = remoteConfig.getString("interstitial_ads")
            RemoteConfig.interstitialAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.interstitialAdsConfig.addAll(parseInterstitialAdsJson(newJson))
        }

        if (updatedKeys.contains("app_open_ads")) {
            val newJson = remoteConfig.getString("app_open_ads")
            RemoteConfig.appOpenAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.appOpenAdsConfig.addAll(parseAppOpenAdsJson(newJson))
        }

        if (updatedKeys.contains("app_detail")) {
            val newJson = remoteConfig.getString("app_detail")
            RemoteConfig.appDetailAdsConfig.clear()
            if (newJson.isNotBlank()) RemoteConfig.appDetailAdsConfig.addAll(parseAppDetailAdsJson(newJson))
        }

        if (updatedKeys.contains("app_version_range")) {
            val newJson = remoteConfig.getString("app_version_range")
            RemoteConfig.appVersionRangeAdConfig.clear()
            // This list feeds isAdEnabledByVersionRange, which is computed only after the initial
            // fetch, so a live change here does not update that flag.
            if (newJson.isNotBlank()) RemoteConfig.appVersionRangeAdConfig.addAll(parseAppRangeAdsJson(newJson))
        }


        // Debug log
        Log.i("AdBlend",
            "updateAdConfigurations: Banner: ${RemoteConfig.bannerAdsConfig} | " +
                    "Native: ${RemoteConfig.nativeAdsConfig} | Inter: ${RemoteConfig.interstitialAdsConfig} | " +
                    "InterRewarded: ${RemoteConfig.interstitialRewardedAdsConfig} | Rewarded: ${RemoteConfig.rewardedAdsConfig}"
        )
    }
}
