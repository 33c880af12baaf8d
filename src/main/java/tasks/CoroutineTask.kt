package tasks

import app.speedtest.state.ConnectionStatus
import java.net.HttpURLConnection
import java.net.URL
import speedtest.SpeedTestViewModel

/**
 * Kind 23 connects to the chosen speed-test server [link] and marks it CONNECTED; a failure goes to
 * the caller's exception handler.
 */
class CoroutineTask(private val captured: Any?, private val link: String, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            23 -> {
                val viewModel = captured as SpeedTestViewModel
                val connection = URL(link).openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "HEAD"
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
                viewModel.setServerStatus(ConnectionStatus.CONNECTED)
            }
        }
    }
}
