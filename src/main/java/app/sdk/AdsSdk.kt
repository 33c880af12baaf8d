package app.sdk

import ads.fullscreen.FullScreenAdShowManager
import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.state.AdStateReady
import app.ads.timer.AppAdsCounter
import app.ads.timer.AppAdsTimer
import app.di5.AdsManager
import app.di6.BillingRepository
import app.ui2.NetworkChecker
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.mobile.monetization.ui.exceptions.AdCounterShortException
import com.mobile.monetization.ui.exceptions.AdInstantLoadNoInternetException
import com.mobile.monetization.ui.exceptions.AdInstantLoadTimeoutException
import com.mobile.monetization.ui.exceptions.AdNotPreloadedException
import com.mobile.monetization.ui.exceptions.AdPlacementNotAllowedException
import com.mobile.monetization.ui.exceptions.AdPlacementNotFoundException
import com.mobile.monetization.ui.exceptions.AdTimerShortException
import com.mobile.monetization.ui.exceptions.MonetizationDisabledException
import com.mobile.monetization.ui.placement.models.FullScreenPlacementModel
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext

/**
 * Shows the app's full-screen placements (FullScreenPlacements in the ad plan of AdsManager): checks the placement, the
 * premium gate, its click counter or timer and the network, loads the ad on demand within the
 * placement's timeout and shows it through FullScreenAdShowManager. A placement that cannot show
 * reports its reason to onError, which by default goes on as if the ad was closed.
 */
object AdsSdk {

    class AppOpenGate {
        /** True while a full-screen ad is prepared or shown, so a resume does not stack an app-open ad on it. */
        val blocked = MutableStateFlow<Any>(false)
    }

    val appOpenGate = AppOpenGate()

    /** Set by a caller that leaves the app on purpose; the next resume reopens the gate without an ad. */
    var unblockOnResume = false

    private var state: Any = AdStateReady
    private var loadedAd: Any? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val koin get() = GlobalContext.get()
    val counter by lazy { AppAdsCounter(koin.get()) }
    val timer by lazy { AppAdsTimer(koin.get()) }

    fun unblockAppOpen() {
        appOpenGate.blocked.value = false
    }

    fun setState(newState: Any) {
        state = newState
    }

    /** Marks a show in progress and keeps app-open ads out until [release]. */
    fun prepare() {
        state = "showing"
        loadedAd = null
        appOpenGate.blocked.value = true
    }

    fun release() {
        state = AdStateReady
        unblockAppOpen()
    }

    /**
     * Loads an ad of the ad group [adGroupType] on demand, trying its units in the group's order
     * (AdsManager.adUnitsToLoad) until one loads; none within [timeoutMillis] fails the show.
     */
    suspend fun awaitAd(timeoutMillis: Long, adGroupType: String?) {
        val units = koin.get<AdsManager>().adUnitsToLoad(adGroupType)
        loadedAd = withTimeoutOrNull(timeoutMillis) {
            units.firstNotNullOfOrNull { unit -> loadUnit(unit.adUnitId, unit.adType) }
        } ?: throw AdInstantLoadTimeoutException("$adGroupType not loaded in $timeoutMillis ms")
    }

    /** The ad of one unit, or null when its load fails. */
    private suspend fun loadUnit(adUnitId: String, adType: String): Any? {
        val request = AdRequest.Builder(adUnitId).build()
        return suspendCancellableCoroutine<Any?> { cont ->
            if (adType == "APP_OPEN") {
                AppOpenAd.load(request, object : AdLoadCallback<AppOpenAd> {
                    override fun onAdLoaded(ad: AppOpenAd) = cont.resume(ad)
                    override fun onAdFailedToLoad(adError: LoadAdError) = cont.resume(null)
                })
            } else {
                InterstitialAd.load(request, object : AdLoadCallback<InterstitialAd> {
                    override fun onAdLoaded(ad: InterstitialAd) = cont.resume(ad)
                    override fun onAdFailedToLoad(adError: LoadAdError) = cont.resume(null)
                })
            }
        }
    }

    /** Why [placement] may not show now, or its model when it may. */
    private fun check(placement: String): FullScreenPlacementModel {
        val model = koin.get<AdsManager>().placements.appFullScreens[placement]
            ?: throw AdPlacementNotFoundException("$placement not found")
        if (!model.isEnabled) throw AdPlacementNotAllowedException("$placement not enabled")
        if (!BillingRepository.instance.canLoadAd(placement)) throw MonetizationDisabledException()
        model.counter?.let { name ->
            // Each attempt counts; the ad shows once the count reaches the remote maximum.
            val count = counter.getCounterValue(name) + 1
            counter.counters[name] = count
            if (count < counter.remoteConfigs.service.getLong(name)) throw AdCounterShortException("$name at $count")
        }
        model.timer?.let { name ->
            if (timer.getTimerValue(name) < timer.remoteConfigs.service.getLong(name)) throw AdTimerShortException("$name running")
        }
        if (model.isInstantAllowed && !koin.get<NetworkChecker>().isNetworkAvailable()) {
            throw AdInstantLoadNoInternetException("$placement needs a network")
        }
        return model
    }

    fun showAd(
        lifecycle: Lifecycle,
        activity: Activity,
        placement: String,
        onShown: () -> Unit,
        onDismissed: () -> Unit,
        onError: (Exception) -> Unit = { onDismissed() },
    ) {
        val model = try {
            check(placement)
        } catch (e: Exception) {
            Log.d("AdsSdkTAG", "showAd: $placement not shown: ${e.message}")
            onError(e)
            return
        }
        val jobRef = Ref.ObjectRef<Job?>()
        lateinit var manager: FullScreenAdShowManager
        manager = FullScreenAdShowManager(
            onDismiss = { present(activity, model, manager, onDismissed) },
            preload = false,
            waitForLoad = model.isInstantAllowed,
            timeoutMillis = model.instantTimeoutSeconds * 1000,
            adUnitId = model.adGroupType,
            alreadyShowing = state != AdStateReady,
            jobRef = jobRef,
            onCancel = {},
            adScope = scope,
            lifecycleOwner = activity as? LifecycleOwner ?: return onError(AdNotPreloadedException(placement)),
            activity = activity,
            adName = model.tag,
            placement = placement,
            onShown = onShown,
            onError = onError,
        )
        Log.d("AdsSdkTAG", "showAd: $placement (${lifecycle.currentState})")
        jobRef.element = scope.launch {
            try {
                manager.showWhenReady()
            } catch (e: Exception) {
                manager.onShowFailed(e)
            }
        }
    }

    private fun present(activity: Activity, model: FullScreenPlacementModel, manager: FullScreenAdShowManager, onDismissed: () -> Unit) {
        val onClosed = {
            model.counter?.let { counter.counters[it] = 0L }
            model.timer?.let { timer.startTimerForPlacement(it, clear = true) }
            onDismissed()
        }
        when (val ad = loadedAd) {
            is InterstitialAd -> {
                ad.setAdEventCallback(object : InterstitialAdEventCallback {
                    override fun onAdShowedFullScreenContent() = manager.onAdShown()
                    override fun onAdDismissedFullScreenContent() = onClosed()
                })
                ad.show(activity)
            }
            is AppOpenAd -> {
                ad.setAdEventCallback(object : AppOpenAdEventCallback {
                    override fun onAdShowedFullScreenContent() = manager.onAdShown()
                    override fun onAdDismissedFullScreenContent() = onClosed()
                })
                ad.show(activity)
            }
            else -> manager.onShowFailed(AdNotPreloadedException("${model.tag} not loaded"))
        }
    }
}
