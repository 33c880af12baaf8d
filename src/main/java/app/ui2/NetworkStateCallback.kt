package app.ui2

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends true to callback when a network becomes available and false when it is lost.
 */
class NetworkStateCallback(
    val callback: ProducerScope<Any?>,
    val mode: Int
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        callback.trySend(true)
    }

    override fun onLost(network: Network) {
        callback.trySend(false)
    }
}
