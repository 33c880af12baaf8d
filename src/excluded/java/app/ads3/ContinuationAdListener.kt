/*
 * Turns a callback-based ad load into a coroutine result: a loaded ad group resumes the held
 * continuation with that group, and a failure resumes it with null.
 */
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
        // A continuation can be resumed only once and a second resume throws, so each listener
        // expects exactly one callback.
        continuation.resumeWith(Result.success(result))
    }
    /**
     * Failure resumes with null, so the awaiting call returns null
     * rather than throwing.
     */
    override fun onAdFailed(error: Exception) {
        Log.e("AdsCommonUtilsTAG", "onAdFailed", error)
        continuation.resumeWith(Result.success(null))
    }
}
