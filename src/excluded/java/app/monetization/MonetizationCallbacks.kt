/*
 * One class implements several callback interfaces, so one instance can be passed wherever any of
 * them is expected. The ad event and revenue callbacks only log. The other methods cast and
 * forward their input, return fixed values or rethrow.
 */
package app.monetization

import android.content.Context
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.google.android.gms.internal.play_billing.zzkh
import app.ads4.AdsEvent
import app.ads4.AdsEventListener
import app.revenue.AdmobRevenue
import q6.n_2
import q6.r_2
import q6.y_2

class MonetizationCallbacks:
    r5.b_2,
    a5.d_2,
    AdsEventListener,
    l7.g_2,
    jc.e_2,
    at.a_2,
    w8.c_2 {

    override fun apply(p1: Any?): Any? {
        // Any argument that is not a zzkh throws ClassCastException.
        val purchases= p1 as zzkh
        return purchases.zzQ()
    }


    override fun onEvent(adsEvents: AdsEvent) {
        Log.d("MonetizationAppTAG", "onEvent: $adsEvents")
    }


    override fun e(configuration: he.a_2): w8.d_2 {
        // The c, d and e fields are cast, so a configuration with other types there throws
        // ClassCastException.
        return x8.g_2(
            configuration.c as Context,
            configuration.d as String,
            configuration.e as b6.a_2,
            configuration.a,
            configuration.b
        )
    }

    override fun onRevenue(revenueModel: AdmobRevenue) {
        Log.d("AdsLib: Admob: AdmobNetworkAppTAG", "onRevenue: $revenueModel")
    }


    override fun createSeekMap(): y_2 {
        return r_2(-9223372036854775807L)
    }
    /**
     * Returns -1 for any input and never reads it.
     */
    override fun c(input: n_2): Long {
        return -1L
    }
    override fun startSeek(position: Long) {
    }
    override fun b(e: CorruptionException): Any? {
        // Rethrowing passes the corruption on to the caller instead of supplying a replacement
        // value.
        throw e
    }
}
