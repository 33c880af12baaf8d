/*
 * Runs a banner waterfall across AdMob, AppLovin MAX and ironSource LevelPlay. loadAd builds an
 * ordered network list from three priority values and passes its head to loadBanner, which
 * dispatches to one network loader. Each loader's failure handler drops the head of the list and
 * calls loadBanner again with the new head, until a network loads or the list runs out and the
 * caller's onAdFailed fires. Results are published as Compose mutable state flags that composables
 * can read. canRequest and count are shared by every step of a run, and the created views are kept
 * in adView, maxAdView and ironSourceBannerLayout.
 */
package com.dorrara.admobsdk.presentation.ui.banner.presentation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.dorrara.admobsdk.R
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize.logRevenueAppLovinData
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize.logRevenueData
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize.logRevenueIronSourceData
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork
import com.dorrara.admobsdk.utils.Constant.customLogEvent
import com.dorrara.admobsdk.utils.adnetwork.getAdNetworksToLoadList

import kotlinx.coroutines.launch

/**
 * Each instance holds the state for its own load sequences; only the companion flag is shared by
 * every instance in the process.
 */
class BannerAdViewModel : ViewModel() {
    private companion object {
        /**
         * Lives in the companion because IronSource.addImpressionDataListener registers a
         * process-wide listener; a per-instance flag would let each new ViewModel add another
         * listener and log every impression again.
         */
        private var impressionListenerAdded = false
    }

    /**
     * Backed by mutableStateOf so composables reading adLoaded recompose on change; the AdMob,
     * AppLovin and ironSource success paths all set it to true.
     */
    private val _adLoaded = mutableStateOf(false)
    val adLoaded get() = _adLoaded.value

    private val _adRequestFailed = mutableStateOf(false)
    val adRequestFailed get() = _adRequestFailed.value

    /**
     * Starts true. loadAdMob only starts an AdMob request while it is true, it is cleared on
     * success, exhaustion and most AppLovin and ironSource event callbacks, and the AdMob and
     * AppLovin load-failure handlers set it back to true.
     */
    private val _loadAdRequest = mutableStateOf(true)
    val loadAdRequest get() = _loadAdRequest.value

    /**
     * Each per-network loaded flag is set only by its own network's success path and is never
     * reset in this class, so after fallbacks in one instance more than one of them can be true.
     */
    private val _admobAdLoaded = mutableStateOf(false)
    val admobAdLoaded get() = _admobAdLoaded.value

    private val _applovinAdLoaded = mutableStateOf(false)
    val applovinAdLoaded get() = _applovinAdLoaded.value

    private val _ironSourceAdLoaded = mutableStateOf(false)
    val ironSourceAdLoaded get() = _ironSourceAdLoaded.value

    /**
     * Once true, loadAdMob skips AdMob on later calls; it is cleared by AdMob success and by both
     * AppLovin success and AppLovin failure. The AppLovin and ironSource failure flags below are
     * only ever set to true.
     */
    private val _admobAdRequestFailed = mutableStateOf(false)
    val admobAdRequestFailed get() = _admobAdRequestFailed.value

    private val _appLovinAdRequestFailed = mutableStateOf(false)
    val appLovinAdRequestFailed get() = _appLovinAdRequestFailed.value

    private val _ironSourceAdRequestFailed = mutableStateOf(false)
    val ironSourceAdRequestFailed get() = _ironSourceAdRequestFailed.value

    /**
     * Set by an AdMob impression (through onAdDisplayed) and by AppLovin's onAdDisplayed; nothing
     * in this class resets it.
     */
    private val _adDisplayed = mutableStateOf(false)
    val adDisplayed get() = _adDisplayed.value

    /**
     * Each field holds the newest view made for its network. adView is replaced as soon as the
     * AdMob request starts, maxAdView right after the AppLovin load starts, and
     * ironSourceBannerLayout before its load.
     */
    var adView: AdView? = null
    var maxAdView : MaxAdView? = null
    var ironSourceBannerLayout : IronSourceBannerLayout? = null

    init {
        Log.i("pppppp", ": init banner viewmodel ")
        Log.i("BANNER_AD_Priority", ": init banner viewmodel ")
    }

    // Property and its backing field
    private val Delegates: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Gates loadAd: while true, loadAd does nothing. AdMob and AppLovin success set it true, while
     * load failures, AdMob close and AppLovin display failure set it false. The public setter lets
     * the caller clear it so a new load can start.
     */
    var isAdLoaded: Boolean
        get() = Delegates.value
        set(value) {
            Delegates.value = value
        }

    /**
     * Attempt index within one run, written into the event names. A run that fails on its first
     * network logs banner_ad_network_request_0_admob and then
     * banner_ad_network_request_1_applovin. loadAd and the exhaustion paths reset it to 0.
     */
    private var count = 0

    /**
     * Guard against overlapping runs. loadAd clears it before starting, and it must be set true
     * again (AdMob or AppLovin success, AdMob impression or close, or exhaustion), otherwise every
     * later loadAd returns without loading.
     */
    var canRequest = true
    /**
     * Networks still to try in the current run, in the order returned by getAdNetworksToLoadList.
     * The head is the network being tried, and every failure handler removes the head before going
     * on.
     */
    private var adNetworkToLoadList = arrayListOf<AdNetwork>()

    /**
     * Destroys the current AdMob and AppLovin views; ?. skips a network whose view was never
     * created. The fields keep their references after the call.
     */
    fun dispose() {
        adView?.destroy()
        maxAdView?.destroy()
    }

    /**
     * Entry point for one banner load. The three callbacks pass unchanged into the waterfall:
     * onAdLoaded fires for whichever network loads, and onAdFailed fires once, only after every
     * network in the list has failed.
     */
    fun loadAd(
        adSize: AdSize,
        adUnitIdAdmob : String,
        bannerAdId: Int,
        adPosition : String,
        adRequest: AdRequest,
        isAppLovinIronSourceEnabled : Boolean,
        appLovinBannerKey: String,
        ironSourceBannerKey: String,
        context: Context,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourcePriority: Int,

        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdClose :(adId: String, adNo: Int, adPosition: String, isAdLoaded: Boolean) -> Unit
    ){

        // Runs on viewModelScope, whose default dispatcher is the main thread, so the guard checks
        // and the SDK view creation below happen there. The work is cancelled if the ViewModel is
        // cleared first.
        viewModelScope.launch {
            // If a banner is already loaded or a run is in progress, the call is dropped and no
            // callback is invoked.
            if (!isAdLoaded && canRequest)
            {
                // Cleared before any SDK call, so a second loadAd arriving during this run fails
                // the check above.
                canRequest = false
                // The list is rebuilt on every run, so entries left over from an earlier run never
                // carry over.
                adNetworkToLoadList = getAdNetworksToLoadList(
                    admobPriority,
                    appLovinPriority,
                    ironSourcePriority
                )

                // Zeroed so the first attempt of this run logs index 0.
                count = 0  // reset count
                if (adNetworkToLoadList.isNotEmpty()){

                    // Starts with the head of the list; later entries are reached only through the
                    // failure wrappers in loadBanner.
                    loadBanner(
                        adSize = adSize,
                        adUnitIdAdmob = adUnitIdAdmob,
                        bannerAdId = bannerAdId,
                        adPosition = adPosition,
                        adRequest = adRequest,
                        onAdLoaded = onAdLoaded,

                        onAdFailed = onAdFailed,
                        onAdClose = onAdClose,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinBannerKey = appLovinBannerKey,
                        ironSourceBannerKey = ironSourceBannerKey,
                        context = context,
                        admobPriority = admobPriority,
                        appLovinPriority = appLovinPriority,
                        ironSourcePriority = ironSourcePriority,
                        adNetworkToLoad = adNetworkToLoadList[0]
                    )

                }else{
                    // With no network to try, only loadAdRequest is cleared. canRequest stays
                    // false and onAdFailed is not called.
                    _loadAdRequest.value = false
                }
            }
        }
    }


    /**
     * Tries one network, adNetworkToLoad, which callers pass as the current head of
     * adNetworkToLoadList. Each branch wraps onAdFailed so that a failure logs the attempt,
     * increments count, removes the head and calls loadBanner again with the caller's original
     * callbacks. Success and close callbacks pass straight through to the loaders.
     */
    fun loadBanner(
        adSize: AdSize,
        adUnitIdAdmob : String,
        bannerAdId: Int,
        adPosition : String,
        adRequest: AdRequest,
        isAppLovinIronSourceEnabled : Boolean,
        appLovinBannerKey: String,
        ironSourceBannerKey: String,
        context: Context,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourcePriority: Int,

        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdClose :(adId: String, adNo: Int, adPosition: String, isAdLoaded: Boolean) -> Unit,
        adNetworkToLoad: AdNetwork,
    ){
        Log.i("BannerAd_Priority", "Ad Network Priority List: ${adNetworkToLoadList}" )
        // Covers a call made after the list has been emptied: nothing is requested and no callback
        // fires.
        if (adNetworkToLoadList.isNotEmpty()){
            // The event name carries the attempt index and the lowercased enum name, e.g.
            // banner_ad_network_request_2_ironsource on a third attempt. adUnitId is always the
            // AdMob unit id, whatever network is tried.
            customLogEvent("banner_ad_network_request_${count}_${adNetworkToLoad.name.lowercase()}", adUnitId = adUnitIdAdmob, adNetwork = adNetworkToLoad.name.lowercase())

            // Any AdNetwork value other than these three matches else, and nothing is requested.
            when(adNetworkToLoad){
                AdNetwork.ADMOB ->{
                    loadPriorityAdmobBanner(
                        adSize = adSize,
                        adUnitIdAdmob = adUnitIdAdmob,
                        bannerAdId = bannerAdId,
                        adPosition = adPosition,
                        adRequest = adRequest,
                        context = context,
                        admobPriority = admobPriority,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = {
                            customLogEvent("banner_ad_network_failed_${count}_${adNetworkToLoad.name.lowercase()}", adUnitId = adUnitIdAdmob, adNetwork = adNetworkToLoad.name.lowercase())
                            count++
                            if (adNetworkToLoadList.isNotEmpty()){
                                // Drops the network that just failed. For example, [ADMOB,
                                // APPLOVIN, IRONSOURCE] becomes [APPLOVIN, IRONSOURCE], and count
                                // has gone from 0 to 1, so the next request event ends in
                                // _1_applovin.
                                adNetworkToLoadList.removeFirst()

                                Log.i("BannerAd_Priority", "admob failed now list is: ${adNetworkToLoadList}" )

                                if  (adNetworkToLoadList.isNotEmpty()){
                                    // Passes the outer onAdFailed rather than this wrapper, so
                                    // each level wraps it afresh for its own network and the
                                    // caller sees only the final failure.
                                    loadBanner(
                                        adSize = adSize,
                                        adUnitIdAdmob = adUnitIdAdmob,
                                        bannerAdId = bannerAdId,
                                        adPosition = adPosition,
                                        adRequest = adRequest,
                                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                        appLovinBannerKey = appLovinBannerKey,
                                        ironSourceBannerKey = ironSourceBannerKey,
                                        context = context,
                                        admobPriority = admobPriority,
                                        appLovinPriority = appLovinPriority,
                                        ironSourcePriority = ironSourcePriority,

                                        onAdLoaded = onAdLoaded,
                                        onAdFailed = onAdFailed,
                                        onAdClose = onAdClose,
                                        adNetworkToLoad = adNetworkToLoadList[0]
                                    )

                                }else{
                                    // Exhausted: count and canRequest are reset before the caller
                                    // is told, so a loadAd issued from inside onAdFailed is not
                                    // rejected by the canRequest guard.
                                    count = 0
                                    canRequest = true
                                    _loadAdRequest.value = false
                                    onAdFailed.invoke("Ad Network To Load list is Empty.")
                                }
                            }else{
                                // Reached only if the list was already empty when the failure
                                // arrived; handled the same way as exhaustion.
                                count = 0
                                canRequest = true
                                _loadAdRequest.value = false
                                onAdFailed.invoke("Ad Network To Load list is Empty.")
                            }
                        },
                        onAdClose = onAdClose
                    )
                }

                // Same fallback steps as the AdMob branch. The AppLovin loader also reports a
                // failure when AppLovin/IronSource support is switched off, so the waterfall moves
                // straight to the next network.
                AdNetwork.APPLOVIN ->{
                    loadPriorityApplovinBanner(
                        bannerAdId = bannerAdId,
                        adPosition = adPosition,
                        context = context,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = {
                            customLogEvent("banner_ad_network_failed_${count}_${adNetworkToLoad.name.lowercase()}", adUnitId = adUnitIdAdmob, adNetwork = adNetworkToLoad.name.lowercase())
                            count++
                            if (adNetworkToLoadList.isNotEmpty()){
                                adNetworkToLoadList.removeFirst()

                                Log.i("BannerAd_Priority", "applovin failed now list is: ${adNetworkToLoadList}" )

                                if  (adNetworkToLoadList.isNotEmpty()){
                                    loadBanner(
                                        adSize = adSize,
                                        adUnitIdAdmob = adUnitIdAdmob,
                                        bannerAdId = bannerAdId,
                                        adPosition = adPosition,
                                        adRequest = adRequest,
                                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                        appLovinBannerKey = appLovinBannerKey,
                                        ironSourceBannerKey = ironSourceBannerKey,
                                        context = context,
                                        admobPriority = admobPriority,
                                        appLovinPriority = appLovinPriority,
                                        ironSourcePriority = ironSourcePriority,

                                        onAdLoaded = onAdLoaded,
                                        onAdFailed = onAdFailed,
                                        onAdClose = onAdClose,
                                        adNetworkToLoad = adNetworkToLoadList[0]
                                    )

                                }else{
                                    count = 0
                                    canRequest = true
                                    _loadAdRequest.value = false
                                    onAdFailed.invoke("Ad Network To Load list is Empty.")
                                }
                            }else{
                                count = 0
                                canRequest = true
                                _loadAdRequest.value = false
                                onAdFailed.invoke("Ad Network To Load list is Empty.")
                            }
                        },
                        onAdClose = onAdClose,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinBannerKey = appLovinBannerKey,
                    )
                }

                // Same fallback steps as the other branches. This loader casts context to
                // Activity, so the context passed to loadAd must be one when ironSource is in the
                // list.
                AdNetwork.IRONSOURCE ->{
                    loadPriorityIronSourceBanner(
                        bannerAdId = bannerAdId,
                        adPosition = adPosition,
                        context = context,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = {
                            customLogEvent("banner_ad_network_failed_${count}_${adNetworkToLoad.name.lowercase()}", adUnitId = adUnitIdAdmob, adNetwork = adNetworkToLoad.name.lowercase())
                            count++
                            if (adNetworkToLoadList.isNotEmpty()){
                                adNetworkToLoadList.removeFirst()

                                Log.i("BannerAd_Priority", "ironsource failed now list is: ${adNetworkToLoadList}" )

                                if  (adNetworkToLoadList.isNotEmpty()){
                                    loadBanner(
                                        adSize = adSize,
                                        adUnitIdAdmob = adUnitIdAdmob,
                                        bannerAdId = bannerAdId,
                                        adPosition = adPosition,
                                        adRequest = adRequest,
                                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                        appLovinBannerKey = appLovinBannerKey,
                                        ironSourceBannerKey = ironSourceBannerKey,
                                        context = context,
                                        admobPriority = admobPriority,
                                        appLovinPriority = appLovinPriority,
                                        ironSourcePriority = ironSourcePriority,

                                        onAdLoaded = onAdLoaded,
                                        onAdFailed = onAdFailed,
                                        onAdClose = onAdClose,
                                        adNetworkToLoad = adNetworkToLoadList[0]
                                    )

                                }else{
                                    count = 0
                                    canRequest = true
                                    _loadAdRequest.value = false
                                    onAdFailed.invoke("Ad Network To Load list is Empty.")
                                }
                            }else{
                                count = 0
                                canRequest = true
                                _loadAdRequest.value = false
                                onAdFailed.invoke("Ad Network To Load list is Empty.")
                            }
                        },
                        onAdClose = onAdClose,
                        ironSourceBannerKey = ironSourceBannerKey,
                    )
                }

                else -> {}
            }
        }else{
            // Reached when loadBanner gets an empty list. It re-enables loadAd and clears
            // loadAdRequest without calling any callback.
            canRequest = true
            _loadAdRequest.value = false
        }
    }



    /**
     * Starts an AdMob request only while loadAdRequest is true and AdMob has not failed earlier in
     * this instance. Otherwise it only logs, and no callback is invoked for this attempt.
     */
    private fun loadAdMob(
        adSize: AdSize,
        adUnitIdAdmob : String,
        bannerAdId: Int,
        adPosition : String,
        adRequest: AdRequest,
        context: Context,
        admobPriority: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdClose :(adId: String, adNo: Int, adPosition: String, isAdLoaded: Boolean) -> Unit
    ){
        if (loadAdRequest && !admobAdRequestFailed ){
            // The new view becomes adView at once, before it finishes loading. On failure, AdMob
            // is marked failed so later calls skip it, loadAdRequest is set back to true, and the
            // message is forwarded.
            adView = rememberAdViewWithLifecycle(
                adRequest = adRequest,
                adUnitId = adUnitIdAdmob,
                adSize = adSize,
                context = context,
                onAdLoaded = onAdLoaded,
                onAdFailed = { error ->
                    isAdLoaded = false
                    _adLoaded.value = false
                    _admobAdRequestFailed.value = true
                    _loadAdRequest.value = true
                    _adRequestFailed.value = true

                    onAdFailed.invoke(error)
                },
                onAdDisplayed = { adDisplayed ->
                    canRequest = true
                    _adDisplayed.value = true
                },
                onAdClosed = {
                    canRequest = true
                    isAdLoaded = false
                    onAdClose(adUnitIdAdmob, bannerAdId, adPosition, false)
                },
            )
        }else{
            Log.i("BannerAd_Priority", "Admob Can't be Loaded -> Admob Priority: $admobPriority" )
        }
    }


    /**
     * Adds the success bookkeeping around loadAdMob: re-enable loadAd, set isAdLoaded and the
     * AdMob and overall loaded flags, clear the failure flags and loadAdRequest, then call the
     * caller's onAdLoaded. Its close handler ignores the id and number it receives and reports
     * adUnitIdAdmob and bannerAdId with isAdLoaded false.
     */
    fun loadPriorityAdmobBanner(
        adSize: AdSize,
        adUnitIdAdmob : String,
        bannerAdId: Int,
        adPosition : String,
        adRequest: AdRequest,
        context: Context,
        admobPriority: Int,
        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdClose :(adId: String, adNo: Int, adPosition: String, isAdLoaded: Boolean) -> Unit
    ){
        loadAdMob(
            adSize = adSize,
            adUnitIdAdmob = adUnitIdAdmob,
            bannerAdId = bannerAdId,
            adPosition = adPosition,
            adRequest = adRequest,
            context = context,
            admobPriority = admobPriority,
            onAdLoaded = {
                canRequest = true
                isAdLoaded = true
                _admobAdLoaded.value = true
                _adLoaded.value = true
                _admobAdRequestFailed.value = false
                _adRequestFailed.value = false
                _loadAdRequest.value = false
                onAdLoaded.invoke()
                Log.i("BannerAd_Priority", "Admob Ad Loaded" )
            },

            onAdFailed = onAdFailed,
            onAdClose = {adId, adNo, adPosition, _ ->
                canRequest = true
                isAdLoaded = false
                onAdClose(adUnitIdAdmob, bannerAdId, adPosition, false)
            }
        )
    }


    /**
     * Builds a new MaxAdView for appLovinBannerKey, attaches revenue and event listeners, and
     * starts one load with auto-refresh stopped.
     */
    fun loadPriorityApplovinBanner(
        bannerAdId: Int,
        adPosition : String,
        isAppLovinIronSourceEnabled : Boolean,
        appLovinBannerKey: String,
        context: Context,
        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdClose :(adId: String, adNo: Int, adPosition: String, isAdLoaded: Boolean) -> Unit
    ){
        if (isAppLovinIronSourceEnabled){
            Log.i("BannerAd_Priority", "AdMobBannerAd: AppLovin Key: $appLovinBannerKey " )
            // This local shadows the adView property, so inside the listeners below adView means
            // this MaxAdView, not the AdMob view.
            val adView = MaxAdView(appLovinBannerKey, context)
            // The revenue callback logs revenue through logRevenueAppLovinData and records an
            // impression event; the !! on adUnitId throws if the view has no unit id.
            adView.setRevenueListener {
                Log.i("BannerAd_Priority", "onAdRevenuePaid: Banner Ad Called")
                logRevenueAppLovinData(it, "Banner")
                customLogEvent("applovin_banner_ad_on_impression", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
            }
            adView.setListener(object : MaxAdViewAdListener {
                override fun onAdExpanded(ad: MaxAd) {
                    _loadAdRequest.value = false
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdExpanded")
                    customLogEvent("applovin_banner_ad_on_ad_expanded", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                }

                override fun onAdCollapsed(ad: MaxAd) {
                    _loadAdRequest.value = false
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdCollapsed")
                    customLogEvent("applovin_banner_ad_on_ad_collapsed", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                }

                // Applies the same overall state as AdMob success, including clearing the AdMob
                // failure flag, so the shared flags read as loaded whichever network succeeded.
                override fun onAdLoaded(ad: MaxAd) {
                    _applovinAdLoaded.value = true
                    _loadAdRequest.value = false
                    canRequest = true
                    isAdLoaded = true
                    _adLoaded.value = true
                    _admobAdRequestFailed.value = false
                    _adRequestFailed.value = false
                    _loadAdRequest.value = false

                    val height = adView.resources.getDimensionPixelSize(R.dimen.banner_ad_height)

                    customLogEvent("applovin_banner_ad_on_ad_loaded", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                    onAdLoaded.invoke()
                    Log.i("BannerAd_Priority", "App Lovin Ad  Loaded")
                    Log.i("BannerAd_Priority", "MAx Ad View : ${maxAdView}")
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    _loadAdRequest.value = false
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdDisplayed")
                    customLogEvent("applovin_banner_ad_on_ad_displayed", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                    _adDisplayed.value = true
                }

                // Reports a close with the AppLovin key as the id; canRequest and isAdLoaded are
                // left unchanged here.
                override fun onAdHidden(ad: MaxAd) {
                    _loadAdRequest.value = false
                    onAdClose(appLovinBannerKey, bannerAdId, adPosition, false)
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdHidden")
                    customLogEvent("applovin_banner_ad_on_ad_hidden", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                }

                override fun onAdClicked(ad: MaxAd) {
                    _loadAdRequest.value = false
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdClicked")
                    customLogEvent("applovin_banner_ad_on_ad_clicked", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                }

                // Sets loadAdRequest back to true and forwards the error as "<code> <message>".
                // When this loader runs inside loadBanner, that advances the waterfall, and the
                // code also goes into the event name.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    _appLovinAdRequestFailed.value = true
                    isAdLoaded = false
                    _adLoaded.value = false
                    _admobAdRequestFailed.value = false
                    _loadAdRequest.value = true
                    _adRequestFailed.value = true
                    onAdFailed.invoke("${error.code} ${error.message}")
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdLoadFailed: ${error} ${error.code} ${error.message}")
                    customLogEvent("applovin_banner_ad_load_failed_${error.code}", adUnitId = adUnitId, adNetwork = "applovin")
                }

                // Only clears isAdLoaded and logs. The waterfall does not move on and onAdFailed
                // is not called.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    _loadAdRequest.value = false
                    isAdLoaded = false
                    Log.i("BannerAd_Priority", "App Lovin Ad  onAdDisplayFailed")
                    customLogEvent("applovin_banner_ad_display_failed_${error.code}", adUnitId = adView.adUnitId!!, adNetwork = "applovin")
                }
            })
            // Acts on the previous MaxAdView, because maxAdView is reassigned only after loadAd:
            // it empties that view and gives it full width and the banner_ad_height dimension as
            // its height.
            maxAdView?.removeAllViews()
            // Height in pixels of the banner
            val height = adView.resources.getDimensionPixelSize(R.dimen.banner_ad_height)
            maxAdView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
            )
            // Auto-refresh is stopped before the load starts, so this view does not refresh on its
            // own; the extra parameter is set first so it applies to that stop.
            adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            adView.setBackgroundColor(Color.TRANSPARENT)
            adView.stopAutoRefresh()
            adView.loadAd()
            // Assigned after loadAd() is called, so until this line maxAdView still refers to the
            // previous view.
            maxAdView = adView

        }else{
            // With AppLovin/IronSource switched off, no view is made and an empty message is
            // reported, which the waterfall wrapper treats as an ordinary failure.
            onAdFailed.invoke("")
        }
    }


    /**
     * Creates a new ISBannerSize.BANNER layout, attaches a LevelPlay listener, and loads into it.
     * Success sets the ironSource and overall loaded flags, clears loadAdRequest and calls
     * onAdLoaded; canRequest and isAdLoaded are not changed on this path.
     */
    fun loadPriorityIronSourceBanner(
        bannerAdId: Int,
        adPosition : String,
        ironSourceBannerKey: String,
        context: Context,
        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdClose :(adId: String, adNo: Int, adPosition: String, isAdLoaded: Boolean) -> Unit
    ){

        // The cast throws ClassCastException if context is not an Activity, for example an
        // application context.
        ironSourceBannerLayout = IronSource.createBanner(context as Activity, ISBannerSize.BANNER)
        ironSourceBannerLayout?.setLevelPlayBannerListener(object : LevelPlayBannerListener {
            override fun onAdLoaded(p0: AdInfo?) {
                _ironSourceAdLoaded.value = true
                _loadAdRequest.value = false
                _adLoaded.value = true
                onAdLoaded.invoke()
                Log.i("BannerAd_Priority", "IronSource Ad  onAdLoaded")
                customLogEvent("ironsource_banner_ad_on_ad_loaded", adUnitId = ironSourceBannerKey, adNetwork = "ironsource")
            }

            // Forwards the error as "<errorCode> <errorMessage>". With a null error the template
            // yields "null null", and the event name ends in _null.
            override fun onAdLoadFailed(p0: IronSourceError?) {
                _ironSourceAdRequestFailed.value = true
                _adLoaded.value = false
                onAdFailed.invoke("${p0?.errorCode} ${p0?.errorMessage}")
                Log.i("BannerAd_Priority", "IronSource Ad  onAdLoadFailed: ${p0} ${p0?.errorCode} ${p0?.errorMessage}")
                customLogEvent("ironsource_banner_ad_load_failed_${p0?.errorCode}", adUnitId = ironSourceBannerKey, adNetwork = "ironsource")

            }

            override fun onAdClicked(p0: AdInfo?) {
                _loadAdRequest.value = false
                Log.i("BannerAd_Priority", "IronSource Ad  onAdClicked")
                customLogEvent("ironsource_banner_ad_on_ad_clicked", adUnitId = ironSourceBannerKey, adNetwork = "ironsource")
            }

            override fun onAdLeftApplication(p0: AdInfo?) {
                _loadAdRequest.value = false
                Log.i("BannerAd_Priority", "IronSource Ad  onAdLeftApplication")
                customLogEvent("ironsource_banner_ad_left_application", adUnitId = ironSourceBannerKey, adNetwork = "ironsource")
            }

            override fun onAdScreenPresented(p0: AdInfo?) {
                _loadAdRequest.value = false
                Log.i("BannerAd_Priority", "IronSource Ad  onAdScreenPresented")
                customLogEvent("ironsource_banner_ad_screen_presented", adUnitId = ironSourceBannerKey, adNetwork = "ironsource")
            }

            override fun onAdScreenDismissed(p0: AdInfo?) {
                _loadAdRequest.value = false
                Log.i("BannerAd_Priority", "IronSource Ad onAdScreenDismissed")
                // Reports a close with the ironSource key as the id; no state other than
                // loadAdRequest is changed.
                onAdClose(ironSourceBannerKey, bannerAdId, adPosition, false)
                customLogEvent("ironsource_banner_ad_screen_dismissed", adUnitId = ironSourceBannerKey, adNetwork = "ironsource")
            }

        })
        // Empties the layout just created before IronSource.loadBanner receives it.
        ironSourceBannerLayout?.removeAllViews()
        IronSource.loadBanner(ironSourceBannerLayout)

        // The global impression listener is registered once, not on every banner load.
        if (!impressionListenerAdded) {
            impressionListenerAdded = true
            IronSource.addImpressionDataListener(object : ImpressionDataListener{
                override fun onImpressionSuccess(p0: ImpressionData?) {
                    logRevenueIronSourceData(p0, "Banner")
                    customLogEvent("ironsource_banner_ad_impression", adUnitId = "IronSource", adNetwork = "ironsource")
                }
            })
        }
    }


    /**
     * Creates an [AdView] with its listeners attached and starts loading it.
     * The [AdRequest] provided  is used to call [AdView.loadAd].
     */
    fun rememberAdViewWithLifecycle(
        adSize: AdSize,
        adUnitId: String,
        adRequest: AdRequest,
        context: Context,

        onAdLoaded: () -> Unit,
        onAdFailed: (error: String) -> Unit,
        onAdDisplayed: (adDisplayed: Boolean) -> Unit,
        onAdClosed: () -> Unit
    ): AdView {

        // A new AdView is built on every call; the view still in the adView property only has its
        // children removed below, and the caller replaces the property with the returned view.
        val adView = AdView(context)

        this.adView?.removeAllViews()
        adView.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setAdSize(adSize)
            // This paid-event listener reads revenue info from the new view's own responseInfo;
            // onAdImpression later replaces it.
            setOnPaidEventListener { adValue ->
                logRevenueData(responseInfo?.loadedAdapterResponseInfo, adValue)
                customLogEvent("applovin_banner_ad_on_impression", adUnitId = adUnitId, adNetwork = "applovin")
            }
            this.adUnitId = adUnitId
        }

        // The load starts before adListener is assigned a few lines below, within the same call.
        adView.loadAd(adRequest)

        // Set adlistener
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
                Log.i("BannerAd_ViewModel", "Admob Ad onAdClicked")
                customLogEvent("admob_banner_ad_on_ad_clicked", adUnitId = adUnitId, adNetwork = "admob")
            }

            // Forwarded to onAdClosed, which in loadAdMob re-enables loadAd, clears isAdLoaded and
            // reports the close.
            override fun onAdClosed() {
                super.onAdClosed()
                onAdClosed.invoke()
                Log.i("BannerAd_ViewModel", "Admob Ad onAdClosed")
                customLogEvent("admob_banner_ad_on_ad_closed", adUnitId = adUnitId, adNetwork = "admob")
            }

            // Only the LoadAdError message goes to onAdFailed; the numeric code goes into the
            // event name, as in admob_banner_ad_failed_to_load_<code>.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                onAdFailed.invoke(adError.message)
                Log.i("BannerAd_ViewModel", "Admob Ad onAdFailedToLoad")
                customLogEvent("admob_banner_ad_failed_to_load_${adError.code}", adUnitId = adUnitId, adNetwork = "admob")
            }

            // An impression becomes onAdDisplayed(true), which in loadAdMob re-enables loadAd and
            // sets adDisplayed. The paid-event listener is then replaced with one that reads
            // responseInfo through the ViewModel's adView property instead of this local view.
            override fun onAdImpression() {
                super.onAdImpression()
                onAdDisplayed.invoke(true)
                adView.setOnPaidEventListener { adValue ->
                    logRevenueData(
                        this@BannerAdViewModel.adView?.responseInfo?.loadedAdapterResponseInfo,
                        adValue,
                    )
                }
                Log.i("BannerAd_ViewModel", "Admob Ad onAdImpression")
                customLogEvent("admob_banner_ad_on_displayed", adUnitId = adUnitId, adNetwork = "admob")
            }

            // Forwarded with no arguments; the state changes for a successful load happen in
            // loadPriorityAdmobBanner's wrapper.
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoaded.invoke()
                Log.i("BannerAd_ViewModel", "Admob Ad onAdLoaded")
                customLogEvent("admob_banner_ad_on_ad_loaded", adUnitId = adUnitId, adNetwork = "admob")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Log.i("BannerAd_ViewModel", "Admob Ad onAdOpened")
                customLogEvent("admob_banner_ad_on_ad_opened", adUnitId = adUnitId, adNetwork = "admob")
            }

            override fun onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked()
                Log.i("BannerAd_ViewModel", "Admob Ad onAdSwipeGestureClicked")
                customLogEvent("admob_banner_ad_swipe_gesture_clicked", adUnitId = adUnitId, adNetwork = "admob")
            }
        }

        // The returned view is already loading; adding it to a layout is left to whoever reads the
        // adView property.
        return adView
    }

    /**
     * Only logs; destroying the held views is done through dispose.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("pppppp", ": cleared banner viewmodel")
        Log.i("BANNER_AD_Priority", ": cleared banner viewmodel")

    }
}
