/*
 * Runs the speed test tool against a local HttpServer. The test serves 3,000,000 bytes on GET and
 * an empty body on HEAD, stores the server's URL under SpeedTestViewModel.SERVER_URL_KEY, marks
 * the active network as Wi-Fi and taps Start. It then steps real time, the Compose clock and the
 * main looper together until "Test again" appears or 60 s pass, and reads the download figure from
 * the node tagged download_speed.
 */
package speedtest

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import tools.openTool
import org.robolectric.annotation.Config
import cleaner.CleanerPreferences
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class SpeedTestTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system pick a free port, read back later through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    private fun wifi() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are set on cm.activeNetwork, so the active network reports Wi-Fi
        // transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun downloadSpeedIsComputedFromTheServedBytes() {
        val size = 3_000_000
        server.createContext("/speedtest.bin") { exchange ->
            exchange.requestBody.readBytes()
            val body = if (exchange.requestMethod == "GET") ByteArray(size) else ByteArray(0)
            // A length of -1 sends headers with no body for HEAD; other requests get the exact
            // body length.
            exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Eight threads let concurrent stream requests be served in parallel instead of one after
        // another.
        server.executor = Executors.newFixedThreadPool(8)
        server.start()
        CleanerPreferences(app).prefs.edit().putString(
            SpeedTestViewModel.SERVER_URL_KEY, "http://127.0.0.1:${server.address.port}/speedtest.bin"
        ).commit()
        wifi()
        compose.openTool(R.string.tool_speed_test)
        compose.onNodeWithText("Start").performClick()
        val deadline = System.currentTimeMillis() + 60_000
        // Each pass sleeps 100 ms so the network threads make progress, and moves the Compose
        // clock and the main looper by the same 100 ms so delays on either side run too.
        while (compose.onAllNodesWithText("Test again").fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        compose.waitForIdle()
        // 4 streams of 3,000,000 bytes over the 12 s phase: 96 Mb / 12 s = 8 Mbps, a little less
        // for the last poll's extra milliseconds.
        val mbps = compose.onNodeWithTag("download_speed").fetchSemanticsNode().config[SemanticsProperties.Text]
            .first().text.removePrefix("Download: ").removeSuffix(" Mbps").toDouble()
        // Lower bound: 4 × 3,000,000 × 8 / 1e6 = 96 Mb over 13 s ≈ 7.38, minus 0.05 ≈ 7.33 Mbps;
        // the upper bound is the full 8 Mbps of a 12 s phase.
        assertTrue("download $mbps Mbps", mbps in 4 * size * 8 / 1e6 / 13 - 0.05..8.0)
        // The upload result must not be shown as 0 Mbps.
        compose.onNodeWithText("Upload: 0 Mbps").assertDoesNotExist()
    }
}
