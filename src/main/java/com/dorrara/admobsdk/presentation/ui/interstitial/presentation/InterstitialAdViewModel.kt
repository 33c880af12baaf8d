/*
 * Loads and shows interstitial ads for named ad positions from AdMob, AppLovin MAX and IronSource,
 * trying the networks of a list built from three priorities one after another until one loads.
 * loadAd builds the list, closes canRequest for the position and hands the list head to
 * loadInterstitialRecursion. That method routes to a per-network gate and then to loadAdMob,
 * loadAppLovin or loadIronSource, wrapping onAdFailed so each failure drops the list head and
 * recurses with the next network. Loaded ads sit in per-position caches that also make repeat
 * loads return early, and showAd, showAppLovin and showIronSource read those caches. When the list
 * runs out, canRequest reopens and the caller gets onAdFailed, or onAdClose with false if
 * setForShow marked the position.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork
import com.dorrara.admobsdk.utils.Constant
import com.dorrara.admobsdk.utils.adnetwork.getAdNetworksToLoadList

import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every map here is keyed by the caller's adPosition string, so several positions can hold ads at
 * once; a position with no entry reads as null, which the checks below treat as not cached, not
 * ready or not marked.
 */
class InterstitialAdViewModel : ViewModel() {
    /**
     * Set from System.currentTimeMillis in the IronSource onAdReady handler, so it records when
     * the most recent IronSource ad of any position became ready.
     */
    internal var adLoadTime: Long = 0
    /**
     * A non-null entry makes loadAdMob return early without a request, and showAdMob hands the
     * entry to showAdMob1. No method in this class stores into it; the AdMob load callback and
     * showAdMob1 are both given this view model.
     */
    val interstitialAdCache: MutableMap<String, InterstitialAd?> = mutableMapOf()
    /**
     * Holds the MaxInterstitialAd that loadAppLovin builds for a position. The entry is stored
     * before its load finishes, so any non-null entry, loaded or not, makes later loadAppLovin
     * calls for that position return early; showAppLovin shows from it.
     */
    val adAppLovinCache: MutableMap<String, MaxInterstitialAd?> = mutableMapOf()
    /**
     * IronSource state per position: true after onAdReady; false once the ad is clicked, opened,
     * shown or fails to show; null after a load failure or a close. Only true makes loadIronSource
     * return early, and false or null both let a new load start.
     */
    val adIronSourceCache: MutableMap<String, Boolean?> = mutableMapOf()
    /**
     * Per-position counter raised by incrementAdCounter, lowered by one on an IronSource load
     * failure while it is above interstitialCounter, and reset to 0 when an IronSource ad closes.
     */
    val adCounter: MutableMap<String, Int> = mutableMapOf()

    /**
     * Compose state, so UI that reads isLoading recomposes on change. showAd sets it true; it goes
     * false when a load walk runs out of networks or an IronSource ad opens, closes, shows or
     * fails to show.
     */
    var _isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Gate per position: true lets loadAd start a new walk. loadAd sets it false as a walk starts;
     * it goes back to true when a loader finds a cached ad, when IronSource reports ready, or when
     * the walk runs out of networks.
     */
    internal var canRequest = mutableMapOf<String, Boolean>()
    /**
     * Set by setForShow. When a load ends with no ad, a true entry is cleared and onAdClose is
     * called with false in place of onAdFailed; an IronSource show failure also clears it.
     */
    internal var _forShow = mutableMapOf<String, Boolean>()
    /**
     * Set true by the IronSource onAdReady handler and false by its onAdLoadFailed handler; read
     * through adReadyToShow.
     */
    internal var _adReadyToShow = mutableStateOf(false)
    var isAdLoaded = mutableMapOf<String, Boolean>()
    /**
     * These getters read the Compose states, so reading them inside a composable subscribes it to
     * later changes.
     */
    val adReadyToShow: Boolean get() = _adReadyToShow.value
    val isLoading: Boolean get() = _isLoading.value
    /**
     * The count is a single field shared by every position. A loadAd call that starts a walk
     * resets count for all of them, and keeps that walk's list per position.
     */
    private var adNetworkToLoad = arrayListOf<AdNetwork>()
    /**
     * Holds the list object that each walk mutates. loadInterstitialRecursion prefers this entry
     * and falls back to the shared adNetworkToLoad field only when the position has none.
     */
    private val adNetworksByPosition = mutableMapOf<String, ArrayList<AdNetwork>>()
    private var count = 0
    /**
     * The flag lives in the companion, so it is shared by every instance of this view model in the
     * process: the IronSource impression listener is registered once, with the adUnitId of the
     * first loadIronSource call that reaches it.
     */
    private companion object {
        private var impressionListenerAdded = false
    }
    init {
        Log.i("Inter_ViewModel", "init Interstitial Ad")
    }

    /**
     * Entry point for a load. A call made while the position's walk is still running (canRequest
     * false) is dropped with no callback at all. With an empty network list nothing is requested
     * and the result goes straight out: onAdClose with false if setForShow marked the position,
     * otherwise onAdFailed with an empty message.
     */
    fun loadAd(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        interstitialCounter: Int,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        // Registers an unseen position as open so its first call can start a walk; an existing
        // entry, true or false, is kept as it is.
        canRequest.getOrPut(adPosition) { true }
        // Rebuilt on every call from the three priorities, even when the walk below does not
        // start, so the shared field always holds the list of the latest call.
        adNetworkToLoad = getAdNetworksToLoadList(
            admobPriority,
            appLovinPriority,
            ironSourcePriority
        )
        if (adNetworkToLoad.isNotEmpty()) {
            if (canRequest[adPosition] == true) {
                // count is the attempt index in the logged event names, so this walk's first
                // request is logged as inter_ad_network_request_0 followed by the network name.
                count = 0
                // Stores the same list object the field holds, so removeFirst in the failure
                // handlers shortens both until a later loadAd assigns a new list to the field.
                adNetworksByPosition[adPosition] = adNetworkToLoad
                // Closed before the first request, so a second loadAd for this position during the
                // walk does nothing until the gate reopens.
                canRequest[adPosition] = false
                loadInterstitialRecursion(
                    context = context,
                    networkName = adNetworkToLoad[0],
                    adUnitId = adUnitId,
                    interstitialAdId = interstitialAdId,
                    appLovinInterId = appLovinInterId,
                    admobPriority = admobPriority,
                    appLovinPriority = appLovinPriority,
                    ironSourcePriority = ironSourcePriority,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    adPosition = adPosition,
                    reload = reload,
                    preload = preload,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    onAdClose = onAdClose,
                    interstitialCounter = interstitialCounter,
                    myOnAdClose = myOnAdClose
                )
            }
        } else {
            // Same report as an exhausted walk, but _isLoading, canRequest and count are left as
            // they are, since no walk was started.
            if (_forShow.get(
                    adPosition
                ) == true
            ) {
                _forShow[adPosition] = false
                onAdClose.invoke(
                    adUnitId,
                    interstitialAdId,
                    adPosition,
                    false
                )
            } else {
                onAdFailed.invoke("")
            }
        }
    }

    /** Loads from the first network in the priority list and falls through to the next one on failure. */
    fun loadInterstitialRecursion(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        interstitialCounter: Int,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit,
        networkName: AdNetwork
    ) {
        // This local list shadows the field, so a walk on one position keeps its own remaining
        // networks even when another position's loadAd replaces the field.
        val adNetworkToLoad = adNetworksByPosition[adPosition] ?: this.adNetworkToLoad
        Log.i("InterstitialAd_Priority", "list: ${adNetworkToLoad}")
        // If the list is already empty, the else branch ends the walk in the same way as the
        // failure handlers, but passes a message to onAdFailed.
        if (adNetworkToLoad.isNotEmpty()) {
            // Logs the request with count as the attempt index, for example
            // inter_ad_network_request_1_applovin when AppLovin is the second network tried.
            Constant.customLogEvent(
                eventName = "inter_ad_network_request_${count}_${networkName.name.lowercase()}",
                adUnitId = adUnitId,
                adNetwork = networkName.name.lowercase(Locale.ROOT)
            )
            // Each branch gives its loader a wrapped onAdFailed. The wrapper ignores the message
            // it receives, so gate messages such as "Ad Unit Id is Empty." never reach the caller,
            // and a load that succeeds never enters it, leaving the list and count as they were.
            when (networkName) {
                AdNetwork.ADMOB -> {
                    loadAdmobPriorityInterstitial(
                        context = context,
                        adUnitId = adUnitId,
                        interstitialAdId = interstitialAdId,
                        adPosition = adPosition,
                        admobPriority = admobPriority,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinInterId = appLovinInterId,
                        appLovinPriority = appLovinPriority,
                        ironSourcePriority = ironSourcePriority,
                        interstitialCounter = interstitialCounter,
                        reload = reload,
                        preload = preload,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = {
                            Constant.customLogEvent(
                                eventName = "inter_ad_network_failed_${count}_${networkName.name.lowercase()}",
                                adUnitId = adUnitId,
                                adNetwork = networkName.name.lowercase(Locale.ROOT)
                            )
                            count += 1
                            if (adNetworkToLoad.isNotEmpty()) {
                                // Drops the network that just failed, making the next one the
                                // head. Trace with [ADMOB, APPLOVIN, IRONSOURCE]: AdMob fails,
                                // inter_ad_network_failed_0_admob is logged, count becomes 1, the
                                // list becomes [APPLOVIN, IRONSOURCE], and the recursion logs
                                // inter_ad_network_request_1_applovin.
                                adNetworkToLoad.removeFirst()
                                Log.i(
                                    "InterstitialAd_Priority",
                                    "admob failed now list is: ${adNetworkToLoad.toString()}"
                                )
                                if (adNetworkToLoad.isNotEmpty()) {
                                    // Passes the caller's onAdFailed, not this wrapper, so each
                                    // level builds a fresh wrapper around the same final handler
                                    // and the caller hears about failure once, at the end.
                                    loadInterstitialRecursion(
                                        context = context,
                                        adUnitId = adUnitId,
                                        interstitialAdId = interstitialAdId,
                                        appLovinInterId = appLovinInterId,
                                        admobPriority = admobPriority,
                                        appLovinPriority = appLovinPriority,
                                        ironSourcePriority = ironSourcePriority,
                                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                        adPosition = adPosition,
                                        reload = reload,
                                        preload = preload,
                                        onAdLoaded = onAdLoaded,
                                        onAdFailed = onAdFailed,
                                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                        onAdClose = onAdClose,
                                        interstitialCounter = interstitialCounter,
                                        networkName = adNetworkToLoad[0],
                                        myOnAdClose = myOnAdClose
                                    )
                                } else {
                                    // Last network failed: count, the loading flag and the gate
                                    // are reset before reporting, so a callback that calls loadAd
                                    // again for this position can start a new walk at once.
                                    count = 0
                                    _isLoading.value = false
                                    canRequest[adPosition] = true
                                    // The report goes to only one of two callbacks, chosen by the
                                    // setForShow mark: onAdClose with false when marked, clearing
                                    // the mark, otherwise onAdFailed with an empty message.
                                    if (_forShow.get(
                                            adPosition
                                        ) == true
                                    ) {
                                        _forShow[adPosition] = false
                                        onAdClose.invoke(
                                            adUnitId,
                                            interstitialAdId,
                                            adPosition,
                                            false
                                        )
                                    } else {
                                        onAdFailed.invoke("")
                                    }
                                }
                            } else {
                                // Reached only if the list was already empty when the wrapper ran;
                                // it ends the walk with the same resets and the same choice of
                                // report as the branch above.
                                count = 0
                                canRequest[adPosition] = true
                                _isLoading.value = false
                                if (_forShow.get(
                                        adPosition
                                    ) == true
                                ) {
                                    _forShow[adPosition] = false
                                    onAdClose.invoke(
                                        adUnitId,
                                        interstitialAdId,
                                        adPosition,
                                        false
                                    )
                                } else {
                                    onAdFailed.invoke("")
                                }
                            }

                        },
                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                        onAdClose = onAdClose,
                        myOnAdClose = myOnAdClose
                    )
                }

                // Same fall-through as the AdMob branch; only the network name in the logged
                // events and the log text differ.
                AdNetwork.APPLOVIN -> {
                    loadApplovinPriorityInterstitial(
                        context = context,
                        adUnitId = adUnitId,
                        interstitialAdId = interstitialAdId,
                        adPosition = adPosition,
                        admobPriority = admobPriority,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinInterId = appLovinInterId,
                        appLovinPriority = appLovinPriority,
                        ironSourcePriority = ironSourcePriority,
                        interstitialCounter = interstitialCounter,
                        reload = reload,
                        preload = preload,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = {
                            Constant.customLogEvent(
                                eventName = "inter_ad_network_failed_${count}_${networkName.name.lowercase()}",
                                adUnitId = adUnitId,
                                adNetwork = networkName.name.lowercase(Locale.ROOT)
                            )
                            count += 1
                            if (adNetworkToLoad.isNotEmpty()) {
                                // With [APPLOVIN, IRONSOURCE] this leaves [IRONSOURCE], and the
                                // recursion below requests IronSource with the next attempt index.
                                adNetworkToLoad.removeFirst()
                                Log.i(
                                    "InterstitialAd_Priority",
                                    "applovin failed now list is: ${adNetworkToLoad.toString()}"
                                )
                                if (adNetworkToLoad.isNotEmpty()) {
                                    loadInterstitialRecursion(
                                        context = context,
                                        adUnitId = adUnitId,
                                        interstitialAdId = interstitialAdId,
                                        appLovinInterId = appLovinInterId,
                                        admobPriority = admobPriority,
                                        appLovinPriority = appLovinPriority,
                                        ironSourcePriority = ironSourcePriority,
                                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                        adPosition = adPosition,
                                        reload = reload,
                                        preload = preload,
                                        onAdLoaded = onAdLoaded,
                                        onAdFailed = onAdFailed,
                                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                        onAdClose = onAdClose,
                                        interstitialCounter = interstitialCounter,
                                        networkName = adNetworkToLoad[0],
                                        myOnAdClose = myOnAdClose
                                    )
                                } else {
                                    // Same ending as the AdMob branch; none of these three resets
                                    // is read before the report below, so their order does not
                                    // matter.
                                    _isLoading.value = false
                                    count = 0
                                    canRequest[adPosition] = true
                                    if (_forShow.get(
                                            adPosition
                                        ) == true
                                    ) {
                                        _forShow[adPosition] = false
                                        onAdClose.invoke(
                                            adUnitId,
                                            interstitialAdId,
                                            adPosition,
                                            false
                                        )
                                    } else {
                                        onAdFailed.invoke("")
                                    }
                                }
                            } else {
                                _isLoading.value = false
                                count = 0
                                canRequest[adPosition] = true
                                if (_forShow.get(
                                        adPosition
                                    ) == true
                                ) {
                                    _forShow[adPosition] = false
                                    onAdClose.invoke(
                                        adUnitId,
                                        interstitialAdId,
                                        adPosition,
                                        false
                                    )
                                } else {
                                    onAdFailed.invoke("")
                                }
                            }
                        },
                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                        onAdClose = onAdClose,
                        myOnAdClose = myOnAdClose
                    )
                }

                // The wrapper here runs either when the enabled check in
                // loadIronSourcePriorityInterstitial fails or when the LevelPlay listener reports
                // onAdLoadFailed.
                AdNetwork.IRONSOURCE -> {
                    loadIronSourcePriorityInterstitial(
                        context = context,
                        adUnitId = adUnitId,
                        interstitialAdId = interstitialAdId,
                        adPosition = adPosition,
                        admobPriority = admobPriority,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinInterId = appLovinInterId,
                        appLovinPriority = appLovinPriority,
                        ironSourcePriority = ironSourcePriority,
                        interstitialCounter = interstitialCounter,
                        reload = reload,
                        preload = preload,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = {
                            Constant.customLogEvent(
                                eventName = "inter_ad_network_failed_${count}_${networkName.name.lowercase()}",
                                adUnitId = adUnitId,
                                adNetwork = networkName.name.lowercase(Locale.ROOT)
                            )
                            count += 1
                            if (adNetworkToLoad.isNotEmpty()) {
                                adNetworkToLoad.removeFirst()
                                Log.i(
                                    "InterstitialAd_Priority",
                                    "ironsource failed now list is: ${adNetworkToLoad.toString()}"
                                )
                                // IronSource is often the last entry, in which case this test
                                // fails and the walk ends in the else branch below.
                                if (adNetworkToLoad.isNotEmpty()) {
                                    loadInterstitialRecursion(
                                        context = context,
                                        adUnitId = adUnitId,
                                        interstitialAdId = interstitialAdId,
                                        appLovinInterId = appLovinInterId,
                                        admobPriority = admobPriority,
                                        appLovinPriority = appLovinPriority,
                                        ironSourcePriority = ironSourcePriority,
                                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                        adPosition = adPosition,
                                        reload = reload,
                                        preload = preload,
                                        onAdLoaded = onAdLoaded,
                                        onAdFailed = onAdFailed,
                                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                        onAdClose = onAdClose,
                                        interstitialCounter = interstitialCounter,
                                        networkName = adNetworkToLoad[0],
                                        myOnAdClose = myOnAdClose
                                    )
                                } else {
                                    _isLoading.value = false
                                    count = 0
                                    canRequest[adPosition] = true
                                    if (_forShow.get(
                                            adPosition
                                        ) == true
                                    ) {
                                        _forShow[adPosition] = false
                                        onAdClose.invoke(
                                            adUnitId,
                                            interstitialAdId,
                                            adPosition,
                                            false
                                        )
                                    } else {
                                        onAdFailed.invoke("")
                                    }
                                }
                            } else {
                                _isLoading.value = false
                                count = 0
                                canRequest[adPosition] = true
                                if (_forShow.get(
                                        adPosition
                                    ) == true
                                ) {
                                    _forShow[adPosition] = false
                                    onAdClose.invoke(
                                        adUnitId,
                                        interstitialAdId,
                                        adPosition,
                                        false
                                    )
                                } else {
                                    onAdFailed.invoke("")
                                }
                            }
                        },
                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                        onAdClose = onAdClose,
                        myOnAdClose = myOnAdClose
                    )
                }
            }
        } else {
            // Ends the walk like an exhausted list; this is the only path in the walk that hands
            // onAdFailed a non-empty message.
            _isLoading.value = false
            count = 0
            canRequest[adPosition] = true
            if (_forShow.get(
                    adPosition
                ) == true
            ) {
                _forShow[adPosition] = false
                onAdClose.invoke(
                    adUnitId,
                    interstitialAdId,
                    adPosition,
                    false
                )
            } else {
                onAdFailed.invoke("Ad Network to Load Ad is Empty.")
            }
        }
    }

    /**
     * Gate for AdMob: an empty adUnitId counts as a failure, so the walk moves to the next network
     * without sending a request.
     */
    fun loadAdmobPriorityInterstitial(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        interstitialCounter: Int,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        if (adUnitId.isNotEmpty()) loadAdMob(
            context = context,
            adUnitId = adUnitId,
            interstitialAdId = interstitialAdId,
            appLovinInterId = appLovinInterId,
            admobPriority = admobPriority,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            adPosition = adPosition,
            preload = preload,
            reload = reload,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdFailed,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
            onAdClose = onAdClose,
            myOnAdClose = myOnAdClose,
            interstitialCounter = interstitialCounter
        )
        else onAdFailed.invoke(
            "Ad Unit Id is Empty."
        )
    }

    /**
     * Gate for AppLovin: one flag, isAppLovinIronSourceEnabled, covers both AppLovin and
     * IronSource; when it is false the failure handler runs at once and the walk moves on.
     */
    fun loadApplovinPriorityInterstitial(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        interstitialCounter: Int,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        if (isAppLovinIronSourceEnabled) loadAppLovin(
            context = context,
            adUnitId = adUnitId,
            interstitialAdId = interstitialAdId,
            appLovinInterId = appLovinInterId,
            admobPriority = admobPriority,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            adPosition = adPosition,
            reload = reload,
            preload = preload,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdFailed,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
            onAdClose = onAdClose,
            myOnAdClose = myOnAdClose,
            interstitialCounter = interstitialCounter
        )
        else onAdFailed.invoke(
            "App Lovin and Iron Source is Not Enabled."
        )
    }

    /**
     * Gate for IronSource, using the same shared flag; onAdFailed is passed on under the name
     * onAdFailedToLoad.
     */
    fun loadIronSourcePriorityInterstitial(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        interstitialCounter: Int,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        if (isAppLovinIronSourceEnabled) loadIronSource(
            context = context,
            adUnitId = adUnitId,
            interstitialAdId = interstitialAdId,
            adPosition = adPosition,
            admobPriority = admobPriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            appLovinInterId = appLovinInterId,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            interstitialCounter = interstitialCounter,
            reload = reload,
            preload = preload,
            onAdLoaded = onAdLoaded,
            onAdFailedToLoad = onAdFailed,
            onAdClose = onAdClose,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
            myOnAdClose = myOnAdClose
        )
        else onAdFailed.invoke(
            "App Lovin and Iron Source is Not Enabled."
        )
    }

    /**
     * Requests an AdMob interstitial unless one is already cached for the position. On a cache hit
     * it only reopens canRequest and returns, calling neither onAdLoaded nor onAdFailed, so the
     * walk stops there with the cached ad kept for showing.
     */
    private fun loadAdMob(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        appLovinInterId: String,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        adPosition: String,
        preload: Boolean,
        reload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit,
        interstitialCounter: Int,
    ) {
        Log.i("pppppp", "TEST START loading ad adUnit: $adUnitId & ID: ${interstitialAdId}")
        if (interstitialAdCache[adPosition] != null) {
            canRequest[adPosition] = true
            Log.i("pppppp", "admob inter ad already loaded so return  postion: $adPosition")
            return
        }
        Log.i("pppppp", "admob inter ad request postion: $adPosition")

        // The load is asynchronous; its outcome goes to InterstitialAdMobLoadCallback, which is
        // given this view model, the position and all the load arguments and callbacks, including
        // the walk's wrapped onAdFailed.
        InterstitialAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            InterstitialAdMobLoadCallback(
                this,
                adPosition,
                onAdFailed,
                interstitialCounter,
                adUnitId,
                interstitialAdId,
                onAdLoaded,
                onAdClose,
                reload,
                context,
                admobPriority,
                isAppLovinIronSourceEnabled,
                appLovinInterId,
                appLovinPriority,
                ironSourcePriority,
                preload,
                onAdFailedToShowFullScreenContent,
                myOnAdClose
            )
        )
    }

    /**
     * Builds a MaxInterstitialAd for the position, attaches its listeners and starts its load.
     * Because the instance is cached before loading, any later call for the position returns early
     * whether that load succeeds or not, until the entry is set back to null.
     */
    private fun loadAppLovin(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        appLovinInterId: String,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        adPosition: String,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit,
        interstitialCounter: Int,
    ) {
        if (adAppLovinCache[adPosition] != null) {
            canRequest[adPosition] = true
            return
        }
        runCatching {
            adAppLovinCache[adPosition] = MaxInterstitialAd(
                appLovinInterId,
                context
            )
            // The listener is attached before loadAd so the load result reaches
            // InterstitialAdAppLovinListener, which is given this view model and every load
            // argument and callback.
            adAppLovinCache[adPosition]?.setListener(
                InterstitialAdAppLovinListener(
                    onAdLoaded,
                    this,
                    adPosition,
                    adUnitId,
                    myOnAdClose,
                    appLovinInterId,
                    interstitialAdId,
                    reload,
                    context,
                    admobPriority,
                    isAppLovinIronSourceEnabled,
                    appLovinPriority,
                    ironSourcePriority,
                    interstitialCounter,
                    preload,
                    onAdFailed,
                    onAdFailedToShowFullScreenContent,
                    onAdClose
                )
            )
            // The revenue listener receives only the AdMob adUnitId.
            adAppLovinCache[adPosition]?.setRevenueListener(
                InterstitialAdAppLovinRevenueListener(
                    adUnitId
                )
            )
            adAppLovinCache[adPosition]?.loadAd()
        }.onFailure {
            // A thrown exception is only printed: no callback runs, so the walk does not move on
            // and canRequest for the position stays false.
            it.printStackTrace()
        }
    }

    /**
     * Starts an IronSource interstitial load unless one is ready for the position. IronSource
     * holds a single interstitial listener, so the one set here replaces any earlier one and ties
     * every later event to this call's position and callbacks.
     */
    private fun loadIronSource(
        context: Context,
        adUnitId: String,
        interstitialAdId: Int,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        interstitialCounter: Int,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        myOnAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        if (adIronSourceCache[adPosition] == true) {
            canRequest[adPosition] = true
            return
        }
        // IronSource.loadInterstitial takes no position; the position exists only in the listener
        // below.
        IronSource.loadInterstitial()
        // Guarded by the companion flag, so only the first call in the process registers an
        // impression listener.
        if (!impressionListenerAdded) {
            impressionListenerAdded = true
            IronSource.addImpressionDataListener(InterstitialAdViewModelLoadIronSource1(adUnitId = adUnitId))
        }
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            // Marks the position ready, reopens its gate and reports success through onAdLoaded.
            override fun onAdReady(adInfo: AdInfo) {
                adIronSourceCache[adPosition] = true
                canRequest[adPosition] = true
                onAdLoaded.invoke()
                _adReadyToShow.value = true
                adLoadTime = System.currentTimeMillis()
                adIronSourceCache[adPosition] = adIronSourceCache[adPosition]
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_on_ad_ready",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdReady:")
            }

            // When IronSource is the network being tried, this handler is what moves the walk
            // forward, because onAdFailedToLoad is the walk's wrapper.
            override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
                _adReadyToShow.value = false
                onAdFailedToLoad.invoke(ironSourceError?.errorMessage ?: "Ad Failed to Load")
                adIronSourceCache[adPosition] = null
                // Example: with interstitialCounter 3, a counter of 5 drops to 4; a counter of 3
                // or less, or a new position that getOrPut starts at 0, is left alone.
                if (adCounter.getOrPut(adPosition) { 0 } > interstitialCounter) {
                    adCounter[adPosition] = adCounter[adPosition]?.minus(1) ?: 1
                }
                onAdFailedToLoad.invoke(ironSourceError?.errorMessage.toString())
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_load_failed_${ironSourceError?.errorCode}",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdLoadFailed:")
            }

            override fun onAdClicked(adInfo: AdInfo) {
                // A clicked ad is spent, so false here keeps loadIronSource from returning early
                // on the next load.
                adIronSourceCache[adPosition] = false
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_on_ad_clicked",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdClicked:")
            }

            override fun onAdOpened(adInfo: AdInfo) {
                // Opening clears the _isLoading flag raised by showAd and marks the ad spent.
                _isLoading.value = false
                adIronSourceCache[adPosition] = false
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_on_ad_opened",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdOpened:")
            }

            override fun onAdClosed(adInfo: AdInfo) {
                // Clears the global showing flag, the ready entry and the counter, reports a
                // finished show through myOnAdClose with true, then reloads if reload is set.
                RemoteConfig.IS_INTERSTIAL_SHOWOING = false
                _isLoading.value = false
                adIronSourceCache[adPosition] = null
                // The check comes right after the null assignment, so the counter is reset to 0 on
                // every close.
                if (adIronSourceCache[adPosition] == null) adCounter[adPosition] = 0
                // myOnAdClose here is this method's parameter, which shadows the class property of
                // the same name.
                myOnAdClose?.invoke("IronSource Ad", interstitialAdId, adPosition, true)
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_on_ad_closed",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                // The reload goes through loadAd, so it only starts when canRequest is true for
                // the position; onAdReady set it true before this ad was shown.
                if (reload) this@InterstitialAdViewModel.loadAd(
                    context = context,
                    adUnitId = adUnitId,
                    interstitialAdId = interstitialAdId,
                    adPosition = adPosition,
                    admobPriority = admobPriority,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    appLovinInterId = appLovinInterId,
                    appLovinPriority = appLovinPriority,
                    ironSourcePriority = ironSourcePriority,
                    interstitialCounter = interstitialCounter,
                    reload = reload,
                    preload = preload,
                    onAdLoaded = onAdLoaded,
                    onAdFailed = onAdFailedToLoad,
                    onAdClose = onAdClose,
                    myOnAdClose = myOnAdClose,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdClosed:")
            }

            override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo) {
                // A failed show clears the setForShow mark and reports through myOnAdClose with
                // false; onAdClose is not called here.
                _isLoading.value = false
                adIronSourceCache[adPosition] = false
                RemoteConfig.IS_INTERSTIAL_SHOWOING = false
                _forShow[adPosition] = false
                myOnAdClose?.invoke("IronSource Ad", interstitialAdId, adPosition, false)
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_show_failed_${ironSourceError?.errorCode}",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdShowFailed:")
            }

            override fun onAdShowSucceeded(adInfo: AdInfo) {
                _isLoading.value = false
                // Sets RemoteConfig.IS_INTERSTIAL_SHOWOING true; onAdClosed and onAdShowFailed set
                // it back to false.
                RemoteConfig.IS_INTERSTIAL_SHOWOING = true
                adIronSourceCache[adPosition] = false
                Constant.customLogEvent(
                    eventName = "ironsource_inter_ad_on_ad_impression",
                    adUnitId = adUnitId,
                    adNetwork = "ironsource"
                )
                Log.i("InterstitialAd", "IronSource Interstitial onAdShowSucceeded:")
            }

        })
    }

    /**
     * Show entry point: saves myOnAdClose, raises _isLoading and launches a coroutine that runs
     * showAdMob for the position. Only the AdMob show path is started from here; showAppLovin and
     * showIronSource are separate internal calls.
     */
    fun showAd(
        context: Activity,
        adUnitId: String,
        interstitialAdId: Int,
        appLovinInterId: String,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        adPosition: String,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        interstitialCounter: Int,
        myOnAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        // Stores into the class property declared further down, not into any listener.
        this.myOnAdClose = myOnAdClose

        Log.i("pppppp", "showAd: called position: $adPosition")
        // Cleared again by the IronSource listener or when a load walk ends without an ad.
        _isLoading.value = true
        var job: Job? = null

        // This local count shadows the field used by the load walk, so nothing in this method
        // changes the walk's attempt numbering.
        var count = 0

        // Launched in viewModelScope, so the coroutine is cancelled if the view model is cleared.
        job = viewModelScope.launch {
            showAdMob(
                activity = context,
                adUnitId = adUnitId,
                interstitialAdId = interstitialAdId,
                appLovinInterId = appLovinInterId,
                admobPriority = admobPriority,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                adPosition = adPosition,
                reload = reload,
                preload = preload,
                onAdLoaded = onAdLoaded,
                onAdFailedToLoad = onAdFailedToLoad,
                onAdClose = onAdClose,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                interstitialCounter = interstitialCounter,
                myOnAdClose = myOnAdClose
            )

            if (interstitialAdCache[adPosition] != null || adAppLovinCache[adPosition] != null || adIronSourceCache[adPosition] == null || count > 30) {
                job?.cancel()
                count = 0
            }
            count++
        }
    }

    /**
     * The show is delegated to showAdMob1, which receives the cached ad, the load arguments and
     * this view model.
     */
    internal fun showAdMob(
        activity: Activity,
        adUnitId: String,
        interstitialAdId: Int,
        appLovinInterId: String,
        admobPriority: Int,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        adPosition: String,
        reload: Boolean,
        preload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        interstitialCounter: Int,
        myOnAdClose: (String, Int, String, Boolean) -> Unit
    ) {
        // The cache is read before the coroutine starts, so showAdMob1 gets the entry as it stood
        // at call time, which may be null.
        val interstitialAd = interstitialAdCache[adPosition]
        viewModelScope.launch {
            showAdMob1(
                myOnAdClose = myOnAdClose,
                adPosition = adPosition,
                interstitialAdId = interstitialAdId,
                reload = reload,
                interstitialCounter = interstitialCounter,
                ironSourcePriority = ironSourcePriority,
                appLovinPriority = appLovinPriority,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                appLovinInterId = appLovinInterId,
                admobPriority = admobPriority,
                adUnitId = adUnitId,
                context = activity,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                onAdFailedToLoad = onAdFailedToLoad,
                onAdLoaded = onAdLoaded,
                preload = preload,
                interAd = interstitialAd,
                model = this@InterstitialAdViewModel
            )
        }
    }

    /**
     * Shows the cached MaxInterstitialAd from a coroutine; when the position has no entry the ?.
     * call does nothing and no callback runs.
     */
    internal fun showAppLovin(activity: Activity, interstitialAdId: Int, adPosition: String) {
        viewModelScope.launch {
            adAppLovinCache[adPosition]?.showAd(activity)
        }
    }

    /**
     * Delegates to showIronSourceInterstitial with the activity; no position is passed, since
     * IronSource keeps its ready state per position only in adIronSourceCache.
     */
    internal fun showIronSource(activity: Activity) {
        viewModelScope.launch {
            showIronSourceInterstitial(context = activity)
        }
    }

    /**
     * Marks the position so that a load ending without an ad reports through onAdClose with false
     * instead of onAdFailed; the mark is cleared when used and by an IronSource show failure.
     */
    fun setForShow(adPosition: String) {
        _forShow[adPosition] = true
    }

    /**
     * Only logs; the caches, the maps, the IronSource listener and the companion flag keep their
     * state.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("Inter_ViewModel", "cleared Interstitial Ad")
    }

    /**
     * Written by showAd; the IronSource listener uses its own parameter of this name instead of
     * this property.
     */
    private var myOnAdClose: ((String, Int, String, Boolean) -> Unit)? = null

    /**
     * A position with no entry starts at 0, so its first call leaves the counter at 1 and each
     * later call adds one.
     */
    fun incrementAdCounter(adPosition: String) {
        adCounter.getOrPut(adPosition) { 0 }
        adCounter[adPosition] = (adCounter[adPosition] ?: 0) + 1
    }
}
