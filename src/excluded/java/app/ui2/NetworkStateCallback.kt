package app.ui2

import android.net.ConnectivityManager
import android.net.Network

/**
 * callback must also be a bv.t_2; each event casts it, else ClassCastException.
 */
class NetworkStateCallback(
    val callback: bv.u_2,
    val mode: Int
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        (callback as bv.t_2).b(true)
    }

    override fun onLost(network: Network) {
        (callback as bv.t_2).b(false)
    }
}
