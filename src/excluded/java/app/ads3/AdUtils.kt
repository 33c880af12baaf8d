/*
 * Helpers for requesting, building and showing ads and for reporting their failures, plus view
 * visibility, connectivity and color parsing helpers. awaitAdLoad suspends while the app-wide
 * request queue handles a requester. createAdManager picks a factory from the integration manager.
 */
package app.ads3

import ads.fullscreen.FullScreenAdShowManager
import ads.state.AdGroupResult
import ads.state.AdRequesterWaited
import ads.state.MainController
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import app.adstore.AdListener
import app.battery.GoScreenSideEffect
import app.core.MonetizationApp
import com.mobile.monetization.core.models.ad.local.AdInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal val noOpListener = EmptyAdListener()

/**
 * The listener is attached before the requester is enqueued, so it is already in place whenever
 * the queue processes the request. The coroutine resumes only when that listener completes the
 * continuation.
 */
internal suspend fun awaitAdLoad(adRequester: AdRequesterWaited): AdGroupResult? = suspendCancellableCoroutine { cont ->
    adRequester.adResponse = ContinuationAdListener(cont)
    MonetizationApp.instance.adRequestQueue.enqueue(adRequester)
}

internal suspend fun createAdManager(info: AdInfo): AdGroupResult? {
    val integrationManager = MonetizationApp.instance.integrationManager
    val mappedInfo = integrationManager.adInfoMapper(info)
    if (mappedInfo != info) {
        Log.d("IntegrationManagerTAG", "createAdManager: mapped $mappedInfo")
    }
    // Factories are checked in list order and the first one that supports the mapped type wins. If
    // no factory matches, the loop ends and the exception below is thrown.
    for (factory in integrationManager.adManagerFactories) {
        if (mappedInfo.adType in factory.supportedAdTypes) {
            return factory.createAdManager(mappedInfo)
        }
    }
    throw IllegalArgumentException("Unknown ad type: ${mappedInfo.adType}")
}

internal fun reportAdError(adRequester: MainController, error: Exception) {
    // Only these two listener kinds are notified. A null listener or any other type makes the
    // error go silently unreported.
    when (val listener = adRequester.adResponse) {
        is AdListener -> listener.onAdFailed(error)
        is FullScreenAdShowManager -> listener.onShowFailed(error)
    }
}

internal fun showAdThenCallback(adRequester: MainController, result: AdGroupResult, onAdShown: () -> Unit) {
    // Each call creates a fresh MainScope and also passes it into the side effect.
    val scope = MainScope()
    scope.launch(block = GoScreenSideEffect(adRequester, result, onAdShown, scope, null, 1))
}

internal fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

internal fun isNetworkAvailable(): Boolean {
    val cm = (MonetizationApp.instance.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val network = cm.activeNetwork
    val capabilities = cm.getNetworkCapabilities(network)
    // Returns true only when capabilities exist and include cellular, Wi-Fi or Ethernet. Any other
    // transport yields false.
    return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
}

internal fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Any parse failure falls back to transparent. For example "#12" has too few hex digits, so it
 * returns Color.TRANSPARENT instead of throwing.
 */
internal fun String.parseColorOrDefault(): Int = try {
    Color.parseColor(this)
} catch (e: Exception) {
    Color.TRANSPARENT
}
