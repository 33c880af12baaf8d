/*
 * Loads every unit of an instanced ad group in parallel, then hands out the first ready one,
 * tracking each unit's AdManager in loadedAds keyed by AdInfo. loadAds launches one coroutine per
 * unit on a main-thread supervisor scope, unless some manager is already ready or already in
 * AdLoadedState. Each coroutine registers its manager before loading, then tells the listener when
 * that manager is ready. getLoadedAdManager scans units in group order, so earlier units win.
 * removeAd drops a handed-out ad and, for repeating groups, starts a new loadAds round.
 */
package ads2

import android.util.Log

import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.InstancedAdInfoGroup
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import app.ads3.AdUtils
import app.adstore.AdManager
import ads.state.AdLoadedState
import ads.state.AdManagerResult
import callbacks.LoadCallback
import app.tasks.AnalyticsLogger
import common.logMessage
import app.ads4.AdsEvent
import listeners.AdListener
import loading.AdGroupLoadManager

class InstancedAdGroupLoadManager(
    @JvmField val adInfoGroup: InstancedAdInfoGroup,
    context: AppClass,
    @JvmField val analyticsLogger: AnalyticsLogger
) : AdGroupLoadManager {

    /**
     * Receives onAdLoaded events; setListener replays the event when an ad was already ready
     * before the listener was attached.
     */
    @JvmField
    var listener: AdListener? = null

    init {
        Log.d("InstancedAdGroupLoadManager", "created: ${adInfoGroup.instancedAdUnits.size}")
    }

    /**
     * An entry is added as soon as a unit's load starts, so a key being present means loading,
     * loaded or failed, not ready.
     */
    @JvmField
    val loadedAds = LinkedHashMap<AdInfo, AdManager>()

    /**
     * SupervisorJob keeps one unit's failing coroutine from cancelling the other units' loads;
     * Dispatchers.Main runs them on the main thread.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @JvmField
    val loadEnabled = true

    @JvmField
    val preloadEnabled = adInfoGroup.preload

    // Creates a manager for the ad, registers it and suspends until its load callback resumes
    private suspend fun loadAdSuspend(adInfo: AdInfo) {
        val adManager: AdManager = AdUtils.createAdManager(adInfo)
        // The manager is stored before loadAd is called, so hasLoadingAd and removeAd can see it
        // while it loads.
        suspendCancellableCoroutine<Unit> { continuation ->
            loadedAds[adInfo] = adManager
            adManager.loadAd(LoadCallback(19, continuation, adManager))
        }
        // Only a ready manager fires onAdLoaded; a manager that did not become ready keeps its
        // entry in loadedAds.
        if (adManager.isReady()) listener?.onAdLoaded()
    }

    override fun setListener(adListener: AdListener) {
        listener = adListener
        // Without this replay, a listener attached after a load finished would never hear about
        // that ad.
        if (hasLoadedAd()) adListener.onAdLoaded()
    }

    override fun getAppState(): AdInfoGroup {
        return adInfoGroup
    }

    override fun getLoadedAdManager(): AdManagerResult? {
        val instancedAdUnitsList = adInfoGroup.instancedAdUnits
        // Walks instancedAdUnits rather than the map, so priority follows group order: with units
        // A and B both ready, A is returned.
        for (instancedAdUnit in instancedAdUnitsList) {
            val adManager = loadedAds[instancedAdUnit]
            if (adManager != null) {
                val adInfo = adManager.adInfo
                if (adManager.isReady()) {
                    logMessage(
                        "getLoadedAdManager: sending priority manager ",
                        adInfo.name,
                        "InstancedAdGroupLoadManager"
                    )
                    // Logs an analytics event with the ad id each time a ready manager is handed
                    // out.
                    analyticsLogger.invoke(AdsEvent(adInfo.adId, null))
                    return AdManagerResult(instancedAdUnit, adManager)
                }
            }
        }
        logMessage(
            "getLoadedAdManager: no ad available for ",
            adInfoGroup.name,
            "InstancedAdGroupLoadManager"
        )
        return null
    }

    override fun isAdLoading(): Boolean {
        return hasLoadingAd()
    }

    override fun isPreloadEnabled(): Boolean {
        return preloadEnabled
    }

    override fun isLoadEnabled(): Boolean {
        return loadEnabled
    }

    override fun isSticky(): Boolean {
        return false
    }

    override fun removeAd(adInfo: AdInfo) {
        if (loadedAds.keys.contains(adInfo)) {
            loadedAds.remove(adInfo)
            logMessage(
                "removeThisAd: removed default ", adInfo.name, "InstancedAdGroupLoadManager"
            )
            // Non-repeating groups are not refilled, so the group stays without that ad until
            // loadAds runs again.
            if (adInfoGroup.repeatInfo.repeat) {
                scope.launch { loadAds() }
            }
        }
    }

    override fun isAdLoaded(): Boolean {
        return hasLoadedAd()
    }

    override fun isRepeatable(): Boolean {
        return adInfoGroup.repeatInfo.repeat
    }

    /**
     * True as soon as any stored manager reports ready; an empty map gives false.
     */
    fun hasLoadedAd(): Boolean {
        if (loadedAds.isEmpty() || loadedAds.isEmpty()) {
            return false
        }
        for (entry in loadedAds.entries) {
            val adManager = entry.value
            if (adManager.isReady()) {
                return true
            }
        }
        return false
    }

    /**
     * Counts a unit as loading when its manager's state is an AdLoadedState; an empty map gives
     * false.
     */
    fun hasLoadingAd(): Boolean {
        if (loadedAds.isEmpty() || loadedAds.isEmpty()) {
            return false
        }
        for (entry in loadedAds.entries) {
            val adManager = entry.value
            if (adManager.state is AdLoadedState) {
                return true
            }
        }
        return false
    }

    override fun loadAds() {
        val instanceAppName = adInfoGroup.name
        // The round is skipped when any unit is ready, or when any unit is in AdLoadedState.
        if (hasLoadedAd()) {
            logMessage(
                "loadAds: instanced ad already loaded for ",
                instanceAppName,
                "InstancedAdGroupLoadManager"
            )
            return
        }
        if (hasLoadingAd()) {
            logMessage(
                "loadAds: instanced ad already loading for ",
                instanceAppName,
                "InstancedAdGroupLoadManager"
            )
            return
        }
        logMessage(
            "loadAds: no ad loaded or loading. loading new for ",
            instanceAppName,
            "InstancedAdGroupLoadManager"
        )
        // One coroutine per unit, so units load in parallel; a unit already in the map gets a
        // fresh manager that replaces its entry.
        for (instancedAdUnit in adInfoGroup.instancedAdUnits) {
            scope.launch { loadAdSuspend(instancedAdUnit) }
        }
    }
}
