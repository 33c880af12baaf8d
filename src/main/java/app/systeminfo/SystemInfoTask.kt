package app.systeminfo

import speedtest.SpeedTestRunner
import speedtest.SpeedTestViewModel

/**
 * Kind 8 starts the speed test on the server the ViewModel has chosen.
 */
class SystemInfoTask(private val captured: Any?, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            8 -> SpeedTestRunner(captured as SpeedTestViewModel, 1).run()
        }
    }
}
