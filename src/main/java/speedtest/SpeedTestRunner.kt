/*
 * Carries out one of two timed steps of a speed test, chosen by mode, as a suspend block over a
 * coroutine scope. Mode 0 clears the results and shows a FallbackPayload. After two seconds it
 * writes a picked server URL to updatedServerUrl, which ConnectionObserver later reads. Any other
 * mode waits two seconds, then builds a RoundingUtils tester from the view model's settings. It
 * registers that tester, clears the shared stop flag and launches a TesterTask on IO.
 */
package speedtest

import controller.MainController
import app.coroutines.handlers.NotifyErrorHandler
import app.coroutines.handlers.RoundingUtils
import app.state.TaggedDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.optimized.FallbackPayload
import results.LongPayload
import runner.TesterTask

class SpeedTestRunner(
    private val viewModel: SpeedTestViewModel,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; this override only lets an instance be passed where a suspend
     * (CoroutineScope) -> Unit is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (mode) {
            0 -> {
                viewModel.
                state.update { it.copy(entryDownload = null, entryUpload = null) }
                viewModel.resetResults()
                viewModel. state.update { current ->
                    current.copy(serversList = FallbackPayload())
                }

                delay(2000L)
                viewModel.
                state.update { currentState ->
                    val link = viewModel.serverUrls.random()
                    currentState.copy(
                        serversList = LongPayload(link),
                        updatedServerUrl = link,
                        getRssiLevel = viewModel.useCase()
                    )
                }
            }

            else -> {
                delay(timeMillis = 2000L)
                val url = viewModel.serverUrl
                val dataFactory = MainController()
                dataFactory.maxBytes = 10
                dataFactory.sequence = 4
                dataFactory.payload = TaggedDelegate(viewModel, 7)
                // This overwrites the 10 set above; maxTests is 12, so maxBytes ends as 12.
                dataFactory.maxBytes = viewModel.maxTests
                // uploadType is fixed at 2, so this picks sequence 4, the same value set above.
                when (viewModel.uploadType) {
                    1 -> {
                        dataFactory.sequence = 1
                    }
                    2 -> {
                        dataFactory.sequence = 4
                    }
                    else -> {
                        dataFactory.sequence = 10
                    }
                }
                val tester = RoundingUtils()
                tester.maxBytes = dataFactory.maxBytes
                tester.payload = dataFactory.payload as TaggedDelegate?
                tester.url = url
                tester.sequence = dataFactory.sequence
                viewModel.speedTester = tester
                // The flag is cleared before launch because stopSpeedTest sets this flag, which
                // all testers share, to true.
                RoundingUtils.isStopped = false
                CoroutineScope(Dispatchers.IO + NotifyErrorHandler(tester, 0)).launch {
                    TesterTask(tester, 2).run()
                }
            }
        }
    }
}
