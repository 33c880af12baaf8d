/*
 * Runs the download and upload phases of a speed test, plus an app-list load and a wrapper for
 * plain suspending blocks, chosen by kind against the captured object. Each test phase first
 * resets shared counters on RoundingUtils and launches sequence transfers on IO in standalone
 * scopes. It then polls every 100 ms and pushes the current speed, its converted text and a chart
 * Entry into the SpeedTestViewModel reached through payload's owner. A phase ends when elapsed
 * seconds reach scale or a shared RoundingUtils flag is set, after which a final rate is computed
 * and FinishedState is published. Kinds with no branch do nothing and return Unit.
 */
package app.allapps

import app.appmanager.AppManagerViewModel
import app.model.AppModelChild
import app.optimized.TextElement

import app.coroutines.handlers.FlagErrorHandler
import app.coroutines.handlers.NotifyErrorHandler
import app.coroutines.handlers.RoundingUtils
import app.state.TaggedDelegate
import com.github.mikephil.charting.data.Entry
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import speedtest.SpeedTestViewModel
import speedtest.formatDecimal
import app.speedtest.state.FinishedState
import app.speedtest.state.TestingState

/**
 * Coroutine body shared by several callers; [kind] selects which one runs on [captured].
 */
class CoroutineTask(private val captured: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Wraps a plain suspending block as kind 17, which only runs it.
     */
    constructor(block: suspend () -> Unit) : this(block, 17)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            1 -> {
                val core = captured as RoundingUtils
                // A null payload skips every state update in this phase, while the downloads and
                // the timing still run.
                val host = core.payload as TaggedDelegate?
                if (host != null) {
                    (host.owner as SpeedTestViewModel).state.update {
                        it.copy(mTestingStatus = TestingState("download"))
                    }
                }

                // Reset state
                RoundingUtils.instanceCount = 0
                // rawValue and timestampMillis are reset before any download is launched, so
                // elapsed time is measured from this point.
                core.rawValue = 0.0
                core.timestampMillis = System.currentTimeMillis()

                // Start parallel downloads
                val jobs = ArrayList<Job>()
                repeat(core.sequence) {
                    // A new handler is built for each download and added to that download's own
                    // scope context.
                    val handler = FlagErrorHandler(core, 1)
                    // Each download gets its own CoroutineScope rather than a child of scope, so
                    // leaving the loop below normally does not cancel these downloads; they are
                    // cancelled only if the calling coroutine is cancelled.
                    jobs += CoroutineScope(Dispatchers.IO + handler).launch {
                        core.downloadStream()
                    }
                }

                // Progress update loop
                delay(100)
                // Polls every 100 ms until elapsed seconds reach core.scale or
                // RoundingUtils.isEnabled is set. If this coroutine is cancelled mid-loop, the
                // downloading flag is reset and the downloads are cancelled, but FinishedState is
                // only published on a normal exit.
                try {
                // The downloading flag is set again on every tick. With scale 10, the loop runs
                // about 100 times, each tick taking 100 ms plus the time spent updating state.
                while (true) {
                    RoundingUtils.isDownloading = true
                    // Elapsed time is in fractional seconds, so 2,350 ms since the start gives
                    // 2.35.
                    val elapsed = (System.currentTimeMillis() - core.timestampMillis) / 1000.0
                    core.rawValue = elapsed

                    val mainHost = core.payload as TaggedDelegate?
                    if (mainHost != null) {
                        val currentDownloadSpeed = core.roundedValue
                        // The chart x value is converted back to milliseconds, so 2.35 s is
                        // plotted at 2350.
                        val timeMillis = (elapsed * 1000).toFloat()
                        val owner = mainHost.owner as SpeedTestViewModel

                        // testCalculationType sets the display scale: 0 divides by 1000, 1 keeps
                        // the value and any other number multiplies by 1000. For a speed of 2500,
                        // type 0 shows 2.5 with pattern #.### and type 2 shows 2500000 with #.#.
                        owner.state.update { cur ->
                            val converted = when (owner.state.value.testCalculationType) {
                                0 -> currentDownloadSpeed / 1000
                                1 -> currentDownloadSpeed
                                else -> currentDownloadSpeed * 1000
                            }
                            val convertedText = formatDecimal(
                                converted,
                                if (owner.state.value.testCalculationType == 0) "#.###" else "#.#"
                            )
                            // speedText formats the unconverted speed, but its pattern still
                            // follows testCalculationType.
                            val speedText = formatDecimal(
                                currentDownloadSpeed,
                                if (owner.state.value.testCalculationType == 0) "#.###" else "#.#"
                            )
                            cur.copy(
                                progressDownload = currentDownloadSpeed,
                                progressDownloadString = speedText,
                                calculationDownload = convertedText,
                                entryDownload = Entry(
                                    timeMillis,
                                    currentDownloadSpeed.toFloat()
                                )
                            )
                        }
                    }

                    // Check if test is complete
                    if (core.rawValue >= core.scale || RoundingUtils.isEnabled) {
                        RoundingUtils.isDownloading = false
                        // Total time is measured again at the moment of finishing, so it can pass
                        // scale by up to one tick, for example 10.07 s for scale 10. The rate
                        // below is instanceCount × 8 / 1,000,000 / totalTime, so 25,000,000 over
                        // 10 s gives 20.0 before rounding.
                        val totalTime = (System.currentTimeMillis() - core.timestampMillis) / 1000.0
                        core.rawValue = totalTime

                        // Real network speed in Mbps
                        RoundingUtils.roundToCents(RoundingUtils.instanceCount * 8.0 / 1E6 / totalTime)

                        val finishHost = core.payload as TaggedDelegate?
                        if (finishHost != null) {
                            (finishHost.owner as SpeedTestViewModel).state.update {
                                it.copy(mTestingStatus = FinishedState("download"))
                            }
                        }
                        RoundingUtils.isDownloading = false
                        // break leaves the loop normally, and the finally block then clears the
                        // downloading flag once more.
                        break
                    }

                    delay(100)
                }
                } catch (e: CancellationException) {
                    jobs.forEach { it.cancel() }
                    throw e
                } finally {
                    RoundingUtils.isDownloading = false
                }
            }
            2 -> {
                val runner = captured as RoundingUtils
                // Only uploadFileSize and the start time are reset here. rawValue is left as it
                // was and gets overwritten on the loop's first tick.
                RoundingUtils.uploadFileSize = 0
                runner.timestampMillis = System.currentTimeMillis()

                // Update state
                val startInfo = runner.payload as TaggedDelegate?
                if (startInfo != null) {
                    (startInfo.owner as SpeedTestViewModel).state.update {
                        it.copy(mTestingStatus = TestingState("upload"))
                    }
                }

                // Start parallel uploads
                repeat(runner.sequence) {
                    // A new URL is built from label for each upload. A malformed label throws
                    // MalformedURLException before that upload is launched, while uploads launched
                    // in earlier iterations keep running.
                    val url = URL(runner.label)
                    val handler = NotifyErrorHandler(runner, 1)
                    // Each upload gets its own LongRef counter starting at 0, and the end-of-phase
                    // rate uses RoundingUtils.uploadFileSize rather than these counters.
                    val counter = kotlin.jvm.internal.Ref.LongRef()
                    // Uploads are launched in standalone scopes and their jobs are not kept, so
                    // nothing in this body cancels them.
                    CoroutineScope(Dispatchers.IO + handler).launch {
                        runner.uploadPayload(url, counter)
                    }
                }

                // Main loop: update UI every 100ms
                delay(100)

                // Unlike the download loop, this loop does not touch isDownloading and has no
                // cancellation handling, and its end flag is isInitialized instead of isEnabled.
                while (true) {
                    val elapsed = (System.currentTimeMillis() - runner.timestampMillis) / 1000.0
                    runner.rawValue = elapsed

                    // Update speed + chart
                    val info = runner.payload as TaggedDelegate?
                    if (info != null) {
                        val currentSpeed = runner.roundedValue
                        val vm = info.owner as SpeedTestViewModel
                        // Uses the same unit conversion as the download phase, so currentSpeed 800
                        // shows 0.8 with type 0 and 800 with type 1.
                        vm.state.update { cur ->
                            val converted = when (vm.state.value.testCalculationType) {
                                0 -> currentSpeed / 1000
                                1 -> currentSpeed
                                else -> 1000 * currentSpeed
                            }
                            val convertedText = formatDecimal(
                                converted,
                                if (vm.state.value.testCalculationType == 0) "#.###" else "#.#"
                            )
                            val speedText = formatDecimal(
                                currentSpeed,
                                if (vm.state.value.testCalculationType == 0) "#.###" else "#.#"
                            )
                            cur.copy(
                                progressUpload = currentSpeed,
                                progressUploadString = speedText,
                                calculationUpload = convertedText,
                                entryUpload = Entry(
                                    (1000 * elapsed).toFloat(),
                                    currentSpeed.toFloat()
                                )
                            )
                        }
                    }

                    // Check end condition (after update)
                    if (RoundingUtils.isInitialized || runner.rawValue >= runner.scale) {
                        // The rate passed for rounding is uploadFileSize / 1000 × 8 / totalTime,
                        // so 5,000,000 over 10 s gives 4000.
                        val totalTime = (System.currentTimeMillis() - runner.timestampMillis) / 1000.0
                        runner.rawValue = totalTime

                        RoundingUtils.roundHalfUpToCents(RoundingUtils.uploadFileSize / 1000.0 * 8 / totalTime)

                        val finishInfo = runner.payload as TaggedDelegate?
                        if (finishInfo != null) {
                            (finishInfo.owner as SpeedTestViewModel).state.update {
                                it.copy(mTestingStatus = FinishedState("upload"))
                            }
                        }
                        break
                    }

                    delay(100)
                }
            }
            16 -> {
                val vm = captured as AppManagerViewModel
                // If appList already holds a TextElement, the body returns without loading, and
                // any other content state leads to a load from the repository.
                if (vm.stateFlow.value.appList is TextElement<*>) return Unit
                @Suppress("UNCHECKED_CAST")
                val apps = vm.appManagerUseCase.loadFromRepo() as List<AppModelChild>
                // The cast above is unchecked because of erasure, so a list of another element
                // type fails only when its items are used.
                vm.updateApps(apps)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend () -> Unit
                // The block runs inside this coroutine, so its cancellation and exceptions pass
                // straight to the caller.
                block()
            }
        }
        return Unit
    }
}
