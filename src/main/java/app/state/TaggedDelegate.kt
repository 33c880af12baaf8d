package app.state

import app.gauge.GaugeCallback
import app.speedtest.state.ErrorState
import kotlinx.coroutines.flow.update
import speedtest.SpeedTestViewModel

/**
 * [kind] 0 passes the gauge's intro-animation end on to [owner], a (Boolean) callback, as true.
 * [kind] 7 holds the speed-test ViewModel and shows a tester's error message on it.
 */
class TaggedDelegate(val owner: Any?, val kind: Int) : GaugeCallback {

    override fun onStart() {}

    override fun onEnd() {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            (owner as ((Any?) -> Any?)?)?.invoke(true)
        }
    }

    fun logMessage(message: String) {
        (owner as SpeedTestViewModel).state.update { it.copy(mTestingStatus = ErrorState(message)) }
    }
}
