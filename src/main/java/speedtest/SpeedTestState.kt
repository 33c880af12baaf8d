/*
 * Holds one immutable snapshot of the speed-test screen; the view model keeps it in a
 * MutableStateFlow and replaces it through copy(). The defaults describe the screen before any
 * test. The two derived flags are computed from serverStatus and mTestingStatus on each read.
 */
package speedtest

import com.github.mikephil.charting.data.Entry
import app.optimized.BasePayload
import app.optimized.DefaultPayload
import app.speedtest.state.ConnectionStatus
import app.speedtest.state.FinishedState
import speedstate.NoneState
import status.TestingStatus

data class SpeedTestState(
    val mTestingStatus: TestingStatus? = NoneState,
    val serversList: BasePayload = DefaultPayload(),
    val updatedServerUrl: String = "",
    // string resource id of the button label
    val buttonText: Int = 2131886400,
    val progressDownload: Double = 0.0,
    val progressUpload: Double = 0.0,
    val progressDownloadString: String = "0.0",
    val progressUploadString: String = "0.0",
    val calculationDownload: String = "0",
    val calculationUpload: String = "0",
    val serverStatus: ConnectionStatus = ConnectionStatus.IDLE,
    val showMeter: Boolean = false,
    val onPrepared: Boolean = false,
    val entryDownload: Entry? = null,
    val entryUpload: Entry? = null,
    val lineChartPrepared: Boolean = false,
    val testCalculationType: Int = 1,
    val showInternetDialog: Boolean = false,
    val ping: BasePayload = DefaultPayload(),
    val jitter: BasePayload = DefaultPayload(),
    val getRssiLevel: Triple<String, Float, Int> = Triple("0", 0f, 0),
    val showExitScreenDialog: Boolean = false,
    val showResultScreen: Boolean = false
) {
    /**
     * Is true when serverStatus is IDLE or ERROR, or when the status is a FinishedState with
     * testtype "upload". For example, the default state, which is IDLE with NoneState, gives true.
     */
    val isTestRunning: Boolean
        get() =
            (serverStatus == ConnectionStatus.IDLE || serverStatus == ConnectionStatus.ERROR) || (mTestingStatus is FinishedState && mTestingStatus.testtype == "upload")

    /**
     * Is true only for a FinishedState whose testtype is exactly "upload"; NoneState or null gives
     * false.
     */
    val isUploading: Boolean
        get() = (mTestingStatus is FinishedState && mTestingStatus.testtype == "upload")
}
