package app.admob.loaders

import app.ads5.AdEvent
import app.ads7.AdLoadListener
import app.ads.model.AdLoadError
import app.ads.state.AdState

/**
 * Fail Callback triggered when a preloaded interstitial fails to load.
 * Updates state to [AdState.Failed] and notifies the [AdEvent].
 */
class InterstitialPreloadFailureListener(
    val owner: InterstitialPreloader,
    val callback: AdEvent
) : AdLoadListener {
    override fun onAdFailedToLoad(adError: AdLoadError) {
        val message = adError.message
        val adName = "${owner.adInfo.name}"
        android.util.Log.d("MonetizationLib Admob InterstitialPreload", "$adName failed to load ${message}")
        // Ad reference and state are reset before notifying, so onFailure observes AdState.Failed
        // holding the same exception it receives.
        owner.ad = null
        val error = Exception(adError.message)
        owner.state = AdState.Failed(
            error
        )
        callback.onFailure(error)
    }
}
