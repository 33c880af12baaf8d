/*
 * Loads a native ad for one event on behalf of a placement, falling back through a shared
 * placement queue. A request goes ahead only if the config check passes or the event forces it,
 * then runs under a per-tag mutex taken from the shared registry, so loads for one tag never
 * overlap. Success goes to successCallback; a refusal or a load failure drops the first queue
 * entry and passes the new head to nextPlacementHandler, or calls errorCallback once the queue is
 * empty. Both failure paths call removeAt(0), so the queue must not be empty on entry.
 */
package app.cleaner.deep

import adgroup.AdGroupLoadWrapper
import android.util.Log
import androidx.lifecycle.j0_2
import com.google.crypto.tink.internal.n0_2
import com.mobile.monetization.ui.exceptions.AdNotPreloadedException
import cv.c1_2
import events.LoadEvent
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import app.ads3.AdUtils
import app.ads3.EmptyAdListener
import natives.BaseAdManager
import ads.state.AdGroupResult
import ads.state.AdRequesterWaited
import zu.d0_2
import zu.g0_2
import zu.l_2

internal class NativePlacementLoader(
    private val errorCallback: Function1<Exception, Unit>,
    private val nextPlacementHandler: c1_2<Any>,
    private val successCallback: Function1<Pair<LoadEvent, BaseAdManager>, Unit>,
    private val loadManager: MonetizationSetup,
    private val placementName: String,
    private val placements: ArrayList<*>,
    private val placementQueue: MutableList<Any>,
    private val scope: d0_2,
) {
    suspend operator fun invoke(event: LoadEvent) {
        val tag = event.tag
        val config = loadManager.appConfig
        val allowed = n0_2.k(config, tag)

        // A forced load goes on even when the check fails
        if (!allowed && event.forceLoad) {
            loadManager.monetizationInstall.allow(tag)
        }

        // For example, allowed false and forceLoad true gives true after the allow call above,
        // while allowed false and forceLoad false takes the fallback path below.
        val canProceed = allowed || event.forceLoad

        if (!canProceed) {
            Log.d("MonetizationLib NativeLoadManagerTAG", "$placementName placement request not allowed for $tag")
            placementQueue.removeAt(0)
            if (placementQueue.isNotEmpty()) {
                nextPlacementHandler.j(placementQueue.first())
            } else {
                // The extra log appears only when more than one placement exists; errorCallback
                // runs either way.
                if (placements.size > 1) {
                    Log.d("MonetizationLib NativeLoadManagerTAG", "$placementName placement failed to show all")
                }
                errorCallback(AdNotPreloadedException("No preloaded ad for $placementName"))
            }
            return
        }

        Log.d("MonetizationLib NativeLoadManagerTAG", "$placementName placement requesting $tag")

        // One Mutex is created per tag on first use and reused afterwards; the cast assumes every
        // registry value is a Mutex.
        val mutex = MonetizationSetup.registry.getOrPut(tag) { Mutex() } as Mutex

        var loaded = false
        try {
            // lock() sits outside the inner try, so a lock that is cancelled while waiting never
            // reaches unlock() on a mutex it does not hold.
            mutex.lock()
            try {
                // Suspends until the launched request resumes the continuation with its result
                val adGroupResult = suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val cont = l_2(1, uCont.intercepted())
                    cont.r()
                    val listener: EmptyAdListener = AdUtils.noOpListener
                    val adRequesterWaited = AdRequesterWaited(tag, placementName, listener)
                    g0_2.v(
                        scope, null, null,
                        j0_2(placementName, tag, adRequesterWaited, cont, null, 5),
                        3
                    )
                    cont.p()
                } as AdGroupResult

                // A failed cast here throws ClassCastException, which the outer catch treats as a
                // load failure because loaded is still false.
                val baseAdManager = adGroupResult.adManager.getAd() as BaseAdManager

                Log.d("NativeLoadManagerTAG", "$placementName placement succeed to load $tag")
                // loaded is set before the callbacks, so an exception thrown by successCallback or
                // onAdShown is rethrown instead of also starting the fallback after success was
                // reported.
                loaded = true
                successCallback.invoke(Pair(event, baseAdManager))

                (config.a as AdGroupLoadWrapper).onAdShown(adGroupResult)
            } finally {
                // The tag's lock is released before the catch runs, so a fallback request for the
                // same tag does not wait on it.
                mutex.unlock()
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it has to be caught first or
            // cancellation would be handled as a failed load.
            throw e
        } catch (e: Exception) {
            if (loaded) throw e
            Log.d("MonetizationLib NativeLoadManagerTAG", "$placementName placement failed to show $tag")
            placementQueue.removeAt(0)
            if (placementQueue.isNotEmpty()) {
                nextPlacementHandler.j(placementQueue.first())
            } else {
                if (placements.size > 1) {
                    Log.d("MonetizationLib NativeLoadManagerTAG", "$placementName placement failed to show all")
                }
                errorCallback.invoke(e)
            }
        }
    }
}
