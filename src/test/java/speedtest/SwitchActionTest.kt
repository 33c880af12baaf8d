/*
 * Calls SwitchAction on a SpeedTestViewModel built directly, with real NetworkChecker and
 * NotificationRepository objects, with no UI. The state is seeded with raw speeds, then units 0, 1
 * and 2 are applied in turn, and the formatted download and upload strings are read after each.
 */
package speedtest

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.test.core.app.ApplicationProvider
import app.notifications.NotificationRepository
import app.ui2.AppLogger
import app.ui2.NetworkChecker
import app.wifi.WifiHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchActionTest {
    @Test
    fun unitSwitchConvertsTheMeasuredSpeeds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val vm = SpeedTestViewModel(
            NetworkChecker(app.getSystemService(ConnectivityManager::class.java)!!, AppLogger(app)), app,
            NotificationRepository(WifiHolder(app.getSystemService(Context.WIFI_SERVICE) as WifiManager))
        )
        // copy() keeps every other state field and replaces only the two measured speeds.
        vm.state.value = vm.state.value.copy(progressDownload = 2500.0, progressUpload = 12.5)
        val shown = (0..2).map { unit ->
            SwitchAction(vm, 1).invoke(unit)
            vm.state.value.calculationDownload to vm.state.value.calculationUpload
        }
        // Unit 0 divides by 1000 (2500 → 2.5, 12.5 → 0.0125, shown rounded as 0.013), unit 1 keeps
        // the values, and unit 2 multiplies by 1000.
        assertEquals(listOf("2.5" to "0.013", "2500" to "12.5", "2500000" to "12500"), shown)
    }
}
