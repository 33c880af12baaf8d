package app.ui2

import android.content.Context
import android.util.Log

class AppLogger(
    val context: Context
) {

    /**
     * Analytics records nothing in this build (its senders are not served), so an event is only
     * written to the log.
     */
    fun logEvent(events: String) {
        Log.d("AppLogEventsTAG", "logEvent: $events")
    }
}
