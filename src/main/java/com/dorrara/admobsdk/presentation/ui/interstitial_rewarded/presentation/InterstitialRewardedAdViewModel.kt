/*
 * Loads one rewarded interstitial ad through a priority waterfall over AdMob, AppLovin MAX and
 * IronSource, then shows whichever network holds a ready ad. Loading and readiness flags are
 * exposed as Compose state. loadAd builds the ordered network list and hands its head to
 * loadInterstitialRewardedRecursion. Each network loader reports success through onAdLoaded, or
 * failure through a wrapper that drops the head and recurses on the next entry, so networks are
 * tried one at a time across asynchronous callbacks. canRequest, adNetworkToLoad and count are
 * shared by all these callbacks. showAd checks the stored AdMob ad, then AppLovin, then
 * IronSource, and every show waits until five seconds after the last load.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.adnetwork.getAdNetworksToLoadList

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.max

/**
 * As a ViewModel it keeps the ad references and listeners between screen recreations, and the
 * coroutines it starts in viewModelScope for delayed shows are cancelled when it is cleared.
 */
class InterstitialRewardedAdViewModel : ViewModel() {
    /**
     * _isAdLoading tracks the load waterfall. It is set in loadAd and cleared on a successful
     * load or an ad already held, an exhausted list, or a display event.
     */
    var _isAdLoading = mutableStateOf(false)
    /**
     * Read-only view of _isAdLoading; because it reads a mutableStateOf, composables that read it
     * recompose on change. _isAdLoading itself is public and can also be written directly or
     * through setAdLoading.
     */
    val isAdLoading :Boolean get() = _isAdLoading.value
    /**
     * Set true by showAd. Cleared by showAd's nothing-ready branch, by the AppLovin hidden and
     * clicked events, and by the IronSource unavailable, clicked, rewarded and closed events.
     */
    var _isLoading = mutableStateOf(false)
    val isLoading :Boolean get() = _isLoading.value
    /**
     * True from a successful load on any network until that ad is handed to its show call, or
     * until a display, open or show-failure event clears it.
     */
    private var _adReadyToShow = mutableStateOf(false)
    val adReadyToShow :Boolean get() = _adReadyToShow.value
    var isAdLoaded by mutableStateOf(false)

    /**
     * Marks a show that is waiting on loading. When it is set, every end-of-waterfall path and
     * every show failure calls onAdClose with false and resets it, instead of calling onAdFailed;
     * IronSource availability also resets it.
     */
    private var _forShow = mutableStateOf(false)
    val forShow :Boolean get() = _forShow.value

    /**
     * Non-null from its creation in loadAppLovin until its load fails or showAppLovin hands it to
     * showAd; while it is non-null, loadAppLovin returns early without a new request.
     */
    private var maxRewardedAd: MaxRewardedAd? = null
    private var ironSourceAd :Boolean = false
    /**
     * Wall-clock milliseconds of the latest successful load on any network. The show methods
     * subtract it from the current time to compute their wait; at its initial 0 the elapsed time
     * is huge, so the wait is 0.
     */
    private var adLoadTime: Long = 0L

    // Networks still to try, in priority order; the head is the one being loaded.
    private var adNetworkToLoad = ArrayList<AdNetwork>()
    /**
     * Number of networks already tried in the current waterfall. It numbers the request and
     * failure analytics events, and the AdMob and AppLovin load-failure callbacks compare count +
     * 1 with the list size. It is reset to 0 when a waterfall starts and when one runs out of
     * networks.
     */
    private var count = 0
    /**
     * Gates the waterfall. While it is false, loadAd keeps the current list and starts no request.
     * A successful load or an ad already held, the empty-list path in loadAd and the
     * exhausted-list paths set it back to true.
     */
    private var canRequest = true

    /**
     * Entry point for loading. With the gate open it rebuilds the list from the three priorities
     * and starts the waterfall on its head. With the gate closed and a list still pending it only
     * raises _isAdLoading, and the waterfall already running reports the outcome. With an empty
     * list it finishes at once. interstitialRewardedAdId is what is passed on as appLovinPriority
     * to the recursion.
     */
    fun loadAd(
        context: Context,
        adUnitId: String,
        adPosition :String,
        admobPriority :Int,
        reload :Boolean,
        isAppLovinIronSourceEnabled :Boolean,
        appLovinInterId :String,
        appLovinPriority :Int,
        ironSourcePriority :Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        interstitialRewardedAdId :Int,
        onAdClose: (String,Int,String,Boolean) -> Unit,
    ) {
        // Raised before any branch, so the loading flag is on even when the gate makes this call
        // start nothing.
        _isAdLoading.value = true
        // The list is rebuilt only when no waterfall is in progress.
        if(canRequest){
            adNetworkToLoad = getAdNetworksToLoadList(admobPriority, appLovinPriority, ironSourcePriority)
        }
        Log.i("InterRewarded_Priority", "adNetWorkToLoad : $adNetworkToLoad")
        // When the gate is closed this is the list left by the running waterfall, already
        // shortened by every network that failed or was skipped.
        if(adNetworkToLoad.isNotEmpty()){
            // Example: a second loadAd while AdMob is still loading finds canRequest false, keeps
            // the list, for instance [ADMOB, APPLOVIN], and issues no request.
            if(canRequest){
                // The counter is reset and the gate closed before the first request, so any loadAd
                // arriving during the waterfall cannot restart it.
                count = 0
                canRequest = false
                // The wrapped onAdLoaded reopens the gate before the caller hears of success, so a
                // caller that reloads from its own handler can start a fresh waterfall at once.
                // Only the head is passed here; the list is not shortened until that network fails
                // or is skipped.
                loadInterstitialRewardedRecursion(
                    context = context,
                    adUnitId = adUnitId,
                    adPosition = adPosition,
                    admobPriority = admobPriority,
                    reload = reload,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    appLovinInterId = appLovinInterId,
                    appLovinPriority = interstitialRewardedAdId,
                    ironSourcePriority = ironSourcePriority,
                    globalAdTarget = globalAdTarget,
                    countryTargeting = countryTargeting,
                    continentTargeting = continentTargeting,
                    onAdLoaded = {
                        canRequest = true
                        onAdLoaded()
                    },
                    onAdFailed = onAdFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    interstitialRewardedAdId = interstitialRewardedAdId,
                    onAdClose = onAdClose,
                    adNetwork = adNetworkToLoad[0]!!
                )
            }
        }
        else{
            // An empty list from getAdNetworksToLoadList ends the request at once: the gate
            // reopens and loading stops before the caller is told.
            canRequest = true
            _isAdLoading.value = false
            // A waiting show is closed with false rather than failed, matching every other
            // exhausted-waterfall path.
            if(forShow){
                _forShow.value = false
                onAdClose(adUnitId,interstitialRewardedAdId,adPosition,false)
            }
            else{
                onAdFailed("Ad Network to Load is Empty.")
            }
        }
    }

    /**
     * Dispatches one attempt on adNetwork, always the current head of adNetworkToLoad. Each loader
     * gets a failure wrapper that logs the attempt, increments count, removes the head and calls
     * this method again on the new head. The recursion therefore continues from asynchronous
     * callbacks, while skipped networks recurse directly. Trace for [ADMOB, APPLOVIN, IRONSOURCE]
     * with isAppLovinIronSourceEnabled false: AdMob fails, giving count 1 and [APPLOVIN,
     * IRONSOURCE]; AppLovin is skipped, giving count 2 and [IRONSOURCE]; IronSource is skipped,
     * the list empties, count returns to 0, the gate reopens and onAdFailed receives the
     * not-enabled message.
     */
    fun loadInterstitialRewardedRecursion(
        context: Context,
        adUnitId: String,
        adPosition :String,
        admobPriority :Int,
        reload :Boolean,
        isAppLovinIronSourceEnabled :Boolean,
        appLovinInterId :String,
        appLovinPriority :Int,
        ironSourcePriority :Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        interstitialRewardedAdId :Int,
        onAdClose: (String,Int,String,Boolean) -> Unit,
        adNetwork: AdNetwork
    ) {
        // If the list was emptied in the meantime, the call does nothing.
        if(adNetworkToLoad.isNotEmpty()){
            // Event names carry the attempt index and the lowercased network name, so each
            // position in the waterfall is logged separately.
            Constant.customLogEvent("inter_re_ad_network_request_${count}_${adNetwork.name.lowercase()}",adUnitId,adNetwork.name.lowercase())
            when(adNetwork){
                AdNetwork.ADMOB -> {
                    // An AdMob entry with an empty unit id reports to the caller directly, without
                    // moving on to the next network.
                    if(adUnitId.isNotEmpty()){
                        loadAdMob(
                            context = context,
                            adUnitId = adUnitId,
                            adPosition = adPosition,
                            admobPriority = admobPriority,
                            reload = reload,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinInterId = appLovinInterId,
                            appLovinPriority = interstitialRewardedAdId,
                            ironSourcePriority = ironSourcePriority,
                            globalAdTarget = globalAdTarget,
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = {
                                Constant.customLogEvent("inter_re_ad_network_failed_${count}_${adNetwork.name.lowercase()}",adUnitId,adNetwork.name.lowercase())
                                count++
                                if(adNetworkToLoad.isNotEmpty()){
                                    // Drops the network that just failed; the new head is the next
                                    // priority.
                                    adNetworkToLoad.removeFirst()
                                    if(adNetworkToLoad.isNotEmpty()){
                                        // Tries the next network with the same arguments and the
                                        // same outer callbacks, so success or final failure still
                                        // reaches the original caller.
                                        loadInterstitialRewardedRecursion(
                                            context = context,
                                            adUnitId = adUnitId,
                                            adPosition = adPosition,
                                            admobPriority = admobPriority,
                                            reload = reload,
                                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                            appLovinInterId = appLovinInterId,
                                            appLovinPriority = interstitialRewardedAdId,
                                            ironSourcePriority = ironSourcePriority,
                                            globalAdTarget = globalAdTarget,
                                            countryTargeting = countryTargeting,
                                            continentTargeting = continentTargeting,
                                            onAdLoaded = onAdLoaded,
                                            onAdFailed = onAdFailed,
                                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                            interstitialRewardedAdId = interstitialRewardedAdId,
                                            onAdClose = onAdClose,
                                            adNetwork = adNetworkToLoad[0]!!
                                        )
                                    }
                                    else{
                                        // Last network failed: state is reset so the next loadAd
                                        // rebuilds the list.
                                        count = 0
                                        canRequest = true
                                        _isAdLoading.value = false
                                        if(forShow){
                                            _forShow.value = false
                                            onAdClose(adUnitId,interstitialRewardedAdId,adPosition,false)
                                        }
                                        else{
                                            // it is the message from the last network that failed,
                                            // passed on to the caller.
                                            onAdFailed(it)
                                        }
                                    }
                                }
                            },
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            interstitialRewardedAdId = interstitialRewardedAdId,
                            onAdClose = onAdClose,
                        )
                    }
                    else{
                        onAdFailed("AdUnitId is Empty")
                    }
                }
                AdNetwork.APPLOVIN -> {
                    // AppLovin needs the shared enable flag. Without it, this network is skipped
                    // and the next one is tried.
                    if(isAppLovinIronSourceEnabled){
                        // AppLovin loads with appLovinInterId as its MAX unit id; adUnitId is used
                        // only for analytics and callbacks.
                        loadAppLovin(
                            context = context,
                            adUnitId = adUnitId,
                            adPosition = adPosition,
                            admobPriority = admobPriority,
                            reload = reload,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinInterId = appLovinInterId,
                            appLovinPriority = interstitialRewardedAdId,
                            ironSourcePriority = ironSourcePriority,
                            globalAdTarget = globalAdTarget,
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = {
                                Constant.customLogEvent("inter_re_ad_network_failed_${count}_${adNetwork.name.lowercase()}",adUnitId,adNetwork.name.lowercase())
                                count++
                                if(adNetworkToLoad.isNotEmpty()){
                                    // Same advance as in the AdMob branch: drop the failed head
                                    // and try the new head, or end the waterfall.
                                    adNetworkToLoad.removeFirst()
                                    if(adNetworkToLoad.isNotEmpty()){
                                        loadInterstitialRewardedRecursion(
                                            context = context,
                                            adUnitId = adUnitId,
                                            adPosition = adPosition,
                                            admobPriority = admobPriority,
                                            reload = reload,
                                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                            appLovinInterId = appLovinInterId,
                                            appLovinPriority = interstitialRewardedAdId,
                                            ironSourcePriority = ironSourcePriority,
                                            globalAdTarget = globalAdTarget,
                                            countryTargeting = countryTargeting,
                                            continentTargeting = continentTargeting,
                                            onAdLoaded = onAdLoaded,
                                            onAdFailed = onAdFailed,
                                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                            interstitialRewardedAdId = interstitialRewardedAdId,
                                            onAdClose = onAdClose,
                                            adNetwork = adNetworkToLoad[0]!!
                                        )
                                    }
                                    else{
                                        // List exhausted after an AppLovin failure: the counter
                                        // and gate are reset and loading stops before the caller
                                        // is told.
                                        count = 0
                                        canRequest = true
                                        _isAdLoading.value = false
                                        if(forShow){
                                            _forShow.value = false
                                            onAdClose(adUnitId,interstitialRewardedAdId,adPosition,false)
                                        }
                                        else{
                                            onAdFailed(it)
                                        }
                                    }
                                }
                            },
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            interstitialRewardedAdId = interstitialRewardedAdId,
                            onAdClose = onAdClose,
                        )
                    }
                    else{
                        // A skipped network still counts as an attempt, so count keeps matching
                        // the number of entries removed.
                        count++
                        adNetworkToLoad.removeFirst()
                        if(adNetworkToLoad.isNotEmpty()){
                            loadInterstitialRewardedRecursion(
                                context = context,
                                adUnitId = adUnitId,
                                adPosition = adPosition,
                                admobPriority = admobPriority,
                                reload = reload,
                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                appLovinInterId = appLovinInterId,
                                appLovinPriority = interstitialRewardedAdId,
                                ironSourcePriority = ironSourcePriority,
                                globalAdTarget = globalAdTarget,
                                countryTargeting = countryTargeting,
                                continentTargeting = continentTargeting,
                                onAdLoaded = onAdLoaded,
                                onAdFailed = onAdFailed,
                                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                interstitialRewardedAdId = interstitialRewardedAdId,
                                onAdClose = onAdClose,
                                adNetwork = adNetworkToLoad[0]!!
                            )
                        }
                        else{
                            // All remaining networks were skipped or failed, so the waterfall ends
                            // with the fixed not-enabled message rather than a network error.
                            count = 0
                            canRequest = true
                            _isAdLoading.value = false
                            if(forShow){
                                _forShow.value = false
                                onAdClose(adUnitId,interstitialRewardedAdId,adPosition,false)
                            }
                            else{
                                onAdFailed("AppLovin And Iron Source Ads are not Enabled.")
                            }
                        }
                    }
                }
                // IronSource uses the same shared enable flag as AppLovin; when it is off, this
                // network is skipped like AppLovin.
                AdNetwork.IRONSOURCE -> {
                    if(isAppLovinIronSourceEnabled) {
                        loadIronSource(
                            context = context,
                            adUnitId = adUnitId,
                            adPosition = adPosition,
                            admobPriority = admobPriority,
                            reload = reload,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinInterId = appLovinInterId,
                            appLovinPriority = interstitialRewardedAdId,
                            ironSourcePriority = ironSourcePriority,
                            globalAdTarget = globalAdTarget,
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = {
                                if(adNetworkToLoad.isNotEmpty()) {
                                    // Here the failure event and increment run inside the
                                    // non-empty check, whereas the AdMob and AppLovin wrappers run
                                    // them before it.
                                    Constant.customLogEvent("inter_re_ad_network_failed_${count}_${adNetwork.name.lowercase()}",adUnitId,adNetwork.name.lowercase())
                                    count++
                                    adNetworkToLoad.removeFirst()
                                    if (adNetworkToLoad.isNotEmpty()) {
                                        // Moves on to the next network after IronSource reported
                                        // its video unavailable.
                                        loadInterstitialRewardedRecursion(
                                            context = context,
                                            adUnitId = adUnitId,
                                            adPosition = adPosition,
                                            admobPriority = admobPriority,
                                            reload = reload,
                                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                            appLovinInterId = appLovinInterId,
                                            appLovinPriority = interstitialRewardedAdId,
                                            ironSourcePriority = ironSourcePriority,
                                            globalAdTarget = globalAdTarget,
                                            countryTargeting = countryTargeting,
                                            continentTargeting = continentTargeting,
                                            onAdLoaded = onAdLoaded,
                                            onAdFailed = onAdFailed,
                                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                            interstitialRewardedAdId = interstitialRewardedAdId,
                                            onAdClose = onAdClose,
                                            adNetwork = adNetworkToLoad[0]!!
                                        )
                                    } else {
                                        // End of the list after an IronSource failure: reset, then
                                        // close a waiting show or pass the error on.
                                        count = 0
                                        canRequest = true
                                        _isAdLoading.value = false
                                        if (forShow) {
                                            _forShow.value = false
                                            onAdClose(
                                                adUnitId,
                                                interstitialRewardedAdId,
                                                adPosition,
                                                false
                                            )
                                        } else {
                                            onAdFailed(it)
                                        }
                                    }
                                }
                            },
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            interstitialRewardedAdId = interstitialRewardedAdId,
                            onAdClose = onAdClose,
                        )
                    }
                    else{
                        // Disabled IronSource is skipped and counted exactly like a disabled
                        // AppLovin.
                        count++
                        adNetworkToLoad.removeFirst()
                        if(adNetworkToLoad.isNotEmpty()){
                            loadInterstitialRewardedRecursion(
                                context = context,
                                adUnitId = adUnitId,
                                adPosition = adPosition,
                                admobPriority = admobPriority,
                                reload = reload,
                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                appLovinInterId = appLovinInterId,
                                appLovinPriority = interstitialRewardedAdId,
                                ironSourcePriority = ironSourcePriority,
                                globalAdTarget = globalAdTarget,
                                countryTargeting = countryTargeting,
                                continentTargeting = continentTargeting,
                                onAdLoaded = onAdLoaded,
                                onAdFailed = onAdFailed,
                                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                interstitialRewardedAdId = interstitialRewardedAdId,
                                onAdClose = onAdClose,
                                adNetwork = adNetworkToLoad[0]!!
                            )
                        }
                        else{
                            // Nothing left to try after skipping IronSource.
                            count = 0
                            canRequest = true
                            _isAdLoading.value = false
                            if(forShow){
                                _forShow.value = false
                                onAdClose(adUnitId,interstitialRewardedAdId,adPosition,false)
                            }
                            else{
                                onAdFailed("AppLovin And Iron Source Ads are not Enabled.")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The loaded AdMob ad, held from onAdLoaded until showAdMob hands it to show or a load fails;
     * while it is set, loadAdMob issues no new request.
     */
    private var interstitialRewardedAd: RewardedInterstitialAd? = null
    /**
     * Requests one AdMob rewarded interstitial with a default AdRequest. On success it stores the
     * ad, notifies, marks it ready and records the load time. On failure it clears the reference
     * and forwards the message to onAdFailed, which in the waterfall is the wrapper that advances
     * the list. The count and list checks after that run on values the wrapper has already
     * updated.
     */
    private fun loadAdMob(
        context: Context,
        adUnitId: String,
        adPosition :String,
        admobPriority :Int,
        reload :Boolean,
        isAppLovinIronSourceEnabled :Boolean,
        appLovinInterId :String,
        appLovinPriority :Int,
        ironSourcePriority :Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        interstitialRewardedAdId :Int,
        onAdClose: (String,Int,String,Boolean) -> Unit,
    ) {
        Log.i("InterRewarded_Priority", "InterstitialRewarded : start loading admob")
        // A stored AdMob ad ends the request here, like a load, with no callback. The reference
        // is cleared only after a show or a failed load.
        if (interstitialRewardedAd != null) { canRequest = true; _isAdLoading.value = false; return }

        val adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(context, adUnitId, adRequest, object : RewardedInterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                // The ad is stored before onAdLoaded runs, so a caller that shows straight from
                // that callback finds it in showAd.
                interstitialRewardedAd = ad
                onAdLoaded()
                _adReadyToShow.value = true
                // Starts the five-second window that showAdMob waits out.
                adLoadTime = System.currentTimeMillis()
                _isAdLoading.value = false
                Log.i("InterRewarded_Priority", "InterstitialRewarded : admob ad loaded")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing the reference lets the next loadAdMob send a new request instead of
                // returning early.
                interstitialRewardedAd = null
                Log.i("InterRewarded_Priority", "InterstitialRewarded : admob ad failed to load => ${error.message}")
                onAdFailed(error.message)
                // Evaluated after onAdFailed has already advanced the list and count. Example:
                // with three networks and AdMob failing first, count is 1 and two entries remain,
                // so 1 + 1 == 2 holds. With a single network the list is empty afterwards and the
                // test is false.
                if((count + 1) == adNetworkToLoad.size){
                    if (forShow) {
                        _forShow.value = false
                        onAdClose(adUnitId, interstitialRewardedAdId, adPosition, false)
                    }
                }
            }
        })
    }
    /**
     * Creates a MAX rewarded ad for appLovinInterId, attaches one listener for load, display and
     * reward events, and starts the load. The listener stays on the instance, so its display
     * events handle closing, failure reporting and optional reload after a show. Any Throwable
     * thrown while creating, wiring or loading is printed, and neither callback is called for it.
     */
    private fun loadAppLovin(
        context: Context,
        adUnitId: String,
        adPosition :String,
        admobPriority :Int,
        reload :Boolean,
        isAppLovinIronSourceEnabled :Boolean,
        appLovinInterId :String,
        appLovinPriority :Int,
        ironSourcePriority :Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        interstitialRewardedAdId :Int,
        onAdClose: (String,Int,String,Boolean) -> Unit,
    ) {
        Log.i("InterRewarded_Priority", "InterstitialRewarded : start loading applovin")
        if (this.maxRewardedAd != null) { canRequest = true; _isAdLoading.value = false; return }

        try {
            // getInstance takes the MAX unit id and the context.
            maxRewardedAd = MaxRewardedAd.getInstance(appLovinInterId, context)
            maxRewardedAd?.setListener(object : MaxRewardedAdListener {
                // Same order as AdMob: the caller is notified, then the ready flag and the load
                // time are set.
                override fun onAdLoaded(ad: MaxAd) {
                    onAdLoaded()
                    _adReadyToShow.value = true
                    adLoadTime = System.currentTimeMillis()
                    _isAdLoading.value = false
                    Log.i("InterRewarded_Priority", "InterstitialRewarded : applovin ad loaded")
                    Constant.customLogEvent("applovin_inter_re_ad_on_ad_loaded",adUnitId,"applovin")
                }

                // Inside this callback adUnitId is MAX's unit id parameter, not the method's
                // adUnitId, so the analytics event and onAdClose below receive the MAX id.
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    // Clearing the instance lets the next loadAppLovin create a new one instead of
                    // returning early.
                    maxRewardedAd = null
                    Log.i("InterRewarded_Priority", "InterstitialRewarded : applovin ad failed to load => ${error.message}")
                    Constant.customLogEvent("applovin_inter_re_ad_load_failed_${error.code}",adUnitId,"applovin")
                    // Forwarded as "code -> message" to the waterfall wrapper, which moves to the
                    // next network.
                    onAdFailed("${error.code} -> ${error.message}")
                    if((count + 1) == adNetworkToLoad.size){
                        if (forShow) {
                            _forShow.value = false
                            onAdClose(adUnitId, interstitialRewardedAdId, adPosition, false)
                        }
                    }
                }
                // Once the ad is on screen it is no longer ready, and any loading state is
                // cleared.
                override fun onAdDisplayed(ad: MaxAd) {
                    _isAdLoading.value = false
                    _adReadyToShow.value = false
                    Constant.customLogEvent("applovin_inter_re_ad_on_ad_displayed",adUnitId,"applovin")
                }

                // Reports a finished show with true and a fixed key in place of a unit id.
                // showAppLovin has already cleared maxRewardedAd, so a reload here passes the
                // early-return check and creates a new instance. That reload calls loadAppLovin
                // directly and bypasses the waterfall and canRequest.
                override fun onAdHidden(ad: MaxAd) {
                    _isLoading.value = false
                    _isAdLoading.value = false
                    onAdClose(
                        "AppLovin Ad Key",
                        interstitialRewardedAdId,
                        adPosition,
                        true
                    )
                    Constant.customLogEvent("applovin_inter_re_ad_on_ad_hidden",adUnitId,"applovin")
                    if (reload) {
                        // The reload still depends on the enable flag; otherwise the caller gets a
                        // failure message.
                        if (isAppLovinIronSourceEnabled) {
                            loadAppLovin(
                                context = context,
                                adUnitId = adUnitId,
                                adPosition = adPosition,
                                admobPriority = admobPriority,
                                reload = reload,
                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                appLovinInterId = appLovinInterId,
                                appLovinPriority = interstitialRewardedAdId,
                                ironSourcePriority = ironSourcePriority,
                                globalAdTarget = globalAdTarget,
                                countryTargeting = countryTargeting,
                                continentTargeting = continentTargeting,
                                onAdLoaded = onAdLoaded,
                                onAdFailed = onAdFailed,
                                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                interstitialRewardedAdId = interstitialRewardedAdId,
                                onAdClose = onAdClose,
                            )
                        } else {
                            onAdFailed("App Lovin And Iron Source is Not Enabled.")
                        }
                    }
                }

                // A click ends the loading indicator that showAd raised.
                override fun onAdClicked(ad: MaxAd) {
                    _isLoading.value = false
                    Constant.customLogEvent("applovin_inter_re_ad_on_ad_clicked",adUnitId,"applovin")
                }
                // A show failure clears readiness and informs the caller twice: once through
                // onAdFailedToShowFullScreenContent, then either by closing a waiting show or
                // through onAdFailed.
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    _isAdLoading.value = false
                    _adReadyToShow.value = false
                    onAdFailedToShowFullScreenContent()
                    if (forShow) {
                        _forShow.value = false
                        onAdClose(adUnitId, interstitialRewardedAdId, adPosition, false)
                    } else {
                        onAdFailed(error.message)
                    }
                    Constant.customLogEvent("applovin_inter_re_ad_show_fail_${error.code}",adUnitId,"applovin")
                }

                // The reward events are only logged here; showAd's onRewardedCallBack reaches only
                // the AdMob show.
                override fun onRewardedVideoStarted(p0: MaxAd) {
                    Constant.customLogEvent("applovin_inter_re_video_started",adUnitId,"applovin")
                }

                override fun onRewardedVideoCompleted(p0: MaxAd) {
                    Constant.customLogEvent("applovin_inter_re_video_completed",adUnitId,"applovin")
                }

                override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
                    Constant.customLogEvent("applovin_inter_re_user_rewarded",adUnitId,"applovin")
                }
            })

            // Starts the request; the outcome arrives only through the listener set above.
            maxRewardedAd?.loadAd()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    /**
     * Requests an IronSource rewarded video and installs the LevelPlay listener that reports
     * availability, display and close. IronSource is used through its static API, so the listener
     * set here replaces any listener set earlier and serves every later show. Availability counts
     * as a successful load and unavailability as a load failure, so both feed the same waterfall
     * callbacks.
     */
    private fun loadIronSource(
        context: Context,
        adUnitId: String,
        adPosition :String,
        admobPriority :Int,
        reload :Boolean,
        isAppLovinIronSourceEnabled :Boolean,
        appLovinInterId :String,
        appLovinPriority :Int,
        ironSourcePriority :Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        interstitialRewardedAdId :Int,
        onAdClose: (String,Int,String,Boolean) -> Unit
    ) {
        Log.i("InterRewarded_Priority", "InterstitialRewarded : start loading ironsource")
        // ironSourceAd is true from onAdAvailable until the video is unavailable, fails to show,
        // is clicked, rewarded or closed. While it is true, loadIronSource only reopens the gate.
        if(ironSourceAd) { canRequest = true; _isAdLoading.value = false; return }
        else{
            Log.i("InterRewarded_Priority", "InterstitialRewarded : start loading ironsource after condition")
        }
        // The request is issued before the listeners below are set; the result reaches whichever
        // LevelPlay listener is in place when it arrives.
        IronSource.loadRewardedVideo()

        IronSource.addImpressionDataListener(object : ImpressionDataListener {
            override fun onImpressionSuccess(impressionData: ImpressionData?) {
                Log.i("InterRewarded_Priority", "IronSource : onImpressionSuccess -> $impressionData")
            }
        })
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {

            // Availability counts as a load: the ad is marked held and ready and the load time is
            // recorded. A waiting show is also cleared here, which the other networks do not do on
            // load.
            override fun onAdAvailable(adInfo: AdInfo?) {
                ironSourceAd = true
                Log.i("InterRewarded_Priority", "IronSource : onAdAvailable -> ${adInfo}")
                onAdLoaded()
                _adReadyToShow.value = true
                _forShow.value = false
                adLoadTime = System.currentTimeMillis()
                _isAdLoading.value = false
                Constant.customLogEvent("ironsource_inter_re_ad_on_available",adUnitId,"ironsource")
            }

            // Unavailability goes to onAdFailed, which in the waterfall advances to the next
            // network.
            override fun onAdUnavailable() {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("InterRewarded_Priority", "IronSource : onAdUnavailable")
                onAdFailed("Ad Failed to Show")
                Constant.customLogEvent("ironsource_inter_re_ad_unavailable",adUnitId,"ironsource")
            }

            // Opening the ad ends its readiness, like AppLovin's displayed event.
            override fun onAdOpened(adInfo: AdInfo?) {
                _isAdLoading.value = false
                _adReadyToShow.value = false
                Log.i("InterRewarded_Priority", "IronSource : onAdOpened -> ${adInfo}")
                Constant.customLogEvent("ironsource_inter_re_ad_on_ad_opened",adUnitId,"ironsource")
            }

            // Clears ironSourceAd so the next loadIronSource sends a new request, then closes a
            // waiting show or reports the error text.
            override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
                _isAdLoading.value = false
                _adReadyToShow.value = false
                onAdFailedToShowFullScreenContent()
                ironSourceAd = false
                if (forShow) {
                    _forShow.value = false
                    onAdClose(adUnitId, interstitialRewardedAdId, adPosition, false)
                } else {
                    onAdFailed("$ironSourceError")
                }
                Log.i("InterRewarded_Priority", "IronSource : onAdShowFailed -> $ironSourceError")
                Constant.customLogEvent("ironsource_inter_re_ad_show_fail_${ironSourceError?.errorCode}",adUnitId,"ironsource")
            }

            // A click clears the held flag and the loading indicator.
            override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("InterRewarded_Priority", "IronSource : onAdClicked -> $placement")
                Constant.customLogEvent("ironsource_inter_re_ad_clicked",adUnitId,"ironsource")
            }

            // The reward is logged and ends the held state; it is not forwarded to showAd's
            // onRewardedCallBack.
            override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("InterRewarded_Priority", "IronSource : onAdRewarded -> $placement")
                Constant.customLogEvent("ironsource_inter_re_ad_rewarded",adUnitId,"ironsource")
            }

            // Reports a finished show with true and a fixed key. With reload set it calls
            // loadIronSource directly, outside the waterfall and canRequest, and the cleared flag
            // lets that call send a new request.
            override fun onAdClosed(adInfo: AdInfo?) {
                _isLoading.value = false
                ironSourceAd = false
                _isAdLoading.value = false
                Log.i("InterRewarded_Priority", "IronSource : onAdClosed -> $adInfo")
                onAdClose(
                    "Iron Source Ad Key",
                    interstitialRewardedAdId,
                    adPosition,
                    true
                )
                Constant.customLogEvent("ironsource_inter_re_on_ad_closed",adUnitId,"ironsource")
                if (reload) {
                    if (isAppLovinIronSourceEnabled) {
                        loadIronSource(
                            context = context,
                            adUnitId = adUnitId,
                            adPosition = adPosition,
                            admobPriority = admobPriority,
                            reload = reload,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinInterId = appLovinInterId,
                            appLovinPriority = interstitialRewardedAdId,
                            ironSourcePriority = ironSourcePriority,
                            globalAdTarget = globalAdTarget,
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = onAdFailed,
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            interstitialRewardedAdId = interstitialRewardedAdId,
                            onAdClose = onAdClose,
                        )
                    } else {
                        onAdFailed("App Lovin And Iron Source is Not Enabled.")
                    }
                }
            }
        })
    }


    /**
     * Shows whatever is ready, checked in a fixed order of AdMob, AppLovin, IronSource, regardless
     * of the load priorities. Each show method starts its own delayed coroutine and returns, so
     * this coroutine ends right after choosing. Only AdMob forwards a reward to
     * onRewardedCallBack. When nothing is ready, a waiting show is closed with false, otherwise
     * onAdFailed is called.
     */
    fun showAd(
        context: Activity,
        onRewardedCallBack: (Int, String) -> Unit,
        adPosition: String,
        interstitialRewardedAdId: Int,
        adUnitId: String,
        onAdFailed: (String) -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        Log.i("pppppp", "showAd: called")
        // Raised for the whole show attempt and cleared by the nothing-ready branch or by later
        // network events.
        _isLoading.value = true

        var showJob: Job? = null
        showJob = viewModelScope.launch {
            when {
                interstitialRewardedAd != null -> showAdMob(context, onRewardedCallBack)
                // AppLovin is chosen only when its instance reports isReady, not just when it
                // exists.
                maxRewardedAd?.isReady == true -> showAppLovin(context)
                // IronSource readiness is read from the SDK at this moment, not from ironSourceAd.
                IronSource.isRewardedVideoAvailable() -> showIronSource(context)
                else -> {
                    _isLoading.value = false
                    if (forShow) {
                        _forShow.value = false
                        onAdClose(adUnitId, interstitialRewardedAdId, adPosition, false)
                    } else {
                        onAdFailed("Ad is not ready to show.")
                    }
                    showJob?.cancel()
                }
            }
        }
    }

    // Each show waits until at least 5 seconds have passed since the ad was loaded.
    private fun showAdMob(
        activity: Activity,
        onRewarded: (Int, String) -> Unit
    ) {
        // Example: loaded 2000 ms ago gives a delay of 3000 ms; loaded 7000 ms ago gives
        // max(-2000, 0) = 0, so the ad shows at once.
        val elapsed = System.currentTimeMillis() - adLoadTime
        val delayMs = max(5000L - elapsed, 0L)
        viewModelScope.launch {
            delay(delayMs)
            // The reference is read after the delay, so nothing is shown if it was cleared in the
            // meantime.
            interstitialRewardedAd?.let { ad ->
                ad.show(
                    activity
                ) { rewardItem ->
                    Log.i("InterRewarded_Priority", "InterstitialRewarded : show getType => ${rewardItem.type} getAmount => ${rewardItem.amount}")
                   // The reward amount and type from AdMob go to showAd's onRewardedCallBack.
                   onRewarded(rewardItem.amount, rewardItem.type)
                }
                // Cleared right after show is called, so the next loadAdMob sends a new request.
                interstitialRewardedAd = null
                _adReadyToShow.value = false
                _isAdLoading.value = false
            }

        }
    }
    /**
     * Waits out the same five-second window, then checks isReady again before showing, because the
     * ad can stop being ready during the wait.
     */
    private fun showAppLovin(
        activity: Activity,
    ) {
        val elapsed = System.currentTimeMillis() - adLoadTime
        val delayMs = max(5000L - elapsed, 0L)
        viewModelScope.launch {
            delay(delayMs)
            if (maxRewardedAd?.isReady == true) {
                maxRewardedAd?.showAd(activity)
                // Cleared after showAd so that the reload in onAdHidden and any later loadAppLovin
                // create a new instance.
                maxRewardedAd = null
                _adReadyToShow.value = false
                _isAdLoading.value = false
            }
        }
    }
    /**
     * Waits out the five-second window, then shows only if the SDK still reports a video
     * available. No state changes here; the listener events in loadIronSource reset the flags.
     */
    private fun showIronSource(
        activity: Activity,
    ) {
        val elapsed = System.currentTimeMillis() - adLoadTime
        val delayMs = max(5000L - elapsed, 0L)
        viewModelScope.launch {
            delay(delayMs)
            if (IronSource.isRewardedVideoAvailable()) {
                IronSource.showRewardedVideo()
            }
        }
    }

    /**
     * Direct override of the loading flag; the waterfall state (canRequest, list, count) is left
     * untouched.
     */
    fun setAdLoading(isLoading: Boolean) {
        _isAdLoading.value = isLoading
    }
    /**
     * Marks a show as waiting. Call it before loadAd so that a waterfall with no ad ends in
     * onAdClose with false instead of onAdFailed.
     */
    fun setForShow(){
        _forShow.value = true
    }

}
