/*
 * Checks that the signal test tool reads the Wi-Fi RSSI and turns it into a level and a label.
 * Before opening the tool, the test fakes a Wi-Fi transport on the active network and a connection
 * RSSI through shadows. The tool's delayed work only runs when the paused main looper is idled, so
 * the test steps through fixed durations. These cover the gauge intro, the first reading and the
 * end of the run, where the button and a summary line return.
 */
package app.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.robolectric.annotation.Config
import tools.openTool
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SignalTestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * Builds a new WifiInfo carrying the given RSSI in dBm and installs it as the WifiManager's
     * connection info, so later reads of the connection info report that value.
     */
    private fun rssi(dbm: Int) {
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setRssi(dbm)
        shadowOf(wifiManager).setConnectionInfo(info)
    }

    @Test
    fun signalTestReportsTheLevelOfTheWifiRssi() {
        // Gives the active network Wi-Fi transport capabilities, so the tool sees a Wi-Fi
        // connection.
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // At -65 dBm the test expects the label "normal" and the summary "Signal 6: normal".
        rssi(-65)
        compose.openTool(R.string.tool_signal_test)
        // With the paused looper, only idleFor runs posted delays; 2400 ms gets past the intro
        // before the Start button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400)) // the gauge intro
        compose.onNodeWithText("Start test").performClick()
        // 1100 ms after Start is enough for the first reading to appear in the node tagged
        // signal_strength.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        compose.onNodeWithTag("signal_strength").assertTextEquals("normal")
        // Seven more seconds let the test finish. waitForIdle then settles composition before the
        // button and the summary are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        compose.waitForIdle()
        compose.onNodeWithText("Start test").assertExists()
        compose.onNodeWithText("Signal 6: normal").assertExists()
    }
}
