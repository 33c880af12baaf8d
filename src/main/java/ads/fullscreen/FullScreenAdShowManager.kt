/*
 * Drives one full-screen ad attempt and reports its outcome through the callbacks passed in.
 * showWhenReady prepares AdsSdk, may wait up to timeoutMillis for an ad on adUnitId, and then
 * calls onDismiss in both branches; the preload branch also cancels the job held in jobRef.
 * onAdShown and onShowFailed both release the SDK before calling onShown or onError, and the
 * failure path also sets the SDK state back to ready.
 */
package ads.fullscreen

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.adstore.AdEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.sdk.AdsSdk
import app.ads.state.AdStateReady
import kotlin.jvm.internal.Ref

class FullScreenAdShowManager(
    private val onDismiss: () -> Unit,
    private val preload: Boolean,
    private val waitForLoad: Boolean,
    private val timeoutMillis: Long,
    private val adUnitId: String?,
    private val alreadyShowing: Boolean,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val onCancel: () -> Unit,
    private val adScope: CoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val adName: String,
    private val placement: String,
    private val onShown: () -> Unit,
    private val onError: (Exception) -> Unit) : AdEventListener {

    suspend fun showWhenReady() {
        val sdkFullScreenAd = AdsSdk
        sdkFullScreenAd.prepare()

        if (!preload) {
            // ðŸ”¹ If preload disabled,
            // only wait for the ad when waitForLoad is set

            if (waitForLoad)
                sdkFullScreenAd.awaitAd(timeoutMillis = timeoutMillis, adUnitId)

            onDismiss()

        } else {
            // With preload on, alreadyShowing takes precedence over waitForLoad: when both are
            // true, the state is forced to ready and no wait happens.
            if (alreadyShowing) {
                // ðŸ”¹ Case 1: Ad already showing somewhere
                AdsSdk.setState(AdStateReady)
            } else if (waitForLoad) {
                // ðŸ”¹ Case 2: Wait for preload completion
                sdkFullScreenAd.awaitAd(timeoutMillis = timeoutMillis, adUnitId)
            }

            jobRef.element?.cancel(null)
            onDismiss()
        }
    }

    fun onAdShown() {
       Log.d("FullScreenAdShowManager", "onAdShown: $adName shown for $placement")
        AdsSdk.release()
        onShown()
    }

    fun onShowFailed(e: Exception) {
        Log.e("FullScreenAdShowManager", "adShowingFailed: $placement", e)
        jobRef.element?.cancel(null)

        // State reset
        AdsSdk.setState(AdStateReady)
        AdsSdk.release()

        onError(e)
    }

    /**
     * Failures reported through AdEventListener are ignored here; only onShowFailed reaches
     * onError.
     */
    override fun onFailure(e: Exception) {
    }
}
