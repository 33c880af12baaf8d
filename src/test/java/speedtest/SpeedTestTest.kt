package speedtest

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.notifications.NotificationRepository
import app.speedtest.state.FinishedState
import app.ui2.AppLogger
import app.ui2.NetworkChecker
import app.wifi.WifiHolder
import cleaner.CleanerPreferences
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    @get:Rule
    val compose = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    private fun viewModel(): SpeedTestViewModel {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val wifi = WifiHolder(app.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager)
        return SpeedTestViewModel(NetworkChecker(cm, AppLogger(app)), app, NotificationRepository(wifi))
    }

    @Test
    fun downloadSpeedIsComputedFromTheServedBytes() {
        val size = 3_000_000
        server.createContext("/speedtest.bin") { exchange ->
            exchange.requestBody.readBytes()
            val body = if (exchange.requestMethod == "GET") ByteArray(size) else ByteArray(0)
            exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.executor = Executors.newFixedThreadPool(8)
        server.start()
        CleanerPreferences(app).prefs.edit().putString(
            SpeedTestViewModel.SERVER_URL_KEY, "http://127.0.0.1:${server.address.port}/speedtest.bin"
        ).commit()
        val vm = viewModel()
        compose.setContent { SpeedTestScreen(onBack = {}, viewModel = vm) }
        compose.onNodeWithText("Start").performClick()
        val deadline = System.currentTimeMillis() + 60_000
        while (vm.stateFlow.value.mTestingStatus != FinishedState("upload") && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        compose.waitForIdle()
        // 4 streams of 3,000,000 bytes over the 12 s phase: 96 Mb / 12 s = 8 Mbps, a little less
        // for the last poll's extra milliseconds.
        val mbps = vm.stateFlow.value.progressDownload
        assertTrue("download $mbps Mbps", mbps in 4 * size * 8 / 1e6 / 13..8.0)
        compose.onNodeWithTag("download_speed").assertExists()
        compose.onNodeWithText("Download: ${formatDecimal(mbps, "#.#")} Mbps").assertExists()
        assertTrue(vm.stateFlow.value.progressUpload > 0)
    }
}
