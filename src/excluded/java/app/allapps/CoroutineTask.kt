/*
 * Runs one of several suspending bodies, chosen by kind, against the captured object after casting
 * it to the type that body expects. Most bodies either collect a flow and pass each value to an
 * activity or view model, or run a one-off load and write the result into view-model state. Kind
 * 10 returns the worker's result and every other kind returns Unit. A captured object of the wrong
 * type for its kind fails with ClassCastException at the cast, and the collecting bodies suspend
 * until their flow completes or the coroutine is cancelled.
 */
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
     * Wraps a plain suspending block and tags it with kind 17.
     */
    constructor(block: suspend () -> Unit) : this(block, 17)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val holder = captured as ProgressWaitCoroutine
                ProgressWaitCoroutine.collectInstance(holder)
            }
            3 -> {
                val activity = captured as InternetSpeedTestActivity
                val events = activity.viewModel.events
                FlowCollectors.collectIn(events) { activity.onEvent(it) }
            }
            4 -> {
                val vm = captured as DataBlockerViewModel
                vm.appsRepository.loadAllApps()
            }
            5 -> {
                val vm = captured as NetworkViewModel
                val checker = vm.checker as NetworkChecker
                // collectLatest cancels an onNetworkChanged call that is still suspended for an
                // older value when a newer one arrives, so only the most recent network state is
                // handled to the end.
                checker.combineNetwork().collectLatest { vm.onNetworkChanged(it) }
            }
            6 -> {
                val premiumState = PremiumRepository.premiumRepository.c
                val onPremium = captured as () -> Unit
                // The emitted value is ignored, so onPremium learns only that premium state
                // emitted and runs once for each emission collected.
                premiumState.collectLatest { onPremium() }
            }
            7 -> {
                val premiumState = PremiumRepository.premiumRepository.c
                val vm = captured as PremiumViewModel
                // Unlike kind 6, this passes the new premium value on to the view model.
                premiumState.collectLatest { vm.onPremiumChanged(it) }
            }
            8 -> {
                val vm = captured as WhatsAppCleanerViewModel

                // Set loading state immediately
                vm._uiState.update { it.copy(contentState = EmptySpacerElement()) }

                // Load groups in the background
                if (!vm.uiState.value.showProgress) {
                    // The group load is launched in viewModelScope instead of the given scope, so
                    // this body does not wait for it and cancelling this coroutine does not cancel
                    // it. It is skipped while showProgress is already true.
                    vm.viewModelScope.launch {
                        vm.loadWaGroups()
                    }
                }

                val repository = vm.repository
                // The list is read on the IO dispatcher and copied into a mutable list, and the
                // body then resumes on its original dispatcher for the state updates below.
                val rawData = withContext(Dispatchers.IO) { repository.loadList() }.toMutableList()

                // Empty input skips the spam filter and yields a new empty list, so zero loaded
                // items leave both contentState and rawSpamList wrapping empty lists.
                val spamInitial = if (rawData.isEmpty()) ArrayList() else SpamFilter.filterSpam(rawData)
                // Save to state
                vm._uiState.update {
                    // The full list and the spam subset are written in one update that replaces
                    // the loading placeholder set above, so state never holds one without the
                    // other.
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
                // This is the only branch whose result is returned instead of Unit.
                return ConstraintTrackingWorker.e(worker)
            }
            11 -> {
                val node = captured as e0_2
                val timeout = (r2.k_2.h(node, f1_2.s) as l2_2).b()
                // delay is cancellable, so cancelling during the wait means y is never invoked,
                // and after the wait y is called only if it is non-null.
                delay(timeout)
                node.y?.invoke()
            }
            12 -> {
                // Three new objects built from 0 are created on every invocation and handed to the
                // collector together with node, so nothing from an earlier run is reused.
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
                // The loop has no exit of its own and ends only when the coroutine is cancelled or
                // a call inside it throws.
                while (true) {
                    if (node.f != null) {
                        e1.j.s(coroutineContext).i(x0_2(0, x0.r_2(11)))
                        // f is read again after the suspending call, and d runs only if f is still
                        // set at that point.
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
            else -> {
                val manager = captured as ImageLoadManager
                // Every kind without its own branch reaches here and is cast to ImageLoadManager.
                ImageLoadManager.markViewableReady(manager)
            }
        }
        return Unit
    }
}
