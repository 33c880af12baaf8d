/*
 * Holds rewarded ad state and runs a waterfall that tries AdMob, AppLovin MAX and IronSource in
 * the order their priorities give. Compose state fields expose loading, ready and show flags to
 * the UI, and the three held-ad fields let a later load return early when an ad is already in
 * hand. loadAd builds the network list and starts loadRewardedRecursion. Each network's failure
 * lambda drops the head of the list and recurses until a network loads or the list runs out, and
 * the onAdLoaded that loadAd passes down reopens canRequest when it is invoked. The show methods
 * wait until 5 seconds after adLoadTime. The end-of-waterfall and show-failure paths check forShow
 * to choose between onAdClose and onAdFailed.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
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
import kotlin.time.Duration.Companion.seconds

class RewardedAdViewModel : ViewModel() {
    private companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this view model in the
         * process, and the IronSource impression listener is registered once per process rather
         * than once per view model.
         */
        private var impressionListenerAdded = false
    }
    /**
     * Held AdMob ad; while it is non-null, loadAdMob returns without a request, and showAdMob
     * shows it.
     */
    internal var rewardedAd: RewardedAd? = null
    /**
     * Held MAX ad; loadAppLovin assigns it before its load completes, and while it is non-null,
     * loadAppLovin returns early.
     */
    internal var maxRewardedAd: MaxRewardedAd? = null
    /**
     * True from IronSource onAdAvailable until the ad is clicked, rewarded or closed, fails to
     * show, or becomes unavailable; loadIronSource returns early while it is true.
     */
    internal var ironSourceAd = false

    /**
     * Zero-based index of the current waterfall attempt, built into the analytics event names;
     * raised after each failure and reset to 0 when a waterfall starts or runs out.
     */
    private var count = 0
    /**
     * Set to false when a waterfall starts. It becomes true again when an ad loads or is already
     * held, when the list is empty or when every network in it has failed.
     */
    private var canRequest = true

    /**
     * Remaining networks of the current waterfall; the head is the one being tried and is removed
     * when it fails.
     */
    private var adNetworkToLoad: ArrayList<AdNetwork> = arrayListOf()

    /**
     * Observed by Compose; IronSource onAdAvailable sets it to true, and nothing in this class
     * sets it back to false.
     */
    var isAdLoaded by mutableStateOf(false)

    /**
     * showAd sets it to true and several IronSource callbacks set it to false; showAd's polling
     * loop runs until it is false.
     */
    var _isLoading = mutableStateOf(false)

    /**
     * True while a waterfall is in progress; the end-of-list path, the early-return guards and
     * IronSource onAdAvailable set it back to false.
     */
    internal var _isAdLoading = mutableStateOf(false)
    /**
     * Millisecond timestamp of the last load, 0 until set; the show methods use it to hold a show
     * until 5 seconds after the load.
     */
    internal var adLoadTime: Long = 0L
    /**
     * Set by IronSource onAdAvailable and cleared when that ad opens or fails to show.
     */
    internal var _adReadyToShow = mutableStateOf(false)
    /**
     * When true, a failure ends by calling onAdClose with false instead of onAdFailed, and the
     * flag is then cleared; setForShow and IronSource onAdAvailable set it.
     */
    internal var _forShow = mutableStateOf(false)

    val isLoading get() = _isLoading.value
    /**
     * Writes through to _isAdLoading, so callers and Compose observers see one value.
     */
    var isAdLoading: Boolean
        get() = _isAdLoading.value
        set(value) {
            _isAdLoading.value = value
        }
    val adReadyToShow get() = _adReadyToShow.value
    val forShow get() = _forShow.value

    /**
     * Marks that the caller wants to show, so a later end-of-waterfall or show failure reports
     * through onAdClose rather than onAdFailed.
     */
    fun setForShow() {
        _forShow.value = true
    }

    /**
     * Starts a waterfall over the networks ordered by the three priorities. While one is running,
     * canRequest is false. A further call then keeps the list and resets count, but sends no new
     * request.
     */
    @SuppressLint("SuspiciousIndentation")
    fun loadAd(
        context: Context,
        adUnitId: String,
        adPosition: String,
        reload: Boolean,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        rewardedAdId: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {

        // Set first, so the UI shows loading even when the call turns out to send no request.
        _isAdLoading.value = true

        // Rebuilt only when no waterfall is running, so a pending waterfall keeps removing from
        // the list it started with.
        if (canRequest) adNetworkToLoad = getAdNetworksToLoadList(
            admobPriority,
            appLovinPriority,
            ironSourcePriority,
        )

        Log.i(
            "Rewarded_Priority",
            "admobPriority:$admobPriority | appLovinPriority:$appLovinPriority | ironSourcePriority:$ironSourcePriority | adNetworkToLoad: $adNetworkToLoad"
        )

        count = 0

        if (adNetworkToLoad.isNotEmpty()) {

            if (canRequest) {
                canRequest = false
                val adNetwork = adNetworkToLoad[0]
                // Only the first network's request starts here; later ones are started by the
                // failure lambdas inside loadRewardedRecursion.
                loadRewardedRecursion(
                    context,
                    adUnitId,
                    adPosition,
                    reload,
                    admobPriority,
                    isAppLovinIronSourceEnabled,
                    appLovinInterId,
                    appLovinPriority,
                    ironSourcePriority,
                    globalAdTarget,
                    countryTargeting,
                    continentTargeting,
                    {
                        // Reopening the gate on success lets the next loadAd rebuild the list;
                        // this wrapper is passed unchanged down every step of the waterfall.
                        canRequest = true
                        onAdLoaded()
                    },
                    onAdFailed,
                    onAdFailedToShowFullScreenContent,
                    rewardedAdId,
                    adNetwork,
                    onAdClose
                )

            }
        } else {
            // An empty list ends the request at once, with the same forShow choice as the end of a
            // failed waterfall.
            canRequest = true
            _isAdLoading.value = false
            if (_forShow.value) {
                _forShow.value = false
                onAdClose.invoke(adUnitId, rewardedAdId, adPosition, false)
            } else {
                onAdFailed.invoke("Ad Network to Load is Empty")
            }
        }
    }

    /**
     * Requests the ad from adNetwork, which the callers in this class pass as the current head of
     * adNetworkToLoad, and hands that network's loader a failure lambda that advances the
     * waterfall.
     */
    fun loadRewardedRecursion(
        context: Context,
        adUnitId: String,
        adPosition: String,
        reload: Boolean,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        globalAdTarget: Boolean,
        countryTargeting: List<CountryTargetingInterAd>,
        continentTargeting: List<ContinentTargetingInterAd>,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        rewardedAdId: Int,
        adNetwork: AdNetwork,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // With an empty list, nothing is requested and no callback runs.
        if (adNetworkToLoad.isNotEmpty()) {

            // Example: the second attempt, on AppLovin, logs
            // rewarded_ad_network_request_1_applovin, since count is 1 after one failure.
            Constant.customLogEvent(
                "rewarded_ad_network_request_${count}_${adNetwork.name.lowercase()}",
                adUnitId,
                adNetwork.name.lowercase()
            )

            // The three branches differ only in the loader they call; any other network value
            // sends no request and invokes no callback.
            when (adNetwork) {
                AdNetwork.ADMOB -> {
                    loadAdMob(
                        context,
                        adUnitId,
                        adPosition,
                        admobPriority,
                        isAppLovinIronSourceEnabled,
                        appLovinInterId,
                        appLovinPriority,
                        ironSourcePriority,
                        reload,
                        onAdLoaded,
                        { message ->
                            Constant.customLogEvent(
                                "rewarded_ad_network_failed_${count}_${adNetwork.name.lowercase()}",
                                adUnitId,
                                adNetwork.name.lowercase()
                            )
                            // The failed event above is logged with the old count, so attempt n
                            // logs request_n and failed_n before count moves on.
                            count++
                            if (adNetworkToLoad.isNotEmpty()) {
                                // Removing the failed head makes the next network the new head.
                                // Trace with [ADMOB, APPLOVIN, IRONSOURCE]: AdMob fails, count
                                // becomes 1, the list becomes [APPLOVIN, IRONSOURCE], and AppLovin
                                // is requested with the same callbacks.
                                adNetworkToLoad.removeFirst()
                                if (adNetworkToLoad.isNotEmpty()) {
                                    val adNetwork = adNetworkToLoad[0]
                                    loadRewardedRecursion(
                                        context,
                                        adUnitId,
                                        adPosition,
                                        reload,
                                        admobPriority,
                                        isAppLovinIronSourceEnabled,
                                        appLovinInterId,
                                        appLovinPriority,
                                        ironSourcePriority,
                                        globalAdTarget,
                                        countryTargeting,
                                        continentTargeting,
                                        onAdLoaded,
                                        onAdFailed,
                                        onAdFailedToShowFullScreenContent,
                                        rewardedAdId,
                                        adNetwork,
                                        onAdClose

                                    )
                                } else {
                                    // Every network has failed, so state is reset and the next
                                    // loadAd starts a fresh list; only the last network's message
                                    // reaches onAdFailed.
                                    count = 0
                                    canRequest = true
                                    _isAdLoading.value = false
                                    if (_forShow.value) {
                                        _forShow.value = false
                                        onAdClose.invoke(
                                            adUnitId,
                                            rewardedAdId,
                                            adPosition,
                                            false
                                        )
                                    } else {
                                        onAdFailed.invoke(message)
                                    }
                                }
                            }
                        },
                        onAdFailedToShowFullScreenContent,
                        rewardedAdId,
                        onAdClose
                    )
                }

                // Same advance-on-failure flow as the AdMob branch, through loadAppLovin.
                AdNetwork.APPLOVIN -> {
                    loadAppLovin(
                        context,
                        adUnitId,
                        adPosition,
                        admobPriority,
                        isAppLovinIronSourceEnabled,
                        appLovinInterId,
                        appLovinPriority,
                        ironSourcePriority,
                        reload,
                        onAdLoaded,
                        { message ->
                            Constant.customLogEvent(
                                "rewarded_ad_network_failed_${count}_${adNetwork.name.lowercase()}",
                                adUnitId,
                                adNetwork.name.lowercase()
                            )
                            count++
                            if (adNetworkToLoad.isNotEmpty()) {
                                adNetworkToLoad.removeFirst()
                                if (adNetworkToLoad.isNotEmpty()) {
                                    val adNetwork = adNetworkToLoad[0]
                                    loadRewardedRecursion(
                                        context,
                                        adUnitId,
                                        adPosition,
                                        reload,
                                        admobPriority,
                                        isAppLovinIronSourceEnabled,
                                        appLovinInterId,
                                        appLovinPriority,
                                        ironSourcePriority,
                                        globalAdTarget,
                                        countryTargeting,
                                        continentTargeting,
                                        onAdLoaded,
                                        onAdFailed,
                                        onAdFailedToShowFullScreenContent,
                                        rewardedAdId,
                                        adNetwork,
                                        onAdClose

                                    )
                                } else {
                                    count = 0
                                    canRequest = true
                                    _isAdLoading.value = false
                                    if (_forShow.value) {
                                        _forShow.value = false
                                        onAdClose.invoke(
                                            adUnitId,
                                            rewardedAdId,
                                            adPosition,
                                            false
                                        )
                                    } else {
                                        onAdFailed.invoke(message)
                                    }
                                }
                            }
                        },
                        onAdFailedToShowFullScreenContent,
                        rewardedAdId,
                        onAdClose
                    )
                }

                // Same flow through loadIronSource, whose listener invokes this failure lambda
                // from onAdUnavailable, and from onAdShowFailed when forShow is false.
                AdNetwork.IRONSOURCE -> {
                    loadIronSource(
                        context,
                        adUnitId,
                        adPosition,
                        admobPriority,
                        isAppLovinIronSourceEnabled,
                        appLovinInterId,
                        appLovinPriority,
                        ironSourcePriority,
                        reload,
                        onAdLoaded,
                        { message ->
                            Constant.customLogEvent(
                                "rewarded_ad_network_failed_${count}_${adNetwork.name.lowercase()}",
                                adUnitId,
                                adNetwork.name.lowercase()
                            )
                            count++
                            if (adNetworkToLoad.isNotEmpty()) {
                                adNetworkToLoad.removeFirst()
                                if (adNetworkToLoad.isNotEmpty()) {
                                    val adNetwork = adNetworkToLoad[0]
                                    loadRewardedRecursion(
                                        context,
                                        adUnitId,
                                        adPosition,
                                        reload,
                                        admobPriority,
                                        isAppLovinIronSourceEnabled,
                                        appLovinInterId,
                                        appLovinPriority,
                                        ironSourcePriority,
                                        globalAdTarget,
                                        countryTargeting,
                                        continentTargeting,
                                        onAdLoaded,
                                        onAdFailed,
                                        onAdFailedToShowFullScreenContent,
                                        rewardedAdId,
                                        adNetwork,
                                        onAdClose

                                    )
                                } else {
                                    count = 0
                                    canRequest = true
                                    _isAdLoading.value = false
                                    if (_forShow.value) {
                                        _forShow.value = false
                                        onAdClose.invoke(
                                            adUnitId,
                                            rewardedAdId,
                                            adPosition,
                                            false
                                        )
                                    } else {
                                        onAdFailed.invoke(message)
                                    }
                                }
                            }
                        },
                        onAdFailedToShowFullScreenContent,
                        rewardedAdId,
                        onAdClose
                    )
                }

                else -> {}
            }
        }

    }

    /**
     * Requests an IronSource rewarded video and registers a new listener object whose callbacks
     * capture this call's arguments, including the onAdLoaded and onAdFailed of the current
     * waterfall step.
     */
    private fun loadIronSource(
        context: Context,
        adUnitId: String,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        reload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        rewardedAdId: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // An IronSource ad is already available, so no new request is made and the gate reopens.
        if (ironSourceAd) { canRequest = true; _isAdLoading.value = false; return }
        Log.i("Rewarded_Priority", "IronSource Loading Ad")
        IronSource.loadRewardedVideo()
        IronSource.setLevelPlayRewardedVideoListener(object :
            LevelPlayRewardedVideoListener {

            // Clearing ironSourceAd here and in the callbacks below lets the next loadIronSource
            // send a fresh request instead of returning early.
            override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("Rewarded_Priority", "IronSource onAdClicked")
                Constant.customLogEvent(
                    "ironsource_rewarded_ad_on_ad_clicked",
                    adUnitId,
                    "ironsource"
                )
            }

            override fun onAdOpened(adInfo: AdInfo) {
                _isAdLoading.value = false
                _adReadyToShow.value = false
                Log.i("Rewarded_Priority", "IronSource onAdOpened")
                // The impression listener is added the first time an ad opens, and only then.
                if (!impressionListenerAdded) {
                    impressionListenerAdded = true
                    IronSource.addImpressionDataListener(IronSourceImpressionListener())
                }
                Constant.customLogEvent(
                    "ironsource_rewarded_ad_on_ad_opened",
                    adUnitId,
                    "ironsource"
                )
            }

            override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("Rewarded_Priority", "IronSource onAdRewarded")
                Constant.customLogEvent(
                    "ironsource_rewarded_ad_on_ad_ready",
                    adUnitId,
                    "ironsource"
                )
            }

            // A failed show drops the held ad and ends the loading and ready flags before
            // reporting.
            override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo) {
                _isAdLoading.value = false
                _adReadyToShow.value = false
                ironSourceAd = false
                if (_forShow.value) {
                    _forShow.value = false
                    onAdClose.invoke(adUnitId, rewardedAdId, adPosition, false)
                } else {
                    onAdFailed.invoke("${error?.errorMessage}")
                }
                Log.i("Rewarded_Priority", "IronSource onAdShowFailed")
                // Runs after the onAdClose or onAdFailed choice, whichever branch ran.
                onAdFailedToShowFullScreenContent()
                // error may be null; the code then interpolates as the text null, giving
                // ironsource_reward_ad_on_show_fail_null.
                Constant.customLogEvent(
                    "ironsource_reward_ad_on_show_fail_${error?.errorCode}",
                    adUnitId,
                    "ironsource")
            }

            override fun onAdClosed(adInfo: AdInfo) {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("Rewarded_Priority", "IronSource onAdClosed")
                // The first argument is a fixed text, not adUnitId, unlike the other onAdClose
                // calls in this class.
                onAdClose.invoke("Iron Source Rewarded Key", rewardedAdId, adPosition, false)
                Constant.customLogEvent("ironsource_rewarded_ad_on_closed", adUnitId, "ironsource")
                // ironSourceAd was cleared above, so this reload passes the early-return guard and
                // sends a new request.
                if (reload && isAppLovinIronSourceEnabled) {
                    Log.i("Rewarded_Priority", "IronSource Reloading Ad")
                    loadIronSource(
                        context,
                        adUnitId,
                        adPosition,
                        admobPriority,
                        isAppLovinIronSourceEnabled,
                        appLovinInterId,
                        appLovinPriority,
                        ironSourcePriority,
                        reload,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        rewardedAdId,
                        onAdClose
                    )
                }
            }

            override fun onAdAvailable(adInfo: AdInfo) {
                ironSourceAd = true
                // onAdLoaded runs before the state flags are set; when it comes from loadAd, it is
                // the wrapper that reopens canRequest.
                onAdLoaded()
                isAdLoaded = true
                // forShow is set on every IronSource load, so a later show failure reports through
                // onAdClose.
                _forShow.value = true
                _adReadyToShow.value = true
                // Starts the 5 second window that the show methods wait out.
                adLoadTime = System.currentTimeMillis()
                _isAdLoading.value = false
                Log.i("Rewarded_Priority", "IronSource onAdAvailable")
                Constant.customLogEvent("ironsource_rewarded_ad_on_ad_available", adUnitId, "ironsource")
            }

            override fun onAdUnavailable() {
                _isLoading.value = false
                ironSourceAd = false
                // Reported through onAdFailed without a forShow check; during a waterfall this is
                // the lambda that moves on to the next network.
                onAdFailed.invoke("Ad Failed to Show")
                Log.i("Rewarded_Priority", "IronSource onAdUnavailable")
                Constant.customLogEvent(
                    "ironsource_rewarded_ad_on_ad_unavailable",
                    adUnitId,
                    "ironsource")
            }
        })

    }

    /**
     * Requests an AdMob rewarded ad with a default AdRequest; the result goes to
     * AdMobLoadCallback, which receives this view model and every argument this loader received.
     */
    internal fun loadAdMob(
        context: Context,
        adUnitId: String,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        reload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        rewardedAdId: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // An ad already held in rewardedAd is kept, no new request is made and the gate reopens.
        if (rewardedAd != null) { canRequest = true; _isAdLoading.value = false; return }

        Log.i("Rewarded_Priority", "Loading Admob Rewarded Ad")
        RewardedAd.load(context,
            adUnitId,
            AdRequest.Builder().build(),
            AdMobLoadCallback(
                this,
                onAdFailed,
                onAdClose,
                adUnitId,
                rewardedAdId,
                adPosition,
                onAdLoaded,
                reload,
                context,
                admobPriority,
                isAppLovinIronSourceEnabled,
                appLovinInterId,
                appLovinPriority,
                ironSourcePriority,
                onAdFailedToShowFullScreenContent,
            )
        )

    }

    /**
     * Gets the MAX rewarded instance, attaches AppLovinRewardedListener with this view model and
     * the call's arguments, and then starts its load.
     */
    internal fun loadAppLovin(
        context: Context,
        adUnitId: String,
        adPosition: String,
        admobPriority: Int,
        isAppLovinIronSourceEnabled: Boolean,
        appLovinInterId: String,
        appLovinPriority: Int,
        ironSourcePriority: Int,
        reload: Boolean,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit = {},
        rewardedAdId: Int,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // An ad already held in maxRewardedAd is kept, no new request is made and the gate reopens.
        if (maxRewardedAd != null) { canRequest = true; _isAdLoading.value = false; return }

        Log.i("Rewarded_Priority", "AppLovin Loading Ad")

        try {
            // The let block ignores adUnitId, since the MAX ad unit is appLovinInterId. The
            // instance is stored before loading, so later calls take the early return until
            // maxRewardedAd is set back to null.
            maxRewardedAd =
                adUnitId.let { MaxRewardedAd.getInstance(appLovinInterId, context) }

            maxRewardedAd?.setListener(
                AppLovinRewardedListener(
                    onAdLoaded,
                    this,
                    adUnitId,
                    onAdClose,
                    appLovinInterId,
                    rewardedAdId,
                    adPosition,
                    reload,
                    isAppLovinIronSourceEnabled,
                    context,
                    admobPriority,
                    appLovinPriority,
                    ironSourcePriority,
                    onAdFailed,
                    onAdFailedToShowFullScreenContent,

                    )
            )

            maxRewardedAd?.loadAd()
        } catch (e: Throwable) {
            // A throw here is printed and swallowed, and neither onAdLoaded nor onAdFailed is
            // invoked.
            e.printStackTrace()
        }
    }

    /**
     * Shows the held AdMob ad after the 5 second wait and forwards the reward amount and type to
     * onRewardedCallBack.
     */
    internal fun showAdMob(
        activity: Activity,
        onRewardedCallBack: (Int, String) -> Unit,
    ) {
        val elapsedTime = System.currentTimeMillis() - adLoadTime
        // Example: an ad loaded 2000 ms ago gives a 3000 ms wait; one loaded 7000 ms ago gives
        // max(-2000, 0) = 0, so the show is immediate.
        val delayTime = max(5000 - elapsedTime, 0)

        // Launched in viewModelScope, so a pending show is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            delay(delayTime)
            // rewardedAd is read after the delay, so nothing is shown if it is null by then.
            rewardedAd?.show(activity) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                onRewardedCallBack(rewardAmount, rewardType as String)
            }

        }
    }

    /**
     * Same 5 second wait as showAdMob, then shows maxRewardedAd if it is still set.
     */
    internal fun showAppLovin(
        activity: Activity,
    ) {
        val elapsedTime = System.currentTimeMillis() - adLoadTime
        val delayTime = max(5000 - elapsedTime, 0)

        viewModelScope.launch {
            delay(delayTime)
            maxRewardedAd?.showAd(activity)
        }
    }

    /**
     * Same 5 second wait, then asks IronSource to show its rewarded video; the outcome arrives
     * through the listener set in loadIronSource.
     */
    internal fun showIronSource(
        activity1: Activity,
    ) {
        val elapsedTime = System.currentTimeMillis() - adLoadTime
        val delayTime = max(5000 - elapsedTime, 0)

        viewModelScope.launch {
            delay(delayTime)
            IronSource.showRewardedVideo()
        }
    }

    /**
     * Sets _isLoading and starts a loop that polls it every half second until other code clears
     * it.
     */
    fun showAd(
        context: Activity,
        adUnitId: String,
        rewardedAdId: Int,
        adPosition: String,
        onRewardedCallBack: (Int, String) -> Unit,
        onAdFailed: (String) -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        Log.i("pppppp", "showAd: called")
        _isLoading.value = true
        var job: Job? = null
        // Local counter that shadows the field count; it tallies polls only.
        var count = 0
        // The body suspends in delay before it reads job, so job is assigned by the time it is
        // checked.
        job = viewModelScope.launch {
            Log.i("pppppp", "showAd:launch called")
            while (true) {
                delay(0.5.seconds)
                // Example: if _isLoading clears 1.2 s in, the checks at 0.5 s and 1.0 s find it
                // true (count reaches 2), and the check at 1.5 s breaks the loop.
                if (!isLoading) {
                    job?.cancel()
                    break
                }
                count++
            }
        }
    }

}
