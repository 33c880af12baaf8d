/*
 * Loads ad settings from Firebase Remote Config into Compose-observable state, then loads and
 * shows AdMob banner, native, interstitial and app-open ads based on them. Construction records
 * the debug flag, connectivity and consent, then starts a fetch. On success,
 * updateAdConfigurations fills the per-type AdConfigs lists, and selectedAdConfig searches those
 * lists to turn an AdConfig into an ad unit ID. Every load method first calls initializeAdMob, and
 * debuggable builds use fixed sample IDs instead of configured ones. Interstitial and app-open ads
 * are each held in a single slot guarded by loading and showing flags; a dismissal or failed show
 * clears the slot and reloads with the same AdConfig.
 */
package com.dorrara.admobsdk.presentation.viewmodel

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.data.remote.consent.GoogleMobileAdsConsentManager
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.presentation.ui.ad.manager.AdBlendAdManager
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.parser.banner.parseBannerAdsJson
import com.dorrara.admobsdk.utils.parser.detail.parseAppDetailAdsJson
import com.dorrara.admobsdk.utils.parser.inter.parseInterstitialAdsJson
import com.dorrara.admobsdk.utils.parser.native_ad.parseNativeAdsJson
import com.dorrara.admobsdk.utils.parser.open_app.parseAppOpenAdsJson
import com.dorrara.admobsdk.utils.parser.rewarded.parseInterstitialRewardedAdsJson
import com.dorrara.admobsdk.utils.parser.rewarded.parseRewardedAdsJson
import com.dorrara.admobsdk.utils.parser.version_range.parseAppRangeAdsJson

import kotlinx.coroutines.launch

/**
 * The context is kept for the ViewModel's lifetime and is used for package info, the consent
 * manager, AdMob initialization, ad loads and banner views.
 */
class AdViewModel(
    private val context: Context,
) : ViewModel() {

    /**
     * Shared Remote Config instance; its values are read only in updateAdConfigurations, after a
     * fetch-and-activate succeeds.
     */
    private val remoteConfig = Firebase.remoteConfig
    /**
     * A minimum fetch interval of zero lets each fetchAndActivate call go to the server rather
     * than reuse values cached from an earlier fetch.
     */
    private val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 0L
    }
    /**
     * Plain field that Compose does not observe; initializeAdMob sets it to true the first time it
     * runs, and nothing in this class resets it.
     */
    private var admobInitialized = false

    // Ad configurations
    private var _enableAds by mutableStateOf(false)
    /**
     * Stays empty until updateAdConfigurations reads admob_app_id after a successful fetch.
     */
    private var _admobAppId by mutableStateOf("")
    /**
     * Read from the manifest's debuggable flag in init; when true, loads use fixed sample IDs and
     * the fetched app ID is not persisted.
     */
    private var _isDebuggable by mutableStateOf(false)
    /**
     * Set only in init in this class, so fetchRemoteConfig sees connectivity as it was when the
     * ViewModel was built.
     */
    private var _isNetworkAvailable by mutableStateOf(false)
    /**
     * Like the network flag, the consent result is set once in init and not refreshed here.
     */
    private var _canRequestAd by mutableStateOf(false)

    // App Open AD
    private var _appOpenAd by mutableStateOf<AppOpenAd?>(null)
    /**
     * True from the start of loadAppOpenAd until its load callback fires or an early return resets
     * it; while true, further load calls return at once.
     */
    private var _isLoadingAppOpenAd by mutableStateOf(false)
    /**
     * Set before show and cleared on dismissal or show failure, so showAppOpenAd ignores calls
     * while an ad is pending or on screen.
     */
    private var _isShowingAppOpenAd by mutableStateOf(false)
    /**
     * Wall-clock milliseconds of the last successful app-open load, 0 before any; it is exposed
     * through getAppOpenAdLoadTime but not compared against anything here.
     */
    private var _appOpenAdLoadTime by mutableStateOf(0L)

    // Interstitial AD
    private var _interstitialAd by mutableStateOf<InterstitialAd?>(null)
    /**
     * Same role as the app-open loading flag: it blocks a second interstitial load while one is in
     * flight.
     */
    private var _isLoadingInterstitialAd by mutableStateOf(false)
    /**
     * True from showInterstitialAd until the ad is dismissed or fails to show.
     */
    private var _isShowingInterstitialAd by mutableStateOf(false)
    /**
     * Milliseconds of the last successful interstitial load, 0 before any; only exposed, not
     * checked here.
     */
    private var _interstitialAdLoadTime by mutableStateOf(0L)

    // Store lists of different ad configurations
    val bannerAdsConfig = mutableStateListOf<AdConfigs>()
    /**
     * These are snapshot state lists, so composables that read them recompose when
     * updateAdConfigurations clears and refills them.
     */
    val nativeAdsConfig = mutableStateListOf<AdConfigs>()
    val rewardedAdsConfig = mutableStateListOf<AdConfigs>()
    val interstitialRewardedAdsConfig = mutableStateListOf<AdConfigs>()
    val interstitialAdsConfig = mutableStateListOf<AdConfigs>()
    val appOpenAdsConfig = mutableStateListOf<AdConfigs>()
    val appDetailAdsConfig = mutableStateListOf<AdConfigs>()
    val appVersionRangeAdConfig = mutableStateListOf<AdConfigs>()

    /**
     * Uses longVersionCode on API 28 and above and the int versionCode below that, widened to Long
     * so isAdEnabled compares the same type on every API level.
     */
    private val currentVersion =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        }
    private val currentPackageName = context.packageName

    // Evaluated on each read, against the current configuration
    val isAdEnabled: Boolean get() =
        appDetailAdsConfig.any {
            // An entry matches only when its packageName equals the uppercased package name, its
            // version equals currentVersion, and enable, versionAdEnable and the global enable_ads
            // flag are all true. For example, com.x.app at version 12 needs packageName COM.X.APP
            // and version 12. An empty list gives false.
            it.packageName == currentPackageName.uppercase() &&
                    it.version?.toLong() == currentVersion &&
                    it.enable == true &&
                    getEnableAds() &&
                    it.versionAdEnable == true
        }

    // Evaluated on each read, against the current configuration
    val isAdEnabledByVersionRange: Boolean get() =
        appVersionRangeAdConfig.any {
            // The lambda for each config reads the ranges of every config, so the result depends
            // only on the combined ranges. An empty list gives false, and each range includes both
            // its start and end.
            val currentVersionInt = currentVersion.toInt()

            // Combine version ranges from all configurations
            val disableRanges = appVersionRangeAdConfig.flatMap { config ->
                config.versionRanges
            }
            // Check if the current version is within any disable range
            val isDisabled = disableRanges.any { range ->
                range.type == "disable" && currentVersionInt in range.start..range.end
            }

            // Disable ranges win over enable ranges: at version 15, a disable range of 10..20
            // returns false even when an enable range of 1..100 also covers it.
            if (isDisabled) {
                Log.i("AdStatus", "Ad is disabled for version $currentVersionInt")
                return@any false
            }

            // Combine version ranges from all configurations
            val enableRanges = appVersionRangeAdConfig.flatMap { config ->
                config.versionRanges
            }
            // Check if the current version matches any enable range
            val inEnableRange = enableRanges.any { range ->
                range.type == "enable" && currentVersionInt in range.start..range.end
            }

            if (inEnableRange) {
                Log.i(
                    "AdStatus",
                    "Ad is enabled for version $currentVersionInt"
                )
            }
            // A version outside every enable range gives false, so a version that no range covers
            // has ads off by this check.
            inEnableRange
        }

    /**
     * Runs once per instance. The flags read here are fixed before the fetch starts, because
     * fetchRemoteConfig checks network and consent only against these values.
     */
    init {
        _isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        _isNetworkAvailable = context.isConnected()
        // Ads may be requested once the user's consent allows it.
        _canRequestAd = GoogleMobileAdsConsentManager.getInstance(context).canRequestAds

        // Launched in viewModelScope so construction returns without waiting for Remote Config.
        viewModelScope.launch {
            fetchRemoteConfig()
        }
    }

    /**
     * These getters expose the private Compose state; reading them during composition subscribes
     * the caller to later changes.
     */
    fun getEnableAds() = _enableAds

    fun getAdmobAppId() = _admobAppId

    fun isDebuggable() = _isDebuggable

    fun isNetworkAvailable() = _isNetworkAvailable

    fun getCanRequestAd() = _canRequestAd

    fun getAppOpenAd() = _appOpenAd

    fun isLoadingAppOpenAd() = _isLoadingAppOpenAd

    fun isShowingAppOpenAd() = _isShowingAppOpenAd

    fun getAppOpenAdLoadTime() = _appOpenAdLoadTime

    fun getInterstitialAd() = _interstitialAd

    fun isLoadingInterstitialAd() = _isLoadingInterstitialAd

    fun isShowingInterstitialAd() = _isShowingInterstitialAd

    fun getInterstitialAdLoadTime() = _interstitialAdLoadTime

    /**
     * Applies the settings and the XML defaults, then fetches only when both the network and
     * consent values from init allow it. Otherwise updateAdConfigurations is not called, so the
     * lists stay empty and getEnableAds stays false.
     */
    private fun fetchRemoteConfig() {
        viewModelScope.launch {
            remoteConfig.apply {
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(R.xml.remote_config_defaults)

                if (isNetworkAvailable() && getCanRequestAd()) {
                    // The listener runs once the task finishes; only a successful
                    // fetch-and-activate leads to updateAdConfigurations.
                    fetchAndActivate()
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // The key set returned here decides which ad lists
                                // updateAdConfigurations rebuilds.
                                val updatedKeys = remoteConfig.getKeysByPrefix("")
                                updateAdConfigurations(updatedKeys)
                                Log.i("RemoteConfig", "Remote config updated successfully")
                            } else {
                                // A failure is only logged; the ad lists and flags keep whatever
                                // values they held before.
                                Log.e(
                                    "RemoteConfig",
                                    "Error fetching remote config: ${task.exception?.localizedMessage}"
                                )
                            }
                        }
                } else {
                    Log.e("RemoteConfig", "No internet connection or consent not granted")
                }
            }
        }
    }

    /**
     * Public, so a caller can pass a chosen key set to rebuild only some lists. enable_ads and
     * admob_app_id are always read first, whatever keys are passed.
     */
    fun updateAdConfigurations(updatedKeys: Set<String>) {
        _enableAds = remoteConfig.getBoolean("enable_ads")

        _admobAppId = remoteConfig.getString("admob_app_id")
        // Skip the rest when a test AdMob app ID is configured
        if (Constant.isTestAdMobAppId(_admobAppId)) {
            Log.i("APPLICATION_ID", "Test AdMob App ID detected, skipping network requests.")

            return
        }

        if (isDebuggable()) {
            Log.i("APPLICATION_ID", "IsDebuggable: ${isDebuggable()}")
        } else {
            // Only non-debuggable builds persist the fetched app ID through
            // Constant.putAdMobAppId.
            Constant.putAdMobAppId(context, _admobAppId)
        }

        // Every block below follows one rule: a key missing from updatedKeys leaves its list
        // untouched, a present key clears the list, and a blank JSON value leaves it empty without
        // calling the parser.
        if (updatedKeys.contains("banner_ads")) {
            val bannerAdsJson = remoteConfig.getString("banner_ads")
            bannerAdsConfig.clear()
            if (bannerAdsJson.isNotBlank()) {
                bannerAdsConfig.addAll(bannerAdsJson.parseBannerAdsJson())
            }
        }

        if (updatedKeys.contains("native_ads")) {
            val nativeAdsJson = remoteConfig.getString("native_ads")
            nativeAdsConfig.clear()
            if (nativeAdsJson.isNotBlank()) {
                nativeAdsConfig.addAll(nativeAdsJson.parseNativeAdsJson())
            }
        }

        if (updatedKeys.contains("rewarded_ads")) {
            val rewardedAdsJson = remoteConfig.getString("rewarded_ads")
            rewardedAdsConfig.clear()
            if (rewardedAdsJson.isNotBlank()) {
                rewardedAdsConfig.addAll(rewardedAdsJson.parseRewardedAdsJson())
            }
        }

        if (updatedKeys.contains("interstitial_rewarded_ads")) {
            val interstitialRewardedAdsJson = remoteConfig.getString("interstitial_rewarded_ads")
            interstitialRewardedAdsConfig.clear()
            if (interstitialRewardedAdsJson.isNotBlank()) {
                interstitialRewardedAdsConfig.addAll(interstitialRewardedAdsJson.parseInterstitialRewardedAdsJson())
            }
        }

        if (updatedKeys.contains("interstitial_ads")) {
            val interstitialAdsJson = remoteConfig.getString("interstitial_ads")
            interstitialAdsConfig.clear()
            if (interstitialAdsJson.isNotBlank()) {
                interstitialAdsConfig.addAll(interstitialAdsJson.parseInterstitialAdsJson())
            }
        }

        if (updatedKeys.contains("app_open_ads")) {
            val appOpenAdsJson = remoteConfig.getString("app_open_ads")
            appOpenAdsConfig.clear()
            if (appOpenAdsJson.isNotBlank()) {
                appOpenAdsConfig.addAll(appOpenAdsJson.parseAppOpenAdsJson())
            }
        }

        if (updatedKeys.contains("app_detail")) {
            val appDetailJson = remoteConfig.getString("app_detail")
            appDetailAdsConfig.clear()
            if (appDetailJson.isNotBlank()) {
                appDetailAdsConfig.addAll(appDetailJson.parseAppDetailAdsJson())
            }
        }

        // Handle app_version_range updates
        if (updatedKeys.contains("app_version_range")) {
            // This list feeds isAdEnabledByVersionRange, which picks up the new ranges on its next
            // read.
            val appVersionRangeJson = remoteConfig.getString("app_version_range")
            appVersionRangeAdConfig.clear()
            if (appVersionRangeJson.isNotBlank()) {
                appVersionRangeAdConfig.addAll(appVersionRangeJson.parseAppRangeAdsJson())
            }
        }

        Log.i(
            "APPLICATION_ID_ADBLEND",
            "updateAdConfigurations: bannerAd: ${bannerAdsConfig} | interAd: ${interstitialAdsConfig} |" +
                    " rewardedAd: ${rewardedAdsConfig} | InterRewarded: ${interstitialRewardedAdsConfig}"
        )
    }

    /**
     * Upcoming Ad Type can add here and also add on
     * [AdType] > [AdConfig]
     */
    fun selectedAdConfig(adConfig: AdConfig): AdConfigs? = when (adConfig.adType) {
        // Each branch compares only the ID field for its ad type and returns the first match. It
        // returns null when nothing matches or the list is empty, and the loaders treat that as
        // nothing to load.
        AdType.Banner -> bannerAdsConfig.find { it.bannerId == adConfig.bannerId }
        AdType.Native -> nativeAdsConfig.find { it.nativeAdId == adConfig.nativeAdId }
        AdType.Rewarded -> rewardedAdsConfig.find { it.rewardedAdId == adConfig.rewardedAdId }
        AdType.Interstitial -> interstitialAdsConfig.find { it.interstitialAdId == adConfig.interstitialAdId }
        AdType.InterstitialRewarded -> interstitialRewardedAdsConfig.find { it.interstitialRewardedId == adConfig.interstitialRewardedId }
        AdType.AppOpen -> appOpenAdsConfig.find { it.openAppAdId == adConfig.openAppAdId }
    }

    /**
     * Calls MobileAds.initialize at most once per instance. The flag is set right after the call
     * rather than in the completion callback, so later loads go ahead without waiting for
     * initialization to finish.
     */
    private fun initializeAdMob() {
        if (!admobInitialized) {
            // Initialize AdMob
            MobileAds.initialize(context) { initializationStatus ->
                Log.i("AdMob", "AdMob initialized successfully.")
                // Set test device IDs (Optional)
                val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID") // Replace with your test device ID
                // The request configuration is applied only after initialization reports
                // completion, inside its callback.
                val configuration = RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build()
                MobileAds.setRequestConfiguration(configuration)
            }
            admobInitialized = true
        }
    }

    /**
     * Exact string comparison against the six fixed IDs; any other value returns false. The
     * interstitial and app-open loaders use it to refuse these IDs in non-debuggable builds.
     */
    fun isTestAdUnitId(adUnitId: String): Boolean {
        return adUnitId == "ca-app-pub-3940256099942544/6300978111" || // Banner Ad
                adUnitId == "ca-app-pub-3940256099942544/2247696110" || // Native Ad
                adUnitId == "ca-app-pub-3940256099942544/1033173712" || // Interstitial Ad
                adUnitId == "ca-app-pub-3940256099942544/5224354917" || // Rewarded Ad
                adUnitId == "ca-app-pub-3940256099942544/5354046379" || // Rewarded Interstitial Ad
                adUnitId == "ca-app-pub-3940256099942544/9257395921"    // App Open Ad
    }

    /**
     * AD LOAD
     */
    fun loadBannerAd(adConfig: AdConfig, onAdLoaded: (AdView) -> Unit) {
        // Initialize AdMob (Only once)
        initializeAdMob()

        // Select the preferred Ad ID based on debug status
        val adId = if (!isDebuggable()) {
            // In a non-debuggable build with no matching config, this returns without loading and
            // without calling onAdLoaded. Unlike the interstitial and app-open loaders, it makes
            // no test-ID check.
            selectedAdConfig(adConfig)?.adUnitId ?: return
        } else {
            "ca-app-pub-3940256099942544/6300978111" // Sample Banner Ad ID
        }
        val adRequest = AdRequest.Builder().build()
        // Each call builds a new AdView with no loading guard, so repeated calls start separate
        // banner requests.
        val adView = AdView(context)
        adView.apply {
            adUnitId = adId
            setAdSize(AdSize.BANNER)
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.i("BannerAdManager", "onAdFailedToLoad: ${adError.message}")
                }

                // The caller receives the view only on success; a failure is logged and onAdLoaded
                // is never called.
                override fun onAdLoaded() {
                    onAdLoaded(adView)
                    Log.i("BannerAdManager", "onAdLoaded.")
                }
            }
            loadAd(adRequest)
        }
    }

    fun loadInterstitialAd(adConfig: AdConfig) {
        // Returns if a load is in flight or an ad is already held, so at most one interstitial is
        // cached at a time.
        if (_isLoadingInterstitialAd || _interstitialAd != null) return
        // Set before the ID checks, so each early return below must reset it; if one did not,
        // every later load call would return at once.
        _isLoadingInterstitialAd = true

        // Initialize AdMob (Only once)
        initializeAdMob()

        // Select the preferred Ad ID based on debug status
        val adId = if (!isDebuggable()) {
            val adUnitId = selectedAdConfig(adConfig)?.adUnitId

            // Check if the Ad ID is a test ad and prevent loading in production
            if (adUnitId != null && isTestAdUnitId(adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: $adUnitId")
                _isLoadingInterstitialAd = false
                return
            }

            // With no configured ID, the flag is reset and nothing is requested.
            adUnitId ?: run {
                _isLoadingInterstitialAd = false
                return
            }
        } else {
            "ca-app-pub-3940256099942544/1033173712" // Sample Android Ad ID
        }
        val adRequest = AdRequest.Builder().build()

        // The callbacks arrive later; until then the loading flag stays true and duplicate calls
        // return early.
        InterstitialAd.load(
            context,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    _isLoadingInterstitialAd = false
                    Log.i("InterstitialAdManager", "onAdFailedToLoad: ${adError.message}")
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    // Success fills the slot and stamps the load time; later loadInterstitialAd
                    // calls return early until this ad is shown and cleared.
                    _interstitialAd = ad
                    _isLoadingInterstitialAd = false
                    _interstitialAdLoadTime = System.currentTimeMillis()
                    Log.i("InterstitialAdManager", "onAdLoaded.")
                }
            }
        )
    }

    /**
     * Does nothing if an ad is already showing or none is loaded, so loadInterstitialAd must have
     * succeeded first.
     */
    fun showInterstitialAd(activity: Activity, adConfig: AdConfig) {
        if (_isShowingInterstitialAd || _interstitialAd == null) {
            return
        }

        // Marked as showing before any callback fires, so a second call made before the ad appears
        // is ignored.
        _isShowingInterstitialAd = true
        _interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the slot and both flags before reloading lets loadInterstitialAd pass
                // its guard, so the next ad is fetched with the same AdConfig.
                _interstitialAd = null
                _isShowingInterstitialAd = false
                Log.i("InterstitialAdManager", "onAdDismissedFullScreenContent.")
                loadInterstitialAd(adConfig)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                _interstitialAd = null
                _isShowingInterstitialAd = false
                Log.i("InterstitialAdManager", "onAdFailedToShowFullScreenContent: ${adError.message}")
                loadInterstitialAd(adConfig)
            }

            override fun onAdShowedFullScreenContent() {
                _isShowingInterstitialAd = true
                Log.i("InterstitialAdManager", "onAdShowedFullScreenContent.")
            }
        })

        // viewModelScope runs on the main thread; the null-safe call skips the show if the slot
        // was cleared in the meantime.
        viewModelScope.launch {
            _interstitialAd?.show(activity)
        }
    }

    /**
     * Mirrors loadInterstitialAd for the app-open slot: it is guarded by the loading flag and the
     * held ad, and test IDs are rejected in non-debuggable builds.
     */
    fun loadAppOpenAd(adConfig: AdConfig) {
        if (_isLoadingAppOpenAd || _appOpenAd != null) {
            return
        }
        _isLoadingAppOpenAd = true

        // Initialize AdMob (Only once)
        initializeAdMob()

        // Select the preferred Ad ID based on debug status
        val adId = if (!isDebuggable()) {
            val adUnitId = selectedAdConfig(adConfig)?.adUnitId

            // Check if the Ad ID is a test ad and prevent loading in production
            if (adUnitId != null && isTestAdUnitId(adUnitId)) {
                Log.e("AdError", "Test adUnitId found in release mode: $adUnitId")
                _isLoadingAppOpenAd = false
                return
            }

            adUnitId ?: run {
                _isLoadingAppOpenAd = false
                return
            }
        } else {
            "ca-app-pub-3940256099942544/9257395921" // Sample Android Ad ID
        }
        val adRequest = AdRequest.Builder().build()

        AppOpenAd.load(
            context,
            adId,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    _isLoadingAppOpenAd = false
                    Log.i("APP_OPEN_AD_MANAGER", "onAdFailedToLoad: ${adError.message}")
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    _appOpenAd = ad
                    _isLoadingAppOpenAd = false
                    // The load time is recorded, but nothing in this class checks how old the ad
                    // is before showing it.
                    _appOpenAdLoadTime = System.currentTimeMillis()
                    Log.i("APP_OPEN_AD_MANAGER", "onAdLoaded.")
                }
            }
        )
    }

    /**
     * Same flow as showInterstitialAd: a dismissal or show failure clears the slot and calls
     * loadAppOpenAd with the same AdConfig to refill it.
     */
    fun showAppOpenAd(activity: Activity, adConfig: AdConfig) {
        if (_isShowingAppOpenAd || _appOpenAd == null) {
            return
        }

        _isShowingAppOpenAd = true
        _appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                _appOpenAd = null
                _isShowingAppOpenAd = false
                Log.i("APP_OPEN_AD_MANAGER", "onAdDismissedFullScreenContent.")
                loadAppOpenAd(adConfig)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                _appOpenAd = null
                _isShowingAppOpenAd = false
                Log.i("APP_OPEN_AD_MANAGER", "onAdFailedToShowFullScreenContent: ${adError.message}")
                loadAppOpenAd(adConfig)
            }

            override fun onAdShowedFullScreenContent() {
                _isShowingAppOpenAd = true
                Log.i("APP_OPEN_AD_MANAGER", "onAdShowedFullScreenContent.")
            }
        }

        viewModelScope.launch {
            _appOpenAd?.show(activity)
        }
    }

    /**
     * Keeps no loading guard and no cached slot: each call builds a fresh AdLoader and request,
     * and the caller receives the NativeAd only through onAdLoaded.
     */
    fun loadNativeAd(adConfig: AdConfig, onAdLoaded: (NativeAd) -> Unit) {
        // Initialize AdMob (Only once)
        initializeAdMob()

        // Determine Ad Unit ID based on debug mode
        val adId = if (!isDebuggable()) {
            // In a non-debuggable build with no matching config, this returns without requesting
            // anything or calling onAdLoaded.
            selectedAdConfig(adConfig)?.adUnitId ?: return
        } else {
            "ca-app-pub-3940256099942544/2247696110" // Sample Native Ad ID
        }

        val adLoader = AdLoader.Builder(context, adId)
            .forNativeAd { nativeAd ->

                // Create an AdConfig with the given parameters
                val newAdConfig = AdConfig(
                    adType = AdType.Native,
                    adOccurrence = 1
                )

                // Initialize AdBlendAdManager with the new AdConfig
                val adBlendAdManager = AdBlendAdManager(context, newAdConfig)

                // This local adLoader shadows the outer one being built. It belongs to an
                // AdBlendAdManager created for each delivered ad from a Native AdConfig with
                // adOccurrence 1, not from the adConfig passed in.
                val adLoader = adBlendAdManager.getAdLoader()

                // onAdLoaded is called only when that manager's loader exists and reports
                // isLoading as true; otherwise the ad is logged and not passed to the caller.
                if (adLoader?.isLoading == true) {
                    Log.i("NativeAd", "Loading Native Ad")
                    onAdLoaded(nativeAd)
                } else {
                    Log.i("NativeAd", "Native Ad Loaded Successfully. $nativeAd")
                }

                Log.i("NativeAd", "Ad loaded: $nativeAd")
            }
            .withAdListener(object : AdListener() {
                // The listener only logs events. The ad reaches the caller through the forNativeAd
                // block, not through onAdLoaded here.
                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.i("NativeAd", "Ad clicked")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.i("NativeAd", "Ad closed")
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.e("NativeAd", "Ad failed to load: ${adError.message}")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.i("NativeAd", "Ad impression recorded")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.i("NativeAd", "Ad loaded: onAdLoaded()")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.i("NativeAd", "Ad opened")
                }

                override fun onAdSwipeGestureClicked() {
                    super.onAdSwipeGestureClicked()
                    Log.i("NativeAd", "Ad swipe gesture clicked")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Customize options here if needed
                    .build()
            )
            .build()

        val adRequest = AdRequest.Builder().build()
        // Starts one request; results arrive in the forNativeAd block and the listener above.
        adLoader.loadAd(adRequest)
    }
}
