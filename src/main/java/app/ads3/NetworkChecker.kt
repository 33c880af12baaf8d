/*
 * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport, using the
 * injected ConnectivityManager.
 */
package app.ads3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class NetworkChecker(
    val connectivityManager: ConnectivityManager
) {
    fun isNetworkConnected(): Boolean {
        // A missing active network, missing capabilities or any exception from the connectivity
        // service all produce false, so callers never see an error from this check.
        return try {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } else false
            } else false
        } catch (e: Exception) {
            false
        }
    }
}
