/*
 * Loads, caches and shows AdMob, AppLovin and IronSource ads for one AdConfig, and provides a
 * Compose wrapper that hosts a banner AdView. At construction the manager resolves
 * selectedAdConfig from RemoteConfig by ad type and id. loadAd checks the global ad switches and
 * hands off to a per-type loader; displayAd shows whatever ad is cached, or starts a load when
 * nothing is. Interstitial and app open loads walk a priority-ordered network list, dropping its
 * head after each failure, and startTime, SplashTime and isSplash decide whether a freshly loaded
 * ad is shown at once. Loaded ads, loading flags, listeners and one shared loading dialog are
 * fields that load callbacks and show calls both read and write.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdView
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork
import com.dorrara.admobsdk.domain.model.banner_id.bannerSize
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.adnetwork.getAdNetworksToLoadList
import java.util.Locale

/**
 * BannerAd Start
 * */
@Composable
fun AdBlendManagerBannerAd(bannerView: AdView) {
    // Create a Modifier for the AndroidView content
    val modifier = Modifier
        .fillMaxWidth()
        .background(androidx.compose.ui.graphics.Color.LightGray)
        .padding(top = 3.dp, bottom = 3.dp)
    // Display the AdMob banner using AndroidView
    AndroidView(
        factory = { context ->
            // Create a new FrameLayout to hold the banner view
            val bannerFrame = FrameLayout(context)
            // Remove any existing views
            bannerFrame.removeAllViews()
            // Add the banner view to the FrameLayout
            bannerFrame.addView(bannerView)
            // Return the FrameLayout as the content for AndroidView
            bannerFrame
        },
        modifier = modifier
    )
}

/**
 * Every full-screen show and showLoadingDialog cast context to Activity, so the context given here
 * must be an Activity for those paths. Each instance serves the single ad type named in adConfig.
 */
@SuppressLint("StaticFieldLeak")
class AdBlendAdManager(
    private val context: Context,
    private val adConfig: AdConfig
) {

    /**
     * Non-null once a native load has started. loadNativeAd returns early while it is set, and
     * only a failed native load clears it.
     */
    internal var adLoader: AdLoader? = null
    /**
     * At most one dialog exists at a time: showLoadingDialog creates one only while this is null,
     * and hideLoadingDialog sets it back to null.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * loadInterAppLovin replaces this with a new instance on every call, and a failed AppLovin
     * load sets it to null.
     */
    private var maxInterstitialAd: MaxInterstitialAd? = null
    /**
     * Holds the impression listener that the last loadInterIronSource call registered with the
     * IronSource singleton, so the next call can unregister it.
     */
    private var ironSourceImpressionListener: ImpressionDataListener? = null
    private var interstitialAdCounter = 0

    private var interstitialAdClickThreshold = 0


    /**
     * AppLovin app open ad. loadAppLovinAd returns early while it is non-null, onAdHidden clears
     * it, and showAppOpenAd also requires isReady before showing it.
     */
    private var appLovinAd: MaxAppOpenAd? = null

    /**
     * AdMob interstitial stored by loadInterAdMob. showInterstitialAd shows it and clears it, so
     * each loaded ad is shown at most once.
     */
    private var interstitialAd: InterstitialAd? = null
    fun getInterstitialAd() = interstitialAd

    fun setInterstitialAd(newAd: InterstitialAd?) {
        interstitialAd = newAd
    }

    /**
     * loadAdMobAppOpen skips loading while this is set, and showAdMob clears it right after
     * showing.
     */
    private var appOpenAd: AppOpenAd? = null


    fun getAppOpenAd() = appOpenAd

    fun setAppOpenAd(newAd: AppOpenAd?) {
        appOpenAd = newAd
    }


    /**
     * Set on a successful rewarded load and cleared on load failure, dismissal or a failed show;
     * loadRewardedAd returns early while it is set.
     */
    private var rewardedAd: RewardedAd? = null


    fun getRewardedAd() = rewardedAd

    fun setRewardedAd(newAd: RewardedAd?) {
        rewardedAd = newAd
    }


    /**
     * Same life cycle as rewardedAd, driven by loadInterRewarded and its full-screen callbacks.
     */
    private var rewardedInterAd: RewardedInterstitialAd? = null


    fun getRewardedInterAd() = rewardedInterAd

    fun setRewardedInterAd(newAd: RewardedInterstitialAd?) {
        rewardedInterAd = newAd
    }


    private var nativeAd: NativeAd? = null


    fun getNativeAd() = nativeAd

    fun setNativeAd(newAd: NativeAd?) {
        nativeAd = newAd
    }


    /**
     * Set by loadBannerAd as soon as the AdView is created, before its request completes;
     * loadBannerAd returns early while it is set.
     */
    private var bannerView: AdView? = null


    fun getBannerView() = bannerView

    fun setBannerView(newAd: AdView?) {
        bannerView = newAd
    }


    private var isAdLoading = false


    /**
     * True while an interstitial chain is running. The SplashTime timeout and the AdMob and
     * AppLovin failure handlers test it, so whichever of them sees it first ends the chain;
     * showInterstitialAd returns early while it is true.
     */
    private var isInterstitialLoading = false


    fun isInterstitialLoading() = isInterstitialLoading

    fun setInterstitialLoading(newState: Boolean) {
        isInterstitialLoading = newState
    }


    /**
     * Set by loadAppLovinAd and cleared by each AppLovin callback, by loadInterAdMob's test-id
     * rejection and by the app open chain once every network has failed.
     */
    private var isAppLovinLoading = false


    fun isAppLovinLoading() = isAppLovinLoading

    fun setAppLovinLoading(newState: Boolean) {
        isAppLovinLoading = newState
    }


    /**
     * showBannerAd returns without doing anything while this is true.
     */
    private var isBannerLoading = false


    fun isBannerLoading() = isBannerLoading

    fun setBannerLoading(newState: Boolean) {
        isBannerLoading = newState
    }


    /**
     * Cleared by the rewarded load callbacks or by the 10-second timeout in loadRewardedAd;
     * showRewardedAd returns early while it is true.
     */
    private var isRewardedLoading = false


    fun isRewardedLoading() = isRewardedLoading

    fun setRewardedLoading(newState: Boolean) {
        isRewardedLoading = newState
    }


    /**
     * Cleared by the rewarded interstitial callbacks or by the 10-second timeout in
     * loadInterRewarded.
     */
    private var isRewardedInterLoading = false


    fun isRewardedInterLoading() = isRewardedInterLoading

    fun setRewardedInterLoading(newState: Boolean) {
        isRewardedInterLoading = newState
    }


    /**
     * Cleared by either native load outcome; showNativeAd returns early while it is true.
     */
    private var isNativeLoading = false

    fun isNativeLoading() = isNativeLoading

    fun setNativeLoading(newState: Boolean) {
        isNativeLoading = newState
    }


    private var adLoadInterListener: () -> Unit = {}

    fun getAdLoadInterListener() = adLoadInterListener


    fun setAdLoadInterListener(adLoadInterListener: () -> Unit) {
        this.adLoadInterListener = adLoadInterListener
    }


    /**
     * Invoked after a rewarded interstitial loads, fails to load or is dismissed, so the caller
     * hears about every change to rewardedInterAd.
     */
    private var adLoadInterRewardedListener: () -> Unit = {}

    fun getAdLoadInterRewardedListener() = adLoadInterRewardedListener


    fun setAdLoadInterRewardedListener(adLoadInterRewardedListener: () -> Unit) {
        this.adLoadInterRewardedListener = adLoadInterRewardedListener
    }


    /**
     * Invoked after a rewarded ad loads, fails to load or is dismissed.
     */
    private var adLoadRewardedListener: () -> Unit = {}

    fun getAdLoadRewardedListener() = adLoadRewardedListener


    fun setAdLoadRewardedListener(adLoadRewardedListener: () -> Unit) {
        this.adLoadRewardedListener = adLoadRewardedListener
    }


    /**
     * Invoked only when a native load succeeds.
     */
    private var adLoadNativeListener: () -> Unit = {}

    fun getAdLoadNativeListener() = adLoadNativeListener


    fun setAdLoadNativeListener(adLoadNativeListener: () -> Unit) {
        this.adLoadNativeListener = adLoadNativeListener
    }


    /**
     * Invoked only from the AppLovin app open load path, after a successful load.
     */
    private var adLoadAppOpenListener: () -> Unit = {}

    fun getAdLoadAppOpenListener() = adLoadAppOpenListener


    fun setAdLoadAppOpenListener(adLoadAppOpenListener: () -> Unit) {
        this.adLoadAppOpenListener = adLoadAppOpenListener
    }


    /**
     * loadInterstitialAd and loadAppOpenAd set this, and every load path measures loadTime against
     * it. A path that runs before either load sees startTime 0, so loadTime is close to the current
     * epoch time and never under SplashTime.
     */
    private var startTime = 0L

    /**
     * Milliseconds. Used both as the delay of the interstitial give-up timeout and as the window
     * in which a just-loaded ad is shown straight away; the default is 20 s.
     */
    private var SplashTime = 20000L

    fun getSplashTime() = SplashTime

    fun setSplashTime(newTime: Long) {
        SplashTime = newTime
    }

    /**
     * Gate for starting an interstitial chain. loadInterstitialAd clears it when a chain starts; a
     * load, a failed show, a test-id rejection or the failure of every network sets it back to
     * true.
     */
    private var canRequest = true


    /**
     * When true, an interstitial or app open ad that finishes loading within SplashTime of
     * startTime is shown immediately instead of only being cached.
     */
    private var isSplash = false

    fun isSplash() = isSplash

    fun setSplash(newState: Boolean) {
        isSplash = newState
    }

    fun setAdLoader(newAd: AdLoader?) {
        adLoader = newAd
    }

    fun getAdLoader() = adLoader


    /**
     * The three maps are keyed by the same type strings ("interstitial", "appOpen", "banner",
     * "rewarded", "rewardedInterstitial", "native"); init fills all of them and startAdReloading
     * reads them.
     */
    private val reloadHandlers: MutableMap<String, Handler> = mutableMapOf()
    private val reloadIntervals: MutableMap<String, Long> = mutableMapOf()
    private val reloadEnabled: MutableMap<String, Boolean> = mutableMapOf()


    /**
     * Read once from RemoteConfig.splashAdJson at construction, each falling back to -1 when it is
     * missing; loadInterstitialAd builds its network list from these three values.
     */
    val admobPriority = RemoteConfig.splashAdJson?.admobPriority ?: -1
    val appLovinPriority = RemoteConfig.splashAdJson?.appLovinPriority ?: -1
    val ironSourcePriority = RemoteConfig.splashAdJson?.ironSourcePriority ?: -1

    /**
     * Shared by the interstitial and app open chains: each replaces it when it starts and removes
     * the head after every failure, so index 0 is always the network currently being tried.
     */
    private var adNetworkToLoadList: ArrayList<AdNetwork> = arrayListOf()
    /**
     * Takes the first RemoteConfig entry whose id equals the matching id in adConfig, for example
     * the first interstitialAdsConfig entry with interstitialAdId equal to
     * adConfig.interstitialAdId. It is null when no entry matches, which makes loadAd skip loading
     * entirely, and it is evaluated only once, when the manager is constructed.
     */
    private val selectedAdConfig: AdConfigs? = when (adConfig.adType) {
        AdType.Banner -> RemoteConfig.bannerAdsConfig.find { it.bannerId == adConfig.bannerId }
        AdType.Native -> RemoteConfig.nativeAdsConfig.find { it.nativeAdId == adConfig.nativeAdId }
        AdType.Rewarded -> RemoteConfig.rewardedAdsConfig.find { it.rewardedAdId == adConfig.rewardedAdId }
        AdType.Interstitial -> RemoteConfig.interstitialAdsConfig.find { it.interstitialAdId == adConfig.interstitialAdId }
        AdType.InterstitialRewarded -> RemoteConfig.interstitialRewardedAdsConfig.find { it.interstitialRewardedId == adConfig.interstitialRewardedId }
        AdType.AppOpen -> RemoteConfig.appOpenAdsConfig.find { it.openAppAdId == adConfig.openAppAdId }
    }

    val appLovinOpenAppKey = RemoteConfig.filteredAppDetail?.appLovinOpenAppKey ?: ""

    val isAppLovinIronSourceEnabled =
        RemoteConfig.filteredAppDetail?.isAppLovinIronSourceEnabled ?: false

    /**
     * Used as the ad unit key for every MaxInterstitialAd and as the id in AppLovin event logs,
     * including the app open events.
     */
    val appLovinInterId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: ""


    /**
     * Every type gets an interval and its own main-looper handler, but reloading starts disabled,
     * so startAdReloading posts nothing until enableAdReloading turns a type on. The banner
     * interval is 60 s and every other type uses 30 s.
     */
    init {

        setReloadSettings("interstitial", 30000L, false)
        setReloadSettings("appOpen", 30000L, false)  // AdMobAppOpen reload every 30 seconds
        setReloadSettings("banner", 60000L, false)
        setReloadSettings("rewarded", 30000L, false)
        setReloadSettings("rewardedInterstitial", 30000L, false)
        setReloadSettings("native", 30000L, false)


    }

    /**
     * Overwrites all three maps for the key, so calling it again replaces the handler along with
     * any runnables already posted on the old one.
     */
    private fun setReloadSettings(key: String, interval: Long, enabled: Boolean) {
        reloadIntervals[key] = interval
        reloadEnabled[key] = enabled
        reloadHandlers[key] = Handler(Looper.getMainLooper())
    }


    /**
     * Returns at once with no callback when an app open ad is already cached, so a chain that
     * reaches this point neither advances nor navigates. A successful load stores the ad, calls
     * onAdLoaded and then reports onAdClose with "ADMOB", openAppAdId or -1, adPosition and true,
     * all before anything is shown. A failed load passes the SDK message to onAdLoadFailed, which
     * inside the chain moves on to the next network.
     */
    private fun loadAdMobAppOpen(
        configs: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: () -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {
        if (getAppOpenAd() != null) return

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            configs.adUnitId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    setAppOpenAd(ad)
                    onAdLoaded.invoke()
                    onAdClose("ADMOB", configs.openAppAdId ?: -1, configs.adPosition, true)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    onAdLoadFailed(adError.message)
                }
            }
        )

    }

    /**
     * Creates and loads an AppLovin app open ad with the open app key read from filteredAppDetail
     * at call time, which shadows the property of the same name. It does nothing while appLovinAd
     * already exists. Load failures go to onAdLoadFailed and display failures go to
     * onAdFailedToShowFullScreenContent.
     */
    private fun loadAppLovinAd(
        adConfig: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: () -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {

        val admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
        val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
        val appLovinOpenAppKey = RemoteConfig.filteredAppDetail?.appLovinOpenAppKey ?: ""


        if (appLovinAd != null) return

        setAppLovinLoading(true)

        // create app open ad instance
        appLovinAd = MaxAppOpenAd(appLovinOpenAppKey, context).apply {
            // Every revenue event is logged to AppsFlyer under "AppOpen" and also as a custom
            // impression event carrying the open app key.
            setRevenueListener { ad ->
                AppFlyerInitialize.logRevenueAppLovinData(ad, "AppOpen")
                Constant.customLogEvent(
                    "applovin_open_ad_impression",
                    appLovinOpenAppKey,
                    "admob"
                )


            }
        }

        // The listener's custom events carry appLovinInterId as their id, while the revenue event
        // above carries the open app key.
        appLovinAd?.setListener(object : MaxAdListener {
            override fun onAdClicked(ad: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd ->AppLovin onAdClicked $ad")
                setAppLovinLoading(false)
                Constant.customLogEvent(
                    "applovin_open_on_ad_clicked",
                    appLovinInterId,
                    "admob"
                )


            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd -> AppLovin onAdDisplayed $ad")
                setAppLovinLoading(false)
                hideLoadingDialog()
                Constant.customLogEvent(
                    "applovin_open_on_ad_displayed",
                    appLovinInterId,
                    "admob"
                )


            }

            override fun onAdLoaded(maxAd: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd -> AppLovin onAdLoaded $maxAd")
                setAppLovinLoading(false)
                onAdLoaded.invoke()

                // startTime is the value loadAppOpenAd recorded when this chain began.
                val loadTime = System.currentTimeMillis() - startTime

                // apply runs on the Unit that the listener returns, so its block simply executes
                // after the listener: schedule reloading, hide the dialog, log the event, then
                // decide whether to show.
                getAdLoadAppOpenListener().invoke().apply {
                    startAdReloading(
                        "appOpen",
                        context,
                        adConfig.adUnitId
                    )


                    hideLoadingDialog()
                    Constant.customLogEvent(
                        "applovin_open_ad_on_ad_loaded",
                        appLovinInterId,
                        "admob"
                    )

                    // Example: the chain starts with startTime 1 000 and the ad loads at 6 000, so
                    // loadTime is 5 000, below the default 20 000; with isSplash true,
                    // showAppOpenAd runs, and it prefers a cached AdMob ad over this one.
                    if (loadTime < SplashTime && isSplash) {
                        showAppOpenAd()
                    } }
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd ->AppLovin onAdHidden $ad")
                setAppLovinLoading(false)
                hideLoadingDialog()
                // Clearing the field lets the next loadAppLovinAd create a fresh instance instead
                // of returning early.
                appLovinAd = null
                onAdClose("", 1, "", true)
                Constant.customLogEvent(
                    "applovin_open_on_ad_hidden",
                    appLovinInterId,
                    "admob"
                )


            }

            override fun onAdLoadFailed(s: String, maxError: MaxError) {
                Log.i(
                    "AppOpenAd_Priority",
                    "AppOpenAd ->AppLovin onAdLoadFailed $s & ERROR: ${maxError.message} ${maxError.code}"
                )
                // In the chain this callback removes AppLovin from the list and may start the next
                // network before the flag below is cleared.
                onAdLoadFailed.invoke(maxError.message)
                setAppLovinLoading(false)
                hideLoadingDialog()
                Constant.customLogEvent(
                    "applovin_open_on_ad_load_failed",
                    appLovinInterId,
                    "admob"
                )


            }

            override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
                Log.i(
                    "AppOpenAd_Priority",
                    "AppOpenAd ->AppLovin onAdDisplayFailed $ad & Error: ${maxError.message} ${maxError.code}"
                )
                onAdFailedToShowFullScreenContent.invoke()
                setAppLovinLoading(false)
                hideLoadingDialog()
                Constant.customLogEvent(
                    "applovin_open_on_ad_display_failed",
                    appLovinInterId,
                    "admob"
                )


            }

        })
        appLovinAd?.loadAd()
    }

    /**
     * Rebuilds the network list from the priorities in filteredAppDetail (the interstitial path
     * uses splashAdJson instead), records startTime for the splash window and starts the chain at
     * the head of the list. With an empty list it navigates on with false and loads nothing.
     */
    private fun loadAppOpenAd(
        configs: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {

        val admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
        val appLovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1
        val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1
        adNetworkToLoadList = getAdNetworksToLoadList(admobPriority, appLovinPriority, ironSourcePriority)
        startTime = System.currentTimeMillis()
        if (adNetworkToLoadList.isNotEmpty()) {
            loadAppOpenAdRecursion(
                configs,
                adNetworkToLoadList[0],
                onAdLoaded,
                navigateToNextScreen,
                onAdLoadFailed,
                onAdFailedToShowFullScreenContent,
                onAdClose
            )
        } else {
            navigateToNextScreen(false)
        }
    }

    /**
     * Tries one network for the app open chain. The failed lambda logs the failure, drops the head
     * and recurses with the new head, or clears the AppLovin flag and navigates with false once
     * the list is empty. Example: starting from [ADMOB, APPLOVIN], an AdMob failure leaves
     * [APPLOVIN] and AppLovin is tried; if that also fails the list is empty and navigation gets
     * false. The network loaders receive an empty navigation lambda, so this chain itself
     * navigates only after total failure.
     */
    private fun loadAppOpenAdRecursion(
        configs: AdConfigs,
        network: AdNetwork,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {
        // The event name embeds count and the network name lowercased with Locale.ROOT, which
        // keeps it independent of the device locale; with count at 0 and ADMOB the request event
        // is "inter_ad_network_request_0_admob".
        if (adNetworkToLoadList.isNotEmpty()) {
            // Track ad request
            Constant.customLogEvent(
                "inter_ad_network_request_${count}_${network.name.lowercase(Locale.ROOT)}",
                configs.adUnitId,
                network.name.lowercase(Locale.ROOT)
            )
            val failed: (String) -> Unit = {
                Constant.customLogEvent(
                    "inter_ad_network_failed_${count}_${network.name.lowercase(Locale.ROOT)}",
                    configs.adUnitId,
                    network.name.lowercase(Locale.ROOT)
                )

                if (adNetworkToLoadList.isNotEmpty()) {
                    // Removes the network that just failed, so the next attempt reads the
                    // following priority at index 0.
                    adNetworkToLoadList.removeFirst()
                    if (adNetworkToLoadList.isNotEmpty()) {
                        loadAppOpenAdRecursion(
                            configs,
                            adNetworkToLoadList[0],
                            onAdLoaded,
                            navigateToNextScreen,
                            onAdLoadFailed,
                            onAdFailedToShowFullScreenContent,
                            onAdClose
                        )
                    } else {
                        // All networks failed
                        setAppLovinLoading(false)
                        navigateToNextScreen(false)
                    }
                } else {
                    // All networks failed
                    setAppLovinLoading(false)
                    navigateToNextScreen(false)
                }
            }
            when (network) {
                AdNetwork.ADMOB -> {
                    loadAdMobAppOpen(
                        configs,
                        onAdLoaded,
                        {},
                        failed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose
                    )
                }

                AdNetwork.APPLOVIN -> {
                    loadAppLovinAd(
                        configs,
                        onAdLoaded,
                        {},
                        failed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose
                    )
                }

                AdNetwork.IRONSOURCE -> {
                    loadIronSource(
                        configs,
                        onAdLoaded,
                        {},
                        failed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose
                    )
                }
            }
        } else {
            // No ad networks to load
            setAppLovinLoading(false)
            navigateToNextScreen(false)
        }
    }

    /**
     * Creates an AdView sized by configs.bannerSize, requests an ad and stores the view
     * immediately, before the request finishes; isBannerLoading tracks whether that request is
     * still pending. Does nothing while a banner view is already stored.
     */
    private fun loadBannerAd(configs: AdConfigs) {
        if (getBannerView() != null)
            return

        setBannerLoading(true)

        val newAdView = AdView(context)
        newAdView.setAdSize(configs.bannerSize(newAdView.context))
        newAdView.adUnitId = configs.adUnitId
        val request = AdRequest.Builder().build()
        newAdView.loadAd(request)
        // Both outcomes only clear the loading flag; a failed banner keeps its stored view.
        newAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                setBannerLoading(false)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                setBannerLoading(false)
            }
        }
        setBannerView(newAdView)
    }


    /**
     * Requests an AdMob ad for the Interstitial and AppOpen types; the Native,
     * InterstitialRewarded, Rewarded and Banner branches do nothing and call no callback. In
     * release builds the ad unit id comes from selectedAdConfig, which is the configs value every
     * shown caller passes in. When configs.isVisible is false it clears interstitialAd and reports
     * a failure, which the chain treats like a failed network.
     */
    private fun loadInterAdMob(
        configs: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {
        if (configs.isVisible) {
            Log.i("AdBlendAdManager", "jordan ad config $configs")
            when (configs.adType) {
                AdType.Interstitial -> {
                    // Debuggable builds always request this fixed id; release builds refuse to
                    // request any id that isTestAdUnitId matches.
                    val adUnitId = if (RemoteConfig.isDebuggable) {
                        "ca-app-pub-3940256099942544/1033173712"
                    } else {
                        if (isTestAdUnitId(selectedAdConfig?.adUnitId.toString())) {
                            Log.e(
                                "AdError",
                                "Test adUnitId found in release mode: ${selectedAdConfig?.adUnitId ?: "null"}"
                            )
                            // After a rejection no callback fires, so the chain neither advances
                            // nor navigates. isInterstitialLoading stays true, and the SplashTime
                            // timeout posted by loadInterstitialAd is what finally navigates with
                            // true.
                            canRequest = true
                            isAppLovinLoading = false
                            return
                        } else {
                            selectedAdConfig?.adUnitId
                        }
                    }
                    Log.i("AdBlendAdManager", "Interstitial Ad Started")
                    // A null or empty id, for example when selectedAdConfig is null in release, is
                    // reported as a load failure.
                    if (!adUnitId.isNullOrEmpty()) {
                        Log.i("AdBlendAdManager", "admob splash request")

                        InterstitialAd.load(
                            context,
                            adUnitId,
                            AdRequest.Builder().build(),
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    setInterstitialAd(interstitialAd)
                                    // Every paid event of this ad is logged to AppsFlyer with the
                                    // ad unit id and the label "Inter".
                                    interstitialAd.onPaidEventListener = object :
                                        OnPaidEventListener {
                                        override fun onPaidEvent(p0: AdValue) {
                                            Log.i(
                                                "AdBlendAdManager",
                                                "Inter Ad AdMob onAdLoaded onPaidEvent: "
                                            )

                                            AppFlyerInitialize.logRevenueAdmobData(
                                                p0,
                                                adUnitId.toString(),
                                                "Inter"
                                            )
                                        }
                                    }
                                    interstitialAd.setImmersiveMode(true)
                                    // Re-opens the gate so the next loadInterstitialAd call can
                                    // start a new chain.
                                    canRequest = true
                                    val loadTime =
                                        System.currentTimeMillis() - startTime
                                    // Inside the splash window the ad is shown straight away,
                                    // onAdLoaded is skipped and navigation follows the dismissal.
                                    // Outside it, the caller is told and navigation goes on with
                                    // true.
                                    if (SplashTime > loadTime && isSplash) {
                                        interstitialAd.fullScreenContentCallback =
                                            object : FullScreenContentCallback() {
                                                override fun onAdDismissedFullScreenContent() {
                                                    setInterstitialAd(null)
                                                    navigateToNextScreen.invoke(true)
                                                }

                                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                    setInterstitialAd(null)
                                                    onAdFailedToShowFullScreenContent.invoke()
                                                }
                                            }
                                        // Shown immediately during the splash window; the callback
                                        // set above handles its dismissal or failure.
                                        interstitialAd.show(context as Activity)
                                    } else {
                                        onAdLoaded.invoke()
                                        navigateToNextScreen.invoke(true)

                                    }
                                    // Clearing the flag turns the pending SplashTime timeout into
                                    // a no-op, so it does not navigate a second time.
                                    setInterstitialLoading(false)


                                    // Reported with shown set to false as soon as the ad loads, in
                                    // both branches above, before any dismissal.
                                    onAdClose(
                                        "ADMOB",
                                        configs.interstitialAdId ?: -1,
                                        configs.adPosition,
                                        false
                                    )
                                }

                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    // Inside the chain this moves to the next network only while
                                    // isInterstitialLoading is still true.
                                    onAdLoadFailed(adError.message)
                                }
                            }
                        )

                    } else {
                        onAdLoadFailed.invoke("Id is Empty")
                    }
                }

                AdType.Native -> {

                }

                AdType.InterstitialRewarded -> {

                }

                AdType.Rewarded -> {

                }

                // Loads an AdMob app open ad through this interstitial entry point; success stores
                // the ad and calls onAdLoaded but does not navigate.
                AdType.AppOpen -> {
                    val appOpenId: String? = if (RemoteConfig.isDebuggable) {
                        "ca-app-pub-3940256099942544/9257395921"
                    } else {
                        if (isTestAdUnitId(selectedAdConfig?.adUnitId.toString())) {
                            Log.e(
                                "AdError",
                                "Test adUnitId found in release mode: ${selectedAdConfig?.adUnitId ?: "null"}"
                            )
                            // Rejecting a test id in release navigates on with false instead of
                            // reporting a load failure.
                            navigateToNextScreen(false)
                            return
                        } else {
                            selectedAdConfig?.adUnitId
                        }
                    }

                    Log.i("AdBlendAdManager", "APP OPEN Ad adUnitID: $appOpenId")

                    // A null or empty id skips the request and reports "open ad id is empty".
                    appOpenId?.takeIf { it.isNotEmpty() }?.let { nonNullAdUnitId ->
                        AppOpenAd.load(
                            context,
                            nonNullAdUnitId,
                            AdRequest.Builder().build(),
                            object : AppOpenAd.AppOpenAdLoadCallback() {
                                override fun onAdLoaded(ad: AppOpenAd) {
                                    setAppOpenAd(ad) // Store the loaded app open ad

                                    onAdLoaded.invoke() // Invoke the success callback
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    onAdLoadFailed(loadAdError.toString()) // Invoke the failure callback
                                }
                            }
                        )
                    } ?: onAdLoadFailed("open ad id is empty")
                }

                AdType.Banner -> {
                }
            }


        } else {
            // Drops any cached AdMob interstitial, so a later showInterstitialAd loads instead of
            // showing it.
            interstitialAd = null
            onAdLoadFailed("admob inter is not visible")
        }
    }

    /**
     * Builds a new MaxInterstitialAd with appLovinInterId on every call and loads it; the unit id
     * in adConfig is not used. A configuration with isVisible false fails immediately. Any
     * Throwable raised while setting up the ad is printed and swallowed, and in that case no
     * callback fires.
     */
    private fun loadInterAppLovin(
        adConfig: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {
        if (!adConfig.isVisible) {
            onAdLoadFailed("ad is not enabled")
        } else {
            try {
                maxInterstitialAd =
                    MaxInterstitialAd(appLovinInterId, context).apply {
                        setRevenueListener { }
                    }

                maxInterstitialAd?.setListener(object : MaxAdListener {
                    override fun onAdClicked(p0: MaxAd) {
                        Constant.customLogEvent(
                            "applovin_inter_ad_on_ad_clicked",
                            appLovinInterId,
                            "admob"
                        )
                    }

                    override fun onAdLoaded(ad: MaxAd) {
                        // Cancels everything on the shared handler, including the SplashTime
                        // timeout that loadInterstitialAd posted.
                        handler.removeCallbacksAndMessages(null)
                        setInterstitialLoading(false)
                        canRequest = true
                        val loadTime = System.currentTimeMillis() - startTime
                        Log.i("AdBlendAdManager", "loadTime: $loadTime")
                        // Inside the splash window the ad is shown at once; otherwise it stays in
                        // maxInterstitialAd, and in both cases onAdLoaded is told.
                        if (loadTime < SplashTime && isSplash) {
                            maxInterstitialAd?.showAd(context as Activity)
                        }

                        Constant.customLogEvent(
                            "applovin_inter_ad_on_ad_loaded",
                            appLovinInterId,
                            "admob"
                        )
                        onAdLoaded.invoke()
                    }

                    override fun onAdDisplayed(p0: MaxAd) {
                        Constant.customLogEvent(
                            "applovin_inter_ad_on_ad_displayed",
                            appLovinInterId,
                            "admob"
                        )


                        // Global flag that is true while an interstitial is on screen; hiding the
                        // ad and both failure callbacks set it back to false.
                        RemoteConfig.IS_INTERSTIAL_SHOWOING = true
                    }

                    override fun onAdHidden(p0: MaxAd) {

                        RemoteConfig.IS_INTERSTIAL_SHOWOING = false

                        hideLoadingDialog()

                        Constant.customLogEvent(
                            "applovin_inter_ad_hidden",
                            appLovinInterId,
                            "admob"
                        )


                        Log.i("AdBlendAdManager", "onAdDismissedFullScreenContent: Interstitial Ad")

                        // Navigation happens first, then onAdClose reports appLovinInterId as the
                        // network together with interstitialAdId, or -1 when it is null.
                        navigateToNextScreen.invoke(true)
                        onAdClose(appLovinInterId, adConfig.interstitialAdId ?: -1, adConfig.adPosition, true)

                    }

                    override fun onAdLoadFailed(p0: String, p1: MaxError) {
                        RemoteConfig.IS_INTERSTIAL_SHOWOING = false
                        // Dropping the failed instance means the next call builds a new one.
                        maxInterstitialAd = null
                        onAdLoadFailed.invoke(p1.message)

                        Constant.customLogEvent(
                            "applovin_inter_ad_failed_to_load",
                            appLovinInterId,
                            "admob"
                        )


                    }

                    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {

                        RemoteConfig.IS_INTERSTIAL_SHOWOING = false

                        hideLoadingDialog()

                        onAdFailedToShowFullScreenContent.invoke()

                        Constant.customLogEvent(
                            "applovin_inter_ad_failed_to_display",
                            appLovinInterId,
                            "admob"
                        )


                        Log.i(
                            "AdBlendAdManager",
                            "onAdFailedToShowFullScreenContent: Interstitial Ad"
                        )
                    }

                })
                maxInterstitialAd?.loadAd()

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Starts an IronSource interstitial load, then registers the impression and LevelPlay
     * listeners on the IronSource singleton. The load is requested before the listeners are set,
     * so they must be in place before the SDK reports back. loadIronSource also calls
     * setLevelPlayInterstitialListener, so whichever call ran last receives the events. The custom
     * events below pass the literal text "adUnitId" as their id.
     */
    private fun loadInterIronSource(
        adConfig: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {

        Log.i("AdBlendAdManager", "iron source request")

        IronSource.loadInterstitial()
        // The listener from the previous call is removed before a new one is registered.
        ironSourceImpressionListener?.let { IronSource.removeImpressionDataListener(it) }
        ironSourceImpressionListener = object : ImpressionDataListener {
            override fun onImpressionSuccess(impressionData: ImpressionData?) {

                // Impression data can arrive as null; only non-null data is logged as revenue.
                if (impressionData != null) {
                    AppFlyerInitialize.logRevenueIronSourceData(impressionData, "Inter")
                    Constant.customLogEvent(
                        "ironsource_inter_ad_impression",
                        "adUnitId",
                        "ironsource"
                    )
                }

            }
        }
        ironSourceImpressionListener?.let { IronSource.addImpressionDataListener(it) }
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdClicked(p0: AdInfo) {
                Constant.customLogEvent(
                    "ironsource_inter_ad_clicked",
                    "adUnitId",
                    "ironsource"
                )


            }

            override fun onAdOpened(p0: AdInfo) {
                Constant.customLogEvent(
                    "ironsource_inter_ad_opened",
                    "adUnitId",
                    "ironsource"
                )

            }

            override fun onAdReady(p0: AdInfo) {
                Log.i("jordan", "onAdReady: ")
                // Cancels the SplashTime timeout on the shared handler so it cannot navigate after
                // this load.
                handler.removeCallbacksAndMessages(null)
                canRequest = true
                setInterstitialLoading(false)
                val loadTime = System.currentTimeMillis() - startTime

                Log.i("AdBlendAdManager", " ready iron rource loadTime: $loadTime")
                // Inside the splash window the ready interstitial is shown immediately through
                // IronSource.showInterstitial.
                if (loadTime < SplashTime && isSplash) {
                    showIronSource(context)
                }

                Constant.customLogEvent(
                    "ironsource_inter_ad_ready",
                    "adUnitId",
                    "ironsource"
                )
                onAdLoaded.invoke()
            }

            override fun onAdLoadFailed(p0: IronSourceError?) {
                Log.i("jordan", "onAdLoadFailed: ")

                // A null error falls back to a fixed message so the chain still gets a reason.
                onAdLoadFailed.invoke(p0?.errorMessage ?: "error failed iron source inter")

                Constant.customLogEvent(
                    "ironsource_inter_ad_load_failed",
                    "adUnitId",
                    "ironsource"
                )


            }

            override fun onAdShowFailed(p0: IronSourceError, p1: AdInfo) {

                RemoteConfig.IS_INTERSTIAL_SHOWOING = false

                Log.i("jordan", "onAdShowFailed: ")

                hideLoadingDialog()

                onAdFailedToShowFullScreenContent.invoke()


                Constant.customLogEvent(
                    "ironsource_inter_ad_show_failed",
                    "adUnitId",
                    "ironsource"
                )


            }

            override fun onAdClosed(p0: AdInfo) {

                RemoteConfig.IS_INTERSTIAL_SHOWOING = false


                Log.i("jordan", "onAdClosed: ")

                hideLoadingDialog()

                // Navigation with true comes before onAdClose, matching the AppLovin close order.
                navigateToNextScreen.invoke(true)

                onAdClose("IronSource Ad", adConfig.interstitialAdId ?: -1, adConfig.adPosition, true)
                Constant.customLogEvent(
                    "ironsource_inter_ad_closed",
                    "adUnitId",
                    "ironsource"
                )


            }

            override fun onAdShowSucceeded(p0: AdInfo) {
                RemoteConfig.IS_INTERSTIAL_SHOWOING = true

                hideLoadingDialog()


                Constant.customLogEvent(
                    "ironsource_inter_ad_show_succeeded",
                    "adUnitId",
                    "ironsource"
                )


            }

        })
    }

    /**
     * Loads an AdMob rewarded interstitial unless one is already cached. A local handler posts a
     * 10-second timeout that hides the dialog and clears the loading flag if the load is still
     * pending; because the handler is local, removeCallbacksAndMessages in the callbacks cancels
     * only that timeout. The listener is invoked after a load, a failed load and a dismissal.
     */
    private fun loadInterRewarded(configs: AdConfigs) {
        if (rewardedInterAd != null) return

        setRewardedInterLoading(true)

        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            if (isRewardedInterLoading) {
                hideLoadingDialog()
                isRewardedInterLoading = false
            }
        }, 10000) // Timeout after 10 seconds (10000 ms)

        val request = AdRequest.Builder().build()
        RewardedInterstitialAd.load(
            context,
            configs.adUnitId,
            request,
            object : RewardedInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedInterstitialAd) {

                    handler.removeCallbacksAndMessages(null) // Cancel any pending timeout callbacks

                    setRewardedInterLoading(false)
                    rewardedInterAd = ad
                    adLoadInterRewardedListener.invoke()
                    // Each paid event is logged to AppsFlyer with the unit id and "RewardedInter",
                    // and also as a custom event.
                    rewardedInterAd?.setOnPaidEventListener { adValue ->
                        Log.i("AdBlendAdManager", "on ad paid rewarded_inter")

                        AppFlyerInitialize.logRevenueAdmobData(
                            adValue,
                            configs.adUnitId.toString(),
                            "RewardedInter"
                        )

                        Constant.customLogEvent(
                            "admob_rewarded_inter_ad_paid_event",
                            configs.adUnitId,
                            "admob"
                        )

                    }

                    rewardedInterAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {


                                Log.i("AdBlendAdManager", "on ad dismiss rewarded_inter")
                                hideLoadingDialog()
                                setRewardedInterLoading(false)
                                // The dismissed ad is dropped but no reload starts here; the
                                // listener call below lets the caller react.
                                rewardedInterAd = null
                                adLoadInterRewardedListener.invoke()

                                Constant.customLogEvent(
                                    "admob_rewarded_inter_ad_dismissed",
                                    configs.adUnitId,
                                    "admob"
                                )

                            }


                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                hideLoadingDialog()
                                setRewardedInterLoading(false)
                                // A failed show drops the ad without notifying the listener.
                                rewardedInterAd = null

                                Log.i(
                                    "AdBlendAdManager",
                                    "on ad failed to show rewarded_inter ${adError}"
                                )

                                Constant.customLogEvent(
                                    "admob_rewarded_inter_ad_failed_to_show",
                                    configs.adUnitId,
                                    "admob"
                                )


                            }
                        }

                    Log.i("AdBlendAdManager", "on ad loaded rewarded_inter")


                    Constant.customLogEvent(
                        "admob_rewarded_inter_ad_loaded",
                        configs.adUnitId,
                        "admob"
                    )

                }

                override fun onAdFailedToLoad(adError: LoadAdError) {

                    handler.removeCallbacksAndMessages(null) // Cancel any pending timeout callbacks

                    setRewardedInterLoading(false)
                    // Clearing the ad and invoking the listener lets callers see that no ad is
                    // available.
                    rewardedInterAd = null
                    adLoadInterRewardedListener.invoke()
                    Log.i("AdBlendAdManager", "failed to load rewarded_inter")

                    Constant.customLogEvent(
                        "admob_rewarded_inter_ad_failed_to_load",
                        configs.adUnitId,
                        "admob"
                    )

                }
            }
        )
    }

    /**
     * Public entry point. Every condition must hold, including a non-null selectedAdConfig and not
     * purchased; otherwise navigateToNextScreen(false) runs after 2 s on a new main handler and no
     * other callback fires. Only the Interstitial and AppOpen types pass the callbacks on; the
     * other types load silently and never call navigateToNextScreen. The network and permission
     * checks here read isSplashNetworkAvailable and _canRequestAd, while displayAd reads
     * isNetworkAvailable and canRequestAd.
     */
    fun loadAd(
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {
        Log.i("AdBlendAdManager", "Interstitial Ad loadAd called")
        Log.i("AdBlendAdManager",  "Interstitial Ad loadAd isAdEnabled ${RemoteConfig.isAdEnabled} isAdEnabledByVersionRange ${RemoteConfig.isAdEnabledByVersionRange}  enableAds ${RemoteConfig.enableAds} isNetworkAvailable ${RemoteConfig.isSplashNetworkAvailable} selectedAdConfig ${selectedAdConfig != null} canRequestAd ${RemoteConfig.canRequestAd} ")

        if (
            RemoteConfig.isAdEnabled &&
            RemoteConfig.isAdEnabledByVersionRange &&
            RemoteConfig.enableAds &&
            RemoteConfig.isSplashNetworkAvailable &&
            selectedAdConfig != null &&
            RemoteConfig._canRequestAd.value &&
            !RemoteConfig.isPurchased
        ) {
            Log.i("AdBlendAdManager", "Interstitial Ad loadAd to load ad")
            isAdLoading = true

            // selectedAdConfig is a val that the condition above already checked for null, so each
            // !! below receives a non-null value.
            when (adConfig.adType) {

                AdType.Banner -> loadBannerAd(selectedAdConfig!!)

                AdType.Native -> loadNativeAd(selectedAdConfig!!)

                AdType.Rewarded -> loadRewardedAd(selectedAdConfig!!)

                AdType.Interstitial -> loadInterstitialAd(
                    selectedAdConfig!!,
                    onAdLoaded,
                    navigateToNextScreen,
                    onAdLoadFailed,
                    onAdFailedToShowFullScreenContent,
                    onAdClose
                )

                AdType.InterstitialRewarded -> loadInterRewarded(selectedAdConfig!!)

                AdType.AppOpen -> loadAppOpenAd(
                    selectedAdConfig!!,
                    onAdLoaded,
                    navigateToNextScreen,
                    onAdLoadFailed,
                    onAdFailedToShowFullScreenContent,
                    onAdClose
                )
            }
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                navigateToNextScreen.invoke(false)
            }, 2000)
            Log.i("AdBlendAdManager", "Interstitial Ad loadAd else")
        }
    }

    /**
     * Shared main-looper handler carrying the SplashTime timeout; AppLovin and IronSource load
     * success clear every message on it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reset to 0 whenever an interstitial chain starts and inserted into the app open chain's
     * request and failure event names.
     */
    private var count = 0

    /**
     * Starts one interstitial chain: builds the network list from the splashAdJson priorities and,
     * if canRequest allows, marks loading, records startTime, posts the SplashTime timeout and
     * tries the head network. Callers that pass no callbacks, such as showInterstitialAd and
     * startAdReloading, get the default no-op lambdas, so the chain's navigation has no effect for
     * them.
     */
    private fun loadInterstitialAd(
        configs: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {

        adNetworkToLoadList = getAdNetworksToLoadList(
            admobPriority,
            appLovinPriority,
            ironSourcePriority
        )
        // With no network enabled, nothing is loaded and the caller navigates on with false.
        if (adNetworkToLoadList.isNotEmpty()) {
            // A call made while a chain is running starts nothing and leaves that chain to
            // navigate. Once the timeout has ended a chain, a call only resets canRequest and the
            // loading flag, so the call after it starts a new chain.
            if (canRequest) {
                canRequest = false

                count = 0
                setInterstitialLoading(true)
                startTime = System.currentTimeMillis()
                Log.i("pppppp", "loadInterstitialAd: time start")


                // Gives up waiting for the ad once the splash time has passed
                handler.postDelayed({
                    // Example: the chain starts at t = 0 and AdMob is still pending at 20 s; the
                    // flag is still true, so the dialog hides, the flag clears and navigation gets
                    // true. A load that completes after that still runs its own callbacks, with
                    // loadTime above SplashTime, so it is not shown automatically.
                    if (isInterstitialLoading) {
                        Log.i("AdBlendAdManager", "time finish")
                        hideLoadingDialog()
                        isInterstitialLoading = false
                        navigateToNextScreen.invoke(true)
                    }
                }, SplashTime)

                Log.i("pppppp", "loadInterstitialAdRecursion: first called")
                loadInterstitialAdRecursion(
                    configs,
                    adNetworkToLoadList[0],
                    onAdLoaded,
                    navigateToNextScreen,
                    onAdLoadFailed,
                    onAdFailedToShowFullScreenContent,
                    onAdClose
                )
            } else if (!isInterstitialLoading) {
                // Leaving the flag untouched in the other case keeps a running chain in charge of
                // its own navigation.
                canRequest = true
                setInterstitialLoading(false)
            }
        } else {
            navigateToNextScreen(false)
        }
    }

    /**
     * Tries the head network for the interstitial chain and wraps the caller's callbacks. A
     * successful load re-opens canRequest before onAdLoaded. AdMob and AppLovin load failures
     * advance to the next network only while isInterstitialLoading is true, so a failure that
     * arrives after the timeout changes nothing; IronSource failures always advance. A failed show
     * on any network ends the chain with navigation false. Example: with [APPLOVIN, IRONSOURCE],
     * an AppLovin failure removes it and IronSource is tried; if IronSource fails too, the list is
     * empty and navigation gets false.
     */
    private fun loadInterstitialAdRecursion(
        configs: AdConfigs,
        network: AdNetwork,
        onAdLoaded: () -> Unit,
        navigateToNextScreen: (Boolean) -> Unit = {},
        onAdLoadFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (adNetwork: String, adType: Int, adLocation: String, isInterShownSuccessfully: Boolean) -> Unit
    ) {

            Log.i("pppppp", "loadInterstitialAdRecursion: $adNetworkToLoadList")
            if (adNetworkToLoadList.isNotEmpty()) {
                // Drops the failed network and tries the next one in priority order
                val loadNextNetwork: () -> Unit = {
                    if (adNetworkToLoadList.isNotEmpty()) {
                        adNetworkToLoadList.removeFirst()

                        if (adNetworkToLoadList.isNotEmpty()) {
                            loadInterstitialAdRecursion(
                                configs,
                                adNetworkToLoadList[0],
                                onAdLoaded,
                                navigateToNextScreen,
                                onAdLoadFailed,
                                onAdFailedToShowFullScreenContent,
                                onAdClose
                            )
                        } else {
                            // All networks failed
                            setInterstitialLoading(false)
                            // Re-opens the gate so a later call can start a fresh chain after
                            // total failure.
                            canRequest = true
                            navigateToNextScreen(false)
                        }
                    } else {
                        // All networks failed
                        setInterstitialLoading(false)
                        canRequest = true
                        navigateToNextScreen(false)
                    }
                }
                when (network) {
                    AdNetwork.ADMOB -> {
                        loadInterAdMob(
                            configs,
                            {
                                // Re-opens the gate before passing success to the caller.
                                canRequest = true
                                onAdLoaded()
                            },
                            navigateToNextScreen,
                            {
                                if (isInterstitialLoading) {
                                    Log.i("pppppp", "onAdLoadFailed: $it")
                                    loadNextNetwork()
                                }
                            },
                            {
                                // A failed show stops the chain: the gate re-opens, loading stops
                                // and navigation gets false.
                                canRequest = true
                                setInterstitialLoading(false)
                                navigateToNextScreen(false)
                            },
                            onAdClose
                        )
                    }

                    AdNetwork.APPLOVIN -> {
                        loadInterAppLovin(
                            configs,
                            {
                                canRequest = true
                                onAdLoaded()
                            },
                            navigateToNextScreen,
                            {
                                if (isInterstitialLoading) {
                                    loadNextNetwork()
                                }
                            },
                            {
                                canRequest = true
                                setInterstitialLoading(false)
                                navigateToNextScreen(false)
                            },
                            onAdClose
                        )
                    }

                    AdNetwork.IRONSOURCE -> {
                        loadInterIronSource(
                            configs,
                            {
                                canRequest = true
                                onAdLoaded()
                            },
                            navigateToNextScreen,
                            {
                                loadNextNetwork()
                            },
                            {
                                canRequest = true
                                setInterstitialLoading(false)
                                navigateToNextScreen(false)
                            },
                            onAdClose
                        )
                    }
                }
            } else {
                // No ad networks to load
                setInterstitialLoading(false)
                canRequest = true
                navigateToNextScreen(false)
            }
    }

    /**
     * Loads an IronSource interstitial for the app open chain and sets the LevelPlay listener that
     * loadInterIronSource also sets. onAdLoaded is called on onAdReady and again on onAdOpened. A
     * close hides the dialog, calls the no-argument navigation lambda and reports onAdClose with
     * "IronSource Ad", 5, "appOpen" and true.
     */
    private fun loadIronSource(
        configs: AdConfigs,
        onAdLoaded: () -> Unit = {},
        navigateToNextScreen: () -> Unit = {},
        onAdLoadFailed: (String) -> Unit = {},
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        onAdClose: (
            adNetwork: String,
            adType: Int,
            adLocation: String,
            isInterShownSuccessfully: Boolean
        ) -> Unit = { _, _, _, _ -> }
    ) {

        val admobPriority = RemoteConfig.filteredAppDetail?.admobPriority ?: -1
        val ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1

        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd Loading Started")
        IronSource.loadInterstitial()
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {

            override fun onAdReady(p0: AdInfo) {
                Log.i(
                    "AppOpenAd_Priority",
                    "IronSource InterstitialAd ->IronSource onAdLoaded $p0"
                )
                setInterstitialLoading(false)
                onAdLoaded()
            }

            override fun onAdLoadFailed(p0: IronSourceError?) {
                Log.i(
                    "AppOpenAd_Priority",
                    "IronSource InterstitialAd ->IronSource onAdFailedToLoad $p0"
                )

                // A null error falls back to "failed", so the app open chain still advances.
                onAdLoadFailed.invoke(p0?.errorMessage ?: "failed")

                setInterstitialLoading(false)
            }

            override fun onAdOpened(p0: AdInfo) {
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd onAdShowed Screen $p0")
                RemoteConfig.IS_INTERSTIAL_SHOWOING = true
                onAdLoaded()
            }

            override fun onAdShowFailed(p0: IronSourceError, p1: AdInfo) {
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd onAdClicked")

                RemoteConfig.IS_INTERSTIAL_SHOWOING = false

                hideLoadingDialog()

                onAdFailedToShowFullScreenContent.invoke()

                Log.i(
                    "AppOpenAd_Priority",
                    "IronSource InterstitialAd ->IronSource Dismiss Screen $p0"
                )
            }

            override fun onAdClosed(p0: AdInfo) {

                RemoteConfig.IS_INTERSTIAL_SHOWOING = false


                hideLoadingDialog()

                navigateToNextScreen.invoke()
                onAdClose("IronSource Ad", 5, "appOpen", true)

                Log.i(
                    "AppOpenAd_Priority",
                    "IronSource InterstitialAd ->IronSource Dismiss Screen $p0"
                )
            }

            override fun onAdShowSucceeded(p0: AdInfo) {

            }

            override fun onAdClicked(p0: AdInfo) {


            }

        })
    }

    /**
     * Builds an AdLoader for configs.adUnitId and requests one native ad, which forNativeAd stores
     * through setNativeAd. A failure clears adLoader so the next call can retry; after a success
     * adLoader stays set, so later calls return early.
     */
    private fun loadNativeAd(configs: AdConfigs) {
        if (adLoader != null)
            return

        setNativeLoading(true)

        adLoader = AdLoader.Builder(context, configs.adUnitId)
            .forNativeAd { nativeAd ->
                setNativeAd(nativeAd)
                Log.i("AdBlendManager", "Native Ad Loaded Successfully. $nativeAd")
                Log.i("AdBlendManager", "Ad loaded: $nativeAd")
            }
            .withAdListener(
                object : AdListener() {
                    override fun onAdLoaded() {
                        setNativeLoading(false)
                        // Only success notifies adLoadNativeListener; a failure clears the flag
                        // and the loader.
                        adLoadNativeListener()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        setNativeLoading(false)
                        setAdLoader(null)
                    }

                }
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder().build()
            )
            .build()

        val adRequest = AdRequest.Builder().build()

        adLoader?.loadAd(adRequest)
    }

    /**
     * Same pattern as loadInterRewarded for a plain rewarded ad: returns early while an ad is
     * cached, posts a 10-second timeout on a local handler, and invokes adLoadRewardedListener
     * after a load, a failed load and a dismissal.
     */
    private fun loadRewardedAd(configs: AdConfigs) {
        if (rewardedAd != null)
            return

        setRewardedLoading(true)

        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed({
            if (isRewardedLoading) {
                hideLoadingDialog()
                isRewardedLoading = false
            }
        }, 10000) // Timeout after 10 seconds (10000 ms)

        val request = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            configs.adUnitId,
            request,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    handler.removeCallbacksAndMessages(null) // Cancel any pending timeout callbacks
                    setRewardedLoading(false)
                    rewardedAd = ad
                    adLoadRewardedListener.invoke()
                    // Each paid event is logged to AppsFlyer with the unit id and "Rewarded", and
                    // also as a custom event.
                    rewardedAd?.setOnPaidEventListener { adValue ->
                        Log.i("AdBlendAdManager", "on ad paid rewarded")

                        AppFlyerInitialize.logRevenueAdmobData(
                            adValue,
                            configs.adUnitId,
                            "Rewarded"
                        )

                        Constant.customLogEvent(
                            "admob_on_paid_event_rewarded",
                            configs.adUnitId,
                            "admob"
                        )

                    }

                    rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.i("AdBlendAdManager", "on ad dismiss rewarded")

                            hideLoadingDialog()
                            setRewardedLoading(false)
                            // The dismissed ad is dropped; no reload starts here, so the next
                            // showRewardedAd begins a new load.
                            rewardedAd = null
                            adLoadRewardedListener.invoke()

                            Constant.customLogEvent(
                                "admob_on_ad_dismissed_rewarded",
                                configs.adUnitId,
                                "admob"
                            )

                        }


                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            hideLoadingDialog()
                            setRewardedLoading(false)
                            rewardedAd = null

                            Log.i(
                                "AdBlendAdManager",
                                "on ad failed to show rewarded ${adError.message}"
                            )

                            Constant.customLogEvent(
                                "admob_on_ad_failed_to_show_rewarded",
                                configs.adUnitId,
                                "admob"
                            )

                        }
                    }

                    Log.i("AdBlendAdManager", "on ad load rewarded")

                    Constant.customLogEvent(
                        "admob_on_ad_loaded_rewarded",
                        configs.adUnitId,
                        "admob"
                    )

                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    handler.removeCallbacksAndMessages(null) // Cancel any pending timeout callbacks
                    setRewardedLoading(false)
                    rewardedAd = null
                    adLoadRewardedListener.invoke()


                    Log.i("AdBlendAdManager", "failed to load rewarded")

                    Constant.customLogEvent(
                        "admob_failed_to_load_rewarded",
                        configs.adUnitId,
                        "admob"
                    )

                }
            }
        )
    }

    /**
     * Shows the cached AdMob app open ad and clears the field, so each ad is shown at most once;
     * no full-screen callback is attached here.
     */
    private fun showAdMob(context: Context) {
        if (appOpenAd != null) {
            appOpenAd!!.show(context as Activity)
            setAppOpenAd(null)
        } else {
            Log.i(
                "AppOpenAd_Priority",
                "App Open Ad: AppOpenAd->  The App Open Ad wasn't ready yet."
            )
        }
    }

    /**
     * Calls showAd without checking isReady; showAppOpenAd checks isReady before calling this.
     */
    private fun showAppLovin() {
        if (appLovinAd != null) {
            appLovinAd!!.showAd()
            Log.i("AppOpenAd_Priority", "App Open Ad: AppLovinAd-> The App Open Ad wasn't ready yet.")
        }
    }

    /**
     * Shows whatever interstitial IronSource has ready; showAppOpenAd checks isInterstitialReady
     * first, while onAdReady calls this directly.
     */
    private fun showIronSource(context: Context) {
        IronSource.showInterstitial()
        Log.i("AppOpenAd_Priority", "App Open Ad: IronSource->  The App Open Ad wasn't ready yet.")
    }

    /**
     * Finds a config only when adPosition equals both the RemoteConfig entry's id and this
     * manager's own id, so a manager responds only to its own position. Example: with
     * adConfig.interstitialAdId = 3, displayAd(3) finds the entry with id 3 and calls
     * showInterstitialAd, while displayAd(4) finds nothing and only hides the loading dialog. The
     * found config is only used as a gate. When any global check fails, nothing happens at all.
     */
    @Suppress("ContextCastToActivity")
    fun displayAd(adPosition: Int) {
        if (RemoteConfig.isAdEnabled && RemoteConfig.isAdEnabledByVersionRange && RemoteConfig.enableAds && RemoteConfig.isNetworkAvailable && RemoteConfig.canRequestAd.value) {
            // check if this ad needs to load
            RemoteConfig.run {
                val configs: AdConfigs? = when (adConfig.adType) {
                    AdType.Banner -> bannerAdsConfig.find { it.bannerId == adPosition && adConfig.bannerId == adPosition }
                    AdType.Native -> nativeAdsConfig.find { it.nativeAdId == adPosition && adConfig.nativeAdId == adPosition }
                    AdType.Rewarded -> rewardedAdsConfig.find { it.rewardedAdId == adPosition && adConfig.rewardedAdId == adPosition }
                    AdType.Interstitial -> interstitialAdsConfig.find { it.interstitialAdId == adPosition && adConfig.interstitialAdId == adPosition }
                    AdType.InterstitialRewarded -> interstitialRewardedAdsConfig.find { it.interstitialRewardedId == adPosition && adConfig.interstitialRewardedId == adPosition }
                    AdType.AppOpen -> appOpenAdsConfig.find { it.openAppAdId == adPosition && adConfig.openAppAdId == adPosition }
                }
                if (configs != null) {
                    when (adConfig.adType) {
                        AdType.Banner -> showBannerAd()
                        AdType.Native -> showNativeAd()
                        AdType.Rewarded -> showRewardedAd()
                        AdType.Interstitial -> showInterstitialAd()
                        AdType.InterstitialRewarded -> showInterRewardedAd()
                        AdType.AppOpen -> showAppOpenAd()
                    }
                } else {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * Order of preference: a cached AdMob ad, then an AppLovin ad that reports isReady, then a
     * ready IronSource interstitial; when none of them is available nothing is shown.
     */
    fun showAppOpenAd() {
        if (appOpenAd != null) {
            showAdMob(context)
            Log.i("AppOpenAd_Priority", "showAd: showAdMob() ")

        } else if (appLovinAd != null && appLovinAd!!.isReady) {
            showAppLovin()
            Log.i("AppOpenAd_Priority", "showAd: showAppLovin() ")

        } else if (IronSource.isInterstitialReady()) {
            showIronSource(context)
        }
    }

    /**
     * Adds bannerView to a new local FrameLayout; addView throws if the view already has a parent,
     * for example once AdBlendManagerBannerAd has hosted it. With no banner stored, it starts a
     * load instead.
     */
    private fun showBannerAd() {
        if (isBannerLoading()) return
        if (bannerView != null) {
            val adContainer = FrameLayout(context)
            adContainer.removeAllViews()

            adContainer.addView(bannerView)
        } else {
            selectedAdConfig?.let { loadBannerAd(it) }
        }
    }

    /**
     * Returns while a load is pending; otherwise it shows the loading dialog with a 5-second hide
     * timer, then shows the cached ad or starts a load. The reward lambda only logs the reward
     * item.
     */
    fun showInterRewardedAd() {
        if (isRewardedInterLoading) return
        showLoadingDialog()

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            hideLoadingDialog()
        }, 5000) // Timeout after 5 seconds (5000 ms)


        if (rewardedInterAd != null) {
            rewardedInterAd!!.show(
                context as Activity
            ) { rewardItem ->
                Log.d("AdBlendAdManager", "User earned the reward: $rewardItem")
            }


        } else {
            selectedAdConfig?.let { loadInterRewarded(it) }
        }
    }

    /**
     * Shows the cached AdMob interstitial and clears it, or starts a new chain with no-op
     * callbacks; the dialog hides after 3 s even when nothing is shown.
     */
    fun showInterstitialAd() {
        if (isInterstitialLoading) return
        showLoadingDialog()

        Handler(Looper.getMainLooper()).postDelayed({
            hideLoadingDialog()
        }, 3000) // Timeout after 3 seconds (3000 ms)

        if (interstitialAd != null) {
            interstitialAd!!.show(context as Activity)
            setInterstitialAd(null)
        } else {
            selectedAdConfig?.let { loadInterstitialAd(it) }
        }
    }

    /**
     * Same flow as showInterRewardedAd for the plain rewarded ad, with a 5-second dialog timer.
     */
    fun showRewardedAd() {
        if (isRewardedLoading) return
        showLoadingDialog()

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            hideLoadingDialog()
        }, 5000) // Timeout after 5 seconds (5000 ms)

        if (rewardedAd != null) {
            rewardedAd!!.show(
                context as Activity
            ) { rewardItem ->
                Log.d("AdBlendAdManager", "User earned the reward: $rewardItem")
            }
        } else {
            selectedAdConfig?.let { loadRewardedAd(it) }
        }
    }

    /**
     * Does nothing unless reloading is enabled for adType. Each posted run calls the matching
     * loader and then re-posts itself, so loads repeat every interval; because the loaders return
     * early while an ad is cached, a new request goes out only after the previous ad has been
     * used. Disabling takes effect when the next re-post checks the flag, so a run already posted
     * still loads once. Each call starts its own repeating chain, and the AppLovin app open load
     * calls this after every successful load. The banner branch loads only when a size is passed.
     */
    private fun startAdReloading(adType: String, context: Context, adUnitId: String, size: AdSize? = null) {
        if (reloadEnabled[adType] == true) {
            val handler = reloadHandlers[adType]
            handler?.postDelayed({
                when (adType) {
                    "banner" -> {
                        if (selectedAdConfig != null && size != null) {
                            loadBannerAd(selectedAdConfig)
                        }
                    }

                    "native" -> selectedAdConfig?.let { loadNativeAd(it) }

                    "appOpen" -> selectedAdConfig?.let { loadAppOpenAd(it) }

                    "rewarded" -> selectedAdConfig?.let { loadRewardedAd(it) }

                    "interstitial" -> selectedAdConfig?.let { loadInterstitialAd(it) }

                    "rewardedInterstitial" -> selectedAdConfig?.let { loadInterRewarded(it) }
                }
                // Schedules the next reload for the same ad type
                startAdReloading(adType, context, adUnitId, size)
            }, reloadIntervals[adType] ?: 30000L)
        }
    }

    /**
     * Creates a fullscreen black, non-cancelable dialog from ad_loading_view only when none
     * exists, so only hideLoadingDialog removes it; context must be an Activity because of the
     * cast.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            showLoadingBar()
            loadingDialog = AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                .setView(
                    (context as Activity).layoutInflater.inflate(
                        R.layout.ad_loading_view,
                        null
                    )
                )
                .setCancelable(false)
                .create()

            // Set background color to black
            loadingDialog?.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.BLACK))
                attributes = attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }

            loadingDialog?.show()
        }
    }

    /**
     * Acts only while the dialog is showing. It dismisses the dialog only if the Activity is not
     * finishing, but the finally block drops the reference in every case, so the next
     * showLoadingDialog builds a new dialog. A dialog that exists but is not showing keeps its
     * reference, so showLoadingDialog will not create another.
     */
    private fun hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
                try {
                    val activity = context as? Activity
                    if (activity != null && !activity.isFinishing) {
                        loadingDialog?.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    // View not attached to window manager
                    // Exception caught, no crash
                } finally {
                    loadingDialog = null
                    hideLoadingBar()
                }
            }
        }

    /**
     * Inflates the native layout, registers its asset views with the NativeAdView, fills them from
     * nativeAd and colors them from selectedAdConfig; with no ad stored it starts a native load
     * instead. Color.parseColor throws on a string it cannot parse, so every color field in the
     * config must hold a valid color.
     */
    private fun showNativeAd() {
        if (isNativeLoading) return
        if (nativeAd != null) {
            val adView = LayoutInflater.from(context)
                .inflate(R.layout.native_layout_ads_360_88, null) as NativeAdView
            val adIcon = adView.findViewById<ImageView>(R.id.addIcon)
            // The ad-label view must exist in the layout, since the !! throws when it is missing.
            val adText = adView.findViewById<TextView>(R.id.ads_text_ads)!!
            val adHeadline = adView.findViewById<TextView>(R.id.titleView)
            val adBody = adView.findViewById<TextView>(R.id.bodyView)
            val adCallToAction = adView.findViewById<Button>(R.id.callToActionView)
            val adMediaView = adView.findViewById<MediaView>(R.id.mediaView)

            adView.iconView = adIcon
            adView.headlineView = adHeadline
            adView.bodyView = adBody
            adView.callToActionView = adCallToAction
            adView.mediaView = adMediaView


            if (adIcon != null) {
                nativeAd?.icon?.let { adIcon.setImageDrawable(it.drawable) }
            }

            if (adMediaView != null) {
                adMediaView.setMediaContent(nativeAd?.mediaContent)
            }



            if (adHeadline != null) {
                adHeadline.text = nativeAd?.headline
            }
            if (adBody != null) {
                adBody.text = nativeAd?.body
            }
            if (adCallToAction != null) {
                adCallToAction.text = nativeAd?.callToAction
            }

            adView.setBackgroundColor(Color.parseColor(selectedAdConfig?.backgroundColor))

            if (adHeadline != null) {
                adHeadline.setTextColor(Color.parseColor(selectedAdConfig?.titleColor))
            }
            adText.setBackgroundColor(Color.parseColor(selectedAdConfig?.adTextBgColor))
            adText.setTextColor(Color.parseColor(selectedAdConfig?.adTextColor))
            if (adBody != null) {
                adBody.setTextColor(Color.parseColor(selectedAdConfig?.bodyColor))
            }
            if (adCallToAction != null) {
                adCallToAction.setTextColor(Color.parseColor(selectedAdConfig?.callToActionViewTextColor))
            }
            if (adCallToAction != null) {
                adCallToAction.backgroundTintMode = PorterDuff.Mode.DARKEN
                adCallToAction.setBackgroundColor(Color.parseColor(selectedAdConfig?.callToActionViewButtonColor))
            }

            // Binding the ad last, after the asset views are assigned, lets the NativeAdView
            // register those views for this ad.
            nativeAd?.let { adView.setNativeAd(it) }
        } else {
            selectedAdConfig?.let { loadNativeAd(it) }
        }
    }

    private fun hideLoadingBar() {
        Log.i("AdBlendManager", "hideLoadingBar()")
    }

    private fun showLoadingBar() {
        Log.i("AdBlendManager", "showLoadingBar()")
    }

    /**
     * True only for an exact match with one of these six fixed ids; loadInterAdMob refuses to
     * request any of them in release builds.
     */
    fun isTestAdUnitId(adUnitId: String): Boolean {
        return adUnitId == "ca-app-pub-3940256099942544/6300978111" || adUnitId == "ca-app-pub-3940256099942544/2247696110" || adUnitId == "ca-app-pub-3940256099942544/1033173712" || adUnitId == "ca-app-pub-3940256099942544/5224354917" || adUnitId == "ca-app-pub-3940256099942544/5354046379" || adUnitId == "ca-app-pub-3940256099942544/9257395921"
    }

    /**
     * Must be set to true for a type before startAdReloading will post anything for it.
     */
    fun enableAdReloading(adType: String, enabled: Boolean) {

        reloadEnabled[adType] = enabled
    }

    fun setAdReloadInterval(adType: String, interval: Long) {
        // Milliseconds; the value is read at each scheduling, so a change applies from the next
        // re-post.
        reloadIntervals[adType] = interval
    }

}
