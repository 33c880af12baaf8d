package app.admob.loaders

import app.ads5.AdEvent
import app.ads7.AdLoadListener
import app.ads.model.AdLoadError
import app.ads.state.AdState

/**
 * Callback triggered when a preloaded app open ad fails to load.
 * Updates state to [AdState.Failed] and notifies the [AdEvent].
 */

class AppOpenPreloadFailureListener(
    val owner: AppOpenManager,
    val callback: AdEvent
) :
    AdLoadListener {
    override fun onAdFailedToLoad(adError: AdLoadError) {
        val message = adError.message
        val adName = "${owner.adInfo.name}"
        android.util.Log.d("MonetizationLib Admob AppOpenPreload", "$adName failed to load ${message}")
        // The stale ad is cleared and the state set before the callback runs, so onFailure already
        // sees the owner failed.
        owner.ad = null
        val error = Exception(adError.message)
        owner.state = AdState.Failed(
            error
        )
        callback.onFailure(error)
    }
}
