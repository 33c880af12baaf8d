package app.ui2

import android.content.Context
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

class AppLogger(
    val context: Context
) {

    /**
     * Firebase is always called first; a failure in the second sender is only logged, never
     * thrown.
     */
    fun logEvent(events: String) {
        FirebaseAnalytics.getInstance(context).a.zzh(events, null)

        try {
            // The flag picks the payload builder, paired with 0L or 1L.
            if ((pb.a_2.D.a)) {
                rb.c_2.b(xq.d_2(events), 0L)
            } else {
                rb.c_2.b(bf.j(events, false), 1L)
            }
        } catch (e: Exception) {
            Log.e("AppLogEventsTAG", "logGameAnalyticsEvent: ", e)
        }
    }
}
