/*
 * Reports through isNetworkAvailable whether the active network offers one of three transports.
 * The AppLogger argument is accepted but not kept.
 */
package app.ui2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkChecker(
    val connectivityManager: ConnectivityManager,
    appLogEvents: AppLogger
) {

    fun isNetworkAvailable(): Boolean {
        // Any exception from the ConnectivityManager calls, such as a SecurityException, is caught
        // and ends in false.
        try {
            var network = connectivityManager.activeNetwork
            if ((network != null)) {
                var networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                if ((networkCapabilities != null)) {
                    // Wi-Fi, cellular or ethernet
                    return ((networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) || networkCapabilities.hasTransport(3))
                }
            }

        } catch (appLogEvents: java.lang.Exception) {
        }

        // Also reached when there is no active network or it has no capabilities.
        return false
    }
}
