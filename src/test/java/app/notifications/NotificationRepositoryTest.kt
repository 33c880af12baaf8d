/*
 * Gives NotificationRepository a WifiHolder whose shadowed WifiManager reports a chosen RSSI, then
 * checks the band name and level returned for each value.
 */
package app.notifications

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import app.wifi.WifiHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {
    private val wifiManager = ApplicationProvider.getApplicationContext<Context>()
        .getSystemService(Context.WIFI_SERVICE) as WifiManager

    @Test
    fun rssiBands() {
        // Each pair straddles a boundary: −81 is weak but −80 unstable, −71 unstable but −70
        // normal, −61 normal but −60 strong.
        val bands = listOf(-90, -81, -80, -71, -70, -61, -60, -40).map {
            val info: WifiInfo = ShadowWifiInfo.newInstance()
            shadowOf(info).setRssi(it)
            shadowOf(wifiManager).setConnectionInfo(info)
            // Invoking the repository gives a three-part value; the name and level are joined, so
            // −80 yields unstable1.
            NotificationRepository(WifiHolder(wifiManager))().let { (name, _, level) -> "$name$level" }
        }
        assertEquals(
            listOf("weak0", "weak0", "unstable1", "unstable1", "normal2", "normal2", "strong3", "strong3"),
            bands
        )
    }
}
