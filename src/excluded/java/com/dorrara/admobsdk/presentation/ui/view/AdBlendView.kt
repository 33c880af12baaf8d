/*
 * A vertical LinearLayout that loads one AdMob ad format chosen by an AdConfig, using ad unit
 * lists taken from Firebase Remote Config. Construction initializes Mobile Ads and Firebase and
 * starts an asynchronous remote-config fetch. When the fetch succeeds, onRemoteConfigFetched reads
 * the enable flag and the per-format JSON, parses the JSON into the config lists and calls
 * loadAndDisplayAd, which dispatches to one loader based on adConfig.adType. Banner and native
 * loaders add views to this layout when the load succeeds. Interstitial and rewarded loaders store
 * the ad in a field for a later show call. setAdConfig must run before the fetch completes, or
 * loadAndDisplayAd returns early and must be called again by hand.
 */
package com.dorrara.admobsdk.presentation.ui.view

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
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
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.config.AdUiConfig
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.custom.getBannerAdSize
import com.dorrara.admobsdk.utils.parser.banner.parseBannerAdsJson
import com.dorrara.admobsdk.utils.parser.inter.parseInterstitialAdsJson
import com.dorrara.admobsdk.utils.parser.native_ad.parseNativeAdsJson
import com.dorrara.admobsdk.utils.parser.open_app.parseAppOpenAdsJson
import com.dorrara.admobsdk.utils.parser.rewarded.parseInterstitialRewardedAdsJson
import com.dorrara.admobsdk.utils.parser.rewarded.parseRewardedAdsJson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class AdBlendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr) {
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Always points at the most recently created banner AdView; if several banner configs match,
     * earlier instances are no longer referenced here.
     */
    private var bannerView: AdView? = null
    /**
     * Keeps the last native ad delivered to onNativeAdLoaded, which already holds it inside the
     * view built for it.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Set in the load callback and cleared when the ad is dismissed, so a non-null value means the
     * ad is ready to be shown once by showInterstitialAd.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Same lifecycle as interstitialAd, and it also gates loadInterstitialRewardedAd: while it is
     * non-null, no new load is started.
     */
    private var interstitialRewardedAd: RewardedInterstitialAd? = null
    private var appOpenAd: AppOpenAd? = null
    private var adConfig: AdConfig? = null
    private var adUiConfig: AdUiConfig? = null
    private var onAdFailedListener: OnAdFailedListener? = null
    private var interstitialAdCallback: InterstitialAdCallback? = null
    private var interstitialRewardedAdCallback: InterstitialRewardedAdCallback? = null
    private var onAdLoadedListener: OnAdLoadedListener? = null
    /**
     * Inflated lazily by showLoadingView and then only toggled between VISIBLE and GONE;
     * progressBar and loadingText are looked up from it at that time.
     */
    private var loadingView: View? = null
    private var progressBar: ProgressBar? = null
    private var loadingText: TextView? = null
    /**
     * Created on the first app-open load and reused afterwards, so later calls only trigger
     * another loadAd on the same manager.
     */
    private var appOpenAdManager: AppOpenAdManager? = null
    private var rewardedAd: RewardedAd? = null
    private var onRewardedCallBack: ((Int, String) -> Unit)? = null
    /**
     * The six lists below are filled from remote-config JSON, one list per format; each loader
     * keeps only the entries whose id matches the corresponding id in adConfig.
     */
    private val bannerAdsConfig = mutableListOf<AdConfigs>()
    private val nativeAdsConfig = mutableListOf<AdConfigs>()
    private val rewardedAdsConfig = mutableListOf<AdConfigs>()
    private val interstitialAdConfig = mutableListOf<AdConfigs>()
    private val appOpenAdConfig = mutableListOf<AdConfigs>()
    private val interstitialRewardedAdConfig = mutableListOf<AdConfigs>()
    /**
     * Defaults to false, so a loadAndDisplayAd call made before a successful fetch hides the view
     * rather than loading anything.
     */
    private val enableAds = mutableStateOf(false)
    /**
     * Holds the remote-config "admob_app_id" string after a fetch; it starts empty and is only
     * read inside onRemoteConfigFetched.
     */
    private val admobAppId = mutableStateOf("")
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Masks the application flags with FLAG_DEBUGGABLE; any nonzero result, as in a debuggable
     * build, makes this true, and then the fetched app id is not persisted.
     */
    private val isDebuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    private var coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Delegates to the primary constructor first, so the init block, including the remote-config
     * fetch, runs before lifecycleOwner is assigned.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        lifecycleOwnerContext: LifecycleOwner,
    ) : this(context, attrs, defStyle) {
        lifecycleOwner = lifecycleOwnerContext
        this.coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    init {
        Log.i("AdBlendView", "Mobile Ads Initialization.")
        orientation = VERTICAL
        // The empty completion callback means nothing waits for initialization; ad loads issued
        // later proceed without checking whether it has finished.
        MobileAds.initialize(context) {}
        FirebaseApp.initializeApp(context)

        // Configure and apply settings
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // 3600 seconds is one hour: a fetchAndActivate made within an hour of the last
            // successful fetch is served from the Remote Config cache instead of the network.
            minimumFetchIntervalInSeconds = 3600
        })

        // Set default values
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Both branches call fetchRemoteConfigValues exactly once; the XML path also obtains the
        // styled attributes and releases them in the finally block.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AdBlendView)
            Log.i("AdBlendView", "typed Arrays Fetched.")
            try {
                fetchRemoteConfigValues()
                Log.i("AdBlendView", "Below Remote Config Values")
            } finally {
                // The finally block recycles the TypedArray even if fetchRemoteConfigValues
                // throws.
                typedArray.recycle()
            }
        }
        // Covers construction from code without attributes, where the block above is skipped.
        if (attrs == null) fetchRemoteConfigValues()
    }

    /**
     * Creates a NativeAdView using the provided NativeAd object.
     * This function inflates the native ad layout, populates the ad assets like
     * headline, body, call to action, etc. and applies fixed colors.
     *
     * @param ad The NativeAd object containing the ad's data (headline, body, media, etc.).
     * @param type The native ad type configured for this ad.
     * @return A fully populated NativeAdView, ready to be displayed.
     */
    private fun createNativeAdView(ad: NativeAd, type: NativeAdType): NativeAdView {
        Log.e("AdBlendView", "Creating the Native Ad view")
        val inflater = LayoutInflater.from(context)
        // Inflated with a null parent and attachToRoot false, so the view gets no layout params
        // here; onNativeAdLoaded supplies MATCH_PARENT width and WRAP_CONTENT height when it adds
        // the view.
        val adView = inflater.inflate(
            R.layout.native_layout_ads_360_88,
            null,
            false
        ) as NativeAdView
        val iconView: ImageView? = adView.findViewById(R.id.addIcon)
        // Declared non-null, so the layout must contain ads_text_ads; the other asset views are
        // nullable and each is skipped below when the layout lacks it.
        val adsText: TextView = adView.findViewById(R.id.ads_text_ads)
        val titleView: TextView? = adView.findViewById(R.id.titleView)
        val bodyView: TextView? = adView.findViewById(R.id.bodyView)
        val ctaButton: Button? = adView.findViewById(R.id.callToActionView)
        val mediaView: MediaView? = adView.findViewById(R.id.mediaView)
        // Registering the asset views on the NativeAdView lets the SDK attribute clicks and
        // impressions to them.
        adView.iconView = iconView
        adView.headlineView = titleView
        adView.bodyView = bodyView
        adView.callToActionView = ctaButton
        adView.mediaView = mediaView
        // Both the view and the ad icon may be absent; the drawable is only set when both exist.
        if (iconView != null) {
            ad.icon?.let { iconView.setImageDrawable(it.drawable) }
        }
        mediaView?.mediaContent = ad.mediaContent
        titleView?.text = ad.headline
        bodyView?.text = ad.body
        ctaButton?.text = ad.callToAction

        // The colors are fixed hex literals turned into ints by Color.parseColor; nothing here
        // reads adUiConfig or the type parameter.
        val adBackgroundColor = "#000000"
        val headlineTextColor: String = "#ffffff"
        val adTextColor: String = "#ffffff"
        val ctaTextColor: String = "#ffffff"
        val ctaBackgroundColor: String = "#000000"
        val adViewTextColor: String = "#534312"
        val adViewColor: String = "#675421"

        adView.setBackgroundColor(Color.parseColor(adBackgroundColor))
        titleView?.setTextColor(Color.parseColor(headlineTextColor))
        adsText.setBackgroundColor(Color.parseColor(adViewTextColor))
        adsText.setTextColor(Color.parseColor(adViewColor))
        bodyView?.setTextColor(Color.parseColor(adTextColor))
        ctaButton?.setTextColor(Color.parseColor(ctaTextColor))
        // DARKEN is set before the background color, so the button's tint is combined with that
        // color using the darken blend mode.
        ctaButton?.backgroundTintMode = PorterDuff.Mode.DARKEN
        ctaButton?.setBackgroundColor(Color.parseColor(ctaBackgroundColor))
        // setNativeAd comes last, after every asset view is registered and filled, so the SDK
        // binds the ad to a fully populated view.
        return adView.apply { setNativeAd(ad) }
    }

    private fun fetchRemoteConfigValues() {
        // The fetch is asynchronous; Task listeners added without an executor run on the main
        // thread, so onRemoteConfigFetched can add views to this layout directly.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onRemoteConfigFetched(task)
        }
    }

    /**
     * isSuccessful is true whether activation changed values or not; the Boolean result of the
     * task is never read, so cached values are treated like fresh ones.
     */
    private fun onRemoteConfigFetched(task: Task<Boolean?>) {
        if (task.isSuccessful) {
            Log.i("AdBlendView", "Remote config fetched successfully!")
            Log.i("RemoteConfig", "Remote config fetched successfully!")
            Log.i("AdBlend-XML", "Remote Config Fetch and Activate Successfully")
            // adsEnabled() is an extension on the config; its result decides later whether
            // loadAndDisplayAd loads anything or hides the view.
            enableAds.value = remoteConfig.adsEnabled()
            admobAppId.value = remoteConfig.getString("admob_app_id")
            Log.i("AdBlendView", "ApplicationID from Fetch: ${admobAppId.value}")
            Log.i("AdBlendView", "Ad Enabled: ${enableAds.value}")
            // When the app id is recognized as a test id, the method stops here: no JSON is parsed
            // and loadAndDisplayAd is not called from this path.
            if (Constant.isTestAdMobAppId(admobAppId.value)) {
                Log.i("AdBlendView", "Test AdMob App ID detected, skipping network requests.")
                return
            }
            // Only non-debuggable builds store the fetched app id through Constant.putAdMobAppId;
            // debuggable builds just log the flag.
            if (isDebuggable.not()) Constant.putAdMobAppId(context, admobAppId.value)
            else Log.i("AdBlendView", "IsDebuggable: $isDebuggable")
            val bannerAdValues = remoteConfig.getString("banner_ads")
            val nativeAdValues = remoteConfig.getString("native_ads")
            val rewardedAdValues = remoteConfig.getString("rewarded_ads")
            val interstitialAdValues = remoteConfig.getString("interstitial_ads")
            val appOpenAdValues = remoteConfig.getString("app_open_ads")
            val interstitialRewardedAdValues = remoteConfig.getString("interstitial_rewarded_ads")
            Log.i(
                "AdBlendView",
                "Fetched JSON: $bannerAdValues, $nativeAdValues, $rewardedAdValues, $interstitialAdValues, $appOpenAdValues, $interstitialRewardedAdValues"
            )
            // Each format is parsed on its own, so a blank key leaves that list unchanged while
            // the others still update; for example, a blank "banner_ads" keeps the previous banner
            // entries.
            if (bannerAdValues.isNotBlank()) {
                // Because clear() runs before parsing inside runCatching, malformed JSON leaves
                // the list empty rather than holding stale entries; the failure is logged and the
                // other formats continue.
                runCatching {
                    bannerAdsConfig.clear()
                    bannerAdsConfig.addAll(parseBannerAdsJson(bannerAdValues))
                    Log.i("AdBlendView", "fetched Banner Json")
                }.onFailure { exception ->
                    Log.i(
                        "AdBlendView",
                        "fetched Banner Json Failure ${exception.localizedMessage}"
                    )
                }.onSuccess { bannerConfig ->
                    Log.i("AdBlendView", "fetched Banner Json Success $bannerConfig")
                }
            }
            if (nativeAdValues.isNotBlank()) {
                runCatching {
                    nativeAdsConfig.clear()
                    nativeAdsConfig.addAll(parseNativeAdsJson(nativeAdValues))
                    Log.i("AdBlendView", "fetched Native Json")
                }.onFailure { exception ->
                    Log.i(
                        "AdBlendView",
                        "fetched Native Json Failure ${exception.localizedMessage}"
                    )
                }.onSuccess { nativeConfig ->
                    Log.i("AdBlendView", "fetched Native Json Success $nativeConfig")
                }
            }
            if (rewardedAdValues.isNotBlank()) {
                runCatching {
                    rewardedAdsConfig.clear()
                    rewardedAdsConfig.addAll(parseRewardedAdsJson(rewardedAdValues))
                    Log.i("AdBlendView", "fetched Rewarded Json")
                }.onFailure { exception ->
                    Log.i(
                        "AdBlendView",
                        "fetched Rewarded Json Failure ${exception.localizedMessage}"
                    )
                }.onSuccess { rewardedConfig ->
                    Log.i("AdBlendView", "fetched Rewarded Json Success $rewardedConfig")
                }
            }
            if (interstitialAdValues.isNotBlank()) {
                runCatching {
                    interstitialAdConfig.clear()
                    interstitialAdConfig.addAll(parseInterstitialAdsJson(interstitialAdValues))
                    Log.i("AdBlendView", "fetched Interstitial Json")
                }.onFailure { exception ->
                    Log.i(
                        "AdBlendView",
                        "fetched Interstitial Json Failure ${exception.localizedMessage}"
                    )
                }.onSuccess { interTitialConfig ->
                    Log.i("AdBlendView", "fetched Interstitial Json Success $interTitialConfig")
                }
            }
            if (appOpenAdValues.isNotBlank()) {
                runCatching {
                    // This block appends without clearing first; loadAppOpenAd later takes the
                    // first AppOpen-typed entry it finds.
                    appOpenAdConfig.addAll(parseAppOpenAdsJson(appOpenAdValues))
                    Log.i("AdBlendView", "fetched AppOpen Json")
                }.onFailure { exception ->
                    Log.i(
                        "AdBlendView",
                        "fetched AppOpen Json Failure ${exception.localizedMessage}"
                    )
                }.onSuccess { appOpenConfig ->
                    Log.i("AdBlendView", "fetched AppOpen Json Success $appOpenConfig")
                }
            }
            if (interstitialRewardedAdValues.isNotBlank()) {
                runCatching {
                    interstitialRewardedAdConfig.clear()
                    interstitialRewardedAdConfig.addAll(
                        parseInterstitialRewardedAdsJson(
                            interstitialRewardedAdValues
                        )
                    )
                    Log.i("AdBlendView", "fetched InterstitialRewarded Json")
                }.onFailure { exception ->
                    Log.i(
                        "AdBlendView",
                        "fetched InterstitialRewarded Json Failure ${exception.localizedMessage}"
                    )
                }.onSuccess { interstitialRewardedConfig ->
                    Log.i(
                        "AdBlendView",
                        "fetched InterstitialRewarded Json Success $interstitialRewardedConfig"
                    )
                }
            }
            // Loading starts only after all six lists are refreshed, so whichever format adConfig
            // selects sees the newly parsed entries.
            loadAndDisplayAd()
        } else {
            // On failure nothing is parsed or loaded, and the view keeps its current state.
            Log.w("AdBlendView", "Remote config fetch failed.", task.exception)
        }
    }


    private fun hideLoadingView() {
        // A no-op when showLoadingView never ran, because loadingView is still null.
        loadingView?.visibility = GONE
    }

    private fun loadAppOpenAd() {
        Log.i("AdBlendView", "APP OPEN AD LOADED")
        // App-open ads need an Activity; a view built with an application or wrapped context logs
        // and returns here.
        val activity = context as? Activity ?: run {
            Log.e("AdBlendView", "Cannot load App Open Ad: Context is not an Activity.")
            return
        }
        // Picks the first entry whose adType is AppOpen; an empty list or one without such an
        // entry logs and returns.
        val openAdConfig = appOpenAdConfig.find { it.adType == AdType.AppOpen } ?: run {
            Log.e("AdBlendView", "Cannot load App Open Ad: App Open ad configuration not found.")
            return
        }

        if (appOpenAdManager == null) {
            // The cast requires the hosting Activity to implement LifecycleOwner, as AndroidX
            // ComponentActivity does; otherwise it throws ClassCastException.
            appOpenAdManager = AppOpenAdManager(activity as LifecycleOwner, context, openAdConfig.adUnitId)
        }

        appOpenAdManager?.loadAd()
    }


    /**
     * Loads a standard banner ad.
     * It filters banner configurations that match the ID from the currently set [adConfig],
     * then loads and displays each matching ad.
     */
    private fun loadBannerAd() {
        Log.i("AdBlendView", "LOAD BANNER AD $bannerAdsConfig")
        // Matching compares ids with ==, so a null adConfig.bannerId matches configs whose
        // bannerId is also null; with ids "home", "home" and "detail" and adConfig.bannerId
        // "home", two banners are requested.
        bannerAdsConfig.filter { it.bannerId == adConfig?.bannerId }.forEach { bannerConfig ->
            Log.i("AdBlendView", "LOAD BANNER AD Inside $bannerConfig")
            val bannerAdView = AdView(context).apply {
                adUnitId = bannerConfig.adUnitId
            }
            bannerView = bannerAdView
            bannerView?.setAdSize(
                getBannerAdSize(bannerConfig.bannerType!!)
            )
            bannerView?.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    hideLoadingView()
                    onAdFailedListener?.onAdFailed(error.message)
                    Log.i("AdBlendView", "BANNER AD FAILED TO LOAD: $error")
                }

                override fun onAdLoaded() {
                    hideLoadingView()
                    val layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Adds the local bannerAdView captured by this listener, not the bannerView
                    // field, so each banner that loads is added even after the field points at a
                    // later one.
                    addView(bannerAdView, layoutParams)
                    onAdLoadedListener?.onAdLoaded()
                    Log.i("AdBlendView", "BANNER AD LOADED")
                }
            }
            bannerView?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Same matching and sizing as loadBannerAd, with a "collapsible" network extra whose value
     * ("bottom" by default) is passed to the AdMob adapter.
     */
    private fun loadCollapsibleBannerAd(collapsibleDirection: String = "bottom") {
        bannerAdsConfig.filter { it.bannerId == adConfig?.bannerId }.forEach { bannerConfig ->
            bannerView = AdView(context).apply {
                adUnitId = bannerConfig.adUnitId
            }
            bannerView!!.setAdSize(
                getBannerAdSize(bannerConfig.bannerType!!)
            )
            bannerView!!.adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onAdFailedListener?.onAdFailed(error.message)
                }

                override fun onAdLoaded() {
                    // Adds whatever bannerView refers to when the load callback fires, and uses
                    // default layout params.
                    addView(bannerView)
                    onAdLoadedListener?.onAdLoaded()
                }
            }

            val extras = Bundle()
            // The AdMob adapter reads the "collapsible" extra to request a collapsible banner
            // anchored at the given edge.
            extras.putString("collapsible", collapsibleDirection)
            bannerView!!.loadAd(
                AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                    .build()
            )
        }
    }

    private fun loadInterstitialAd() {
        Log.i("AdBlendView", "INTERSTITIAL AD LOADED")
        // Every matching config starts its own load; each successful callback overwrites
        // interstitialAd and calls onAdLoaded, so the listener may fire more than once.
        interstitialAdConfig.filter { it.interstitialAdId == adConfig?.interstitialAdId }
            .forEach { interstitialConfig ->
                InterstitialAd.load(
                    context,
                    interstitialConfig.adUnitId,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            Log.i("AdBlendView", "INTERSTITIAL AD onAdFailedToLoad $error")
                            hideLoadingView()
                            onAdFailedListener?.onAdFailed(error.message)
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            Log.i("AdBlendView", "INTERSTITIAL AD onAdLoaded $ad")
                            interstitialAd = ad
                            onAdLoadedListener?.onAdLoaded()
                            hideLoadingView()
                            // The full-screen callback is attached in onAdLoaded, before any show
                            // call, so dismissal and show failures are reported for every loaded
                            // ad.
                            ad.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdClicked() {
                                        Log.i("AdBlendView", "INTERSTITIAL AD CLICKED")
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        Log.i("AdBlendView", "INTERSTITIAL AD DISMISSED")
                                        // Clearing on dismissal makes a second showInterstitialAd
                                        // call log "not loaded"; no reload happens here, so
                                        // loadAndDisplayAd must run again.
                                        interstitialAd = null
                                    }

                                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                        Log.e("AdBlendView", "INTERSTITIAL AD FAILED TO SHOW: $error")
                                        // A show failure is reported through onAdFailedListener,
                                        // but interstitialAd is not cleared, so a later show call
                                        // tries the same ad again.
                                        onAdFailedListener?.onAdFailed(error.message)
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        Log.i("AdBlendView", "INTERSTITIAL AD SHOWN")
                                    }
                                }
                        }
                    })
            }
    }

    private fun loadInterstitialRewardedAd() {
        Log.i("AdBlendView", "INTERSTITIAL REWARDED AD LOADED")
        // Filters by interstitialRewardedId the same way the banner loader filters by bannerId.
        interstitialRewardedAdConfig.filter { it.interstitialRewardedId == adConfig?.interstitialRewardedId }
            .forEach { interstitialRewardedConfig ->
                // An already loaded ad stops any further loading.
                if (interstitialRewardedAd != null) return
                // Loads are asynchronous, so within one call every matching config passes the null
                // check and starts a load; the check only stops loading when an earlier call
                // already stored an ad.
                RewardedInterstitialAd.load(
                    context,
                    interstitialRewardedConfig.adUnitId,
                    AdRequest.Builder().build(),
                    object : RewardedInterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            hideLoadingView()
                            onAdFailedListener?.onAdFailed(error.message)
                        }

                        override fun onAdLoaded(ad: RewardedInterstitialAd) {
                            Log.i("AdBlendView", "INTERSTITIAL REWARDED onAdLoaded $ad")
                            // Each successful load overwrites the field, so with several matching
                            // configs the last one to finish is the ad that
                            // showInterstitialRewardedAd displays.
                            interstitialRewardedAd = ad
                            onAdLoadedListener?.onAdLoaded()
                            hideLoadingView()
                            interstitialRewardedAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdClicked() {
                                        super.onAdClicked()
                                        Log.i("AdBlendView", "INTERSTITIAL REWARDED onAdClicked")
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        Log.i(
                                            "AdBlendView",
                                            "INTERSTITIAL REWARDED onAdDismissedFullScreenContent"
                                        )
                                        interstitialRewardedAd = null
                                    }

                                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                        super.onAdFailedToShowFullScreenContent(error)
                                        Log.i(
                                            "AdBlendView",
                                            "INTERSTITIAL REWARDED onAdFailedToShowFullScreenContent"
                                        )
                                        // Clearing after a show failure lets a later
                                        // loadInterstitialRewardedAd pass its null check and
                                        // request a new ad.
                                        interstitialRewardedAd = null
                                    }

                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        Log.i("AdBlendView", "INTERSTITIAL REWARDED onAdImpression")
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent()
                                        Log.i(
                                            "AdBlendView",
                                            "INTERSTITIAL REWARDED onAdShowedFullScreenContent"
                                        )
                                    }
                                }
                        }
                    })
            }
    }

    /**
     * Loads a native ad.
     * It filters native ad configurations that match the ID from the currently set [adConfig],
     * then builds an AdLoader to fetch and display the ad.
     */
    private fun loadNativeAd() {
        Log.i("AdBlendView", "NATIVE AD LOADED")
        // Each matching config gets its own AdLoader, so with two matching entries two native
        // views can be added to this layout.
        nativeAdsConfig.filter { it.nativeAdId == adConfig?.nativeAdId }.forEach { nativeConfig ->
            val adLoader =
                AdLoader.Builder(context, nativeConfig.adUnitId).forNativeAd { ad: NativeAd ->
                    onNativeAdLoaded(nativeConfig, ad)
                }.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        hideLoadingView()
                        onAdFailedListener?.onAdFailed(error.message)
                    }
                }).withNativeAdOptions(NativeAdOptions.Builder().build()).build()

            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    private fun onNativeAdLoaded(nativeConfig: AdConfigs, nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        // A config without nativeAdType falls back to NativeAdType.Small; the layout inflated by
        // createNativeAdView is the same either way.
        val nativeAdView = createNativeAdView(nativeAd, nativeConfig.nativeAdType ?: NativeAdType.Small)
        val adViewParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Views are appended in callback order below any existing children, including the loading
        // view, because the layout is vertical.
        addView(nativeAdView, adViewParams)
        onAdLoadedListener?.onAdLoaded()
        hideLoadingView()
    }

    private fun loadRewardedAd() {
        Log.i("AdBlendView", "REWARDED AD LOADED")
        // A rewarded failure here also clears rewardedAd and logs the error.
        rewardedAdsConfig.filter { it.rewardedAdId == adConfig?.rewardedAdId }.forEach { rewardedConfig ->
            RewardedAd.load(context, rewardedConfig.adUnitId, AdRequest.Builder().build(),
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.i("AdBlendView", "Rewarded Ad failed to load: ${adError.message}")
                        rewardedAd = null
                        hideLoadingView()
                        onAdFailedListener?.onAdFailed(adError.message)
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        Log.i("AdBlendView", "Rewarded Ad loaded successfully.")
                        rewardedAd = ad
                        hideLoadingView()
                        onAdLoadedListener?.onAdLoaded()
                        rewardedAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdClicked() {
                                    Log.i("AdBlendView", "Rewarded Ad clicked.")
                                    // The stored ad is dropped on click as well as on dismissal or
                                    // show failure, so each loaded rewarded ad serves at most one
                                    // of these events.
                                    rewardedAd = null
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    Log.i("AdBlendView", "Rewarded Ad dismissed.")
                                    rewardedAd = null
                                }

                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    Log.e(
                                        "AdBlendView", "Rewarded Ad failed to show: ${p0.message}"
                                    )
                                    rewardedAd = null
                                }

                                override fun onAdImpression() {
                                    Log.i("AdBlendView", "Rewarded Ad impression recorded.")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.i("AdBlendView", "Rewarded Ad showed.")
                                }
                            }
                    }
                })
        }
    }

    /**
     * Only stores the config; it does not start loading, which happens in the remote-config
     * callback or through a direct loadAndDisplayAd call.
     */
    fun setAdConfig(adConfig: AdConfig) {
        this.adConfig = adConfig
    }

    /**
     * Sets the UI configuration for the ad view.
     *
     * @param adUiConfig The adUiConfig to set.
     */
    fun setAdUiConfig(adUiConfig: AdUiConfig) {
        this.adUiConfig = adUiConfig
    }

    private fun showLoadingView() {
        // Inflated once with attachToRoot false and added explicitly, so it becomes a child of
        // this layout; later calls only make it visible again.
        if (loadingView == null) {
            loadingView =
                LayoutInflater.from(context).inflate(R.layout.ad_loading_view, this, false)
            progressBar = loadingView?.findViewById(R.id.progressBar)
            loadingText = loadingView?.findViewById(R.id.loadingText)
            addView(loadingView)
        }
        loadingView?.visibility = VISIBLE
    }

    /**
     * Sets the listener for ad failure events.
     *
     * @param onAdFailedListener The listener to notify when an ad fails to load.
     */
    fun setOnAdFailedListener(onAdFailedListener: OnAdFailedListener) {
        this.onAdFailedListener = onAdFailedListener
    }

    /**
     * Sets the callback for interstitial ad events.
     *
     * @param interstitialAdCallback The callback to notify on interstitial ad events.
     */
    fun setInterstitialAdCallback(interstitialAdCallback: InterstitialAdCallback) {
        this.interstitialAdCallback = interstitialAdCallback
    }

    fun setInterstitialRewardedAdCallback(interstitialRewardedAdCallback: InterstitialRewardedAdCallback) {
        this.interstitialRewardedAdCallback = interstitialRewardedAdCallback
    }

    /**
     * Sets the listener for when an ad loads successfully.
     *
     * @param onAdLoadedListener The listener to notify when an ad loads successfully.
     */
    fun setOnAdLoadedListener(onAdLoadedListener: OnAdLoadedListener) {
        this.onAdLoadedListener = onAdLoadedListener
    }

    /**
     * Loads and displays an ad based on the provided configuration.
     * If the ads are disabled (via remote config), it hides the view.
     * Otherwise, it shows a loading view, determines the ad type
     * and calls the appropriate loading function.
     */
    fun loadAndDisplayAd() {
        Log.i("AdBlendView", "Loading Ads Types")
        // Without an adConfig there is nothing to select, so the method logs and returns without
        // changing visibility.
        adConfig ?: run { Log.i("AdBlendView", "adConfig is Null"); return }
        // With enableAds false, for example before any successful fetch, the whole view is set to
        // GONE and no loader runs.
        if (enableAds.value) {
            Log.i("AdBlendView", "Enable Ads: ${enableAds.value}")
            showLoadingView()
            // A null adType falls back to the banner path.
            val type = adConfig?.adType ?: AdType.Banner
            when (type) {
                AdType.Banner -> {
                    loadBannerAd()
                    Log.i("AdBlendView", "Loading Banner Ad")
                }

                AdType.Interstitial -> {
                    loadInterstitialAd()
                    Log.i("AdBlendView", "Loading Interstitial Ad")
                }

                AdType.Native -> {
                    loadNativeAd()
                    Log.i("AdBlendView", "Loading Native Ad")
                }

                AdType.AppOpen -> {
                    loadAppOpenAd()
                    // No view is added to this layout for an app-open ad, so the spinner is hidden
                    // right away rather than in a load callback.
                    hideLoadingView()
                    Log.i("AdBlendView", "Loading App Open Ad")
                }

                AdType.Rewarded -> {
                    loadRewardedAd()
                    Log.i("AdBlendView", "Loading Rewarded Ad")
                }

                AdType.InterstitialRewarded -> {
                    loadInterstitialRewardedAd()
                    Log.i("AdBlendView", "Loading InterstitialRewarded Ad")
                }

                else -> Unit
            }
        } else visibility = GONE // Hide the view if ads are disabled
    }

    /**
     * Call this method from the onResume() of the Activity that hosts this view.
     * It informs the AppOpenAdManager that the activity has resumed.
     */
    fun onActivityResumed() {
        // Returns early when the context is not an Activity; if no app-open ad was requested,
        // appOpenAdManager is null and the call does nothing.
        val activity = context as? Activity ?: run {
            Log.e("AdBlendView", "Cannot resume App Open Ad: Context is not an Activity.")
            return
        }
        appOpenAdManager?.onActivityResumed()
    }


    /**
     * Shows the interstitial ad if it is loaded.
     * This method will trigger the display of the interstitial ad to the user.
     */
    fun showInterstitialAd() {
        Log.i("AdBlendView", "Showing Interstitial Ad")
        if (interstitialAd != null) {
            // The context is cast to Activity without a check, so showing requires the view to
            // have been created with an Activity context; otherwise the cast throws.
            interstitialAd?.show(context as Activity)
        } else {
            Log.w("AdBlendView", "Interstitial ad is not loaded.")
        }
    }

    fun showInterstitialRewardedAd() {
        Log.i("AdBlendView", "Showing Interstitial Rewarded Ad $interstitialRewardedAd")
        if (interstitialRewardedAd != null) {
            // The reward listener only logs; the reward type and amount are not forwarded to any
            // callback.
            interstitialRewardedAd?.show(context as Activity) {
                Log.i("AdBlendView", "Interstitial Rewarded Ad onUserEarnedReward")
            }
        } else {
            Log.w("AdBlendView", "Interstitial Rewarded ad is not loaded.")
        }
    }

    /**
     * Listener interface for ad failure events.
     */
    interface OnAdFailedListener {
        /**
         * Called when an ad fails to load.
         *
         * @param error The error message.
         */
        fun onAdFailed(error: String)
    }

    /**
     * Listener interface for ad loaded events.
     */
    interface OnAdLoadedListener {
        /**
         * Called when an ad loads successfully.
         */
        fun onAdLoaded()
    }

    /**
     * Callback interface for interstitial ad events.
     */
    interface InterstitialAdCallback {
        /**
         * Called to show the interstitial ad.
         */
        fun showInterstitial()
    }

    /**
     * Paired with setInterstitialRewardedAdCallback, which stores the implementation in
     * interstitialRewardedAdCallback.
     */
    interface InterstitialRewardedAdCallback {
        /**
         * Called to show the interstitial Rewarded ad.
         */
        fun showInterstitialRewardedAd()
    }
}
