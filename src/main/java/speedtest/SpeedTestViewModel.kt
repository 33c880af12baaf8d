/*
 * Keeps the speed-test screen state in one MutableStateFlow and exposes it read-only as stateFlow;
 * each setter and reset replaces it with a copy through update. It also holds what SpeedTestRunner
 * reads: serverUrl, maxTests, uploadType, the preference-selected server and the current tester.
 * stopSpeedTest halts that tester, and onCleared calls it too.
 */
package speedtest

import android.app.Application
import cleaner.CleanerPreferences
import androidx.lifecycle.ViewModel
import app.coroutines.handlers.RoundingUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.ui2.NetworkChecker
import app.notifications.NotificationRepository
import app.optimized.DefaultPayload
import results.LongPayload
import app.speedtest.state.ConnectionStatus
import speedstate.NoneState

class SpeedTestViewModel(
    val internetController: NetworkChecker,
    private val mContext: Application,
    val useCase: NotificationRepository
) : ViewModel() {

    val state = MutableStateFlow(SpeedTestState())

    val stateFlow = state.asStateFlow()
    /**
     * ConnectionObserver writes this from updatedServerUrl, and SpeedTestRunner reads it as the
     * tester URL; it stays empty until a URL is picked.
     */
    var serverUrl = ""
    val exceptionHandler = ErrorHandler(this, 0)
    val maxTests = 12
    val uploadType = 2
    /**
     * This is added to the context of the server task that ConnectionObserver launches on IO.
     */
    val serverCallback = ErrorHandler(this, 1)
    private val progressCallback = ErrorHandler(this, 2)
    var speedTester: RoundingUtils? = null
    private var previousSpeedTester: RoundingUtils? = null

    /**
     * The servers the app was built with. Runs do not use them: the setting [SERVER_URL_KEY] in
     * the app's preferences names the server to test against, by default one on this machine.
     */
    val builtInServerUrls = listOf(
        "https://testfile.org/file-1GB",
        "https://ash-speed.hetzner.com/1GB.bin",
        "http://212.183.159.230/1GB.zip",
        "https://proof.ovh.net/files/1Gb.dat"
    )

    /**
     * The value is read from preferences on each access, so a changed setting applies to the next
     * pick. The list always has one element and falls back to DEFAULT_SERVER_URL when the key is
     * unset.
     */
    val serverUrls: List<String>
        get() = listOf(
            CleanerPreferences(mContext).prefs.getString(SERVER_URL_KEY, null) ?: DEFAULT_SERVER_URL
        )

    override fun onCleared() {
        stopSpeedTest()
    }

    fun setOnPrepared(onPrepared: Boolean) {
        state.update { currentState ->
            currentState.copy(
                onPrepared = onPrepared
            )
        }
    }

    /**
     * Resets the test-run fields. It leaves serverStatus, showMeter, the dialog flags,
     * testCalculationType and getRssiLevel as they are. Ping and jitter become LongPayload "0.0"
     * values rather than the DefaultPayload defaults.
     */
    fun resetResults() {
        val ping = LongPayload("0.0")
        val jitter = LongPayload("0.0")
        val serversList = DefaultPayload()
        state.update { currentState ->
            currentState.copy(
                mTestingStatus = NoneState,
                serversList = serversList,
                updatedServerUrl = "",
                buttonText = 2131886400,
                progressDownload = 0.0,
                progressUpload = 0.0,
                progressDownloadString = "0.0",
                progressUploadString = "0.0",
                onPrepared = false,
                entryDownload = null,
                entryUpload = null,
                lineChartPrepared = false,
                ping = ping,
                jitter = jitter
            )
        }
    }

    fun setServerStatus(serverStatus: ConnectionStatus) {
        state.update { it.copy(serverStatus = serverStatus) }
    }

    fun setButtonText(text: Int) {
        state.update { it.copy(buttonText = text) }
    }

    fun setShowInternetDialog(show: Boolean) {
        state.update { it.copy(showInternetDialog = show) }
    }

    fun setShowMeter(show: Boolean) {
        state.update { it.copy(showMeter = show) }
    }

    fun setShowResultScreen(show: Boolean) {
        state.update { it.copy(showResultScreen = show) }
    }

    /**
     * The state is reset first. The shared stop flag is raised when either tester reference is
     * set, and each tester's payload is cleared; the references themselves are kept.
     */
    fun stopSpeedTest() {
        resetResults()
        val previous = previousSpeedTester
        // the stop flag is shared by all testers
        if (previous != null || speedTester != null) {
            RoundingUtils.isStopped = true
        }
        speedTester?.payload = null
        if (previous != null) {
            RoundingUtils.isStopped = true
        }
        previous?.payload = null
    }

    companion object {
        const val SERVER_URL_KEY = "speed_test_server_url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/speedtest.bin"

        /**
         * Clears only showExitScreenDialog and leaves every other field unchanged.
         */
        fun SpeedTestViewModel.resetState() {
            state.update { it.copy(showExitScreenDialog = false) }
        }
    }

}
