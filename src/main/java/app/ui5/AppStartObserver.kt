/*
 * Reacts to a lifecycle start event in one of two ways chosen by index. With index 0 it tracks the
 * application's starts. The first onStart only sets the started flag. Each later one tries to show
 * the App_Resume ad on the current activity, or, while app-open ads are blocked, may lift the
 * block if unblockOnResume is set. With any other index it resumes a suspended coroutine with
 * Unit, so code waiting on that continuation carries on when onStart arrives.
 */
package app.ui5

import app.sdk.AdsSdk
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import kotlin.coroutines.Continuation

/**
 * With index 0, target must be an AppClass; any other index treats target as a
 * Continuation. A wrong type fails with ClassCastException.
 */
class AppStartObserver(
    private val target: Any,
    private val index: Int
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        when (index) {
            0 -> {
                Log.d("AppClassTAG", "onStart: ")
                val appClass = target as AppClass
                // started is false only before the first onStart handled here, so that call just
                // records the start.
                if (!appClass.started) {
                    // Billing and the premium state start with BillingRepository (settingsModule, made at start).
                    // The next onStart reaches the app-resume ad path.
                    appClass.started = true
                } else {
                    Log.d("AppClassTAG", "onStart: app resumed")

                    // Reading value resolves the lazily held ActivityHolder. A null current
                    // activity means no ad is attempted and the event is only logged.
                    val activity = appClass.activityHolder.value.currentActivity
                    if (activity != null) {
                        Log.d("MonetizationHandler", "onAppResumed: current activity name: " + activity.javaClass.simpleName)

                        // blocked is cast to Boolean, so it must hold a non-null Boolean. While it
                        // is true, no ad is shown on this resume.
                        if (!(AdsSdk.appOpenGate.blocked.value as Boolean)) {
                            // An activity that is already destroyed gets no ad and is only logged.
                            if (!activity.isDestroyed) {
                                val lifecycle = ProcessLifecycleOwner.get().lifecycle
                                AdsSdk.showAd(
                                    lifecycle = lifecycle,
                                    activity = activity,
                                    placement = "App_Resume",
                                    onShown = {},
                                    onDismissed = {}
                                )
                            } else {
                                Log.d("MonetizationHandler", "onAppResumed: ad on destroy")
                            }
                        } else {
                            Log.d("MonetizationHandler", "onAppResumed: app open blocked")

                            // When unblockOnResume is set, the block is lifted and the flag
                            // cleared. This resume still shows no ad, but a later one can.
                            if (AdsSdk.unblockOnResume) {
                                Log.d("MonetizationHandler", "onAppResumed: app open unblocked on resume")
                                if (AdsSdk.unblockOnResume) {
                                    AdsSdk.unblockAppOpen()
                                    AdsSdk.unblockOnResume = false
                                    Log.d("MonetizationSharedStateTAG", "unBlockAppOpenOnResume: unBlocked")
                                }
                            }
                        }
                    } else {
                        Log.d("MonetizationHandler", "onStart: no activity")
                    }
                }
            }
            else -> {
                // Resuming with a successful Unit lets the suspended caller continue past its
                // wait.
                val continuation = target as Continuation<Unit>
                continuation.resumeWith(Result.success(Unit))
            }
        }
    }
}
