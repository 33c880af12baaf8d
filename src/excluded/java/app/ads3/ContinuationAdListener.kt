package app.ads3

import ads.state.AdGroupResult
import android.util.Log
import app.adstore.AdListener
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationAdListener(
    val continuation: CancellableContinuation<AdGroupResult?>
) : AdListener {
    override fun onAdLoaded(result: AdGroupResult) {
        Log.d("AdsCommonUtilsTAG", "onAdLoaded: result received")
        continuation.resumeWith(Result.success(result))
    }
    /**
     * Failure cancels instead of resuming, so the awaiting call throws CancellationException
     * rather than returning.
     */
    override fun onAdFailed(error: Exception) {
        continuation.cancel()
    }
}
