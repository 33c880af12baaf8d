package app.ads3

import ads.state.AdGroupResult
import app.adstore.AdListener

/**
 * Discards both load and failure results, so outcomes sent here are dropped.
 */
internal class EmptyAdListener : AdListener {
    override fun onAdLoaded(result: AdGroupResult) { /* No action needed */ }
    override fun onAdFailed(error: Exception) { /* No action needed */ }
}
