package app.allapps

import androidx.lifecycle.viewModelScope
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.appmanager.AppManagerViewModel
import app.blocker.DataBlockerViewModel
import com.github.mikephil.charting.data.Entry
import di.PremiumRepository
import e1.x0_2
import filters.SpamFilter
import flows.FlowCollectors
import app.analytics4.ImageLoadManager
import app.coroutines.handlers.FlagErrorHandler
import app.coroutines.handlers.NotifyErrorHandler
import app.coroutines.handlers.RoundingUtils
import app.state.SystemInfoSingleton
import app.items.WhatsAppCleanerViewModel
import java.net.URL
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads3.NetworkChecker
import networkui.NetworkViewModel
import app.optimized.EmptySpacerElement
import app.optimized.TextElement
import premium.PremiumViewModel
import progress.ProgressHost
import app.lambda2.f1_2
import app.lambda2.l2_2
import app.lambda2.s2_2
import speedtest.SpeedTestViewModel
import speedtestui.InternetSpeedTestActivity
import app.speedtest.state.FinishedState
import app.speedtest.state.TestingState
import app.util3.UiUtils
import app.animation2.w0_2
import y.e0_2
import y.e1_2
import y.f0_2
import y.k0_2
import y.p1_2
import y9.j

/**
 * Coroutine body shared by several callers; [kind] selects which one runs on [captured].
 */
class CoroutineTask(private val captured: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * Wraps a plain suspend block as kind 17, which just runs it.
     */
    constructor(block: suspend () -> Unit) : this(block, 17)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val holder = captured as ProgressWaitCoroutine
                ProgressWaitCoroutine.collectInstance(holder)
            }
            1 -> {
                val core = captured as RoundingUtils
                val host = core.owner as ProgressHost?
                if (host != null) {
                    (host.hostOwner as SpeedTestViewModel)._state.update {
                        it.copy(testState = TestingState("download"))
                    }
                }

                // Reset state
                RoundingUtils.instanceCount = 0
                core.rawValue = 0.0
                core.timestampMillis = System.currentTimeMillis()

                // Start parallel downloads
                repeat(core.sequence) {
                    val handler = FlagErrorHandler(core, 1)
                    // Each download gets its own CoroutineScope rather than a child of scope, so
                    // cancelling the calling coroutine or leaving the loop below does not cancel
                    // these downloads.
                    CoroutineScope(Dispatchers.IO + handler).launch {
                        core.downloadStream()
                    }
                }

                // Progress update loop
                delay(100)
                // Polls every 100 ms until elapsed seconds reach core.scale or
                // RoundingUtils.isEnabled is set. The test state is updated even if this coroutine
                // is cancelled mid-loop, but FinishedState is only published on a normal exit.
                while (true) {
                    RoundingUtils.isDownloading = true
                    val elapsed = (System.currentTimeMillis() - core.timestampMillis) / 1000.0
                    core.rawValue = elapsed

                    val mainHost = core.owner as ProgressHost?
                    if (mainHost != null) {
                        val currentDownloadSpeed = core.roundedValue
                        // Chart x-axis is in milliseconds, so 1.25 s elapsed gives 1250f.
                        val timeMillis = (elapsed * 1000).toFloat()
                        val owner = mainHost.hostOwner as SpeedTestViewModel

                        owner._state.update { cur ->
                            val converted = when (owner.state.value.unitMode) {
                                // Mode 0 divides by 1000 and mode 1 keeps the value. Any other
                                // mode multiplies by 1000, so 2500 becomes 2.5, 2500 or 2,500,000.
                                0 -> currentDownloadSpeed / 1000
                                1 -> currentDownloadSpeed
                                else -> currentDownloadSpeed * 1000
                            }
                            // Mode 0 keeps three decimals because dividing by 1000 makes values
                            // small. Other modes keep one.
                            val convertedText = UiUtils.formatDecimal(
                                converted,
                                if (owner.state.value.unitMode == 0) "#.###" else "#.#"
                            )
                            val speedText = UiUtils.formatDecimal(
                                currentDownloadSpeed,
                                if (owner.state.value.unitMode == 0) "#.###" else "#.#"
                            )
                            cur.copy(
                                downloadProgress = currentDownloadSpeed,
                                downloadSpeed = speedText,
                                currentSpeedText = convertedText,
                                downloadChartEntry = Entry(
                                    timeMillis,
                                    currentDownloadSpeed.toFloat()
                                )
                            )
                        }
                    }

                    // Check if test is complete
                    if (core.rawValue >= core.scale || RoundingUtils.isEnabled) {
                        RoundingUtils.isDownloading = false
                        // Measured again at the finish so the final figure uses the true total
                        // time. With 12,500,000 in instanceCount over 10.0 s, the figure below is
                        // 12.5e6 * 8 / 1e6 / 10 = 10.0.
                        val totalTime = (System.currentTimeMillis() - core.timestampMillis) / 1000.0
                        core.rawValue = totalTime

                        // Real network speed in Mbps
                        RoundingUtils.roundToCents(RoundingUtils.instanceCount * 8.0 / 1E6 / totalTime)

                        val finishHost = core.owner as ProgressHost?
                        if (finishHost != null) {
                            (finishHost.hostOwner as SpeedTestViewModel)._state.update {
                                it.copy(testState = FinishedState("download"))
                            }
                        }
                        RoundingUtils.isDownloading = false
                        break
                    }

                    delay(100)
                }
            }
            2 -> {
                val runner = captured as RoundingUtils
                // The byte counter is reset before the start time is taken, so no earlier bytes
                // count toward this run's elapsed time.
                RoundingUtils.uploadFileSize = 0
                runner.timestampMillis = System.currentTimeMillis()

                // Update state
                val startInfo = runner.owner as SystemInfoSingleton?
                if (startInfo != null) {
                    (startInfo.owner as SpeedTestViewModel)._state.update {
                        it.copy(testState = TestingState("upload"))
                    }
                }

                // Start parallel uploads
                repeat(runner.sequence) {
                    // A malformed label throws here before the first upload is launched, aborting
                    // the whole upload run.
                    val url = URL(runner.label)
                    val handler = NotifyErrorHandler(runner, 1)
                    // Each upload gets its own counter, so concurrent uploads never share one.
                    val counter = kotlin.jvm.internal.x_2(0)
                    CoroutineScope(Dispatchers.IO + handler).launch {
                        runner.uploadPayload(url, counter)
                    }
                }

                // Main loop: update UI every 100ms
                delay(100)

                while (true) {
                    val elapsed = (System.currentTimeMillis() - runner.timestampMillis) / 1000.0
                    runner.rawValue = elapsed

                    // Update speed + chart
                    val info = runner.owner as SystemInfoSingleton?
                    if (info != null) {
                        val currentSpeed = runner.roundedValue
                        val vm = info.owner as SpeedTestViewModel
                        vm._state.update { cur ->
                            val converted = when (vm.state.value.unitMode) {
                                0 -> currentSpeed / 1000
                                1 -> currentSpeed
                                else -> 1000 * currentSpeed
                            }
                            val convertedText = UiUtils.formatDecimal(
                                converted,
                                if (vm.state.value.unitMode == 0) "#.###" else "#.#"
                            )
                            val speedText = UiUtils.formatDecimal(
                                currentSpeed,
                                if (vm.state.value.unitMode == 0) "#.###" else "#.#"
                            )
                            cur.copy(
                                uploadProgress = currentSpeed,
                                uploadSpeed = speedText,
                                uploadSpeedText = convertedText,
                                uploadChartEntry = Entry(
                                    (1000 * elapsed).toFloat(),
                                    currentSpeed.toFloat()
                                )
                            )
                        }
                    }

                    // Check end condition (after update)
                    if (RoundingUtils.isInitialized || runner.rawValue >= runner.scale) {
                        val totalTime = (System.currentTimeMillis() - runner.timestampMillis) / 1000.0
                        runner.rawValue = totalTime

                        // With 5,000,000 in uploadFileSize over 4.0 s, this gives 5000 * 8 / 4 =
                        // 10000.
                        RoundingUtils.roundHalfUpToCents(RoundingUtils.uploadFileSize / 1000.0 * 8 / totalTime)

                        val finishInfo = runner.owner as SystemInfoSingleton?
                        if (finishInfo != null) {
                            (finishInfo.owner as SpeedTestViewModel)._state.update {
                                it.copy(testState = FinishedState("upload"))
                            }
                        }
                        break
                    }

                    delay(100)
                }
            }
            3 -> {
                val activity = captured as InternetSpeedTestActivity
                val events = activity.viewModel.events
                // Suspends for as long as the events flow keeps emitting.
                FlowCollectors.collectIn(events) { activity.onEvent(it) }
            }
            4 -> {
                val vm = captured as DataBlockerViewModel
                vm.appsRepository.loadAllApps()
            }
            5 -> {
                val vm = captured as NetworkViewModel
                val checker = vm.checker as NetworkChecker
                // collectLatest cancels an unfinished onNetworkChanged when a newer network value
                // arrives.
                checker.combineNetwork().collectLatest { vm.onNetworkChanged(it) }
            }
            6 -> {
                val premiumState = PremiumRepository.premiumRepository.c
                val onPremium = captured as () -> Unit
                // The emitted value is ignored, and onPremium runs once per emission.
                premiumState.collectLatest { onPremium() }
            }
            7 -> {
                val premiumState = PremiumRepository.premiumRepository.c
                val vm = captured as PremiumViewModel
                premiumState.collectLatest { vm.onPremiumChanged(it) }
            }
            8 -> {
                val vm = captured as WhatsAppCleanerViewModel

                // Set loading state immediately
                vm._uiState.update { it.copy(contentState = EmptySpacerElement()) }

                // Load groups in the background
                if (!vm.uiState.value.showProgress) {
                    // Launched in viewModelScope, so group loading outlives this coroutine. It is
                    // skipped while a progress indicator is already shown.
                    vm.viewModelScope.launch {
                        vm.loadWaGroups()
                    }
                }

                val repository = vm.repository
                // The list is read on the IO dispatcher, and this coroutine suspends until it
                // returns.
                val rawData = withContext(Dispatchers.IO) { repository.loadList() }.toMutableList()

                // An empty list skips the spam filter and yields an empty spam list.
                val spamInitial = if (rawData.isEmpty()) ArrayList() else SpamFilter.filterSpam(rawData)
                // Save to state
                vm._uiState.update {
                    it.copy(
                        contentState = TextElement(rawData),
                        rawSpamList = TextElement(spamInitial)
                    )
                }
            }
            9 -> {
                val model = captured as w0_2
                w0_2.o(model)
            }
            10 -> {
                val worker = captured as ConstraintTrackingWorker
                // The only kind that returns the callee's result instead of Unit.
                return ConstraintTrackingWorker.e(worker)
            }
            11 -> {
                val node = captured as e0_2
                val timeout = (r2.k_2.h(node, f1_2.s) as l2_2).b()
                // After the delay, nothing runs when node.y is null.
                delay(timeout)
                node.y?.invoke()
            }
            12 -> {
                val first = kotlin.jvm.internal.z_2(0)
                val second = kotlin.jvm.internal.z_2(0)
                val third = kotlin.jvm.internal.z_2(0)
                val node = captured as f0_2
                val source = node.a.a
                source.collect(dv.i_2(first, second, third, node, 3))
            }
            13 -> {
                val node = captured as k0_2
                w2.b_2.c(node, null)
            }
            14 -> {
                val node = captured as e1_2
                // Wait for a signal, then for a frame, before each update
                node.k?.j()
                // This loop has no break, so kind 14 ends only through cancellation or an
                // exception.
                while (true) {
                    if (node.f != null) {
                        e1.j.s(coroutineContext).i(x0_2(0, x0.r_2(11)))
                        val pending = node.f
                        if (pending != null) {
                            (pending as p1_2).d()
                        }
                    }
                    node.k?.j()
                }
            }
            15 -> {
                val target = captured as j
                val source = androidx.compose.runtime.d_2.n(vq.k_2(target, 13))
                val transform = s2_2(target, null, 11)
                val mapped = dv.j(
                    cv.y_2(transform, null),
                    source,
                    EmptyCoroutineContext,
                    -2,
                    BufferOverflow.SUSPEND
                )
                mapped.collect(qi.h_2(target, 1))
            }
            16 -> {
                val vm = captured as AppManagerViewModel
                val state = vm._state
                // If content is already loaded, the repository is not queried again.
                if (vm.state.value.contentState is TextElement) return Unit

                state.update { it.copy(contentState = EmptySpacerElement()) }
                val apps = vm.repository.loadFromRepo()
                state.update { it.copy(contentState = TextElement(apps)) }
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend () -> Unit
                block()
            }
            else -> {
                // Any kind not listed above is treated as an ImageLoadManager, so a wrong kind
                // fails at this cast.
                val manager = captured as ImageLoadManager
                ImageLoadManager.markViewableReady(manager)
            }
        }
        return Unit
    }
}
