/*
 * Loads and shows one full-screen ad at app open through AdMob, AppLovin MAX or IronSource. It
 * picks the first network from three priority numbers, and when a load fails it moves to another
 * network by comparing the other two numbers. loadAd chooses the starting loader. Each loader
 * keeps its result in a field (appOpenAd, appLovinAd or ironSourceAd) that also blocks a second
 * load. showAd checks those fields in a fixed order and hands off to a show method that waits
 * until five seconds have passed since adLoadTime.
 */
package com.dorrara.admobsdk.presentation.ui.openapp.presentation

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.adnetwork.AdNetwork
import com.dorrara.admobsdk.utils.adnetwork.getAdNetworkToLoad
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One instance holds at most one ad per network at a time. The caller's callbacks are carried
 * unchanged through every fallback and reload, so they may fire more than once for a single loadAd
 * call.
 */
class AppOpenAdViewModel : ViewModel() {
    /**
     * Lives in the companion, so the flag is shared by every instance of this view model in the
     * process, not kept per screen.
     */
    private companion object {
        /**
         * Set once the IronSource impression-data listener has been added, so that later
         * IronSource loads do not add a second listener and log each impression twice.
         */
        private var impressionListenerAdded = false
    }
    /**
     * A non-null value means a loaded AdMob ad that has not yet been dismissed or failed to show.
     * loadAdMob and showAd both read it.
     */
    internal var appOpenAd: AppOpenAd? = null
    /**
     * Assigned when an AppLovin load starts, not when it succeeds. That is why showAd also checks
     * isReady before showing it.
     */
    internal var appLovinAd: MaxAppOpenAd? = null
    /**
     * True between IronSource's onAdReady and the next show, open, click, close or failure
     * callback. IronSource keeps the ad itself, so this flag is all this class holds.
     */
    internal var ironSourceAd = false
    /**
     * Milliseconds since the epoch at the last successful load. The show methods use it for the
     * five-second gap. Callbacks reset it to 0, which makes the next gap computation yield no
     * delay.
     */
    private var adLoadTime: Long = 0
    /**
     * The load callbacks set this to false, and the show coroutines set it to true after a show
     * attempt. Callers read it through isLoading or isLoadingValue.
     */
    private val _isLoading = mutableStateOf(false)
    /**
     * Returns the MutableState itself, so callers can also write to it, and Compose readers
     * recompose when it changes.
     */
    val isLoading: MutableState<Boolean>
        get() = _isLoading

    /**
     * The parameter order differs from loadAppLovin and loadIronSource: here ironSourceInterKey
     * comes before appLovinPriority. The types stop most swaps from compiling, but the three Int
     * priorities can be exchanged silently.
     */
    internal fun loadAdMob(
        activity: Activity,
        adUnitId: String,
        reload: Boolean,
        isAppLovinIronSourceEnabled: Boolean,
        admobPriority: Int,
        ironSourcePriority: Int,
        appLovinOpenAppKey: String,
        ironSourceInterKey: String,
        appLovinPriority: Int,
        appOpenAdId: Int,
        adPosition: String,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
        ) {
        // A loaded and unconsumed AdMob ad makes repeated calls do nothing. This covers duplicate
        // calls from loadAd, from fallbacks and from the reload after dismissal.
        if (appOpenAd != null) {
            return
        }
        // The request is built with defaults only, with no extras or targeting.
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            activity,
            adUnitId,
            request,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    // The failure message is sent to onAdFailed before the fallback starts. The
                    // caller therefore sees a failure even if the next network then loads.
                    appOpenAd = null
                    Log.i("AppOpenAd_Priority", "appOpenAd-> onAdFailedToLoad ${appOpenAd}")
                    onAdFailed.invoke(adError.message.toString())
                    _isLoading.value = false
                    // Fall back to another network depending on the configured priorities
                    if (ironSourcePriority < appLovinPriority) {
                        // Runs when IronSource's number is strictly smaller than AppLovin's. For
                        // example, with ironSourcePriority 1 and appLovinPriority 2, AppLovin is
                        // tried next. If the two numbers are equal, neither branch runs and
                        // loading stops here. isAppLovinIronSourceEnabled is only passed on and is
                        // not checked on this path.
                        loadAppLovin(
                            activity,
                            adUnitId,
                            reload,
                            isAppLovinIronSourceEnabled,
                            admobPriority,
                            ironSourcePriority,
                            appLovinOpenAppKey,
                            appLovinPriority,
                            ironSourceInterKey,
                            appOpenAdId,
                            adPosition,
                            onAdLoaded,
                            onAdFailed,
                            onAdFailedToShowFullScreenContent,
                            onAdClose,
                        )
                    } else if (appLovinPriority < ironSourcePriority){
                        // Runs when AppLovin's number is strictly smaller than IronSource's. For
                        // example, with appLovinPriority 1 and ironSourcePriority 3, IronSource is
                        // tried. Note that loadIronSource takes admobPriority as its third
                        // argument.
                        loadIronSource(
                            activity,
                            adUnitId,
                            admobPriority,
                            reload,
                            isAppLovinIronSourceEnabled,
                            ironSourcePriority,
                            appLovinOpenAppKey,
                            appLovinPriority,
                            ironSourceInterKey,
                            appOpenAdId,
                            adPosition,
                            onAdLoaded,
                            onAdFailed,
                            onAdFailedToShowFullScreenContent,
                            onAdClose,
                        )
                    }

                    Log.i("AppOpenAd_Priority", "App Open Ad: ADMOB " + "The App Open Ad failed to load.")
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    // Storing the ad here is what makes showAd choose AdMob and what makes further
                    // loadAdMob calls return early.
                    appOpenAd = ad
                    Log.i("AppOpenAd_Priority", "appOpenAd-> onAdLoaded ${appOpenAd}")
                    // Records the load moment so that showAdMob can wait out the rest of the
                    // five-second gap.
                    adLoadTime = Date().time
                    onAdLoaded.invoke()
                    Log.i("AppOpenAd_Priority", "App Open Ad:" + "ADMOB The App Open Ad loaded successfully.")
                    // The listener reads responseInfo from the loaded ad itself, so a dismissal
                    // that clears appOpenAd does not lose it.
                    appOpenAd?.setOnPaidEventListener() { adValue: AdValue ->
                        val adapterResponseInfo = ad.responseInfo?.loadedAdapterResponseInfo
                        AppFlyerInitialize.logRevenueData(adapterResponseInfo = adapterResponseInfo, adValue = adValue)
                    }
                    // Attached after onAdLoaded has been invoked, but before any show, because a
                    // show only happens through showAd.
                    appOpenAd?.setFullScreenContentCallback(
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Clearing the ad and the load time lets the reload below pass the
                                // null guard. It also makes showAd skip AdMob until a new ad
                                // arrives.
                                appOpenAd = null
                                adLoadTime = 0
                                _isLoading.value = false
                                // Reports the AdMob unit id as the identifier. The other networks
                                // pass their own key in this first position.
                                onAdClose.invoke(adUnitId,appOpenAdId,adPosition,true)
                                Log.i("AppOpenAd_Priority", "onAdDismissedFullScreenContent.")
                                Log.i("AppOpenAd_Priority", "appOpenAd-> onAdDismissedFullScreenContent ${appOpenAd}")
                                // With reload true, the same arguments and callbacks start a fresh
                                // AdMob load, and that load can again fall back to the other
                                // networks.
                                if (reload) {
                                    loadAdMob(
                                        activity,
                                        adUnitId,
                                        reload,
                                        isAppLovinIronSourceEnabled,
                                        admobPriority,
                                        ironSourcePriority,
                                        appLovinOpenAppKey,
                                        ironSourceInterKey,
                                        appLovinPriority,
                                        appOpenAdId,
                                        adPosition,
                                        onAdLoaded,
                                        onAdFailed,
                                        onAdFailedToShowFullScreenContent,
                                        onAdClose,
                                    )
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // The failed ad is dropped, but no reload or fallback starts. The
                                // next ad must come from another loadAd call.
                                appOpenAd = null
                                Log.i("AppOpenAd_Priority", "appOpenAd-> onAdFailedToShowFullScreenContent ${appOpenAd}")
                                _isLoading.value = false
                                onAdFailedToShowFullScreenContent.invoke()
                                Log.i("AppOpenAd_Priority", "onAdFailedToShowFullScreenContent.")
                            }
                            override fun onAdClicked() {
                                super.onAdClicked()
                                // Clicking also sets the loading state back to false, as the close
                                // paths do.
                                _isLoading.value = false
                            }
                            override fun onAdImpression() {
                                super.onAdImpression()
                            }
                            override fun onAdShowedFullScreenContent() {
                            }

                        })
                }
            },
        )
    }

    /**
     * Creates one MaxAppOpenAd for the AppLovin key and loads it. On failure it compares
     * admobPriority with ironSourcePriority to pick the next network.
     */
    internal fun loadAppLovin(
        activity: Activity,
        adUnitId: String,
        reload: Boolean,
        isAppLovinIronSourceEnabled: Boolean,
        admobPriority: Int,
        ironSourcePriority: Int,
        appLovinOpenAppKey: String,
        appLovinPriority: Int,
        ironSourceInterKey: String,
        appOpenAdId: Int,
        adPosition: String,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // appLovinAd is set once and no callback in this class clears it. After the first call,
        // this guard makes later calls on the same instance return here.
        if (appLovinAd != null) {
            return
        }
        // Uses the application context rather than the Activity itself.
        appLovinAd = MaxAppOpenAd(appLovinOpenAppKey, activity.applicationContext)
        // The listener is set before loadAd so that the load result is delivered to it.
        appLovinAd?.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                // The load time is recorded here, and onAdDisplayed resets it to 0.
                adLoadTime = Date().time
                Log.i("AppOpenAd_Priority", "AppOpenAd -> AppLovin onAdLoaded ${ad}")
                _isLoading.value = false
                onAdLoaded.invoke()
                // The revenue listener is set again on every successful load. Each call passes the
                // MaxAd to the revenue logger tagged "AppOpen".
                appLovinAd?.setRevenueListener { ad ->
                    AppFlyerInitialize.logRevenueAppLovinData(maxAd = ad, adType = "AppOpen")
                }
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd -> AppLovin onAdDisplayed ${ad}")
                _isLoading.value = false
                // Resetting at display, rather than at hide, means a second showAd during display
                // computes no delay.
                adLoadTime = 0
            }

            override fun onAdHidden(ad: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd ->AppLovin onAdHidden ${ad}")
                _isLoading.value = false
                // Reports the AppLovin key as the identifier. Unlike the AdMob path, no reload
                // happens after hiding.
                onAdClose.invoke(appLovinOpenAppKey,appOpenAdId,adPosition,true)
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.i("AppOpenAd_Priority", "AppOpenAd ->AppLovin onAdClicked ${ad}")
                _isLoading.value = false
            }

            override fun onAdLoadFailed(failedAdUnitId: String, error: MaxError) {
                Log.i("AppOpenAd_Priority", "AppOpenAd ->AppLovin onAdLoadFailed ${failedAdUnitId} & ERROR: ${error.message} ${error.code}")
                _isLoading.value = false
                // As on the AdMob path, the failure is reported before any fallback is tried.
                onAdFailed.invoke(error.message)
                adLoadTime = 0
                // A smaller admobPriority than ironSourcePriority sends loading back to AdMob. For
                // example, admob 1 and ironSource 3 goes to AdMob; admob 3 and ironSource 2 goes
                // to IronSource. AppLovin's own priority is not compared here.
                if (admobPriority < ironSourcePriority) {
                    loadAdMob(
                        activity,
                        adUnitId,
                        reload,
                        isAppLovinIronSourceEnabled,
                        admobPriority,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        ironSourceInterKey,
                        appLovinPriority,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                    )
                } else if (ironSourcePriority < admobPriority) {
                    loadIronSource(
                        activity,
                        adUnitId,
                        admobPriority,
                        reload,
                        isAppLovinIronSourceEnabled,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        appLovinPriority,
                        ironSourceInterKey,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                    )
                } else {
                    // Reached only when the AdMob and IronSource priorities are equal, so no
                    // further network is tried.
                    Log.i("AppOpenAd_Priority", "AppOpenAd -> Can't Load Iron Source or Admob Ad")
                }
            }

            // A display failure reports through onAdFailedToShowFullScreenContent and does not
            // start a fallback load.
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.i("AppOpenAd_Priority", "AppOpenAd ->AppLovin onAdDisplayFailed ${ad} & Error: ${error.message} ${error.code}")
                _isLoading.value = false
                onAdFailedToShowFullScreenContent.invoke()
            }
        })
        appLovinAd?.loadAd()
    }

    /**
     * Uses an IronSource interstitial in place of an app-open ad. Note that admobPriority is the
     * third parameter here, unlike in the other two loaders.
     */
    internal fun loadIronSource(
        activity: Activity,
        adUnitId: String,
        admobPriority: Int,
        reload: Boolean,
        isAppLovinIronSourceEnabled: Boolean,
        ironSourcePriority: Int,
        appLovinOpenAppKey: String,
        appLovinPriority: Int,
        ironSourceInterKey: String,
        appOpenAdId: Int,
        adPosition: String,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // The flag is true only while an IronSource interstitial is ready, so a second load is
        // skipped until that ad is shown or fails.
        if (ironSourceAd) {
            return
        }
        Log.i("AppOpenAd_Priority", "IronSource InterstitialAd Loading Started")
        // The load is requested before the listener is replaced on the next line.
        IronSource.loadInterstitial()
        // The listener is set through the IronSource singleton, not on an ad object, so it is
        // shared by everything in the process that uses IronSource interstitials.
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo?) {
                // This flag is what showAd checks before calling showIronSource.
                ironSourceAd = true
                adLoadTime = Date().time
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdLoadedssss: $adInfo")
                _isLoading.value = false
                onAdLoaded.invoke()
                // Guarded by the companion flag, so the listener is added at most once per
                // process. Impressions are logged with the type "Inter".
                if (!impressionListenerAdded) {
                    impressionListenerAdded = true
                    IronSource.addImpressionDataListener { iImpressionData ->
                        AppFlyerInitialize.logRevenueIronSourceData(
                            impressionData = iImpressionData,
                            adType = "Inter"
                        )
                    }
                }
            }
            // Clears the ready flag and the load time, then reports the error message. If the
            // error is null, toString yields the text "null".
            override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
                _isLoading.value = false
                ironSourceAd = false
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdLoadFailed: ${ironSourceError?.errorCode} ${ironSourceError?.errorMessage}")
                onAdFailed.invoke(ironSourceError?.errorMessage.toString())
                adLoadTime = 0
                // Compares AdMob with AppLovin to choose the next loader. For example, admob 2 and
                // appLovin 1 goes to AppLovin. If the two numbers are equal, the else branch only
                // logs.
                if (admobPriority < appLovinPriority) {
                    loadAdMob(
                        activity,
                        adUnitId,
                        reload,
                        isAppLovinIronSourceEnabled,
                        admobPriority,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        ironSourceInterKey,
                        appLovinPriority,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                    )
                } else if (appLovinPriority < admobPriority) {
                    loadAppLovin(
                        activity,
                        adUnitId,
                        reload,
                        isAppLovinIronSourceEnabled,
                        admobPriority,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        appLovinPriority,
                        ironSourceInterKey,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                    )
                } else {
                    Log.i("AppOpenAd_Priority", "AppOpenAd -> Can't load Ad Because Condition is FulFilled.")
                }
            }
            // A successful show consumes the ad, so the flag is cleared here. A later showAd then
            // skips IronSource until onAdReady fires again.
            override fun onAdShowSucceeded(adInfo: AdInfo?) {
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdHidden: $adInfo")
                _isLoading.value = false
                ironSourceAd = false
            }
            override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
                Log.i("AppOpenAd_Priority", "InterstitialAd -> IronSource onAdDisplayFailed $ironSourceError & Error: ${ironSourceError?.errorMessage} ${ironSourceError?.errorCode}")
                _isLoading.value = false
                ironSourceAd = false
                onAdFailedToShowFullScreenContent.invoke()
            }
            // Clicking and opening also clear the flag, so any of these callbacks marks the ad as
            // used.
            override fun onAdClicked(adInfo: AdInfo?) {
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdClicked: $adInfo")
                _isLoading.value = false
                ironSourceAd = false
            }
            override fun onAdOpened(adInfo: AdInfo?) {
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdDisplayed: $adInfo")
                _isLoading.value = false
                ironSourceAd = false
            }
            override fun onAdClosed(adInfo: AdInfo?) {
                Log.i("AppOpenAd_Priority", "IronSource InterstitialAd -> onAdClosed: $adInfo")
                _isLoading.value = false
                ironSourceAd = false
                // Reports the IronSource interstitial key as the identifier. As with AppLovin, no
                // reload follows.
                onAdClose.invoke(ironSourceInterKey,appOpenAdId,adPosition,true)
            }
        })
    }

    /**
     * Waits out the remaining five seconds since adLoadTime, then shows the ad if it is still
     * held. The check happens after the delay because a dismissal or failure in the meantime may
     * have cleared it.
     */
    private fun showAdMob(activity: Activity) {
        // Show no earlier than 5 seconds after the ad was loaded
        val currentTimeMillis: Long = Date().time - adLoadTime
        val timeTaskDelay = 5000L
        // Worked example: loaded 2000 ms ago gives 5000 − 2000 = 3000 ms of delay. Loaded 7000 ms
        // ago gives max(0, −2000) = 0. With adLoadTime reset to 0, the elapsed time is the whole
        // epoch time, so the delay is 0.
        val delayMillis = max(0, timeTaskDelay - currentTimeMillis)
        // Runs in viewModelScope, so a pending show is cancelled if the view model is cleared
        // during the delay.
        viewModelScope.launch {
            delay(delayMillis)
            if (appOpenAd != null) {
                appOpenAd?.show(activity)
            } else {
                Log.i("AppOpenAd_Priority", "App Open Ad: " + "AppOpenAd-> " + "The App Open Ad wasn't ready yet.")
            }
            // Set after every show attempt, including the case where no ad was present.
            _isLoading.value = true
        }
    }

    /**
     * Uses the same five-second computation as showAdMob. No Activity is passed because the
     * MaxAppOpenAd shows itself.
     */
    private fun showAppLovin() {
        val currentTimeMillis: Long = Date().time - adLoadTime
        val timeTaskDelay = 5000L
        val delayMillis = max(0, timeTaskDelay - currentTimeMillis)
        viewModelScope.launch {
            delay(delayMillis)
            // Only the null check is repeated after the delay. isReady was checked by showAd
            // before the delay started.
            if (appLovinAd != null) {
                appLovinAd?.showAd()
                Log.i("AppOpenAd_Priority", "App Open Ad: " + "AppLovinAd-> " + "The App Open Ad wasn't ready yet.")
            }
            _isLoading.value = true
        }
    }

    /**
     * The activity parameter is not used when showing, because IronSource.showInterstitial takes
     * no arguments here.
     */
    private fun showIronSource(activity: Activity) {
        val currentTimeMillis: Long = Date().time - adLoadTime
        val timeTaskDelay = 5000L
        val delayMillis = max(0, timeTaskDelay - currentTimeMillis)
        viewModelScope.launch {
            delay(delayMillis)
            // Called without checking ironSourceAd again after the delay, so the show request goes
            // to IronSource unconditionally.
            IronSource.showInterstitial()
            Log.i("AppOpenAd_Priority", "App Open Ad: " + "IronSource-> " + "The App Open Ad wasn't ready yet.")
            _isLoading.value = true
        }
    }

    /**
     * Returns the current value without subscribing to it, unlike reading isLoading inside a
     * composable.
     */
    fun isLoadingValue(): Boolean = _isLoading.value
    /**
     * Entry point for loading. The starting network comes from getAdNetworkToLoad using the three
     * priorities. From there, failures chain to other networks inside the loaders.
     */
    fun loadAd(
        context: Activity,
        adUnitId: String,
        reload: Boolean,
        appOpenAdId: Int,
        isAppLovinIronSourceEnabled: Boolean,
        adPosition: String,
        appLovinPriority: Int,
        admobPriority: Int,
        ironSourcePriority: Int,
        ironSourceInterKey: String,
        appLovinOpenAppKey: String,
        onAdLoaded: () -> Unit,
        onAdFailed: (String) -> Unit,
        onAdFailedToShowFullScreenContent: () -> Unit,
        onAdClose: (String, Int, String, Boolean) -> Unit,
    ) {
        // The priorities are passed in the order admob, appLovin, ironSource. Any result other
        // than the three handled networks does nothing.
        val adNetworkToLoad = getAdNetworkToLoad(admobPriority,appLovinPriority,ironSourcePriority)
        Log.i("AppOpenAd_Priority", "loadAd: AppLovin -> admob Priority:${admobPriority}" + " | appLovinPriority: ${appLovinPriority}" + " | ironSourcePriority:${ironSourcePriority}" + " | adNetworkToLoad:${adNetworkToLoad}")
        when (adNetworkToLoad) {
            AdNetwork.ADMOB -> {
                // An empty AdMob unit id skips loading entirely and starts no fallback, and no
                // callback fires.
                if (adUnitId.isNotEmpty()) {
                    loadAdMob(
                        context,
                        adUnitId,
                        reload,
                        isAppLovinIronSourceEnabled,
                        admobPriority,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        ironSourceInterKey,
                        appLovinPriority,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                    )
                }
            }

            AdNetwork.APPLOVIN -> {
                // AppLovin and IronSource share this one flag. When it is false, only a log line
                // is written and no fallback runs.
                if (isAppLovinIronSourceEnabled) {
                    loadAppLovin(
                        context,
                        adUnitId,
                        reload,
                        isAppLovinIronSourceEnabled,
                        admobPriority,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        appLovinPriority,
                        ironSourceInterKey,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                    )
                } else {
                    Log.i("AppOpenAd_Priority", "loadAd: AppLovin -> isAppLovinIronSourceEnabled:${isAppLovinIronSourceEnabled}")
                }
            }

            AdNetwork.IRONSOURCE -> {
                // Same flag as the AppLovin branch, so both networks are enabled or disabled
                // together at the start.
                if (isAppLovinIronSourceEnabled) {
                    loadIronSource(
                        context,
                        adUnitId,
                        admobPriority,
                        reload,
                        isAppLovinIronSourceEnabled,
                        ironSourcePriority,
                        appLovinOpenAppKey,
                        appLovinPriority,
                        ironSourceInterKey,
                        appOpenAdId,
                        adPosition,
                        onAdLoaded,
                        onAdFailed,
                        onAdFailedToShowFullScreenContent,
                        onAdClose,
                        )
                } else {
                    Log.i("AppOpenAd_Priority", "loadAd: IronSource -> isAppLovinIronSourceEnabled:${isAppLovinIronSourceEnabled}")
                }
            }
            else -> Unit
        }
    }

    /**
     * Call only after a load has succeeded. When no network has an ad ready, this only logs.
     */
    fun showAd(context:Activity){
        Log.i("AppOpenAd_Priority", "showAd: clicked ")
        Log.i("AppOpenAd_Priority", "showAd: appOpenAd ->${appOpenAd} ")
        // The check order is fixed: AdMob, then AppLovin (only if isReady), then IronSource. The
        // configured priorities do not affect which held ad is shown.
        if (appOpenAd != null) {
            showAdMob(context)
            Log.i("AppOpenAd_Priority", "showAd: showAdMob() ")
        } else if (appLovinAd != null && appLovinAd?.isReady == true) {
            showAppLovin()
            Log.i("AppOpenAd_Priority", "showAd: showAppLovin() ")
        } else if(ironSourceAd) {
            showIronSource(context)
            Log.i("AppOpenAd_Priority", "showAd: showIronSource() ")
        }
        Log.i("AppOpenAd_Priority", "showAd: after clicked")
    }

}
