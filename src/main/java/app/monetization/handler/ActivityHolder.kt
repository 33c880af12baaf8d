package app.monetization.handler

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di6.BillingRepository

/** Keeps the activity in the foreground, the one a full-screen ad is shown over. */
class ActivityHolder : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null

    /** Holds the consent state the splash's consent check works on. */
    val consentManager: BillingRepository get() = BillingRepository.instance

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
