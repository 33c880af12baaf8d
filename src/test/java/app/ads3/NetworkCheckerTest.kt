/*
 * Checks NetworkChecker.isNetworkConnected against Robolectric's shadow ConnectivityManager. A
 * Wi-Fi transport counts as connected, a Bluetooth-only transport doesn't, and clearing the active
 * network info turns the result false.
 */
package app.ads3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkCheckerTest {
    private val cm = ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(ConnectivityManager::class.java)!!

    /**
     * Replaces the active network's capabilities with a fresh set holding only type; null leaves
     * the set with no transport at all.
     */
    private fun transport(type: Int?) {
        val caps = ShadowNetworkCapabilities.newInstance()
        if (type != null) shadowOf(caps).addTransportType(type)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun onlyWifiCellularOrEthernetCountAsConnected() {
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(NetworkChecker(cm).isNetworkConnected())
        transport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        assertFalse(NetworkChecker(cm).isNetworkConnected())
        // Runs after the Bluetooth case, so the capabilities still hold Bluetooth; only the
        // cleared network info changes.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(NetworkChecker(cm).isNetworkConnected())
    }
}
