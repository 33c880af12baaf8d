/*
 * Applies the current screen state for one of two modes. Mode 0 shows the meter once the server is
 * CONNECTED. Any other mode acts only after the state is prepared: it starts a SystemInfoTask and,
 * when a server URL has been picked, stores that URL and starts a CoroutineTask on IO, guarded by
 * the view model's serverCallback.
 */
package speedtest

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.speedtest.state.ConnectionStatus
import app.systeminfo.SystemInfoTask
import tasks.CoroutineTask

class ConnectionObserver(
    private val mode: Int,
    private val viewModel: SpeedTestViewModel,
    private val stateFlow: State<SpeedTestState>
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                viewModel.also { viewModel ->
                    if (stateFlow.value.serverStatus == ConnectionStatus.CONNECTED) {
                        viewModel.setShowMeter(true)
                    }
                }
            }

            else -> {
                viewModel.also { viewModel ->
                    if (stateFlow.value.onPrepared) {
                        viewModel.viewModelScope.launch {
                            SystemInfoTask(viewModel, 8).run()
                        }
                        (viewModel.stateFlow.value as SpeedTestState).updatedServerUrl.let { link ->
                            link.ifEmpty { return@let }
                            // This point is reached only for a non-empty updatedServerUrl, which
                            // is empty by default and after resetResults. An empty URL leaves
                            // serverUrl unchanged and starts no task.
                            viewModel.serverUrl = link
                            viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.serverCallback) {
                                CoroutineTask(viewModel, link, 23).run()
                            }
                        }
                    }
                }
            }
        }
    }
}
