/*
 * Loads native ads for named screen positions from AdMob and AppLovin MAX, trying networks in a
 * priority order and requesting a fallback banner once every network in that order has failed.
 * loadAd builds the ordered network list for a position and passes its first entry to
 * loadRecursiveAd. loadRecursiveAd sends the request through loadAdmobAd or loadAppLovin and gives
 * each one a failure callback that drops the front of the list and recurses with the next network.
 * Per-position state lives in maps keyed by the position string: the network lists, the isLoading
 * and canRequest gates, and the loaded AdMob ads. The AppLovin path builds its view from the
 * layout type and color fields that appLovinNativeAdInitializer must set first. onCleared and
 * destroyAd release the AdMob ads held here.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork
import com.dorrara.admobsdk.domain.model.banner_id.bannerSize
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.domain.model.type.adtype.AdType
import com.dorrara.admobsdk.presentation.ui.ad.AdWrapper
import com.dorrara.admobsdk.presentation.ui.ad.manager.AdBlendAdManager
import com.dorrara.admobsdk.presentation.ui.banner.isCollapsibleAd
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.adnetwork.getAdNetworksToLoadList

import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every listener built here (NativeAdLoaderListener, AppLovinNativeAdListener,
 * IronSourceNativeAdListener) receives this instance, so its public state and internal setters can
 * be reached from them.
 */
class NativeAdViewModel() : ViewModel() {

    val nativeAdCache = mutableMapOf<String, NativeAd>()
    val nativeAdLoader = mutableMapOf<String, AdLoader>()
    /**
     * Holds the last AdMob ad delivered for each position. The forNativeAd block in loadAdmobAd
     * writes it, and onCleared and destroyAd are the only places in this class that destroy its
     * entries.
     */
    var nativeAd = mutableMapOf<String, NativeAd>()
    var appLovinAdView = mutableMapOf<String, MaxNativeAdView?>()
    var maxNativeAd = mutableMapOf<String, MaxAd>()
    /**
     * This is Compose state, so composables that read it recompose when it changes. The internal
     * setter limits writes to this module.
     */
    var ironSourceNativeAd by mutableStateOf<LevelPlayNativeAd?>(null)
        internal set

    /**
     * Although this is lazy, the log in init reads it, so AdWrapper.bannerAdViewModel is resolved
     * as soon as this ViewModel is constructed.
     */
    val bannerAdViewModel by lazy { AdWrapper.bannerAdViewModel }

    /**
     * This is nullable Compose state that starts as false rather than null, and nothing in this
     * class assigns it.
     */
    var nativeAdFailedToLoad: Boolean? by mutableStateOf(false)
        internal set

    /**
     * This is a snapshot state map, so UI reading a position's flag recomposes when it flips.
     * loadAd sets it to true when a chain starts. It goes back to false when an AdMob ad arrives,
     * when the chain ends, or when a disabled network stops the chain.
     */
    var isLoading = mutableStateMapOf<String, Boolean>()

    var currentReloadCount: Int = 0
    /**
     * onCleared cancels this job, so any reload scheduled through it stops with the ViewModel.
     */
    var reloadJob: Job? = null
    var loadError: String by mutableStateOf("")

    /**
     * withDefault only affects getValue, but this class reads the map with the bracket operator,
     * which returns null for a missing key. The `!= true` guards treat that null the same as
     * false, so a position with no entry may load.
     */
    var isAdLoaded = mutableMapOf<String, Boolean>().withDefault { false }

    val scope = CoroutineScope(Dispatchers.Default)

    /**
     * This is the list most recently built by loadAd, and it is the same object stored in the map
     * for that position. loadRecursiveAd falls back to it only for a position that has no map
     * entry.
     */
    private var adNetworkToLoadList : ArrayList<AdNetwork> = ArrayList()

    private var bannerAdNetworkToLoadList : ArrayList<AdNetwork> = ArrayList()

    /**
     * Keeps one ordered network list per position. loadRecursiveAd's failure handling removes the
     * head in place, so at any moment the list holds only the networks not yet tried for that
     * position.
     */
    private val adNetworkToLoadListByPosition = mutableMapOf<String, ArrayList<AdNetwork>>()



    /**
     * This is set only through appLovinNativeAdInitializer. destroyAd keys on it, while the load
     * methods take their position as an argument instead.
     */
    var adPosition: String? = null
    /**
     * While this is null, createNativeAdView returns null and loadAppLovin sends no AppLovin
     * request at all.
     */
    var appLovin_nativeAdTypes: NativeAdType? = null
    /**
     * Each color field below goes to Color.parseColor, which accepts forms such as #RRGGBB or
     * #AARRGGBB and throws on anything it cannot parse. All seven must therefore hold valid colors
     * whenever a native ad type is set.
     */
    var appLovin_backgroundColor: String? = null
    var appLovin_titleColor: String? = null
    var appLovin_bodyColor: String? = null
    var appLovin_adTextBgColor: String? = null
    var appLovin_adTextColor: String? = null
    var appLovin_callToActionViewTextColor: String? = null
    var appLovin_callToActionViewButtonColor: String? = null

    /**
     * Must be called before loadAppLovin. createNativeAdView reads every field set here, and
     * adPosition also picks which AdMob ad destroyAd destroys.
     */
    fun appLovinNativeAdInitializer(
        adPosition: String?,
        appLovin_nativeAdTypes: NativeAdType?,
        appLovin_backgroundColor: String?,
        appLovin_titleColor: String?,
        appLovin_bodyColor: String?,
        appLovin_adTextBgColor: String?,
        appLovin_adTextColor: String?,
        appLovin_callToActionViewTextColor: String?,
        appLovin_callToActionViewButtonColor: String?,
    ) {
        this.adPosition = adPosition
        this.appLovin_nativeAdTypes = appLovin_nativeAdTypes
        this.appLovin_backgroundColor = appLovin_backgroundColor
        this.appLovin_titleColor = appLovin_titleColor
        this.appLovin_bodyColor = appLovin_bodyColor
        this.appLovin_adTextBgColor = appLovin_adTextBgColor
        this.appLovin_adTextColor = appLovin_adTextColor
        this.appLovin_callToActionViewTextColor = appLovin_callToActionViewTextColor
        this.appLovin_callToActionViewButtonColor = appLovin_callToActionViewButtonColor
    }

    /**
     * Only logs, but reading bannerAdViewModel in the third message forces its lazy initialization
     * here.
     */
    init {
        Log.i("pppppp", ": init native viewmodel ")
        Log.i("NativeAdViewModelTAG", "init: ")
        Log.i("Native_Priority","bannerAdViewModel: $bannerAdViewModel")
    }

    /**
     * This is a per-position request gate. loadAd opens and then closes it as it starts a chain,
     * and an AdMob load reopens it. Chains that run out of networks or hit a disabled network
     * close it. Entering loadRecursiveAd with an already empty list leaves it open.
     */
    var canRequest = mutableMapOf<String, Boolean>()

    /**
     * Starts one priority chain for a position and returns at once, because the work runs in a
     * launched coroutine. Every parameter is passed unchanged down the chain. The caller's
     * onAdFailed is reached directly only when the priority list is empty. Otherwise it is handed
     * on to the fallback banner, and the failure callbacks of each attempt replace it.
     */
    fun loadAd(
        context: Context,
        adUnitId : String,
        adPosition: String,
        preload : Boolean,
        fallbackAd: Boolean,
        isAppLovinIronSourceEnabled: Boolean,
        admobPriority: Int,
        appLovinPriority: Int,
        applovinNativeAdKey: String,
        ironSourcePriority: Int,
        reload: Boolean,
        reloadTime: Int,
        reloadCount: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        nativeAdId: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // viewModelScope runs on the main dispatcher and is cancelled when the ViewModel is
        // cleared. The block has no suspension points, so its steps run in one go.
        viewModelScope.launch {
            Log.i("Native_Priority","Loading Native Ad")
            // Because the gate is opened right before it is checked, every loadAd call starts a
            // fresh chain, even while an earlier one for the same position is still waiting on a
            // network.
            canRequest[adPosition] = true

            // adNetworkToLoadList is consumed from the front as networks fail, so it is rebuilt
            // from the priorities on every call. Each position keeps its own list, so a loadAd
            // for another position does not replace it.
            bannerAdNetworkToLoadList = getAdNetworksToLoadList(admobPriority, appLovinPriority, ironSourcePriority)
            // This same ArrayList becomes both the field and the map entry, so removals made by
            // loadRecursiveAd show through both until the next loadAd replaces them.
            adNetworkToLoadList = getAdNetworksToLoadList(admobPriority, appLovinPriority, ironSourcePriority)
            adNetworkToLoadListByPosition[adPosition] = adNetworkToLoadList

            Log.i("Native_Priority","Native Ad -> admobPriority: $admobPriority | appLovinPriority: $appLovinPriority | ironSourcePriority:${ironSourcePriority}")
            // count is shared by all positions and appears as the index in analytics event names,
            // so resetting it here makes this chain's events start at 0.
            count = 0
            // With an empty list, failure goes straight to the caller. No fallback banner is
            // requested, and isLoading keeps whatever value it had.
            if (adNetworkToLoadList.isNotEmpty()) {
                if (canRequest[adPosition] == true) {
                    isLoading[adPosition] = true
                    canRequest[adPosition] = false

                    var adNetworkToLoadFirst = adNetworkToLoadList[0]
                    // Only the first network is requested now. Later networks are reached only
                    // through the failure callbacks that loadRecursiveAd attaches to each attempt.
                    loadRecursiveAd(
                        context,
                        adUnitId,
                        adPosition,
                        preload,
                        fallbackAd,
                        isAppLovinIronSourceEnabled,
                        admobPriority,
                        appLovinPriority,
                        applovinNativeAdKey,
                        ironSourcePriority,
                        reload,
                        reloadTime,
                        reloadCount,
                        onAdLoaded,
                        onAdFailed,
                        nativeAdId,
                        onAdClose,
                        adNetworkToLoadFirst
                    )
                }
            } else {
                onAdFailed("Native Ad Network To Load List is Empty.")
            }
        }
    }


    /**
     * This is a single attempt counter for all positions. It rises once per failed AdMob or
     * AppLovin attempt and returns to 0 when a chain ends or loadAd starts a new one.
     */
    private var count = 0


    /**
     * Tries the given network and chains to the next on failure. For a position list [ADMOB,
     * APPLOVIN]: request_0_admob is logged, AdMob fails, failed_0_admob is logged, count becomes 1
     * and the list becomes [APPLOVIN]. Next request_1_applovin is logged, and after that failure
     * the list is empty, so the fallback banner may be requested, count returns to 0 and both
     * gates close. The adNetwork argument is expected to be the head of the position's list, since
     * failures remove index 0.
     */
    fun loadRecursiveAd(
        context: Context,
        adUnitId : String,
        adPosition: String,
        preload : Boolean,
        fallbackAd: Boolean,
        isAppLovinIronSourceEnabled: Boolean,
        admobPriority: Int,
        appLovinPriority: Int,
        applovinNativeAdKey: String,
        ironSourcePriority: Int,
        reload: Boolean,
        reloadTime: Int,
        reloadCount: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        nativeAdId: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        adNetwork : AdNetwork
    ) {


        // The list is looked up again on each call, so recursive calls see the removals made by
        // the previous failure callback.
        val adNetworkToLoadList = adNetworkToLoadListByPosition[adPosition] ?: this.adNetworkToLoadList
        Log.i("Nativead_Priority","list is: $adNetworkToLoadList")
        when {
            adNetworkToLoadList.isNotEmpty() -> {

                // The event name joins the current count and the lowercase network name, for
                // example native_ad_network_request_0_admob. Locale.ROOT keeps the lowercasing
                // independent of the device locale.
                Constant.customLogEvent("native_ad_network_request_${count}_${adNetwork.name.lowercase(Locale.ROOT)}",adUnitId,adNetwork.name.lowercase(Locale.ROOT))


                when (adNetwork){
                    // The caller's onAdFailed is not passed to loadAdmobAd; the lambda below takes
                    // its place. A failed AdMob load therefore moves the chain on instead of
                    // reporting to the caller. Arguments are positional, so preload lands in
                    // isLoadingAllowed, applovinNativeAdKey in ironSourceNativeAdKey and
                    // nativeAdId in nativeAdLayout.
                    AdNetwork.ADMOB -> {
                        loadAdmobAd(context, adUnitId, adPosition, preload, isAppLovinIronSourceEnabled, admobPriority, appLovinPriority, applovinNativeAdKey, ironSourcePriority, reload, reloadTime, reloadCount, onAdLoaded, onAdFailed = {

                            Constant.customLogEvent("native_ad_network_failed_${count}_${adNetwork.name.lowercase(Locale.ROOT)}",adUnitId,adNetwork.name.lowercase(Locale.ROOT))
                            count++

                            if(adNetworkToLoadList.isNotEmpty()){
                                // Remove the first element safely
                                adNetworkToLoadList.removeAt(0)
                                Log.i("Nativead_Priority","admob failed now list is: $adNetworkToLoadList")
                                // The new head is the next network in priority order. Recursing
                                // with it logs a request event under the count just raised.
                                if(adNetworkToLoadList.isNotEmpty()){
                                    loadRecursiveAd(context, adUnitId, adPosition, preload, fallbackAd, isAppLovinIronSourceEnabled, admobPriority, appLovinPriority, applovinNativeAdKey, ironSourcePriority, reload, reloadTime, reloadCount, onAdLoaded, onAdFailed, nativeAdId, onAdClose, adNetworkToLoadList[0])
                                }else{
                                    Log.i("Native_Priority","else ")
                                    //fallback Ad
                                    Log.i("Native_Priority","FallBack Ad Request.....")
                                    // The banner fallback runs only when fallbackAd is set and the
                                    // shared banner model has no ad yet. It receives the caller's
                                    // onAdLoaded, onAdFailed and onAdClose, so the caller hears
                                    // the banner's outcome rather than a native one.
                                    if(fallbackAd){
                                        Log.i("Native_Priority","FallBack Ad $fallbackAd")
                                        if(!AdWrapper.bannerAdViewModel.adLoaded){
                                            Log.i("Native_Priority","FallBack Ad Loaded" )
                                            // RemoteConfig.bannerAdsConfig must be non-empty here,
                                            // because first() throws on an empty list. Its first
                                            // entry must also be an AdConfigs, or the cast throws.
                                            // The AdMob unit ID falls back to an empty string, and
                                            // the mediation keys fall back to no_key when the app
                                            // detail is missing.
                                            AdWrapper.bannerAdViewModel.loadAd(
                                                adSize = (RemoteConfig.bannerAdsConfig.first() as AdConfigs).bannerSize(context),
                                                adRequest = isCollapsibleAd(false,"top"),
                                                adUnitIdAdmob = RemoteConfig.bannerAdsConfig.firstOrNull()?.adUnitId?:"",
                                                adPosition = adPosition,
                                                bannerAdId = 1,
                                                context = context,
                                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                                appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey?: "no_key",
                                                ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey?: "no_key",
                                                admobPriority = admobPriority,
                                                appLovinPriority = appLovinPriority,
                                                ironSourcePriority = ironSourcePriority,
                                                onAdLoaded = onAdLoaded,
                                                onAdFailed = onAdFailed,
                                                onAdClose = onAdClose
                                            )
                                        }
                                    }

                                    // The chain ends here. The counter resets, and the position is
                                    // marked as neither loading nor open to requests until the
                                    // next loadAd opens it.
                                    count = 0
                                    isLoading[adPosition] = false
                                    canRequest[adPosition] = false
                                }
                            }else{
                                // Reached only when the list was already empty when this failure
                                // arrived. It ends the chain the same way as the exhausted-list
                                // branch above it.
                                Log.i("Native_Priority","else ")
                                //fallback Ad
                                Log.i("Native_Priority","FallBack Ad Request.....")
                                if(fallbackAd){
                                    Log.i("Native_Priority","FallBack Ad $fallbackAd")
                                    if(!AdWrapper.bannerAdViewModel.adLoaded){
                                        Log.i("Native_Priority","FallBack Ad Loaded" )
                                        AdWrapper.bannerAdViewModel.loadAd(
                                            adSize = (RemoteConfig.bannerAdsConfig.first() as AdConfigs).bannerSize(context),
                                            adRequest = isCollapsibleAd(false,"top"),
                                            adUnitIdAdmob = RemoteConfig.bannerAdsConfig.firstOrNull()?.adUnitId?:"",
                                            adPosition = adPosition,
                                            bannerAdId = 1,
                                            context = context,
                                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                            appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey?: "no_key",
                                            ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey?: "no_key",
                                            admobPriority = admobPriority,
                                            appLovinPriority = appLovinPriority,
                                            ironSourcePriority = ironSourcePriority,
                                            onAdLoaded = onAdLoaded,
                                            onAdFailed = onAdFailed,
                                            onAdClose = onAdClose
                                        )
                                    }
                                }
                                count = 0
                                isLoading[adPosition] = false
                                canRequest[adPosition] = false
                            }

                        }, nativeAdId, onAdClose)
                    }
                    // AppLovin is tried only when the mediation flag is set. Otherwise the chain
                    // stops here, without trying later networks, without a fallback banner and
                    // without any callback.
                    AdNetwork.APPLOVIN -> {
                        if (isAppLovinIronSourceEnabled){
                            // loadAppLovin takes admobPriority before isAppLovinIronSourceEnabled,
                            // unlike loadAdmobAd, and this call follows that order. Keep the two
                            // aligned if either signature changes.
                            loadAppLovin(context, adUnitId, adPosition, preload, admobPriority, isAppLovinIronSourceEnabled, appLovinPriority, applovinNativeAdKey, ironSourcePriority, reload, reloadTime, reloadCount, onAdLoaded, onAdFailed = {

                                Constant.customLogEvent("native_ad_network_failed_${count}_${adNetwork.name.lowercase(Locale.ROOT)}",adUnitId,adNetwork.name.lowercase(Locale.ROOT))
                                count++

                                if(adNetworkToLoadList.isNotEmpty()){
                                    // Remove the first element safely
                                    adNetworkToLoadList.removeAt(0)
                                    // As in the AdMob branch, the removal changes the shared
                                    // per-position list, so the recursion below starts from the
                                    // next network.
                                    Log.i("Nativead_Priority","applovin failed now list is: $adNetworkToLoadList")
                                    if(adNetworkToLoadList.isNotEmpty()){
                                        loadRecursiveAd(context, adUnitId, adPosition, preload, fallbackAd, isAppLovinIronSourceEnabled, admobPriority, appLovinPriority, applovinNativeAdKey, ironSourcePriority, reload, reloadTime, reloadCount, onAdLoaded, onAdFailed, nativeAdId, onAdClose, adNetworkToLoadList[0])
                                    }else{
                                        Log.i("Native_Priority","else ")
                                        //fallback Ad
                                        Log.i("Native_Priority","FallBack Ad Request.....")
                                        if(fallbackAd){
                                            Log.i("Native_Priority","FallBack Ad $fallbackAd")
                                            if(!AdWrapper.bannerAdViewModel.adLoaded){
                                                Log.i("Native_Priority","FallBack Ad Loaded" )
                                                AdWrapper.bannerAdViewModel.loadAd(
                                                    adSize = (RemoteConfig.bannerAdsConfig.first() as AdConfigs).bannerSize(context),
                                                    adRequest = isCollapsibleAd(false,"top"),
                                                    adUnitIdAdmob = RemoteConfig.bannerAdsConfig.firstOrNull()?.adUnitId?:"",
                                                    adPosition = adPosition,
                                                    bannerAdId = 1,
                                                    context = context,
                                                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                                    appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey?: "no_key",
                                                    ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey?: "no_key",
                                                    admobPriority = admobPriority,
                                                    appLovinPriority = appLovinPriority,
                                                    ironSourcePriority = ironSourcePriority,
                                                    onAdLoaded = onAdLoaded,
                                                    onAdFailed = onAdFailed,
                                                    onAdClose = onAdClose
                                                )
                                            }
                                        }
                                        count = 0
                                        isLoading[adPosition] = false
                                        canRequest[adPosition] = false
                                    }
                                }else{
                                    // Same end-of-chain handling as the AdMob branch: the fallback
                                    // banner if allowed, a counter reset, and both gates closed.
                                    Log.i("Native_Priority","else ")
                                    //fallback Ad
                                    Log.i("Native_Priority","FallBack Ad Request.....")
                                    if(fallbackAd){
                                        Log.i("Native_Priority","FallBack Ad $fallbackAd")
                                        if(!AdWrapper.bannerAdViewModel.adLoaded){
                                            Log.i("Native_Priority","FallBack Ad Loaded" )
                                            AdWrapper.bannerAdViewModel.loadAd(
                                                adSize = (RemoteConfig.bannerAdsConfig.first() as AdConfigs).bannerSize(context),
                                                adRequest = isCollapsibleAd(false,"top"),
                                                adUnitIdAdmob = RemoteConfig.bannerAdsConfig.firstOrNull()?.adUnitId?:"",
                                                adPosition = adPosition,
                                                bannerAdId = 1,
                                                context = context,
                                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                                appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey?: "no_key",
                                                ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey?: "no_key",
                                                admobPriority = admobPriority,
                                                appLovinPriority = appLovinPriority,
                                                ironSourcePriority = ironSourcePriority,
                                                onAdLoaded = onAdLoaded,
                                                onAdFailed = onAdFailed,
                                                onAdClose = onAdClose
                                            )
                                        }
                                    }
                                    count = 0
                                    isLoading[adPosition] = false
                                    canRequest[adPosition] = false
                                }

                            }, nativeAdId, onAdClose)
                        }else{
                            // With mediation disabled, the position stops loading and stays closed
                            // to requests. No failure is reported and no later network is tried.
                            isLoading[adPosition] = false
                            canRequest[adPosition] = false
                        }
                    }
                    // No IronSource request is made. With mediation enabled, this network is
                    // dropped from the front at once and the next one is tried, with no failed
                    // event and no count increase. With mediation disabled, the chain stops.
                    AdNetwork.IRONSOURCE -> {
                        if (isAppLovinIronSourceEnabled){
                            Log.i("Nativead_Priority","ironSoruce not available now list is: $adNetworkToLoadList")
                            if(adNetworkToLoadList.isNotEmpty()){
                                // Remove the first element safely
                                adNetworkToLoadList.removeAt(0)
                                Log.i("Nativead_Priority","applovin failed now list is: $adNetworkToLoadList")
                                if(adNetworkToLoadList.isNotEmpty()){
                                    // count was not raised, so the next network's request event
                                    // reuses the current index. For example, [IRONSOURCE, ADMOB]
                                    // logs request_0_ironsource and then request_0_admob.
                                    loadRecursiveAd(context, adUnitId, adPosition, preload, fallbackAd, isAppLovinIronSourceEnabled, admobPriority, appLovinPriority, applovinNativeAdKey, ironSourcePriority, reload, reloadTime, reloadCount, onAdLoaded, onAdFailed, nativeAdId, onAdClose, adNetworkToLoadList[0])
                                }else{
                                    Log.i("Native_Priority","else ")
                                    //fallback Ad
                                    Log.i("Native_Priority","FallBack Ad Request.....")
                                    // With IronSource skipped and nothing left in the list, the
                                    // same fallback banner and end-of-chain reset apply as for a
                                    // failed AdMob or AppLovin attempt.
                                    if(fallbackAd){
                                        Log.i("Native_Priority","FallBack Ad $fallbackAd")
                                        if(!AdWrapper.bannerAdViewModel.adLoaded){
                                            Log.i("Native_Priority","FallBack Ad Loaded" )
                                            AdWrapper.bannerAdViewModel.loadAd(
                                                adSize = (RemoteConfig.bannerAdsConfig.first() as AdConfigs).bannerSize(context),
                                                adRequest = isCollapsibleAd(false,"top"),
                                                adUnitIdAdmob = RemoteConfig.bannerAdsConfig.firstOrNull()?.adUnitId?:"",
                                                adPosition = adPosition,
                                                bannerAdId = 1,
                                                context = context,
                                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                                appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey?: "no_key",
                                                ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey?: "no_key",
                                                admobPriority = admobPriority,
                                                appLovinPriority = appLovinPriority,
                                                ironSourcePriority = ironSourcePriority,
                                                onAdLoaded = onAdLoaded,
                                                onAdFailed = onAdFailed,
                                                onAdClose = onAdClose
                                            )
                                        }
                                    }
                                    count = 0
                                    isLoading[adPosition] = false
                                    canRequest[adPosition] = false
                                }
                            }else{
                                count = 0
                                isLoading[adPosition] = false
                                canRequest[adPosition] = false
                            }

                        }else{
                            // Disabled mediation ends the chain here, exactly as in the AppLovin
                            // branch.
                            isLoading[adPosition] = false
                            canRequest[adPosition] = false
                        }
                    }
                    else -> {}
                }
            }

            else -> {
                // Reached when the position's list is already empty on entry. Unlike the branches
                // that end a chain after failures, this one does not reset count.
                Log.i("Native_Priority","else ")
                //fallback Ad
                Log.i("Native_Priority","FallBack Ad Request.....")
                if(fallbackAd){
                    Log.i("Native_Priority","FallBack Ad $fallbackAd")
                    if(!AdWrapper.bannerAdViewModel.adLoaded){
                        Log.i("Native_Priority","FallBack Ad Loaded" )
                        // This fallback reads the AdMob unit ID from index 3 of bannerAdsConfig,
                        // so that list needs at least four entries, or the call throws before the
                        // banner is requested.
                        AdWrapper.bannerAdViewModel.loadAd(
                            adSize = (RemoteConfig.bannerAdsConfig.first() as AdConfigs).bannerSize(context),
                            adRequest = isCollapsibleAd(false,"top"),
                            adUnitIdAdmob = RemoteConfig.bannerAdsConfig[3].adUnitId,
                            adPosition = adPosition,
                            bannerAdId = 1,
                            context = context,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinBannerKey = RemoteConfig.filteredAppDetail?.appLovinBannerKey?: "no_key",
                            ironSourceBannerKey = RemoteConfig.filteredAppDetail?.ironSourceBannerKey?: "no_key",
                            admobPriority = admobPriority,
                            appLovinPriority = appLovinPriority,
                            ironSourcePriority = ironSourcePriority,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = onAdFailed,
                            onAdClose = onAdClose
                        )
                    }
                }
                // canRequest is left open here, unlike the branches that close it after the last
                // network fails.
                isLoading[adPosition] = false
                canRequest[adPosition] = true
            }

        }
    }

    /**
     * Sends a single AdMob native request for a position. The ad itself is stored by the
     * forNativeAd block. Every outcome, including the caller's callbacks and the reload settings,
     * goes to NativeAdLoaderListener, so that listener decides how loads and failures are
     * reported.
     */
    fun loadAdmobAd(
        context: Context,
        adUnitId : String,
        adPosition: String,
        isLoadingAllowed : Boolean,
        isAppLovinIronSourceEnabled: Boolean,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourceNativeAdKey: String,
        ironSourcePriority: Int,
        enableReload: Boolean,
        reloadInSeconds: Int,
        maxReloadCount: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        nativeAdLayout: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // A position already marked loaded in isAdLoaded sends no request and calls no callback.
        if (isAdLoaded[adPosition] != true) {
            Log.i("Native_Priority","Loading Native Ad")
            // The AdLoader is local to this call. Each loadAdmobAd call builds a new loader and
            // listener, so repeated calls for one position send separate requests.
            val adLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd { loadedNativeAd ->
                    nativeAd[adPosition] = loadedNativeAd
                    Log.d("MyNativeNew", "DisplayNativeAd: native ad loaded:$nativeAd $this")

                    // A loaded ad reopens the gate for this position. Callers are told through
                    // NativeAdLoaderListener, not through this block.
                    isLoading[adPosition] = false
                    canRequest[adPosition] = true
                    Log.i("Native_Priority","Native Ad Loaded")


                    val adLoader = AdBlendAdManager(
                        context,
                        AdConfig(null, AdType.Native, null, null, null, 1)
                    ).adLoader


                    if (adLoader?.isLoading == true) {
                        Log.i("NativeAd", "Loading Native Ad")
                    } else {
                        Log.i("NativeAd", "Native Ad Loaded Successfully. $loadedNativeAd")
                    }
                    Log.i("NativeAd", "Ad loaded: $loadedNativeAd")
                }
                .withAdListener(
                    NativeAdLoaderListener(
                        viewModel = this,
                        adPosition = adPosition,
                        adFailedCallback = onAdFailed,
                        adUnitId = adUnitId,
                        adLoadedCallback = onAdLoaded,
                        adCloseCallback = onAdClose,
                        nativeAdId = nativeAdLayout,
                        reload = enableReload,
                        reloadCount = maxReloadCount,
                        reloadTime = reloadInSeconds,
                        context = context,
                        preload = isLoadingAllowed,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        admobPriority = admobPriority,
                        appLovinPriority = appLovinPriority,
                        ironSourceNativeAdKey = ironSourceNativeAdKey,
                        ironSourcePriority = ironSourcePriority
                    )
                )
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            // This is a default request with no extras. The load runs asynchronously, and results
            // arrive later through forNativeAd and the listener.
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }
    }

    /**
     * Sends a single AppLovin MAX native request using applovinNativeAdKey. The view it renders
     * into comes from createNativeAdView, so appLovinNativeAdInitializer must have run first.
     * Outcomes go to AppLovinNativeAdListener, which receives the caller's callbacks.
     */
    fun loadAppLovin(
        context: Context,
        adUnitId : String,
        adPosition: String,
        isLoadingAllowed : Boolean,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinPriority: Int,
        applovinNativeAdKey: String,
        ironSourcePriority: Int,
        enableReload: Boolean,
        reloadInSeconds: Int,
        maxReloadCount: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        nativeAdLayout: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // The same loaded-position guard as in loadAdmobAd: a position marked loaded makes no
        // request and calls no callback.
        if (isAdLoaded[adPosition] != true) {
            Log.i("Native_Priority","Loading Native Ad applovinNativeAdKey:${applovinNativeAdKey}")
            // The loader is wrapped in a mutable reference so the listener created below shares
            // the same holder that this method fills.
            val nativeAdLoader = Ref.ObjectRef<MaxNativeAdLoader>()
            Log.d("opopopop", "loadAppLovin: request")

            nativeAdLoader.element = MaxNativeAdLoader(applovinNativeAdKey, context)
            // The revenue listener is keyed by the adUnitId argument, while the loader itself uses
            // the AppLovin key.
            nativeAdLoader.element!!.setRevenueListener(NativeAdRevenueListener(adUnitId))
            nativeAdLoader.element!!.setNativeAdListener(
                AppLovinNativeAdListener(
                    viewModel = this,
                    adPosition = adPosition,
                    nativeAdLoader = nativeAdLoader,
                    adUnitId = adUnitId,
                    reload = enableReload,
                    reloadCount = maxReloadCount,
                    reloadTime = reloadInSeconds,
                    context = context,
                    preload = isLoadingAllowed,
                    admobPriority = admobPriority,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    appLovinPriority = appLovinPriority,
                    applovinNativeAdKey = applovinNativeAdKey,
                    ironSourcePriority = ironSourcePriority,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdFailed,
                    nativeAdId = nativeAdLayout,
                    onAdClose = onAdClose
                )
            )

            Log.i("Native_Priority","Before Revenue Listener")


            Log.i("Native_Priority","After Revenue Listener")
            // Each request gets a newly inflated and styled view built from the current appLovin_
            // fields.
            val appLovinAdView = createNativeAdView(context)

            // A null view means no native ad type was set. In that case no AppLovin request is
            // sent and no callback runs, so the chain waits with no result.
            if(appLovinAdView!=null){
                nativeAdLoader.element!!.loadAd(appLovinAdView)
            }
        }
    }

    /**
     * Inflates the layout for the chosen type, applies the configured colors and binds the view
     * IDs MAX fills in. It returns null only when appLovin_nativeAdTypes is unset.
     */
    private fun createNativeAdView(context: Context): MaxNativeAdView? {
        if (appLovin_nativeAdTypes != null) {

            // Inflating with a null root and attachToRoot false returns the layout's own root
            // view, so the layout parameters declared on that root in XML are not applied.
            val adLayout = LayoutInflater.from(context)
                .inflate(getApplovinNativeLayout(appLovin_nativeAdTypes!!), null as ViewGroup?, false)

            // A missing ID yields null and the later calls are skipped. The `as TextView?` style
            // casts throw if a view has an unexpected type, while the `as?` cast for the media
            // container yields null instead.
            val appLovinAdViewTextAd = adLayout?.findViewById(R.id.ads_text_ads) as TextView?
            val appLovinAdViewIcon = adLayout?.findViewById(R.id.addIcon) as ImageView?
            val appLovinAdViewTitle = adLayout?.findViewById(R.id.titleView) as TextView?
            val appLovinAdViewBody = adLayout?.findViewById(R.id.bodyView) as TextView?
            val appLovinAdViewCallToAction = adLayout?.findViewById(R.id.callToActionView) as Button?
            val mediaView = adLayout?.findViewById(R.id.media_view_container) as? FrameLayout


            // parseColor turns a string such as #FF0000 into 0xFFFF0000, opaque red, since the
            // six-digit form gets full alpha. Any null or malformed field makes the method throw.
            val bgColor = Color.parseColor(appLovin_backgroundColor)
            val adTitleColor = Color.parseColor(appLovin_titleColor)
            val adBodyColor = Color.parseColor(appLovin_bodyColor)
            val adButtonTextColor = Color.parseColor(appLovin_callToActionViewTextColor)
            val adButtonBgColor = Color.parseColor(appLovin_callToActionViewButtonColor)
            val adTextBgColor = Color.parseColor(appLovin_adTextBgColor)
            val adTextColor = Color.parseColor(appLovin_adTextColor)

            // The root gets both a tint list and a plain background color, so the color shows
            // whether or not its background drawable responds to tinting.
            ViewCompat.setBackgroundTintList(adLayout, ColorStateList.valueOf(bgColor))
            adLayout?.setBackgroundColor(bgColor)

            appLovinAdViewTitle?.setTextColor(adTitleColor)
            appLovinAdViewTextAd?.setBackgroundColor(adTextBgColor)

            appLovinAdViewTextAd?.setTextColor(adTextColor)
            appLovinAdViewBody?.setTextColor(adBodyColor)
            appLovinAdViewCallToAction?.setTextColor(adButtonTextColor)
            // The button background is tinted through ViewCompat rather than recolored, so its
            // drawable's shape is kept.
            appLovinAdViewCallToAction?.let { ViewCompat.setBackgroundTintList(it, ColorStateList.valueOf(adButtonBgColor)) }


            // Every ID given to the binder must exist in the inflated layout. MaxNativeAdView
            // fills those views with the ad's assets when the ad renders.
            val binder: MaxNativeAdViewBinder = MaxNativeAdViewBinder.Builder(adLayout)
                .setTitleTextViewId(R.id.titleView)
                .setBodyTextViewId(R.id.bodyView)
                .setIconImageViewId(R.id.addIcon)
                .setMediaContentViewGroupId(R.id.mediaView)
                .setCallToActionButtonId(R.id.callToActionView)
                .build()
            return MaxNativeAdView(binder, context)
        }
        return null
    }

    /**
     * Maps a NativeAdType to its AppLovin layout. Any type not listed falls through to the same
     * layout as XLarge.
     */
    fun getApplovinNativeLayout(nativeAdType: NativeAdType): Int {
        return when (nativeAdType) {
            NativeAdType.Small -> R.layout.applovin_native_layout_ads_360_88
            NativeAdType.SmallMedium -> R.layout.applovin_native_layout_ads_360_140
            NativeAdType.Medium -> R.layout.applovin_native_layout_ads_360_176
            NativeAdType.MediumX -> R.layout.applovin_native_layout_ads_360_190
            NativeAdType.Large -> R.layout.applovin_native_layout_ads_360_276
            NativeAdType.XLarge -> R.layout.applovin_native_layout_ads_360_276_2
            else -> R.layout.applovin_native_layout_ads_360_276_2
        }
    }

    /**
     * Builds and loads a LevelPlay native ad for a position. The context must be an Activity, or
     * the cast throws ClassCastException. loadRecursiveAd does not call this; its IRONSOURCE
     * branch skips ahead to the next network instead.
     */
    fun loadIronSource(
        context: Context,
        adUnitId : String,
        adPosition: String,
        isLoadingAllowed : Boolean,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinPriority: Int,
        ironSourceNativeAdKey: String,
        ironSourcePriority: Int,
        enableReload: Boolean,
        reloadInSeconds: Int,
        maxReloadCount: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        nativeAdLayout: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        // The same loaded-position guard as the other loaders.
        if (isAdLoaded[adPosition] != true) {
            Log.i("IronSource_Native","Loading IronSource Native Ad")
            LevelPlayNativeAd.Builder()
                .withActivity(context as Activity)
                .withListener(
                    IronSourceNativeAdListener(
                        adUnitId = adUnitId,
                        model = this,
                        adPosition = adPosition,
                        onAdFailed = onAdFailed,
                        reload = enableReload,
                        reloadCount = maxReloadCount,
                        reloadTime = reloadInSeconds,
                        context = context,
                        preload = isLoadingAllowed,
                        admobPriority = admobPriority,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinPriority = appLovinPriority,
                        ironSourceNativeAdKey = ironSourceNativeAdKey,
                        ironSourcePriority = ironSourcePriority,
                        onAdLoaded = onAdLoaded,
                        nativeAdId = nativeAdLayout,
                        onAdClose = onAdClose
                    )
                )
                .build()
                .loadAd()
        }
    }


    /**
     * Runs once, when the owning scope discards this ViewModel. viewModelScope is cancelled by the
     * framework at that point, which also stops any loadAd block that has not yet run.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("pppppp", ": cleared native viewmodel")
        Log.i(TAG, "onCleared: ")
        // Every AdMob ad held for any position is destroyed.
        nativeAd.values.forEach { it.destroy() }
        // The reload job is cancelled after the ads are destroyed, so a pending reload cannot
        // start a new request once the ViewModel is cleared.
        reloadJob?.cancel()
    }

    /**
     * The position comes from the field last set by appLovinNativeAdInitializer, not from an
     * argument. If that field was never set, no entry matches and nothing is destroyed. The map
     * entry itself is not removed.
     */
    fun destroyAd(){
        // Only the ad under the current adPosition is destroyed.
        nativeAd[adPosition]?.destroy()
    }

    companion object {
        /**
         * Used for the onCleared log. The other logs in this class use their own literal tags.
         */
        private const val TAG = "NativeAdViewModelTAG"
    }
}
