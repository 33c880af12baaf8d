/*
 * Lazily creates one FirebaseAnalytics instance from the default FirebaseApp's application context
 * and returns it on every later call.
 */
package app.analytics2

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsHolder {
    @Volatile
    @JvmField
    var analytics = null as com.google.firebase.analytics.FirebaseAnalytics?
    @JvmField
    val lock = Object()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        if (analytics == null) {
            // Checks again under the lock so threads that passed the first null check together
            // create only one instance; the volatile field makes the stored value visible to them.
            synchronized(lock) { 
                if (analytics == null) {
                    // FirebaseApp.getInstance throws if the default app has not been initialized
                    // yet.
                    analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
                }
            }
        }
        return analytics!!
    }
}
