/*
 * Runs twenty-one resumable coroutine bodies from one class: the fixed kind picks the body and
 * label records where a suspended body continues. A caller goes through invoke, which uses create
 * to build a fresh instance with the same inputs and drives it with invokeSuspend(Unit). For some
 * kinds, create also places the value it was given in first. The slots first, second and third
 * carry each body's inputs, and first and second also keep values that a body needs again after it
 * suspends. When a call returns COROUTINE_SUSPENDED, the body has already set label and returns
 * that marker, so the next invokeSuspend with the call's result skips finished steps; an
 * unexpected label throws IllegalStateException.
 */
package app.util2

import app.tasks.o3_2
import app.tasks.s1_2

import app.consent.e1_2

import android.media.MediaScannerConnection
import android.net.NetworkCapabilities
import android.os.Build

import app.ui.z0_2

import c4.j0_2

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import e1.b1_2
import e1.n1_2
import e1.p2_2
import e1.t2
import e1.u2
import e1.x2_2

import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException

import javax.net.ssl.HttpsURLConnection

import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt

import app.lambda2.k1_2

import app.animation2.m1_2
import app.animation2.p1_2
import app.animation2.w0_2

import wg.t1_2

import y.g1_2

import zu.d0_2
import zu.g0_2
import zu.n0_2
import zu.u0_2

/** Merged suspend lambda bodies: [kind] picks the body, [label] is the resume point within it. */
class SuspendTaskBody : gu.h_2, (Any?, Any?) -> Any? {
    /**
     * Resume point of the running body. It is 0 on first entry and is set just before each call
     * that may suspend, so that re-entry with that call's result continues after it. A value the
     * body does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in invokeSuspend. Values 0 to 19 each map to their own body, and any other
     * value runs runPreviewState; create also turns such values into 20.
     */
    @JvmField
    val kind: Int

    /**
     * Input slot for most kinds. Kinds 2, 4, 10 and 19 receive the create value here.
     * runResultCapture, runGuardedCall, runChannelConsume, runRetryChain and runSemaphoreTask
     * overwrite it to keep a value across a suspension.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second input. runChannelConsume and runSemaphoreTask also store their iterator or holder
     * here before suspending, and read it back from here on resume.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third input, never reassigned after construction. Kinds 8 and 12 are built with only this
     * slot set.
     */
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null. create fills it afterwards for kinds 4, 10 and 19, while kinds 1 and 9
     * keep it null until their body writes it.
     */
    constructor(second: Any?, third: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Used by kinds 8 and 12, whose bodies read only third on entry and write first and second
     * themselves.
     */
    constructor(third: Any?, continuation: Continuation<*>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.third = third
    }

    /**
     * Fixes kind at 2 and stores the block in third as the gu.h_2 that runGuardedCall invokes.
     * first stays null until create puts the scope value there.
     */
    constructor(deferred: zu.r_2, block: (Any?, Any?) -> Any?, continuation: Continuation<*>?) : super(2, continuation) {
        this.kind = 2
        this.second = deferred
        this.third = block as gu.h_2
    }

    /**
     * Builds a fresh instance with the same inputs for one run. Kinds 2, 4, 10 and 19 also take
     * value into first, and the other kinds ignore it. Any kind outside 0 to 19 comes back as 20,
     * which invokeSuspend routes like every unmatched kind.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (kind) {
        0 -> SuspendTaskBody(first, second, third, continuation, 0)
        1 -> SuspendTaskBody(second, third, continuation, 1)
        2 -> SuspendTaskBody(second as zu.r_2, third as (Any?, Any?) -> Any?, continuation).also { it.first = value }
        3 -> SuspendTaskBody(first, second, third, continuation, 3)
        4 -> SuspendTaskBody(second, third, continuation, 4).also { it.first = value }
        5 -> SuspendTaskBody(first, second, third, continuation, 5)
        6 -> SuspendTaskBody(first, second, third, continuation, 6)
        7 -> SuspendTaskBody(first, second, third, continuation, 7)
        8 -> SuspendTaskBody(third, continuation, 8)
        9 -> SuspendTaskBody(second, third, continuation, 9)
        10 -> SuspendTaskBody(second, third, continuation, 10).also { it.first = value }
        11 -> SuspendTaskBody(first, second, third, continuation, 11)
        12 -> SuspendTaskBody(third, continuation, 12)
        13 -> SuspendTaskBody(first, second, third, continuation, 13)
        14 -> SuspendTaskBody(first, second, third, continuation, 14)
        15 -> SuspendTaskBody(first, second, third, continuation, 15)
        16 -> SuspendTaskBody(first, second, third, continuation, 16)
        17 -> SuspendTaskBody(first, second, third, continuation, 17)
        18 -> SuspendTaskBody(first, second, third, continuation, 18)
        19 -> SuspendTaskBody(second, third, continuation, 19).also { it.first = value }
        else -> SuspendTaskBody(first, second, third, continuation, 20)
    }

    /**
     * Starts a fresh run instead of running this instance: p1 becomes the create value, p2 must be
     * a Continuation, and the new instance is driven once with Unit. This instance's label and
     * slots are left as they were.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendTaskBody).invokeSuspend(Unit)

    /**
     * Dispatches on kind only. The chosen body reads and advances label itself, so a resumed call
     * must reach the same instance that suspended.
     */
    override fun invokeSuspend(result: Any?): Any? = when (kind) {
        0 -> runWorkerTask(result)
        1 -> runResultCapture(result)
        2 -> runGuardedCall(result)
        3 -> runFlowCollect(result)
        4 -> runNetworkConstraint(result)
        5 -> runCollectAppFlow(result)
        6 -> runCollectPremium(result)
        7 -> runUploadLoop(result)
        8 -> runChannelConsume(result)
        9 -> runRetryChain(result)
        10 -> runCollectMessages(result)
        11 -> runPremiumOffers(result)
        12 -> runSemaphoreTask(result)
        13 -> runFileReplace(result)
        14 -> runDelayedSwitch(result)
        15 -> runClampedGroup(result)
        16 -> runOptionalCallback(result)
        17 -> runOptionalCallbackAlt(result)
        18 -> runAppManagerCollect(result)
        19 -> runPreviewCollect(result)
        else -> runPreviewState(result)
    }

    /**
     * Expects first to be an a0_2 wrapper, second the k9.v_2 worker and third a u9.m_2. Label 1
     * resumes after the optional first step, and label 2 returns the final result unchanged. When
     * b0_2.a(future, worker, this) does not suspend, its value is the body's own result.
     */
    private fun runWorkerTask(result: Any?): Any? {
        val worker = second as k9.v_2
        val wrapper = first as a0_2
        val workSpec = wrapper.a_4
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val context = wrapper.b_4
                val foregroundUpdater = third as u9.m_2
                val taskExecutor = wrapper.d
                label = 1
                var outcome: Any?
                if (workSpec.q && Build.VERSION.SDK_INT < 31) {
                    val executor = taskExecutor.e as l4.j
                    // The j0_2 block is handed to g0_2.B with a context built from the task
                    // executor's e. Any outcome other than the marker is replaced by Unit, so only
                    // the marker is tested below.
                    outcome = g0_2.B(
                        g0_2.l(executor),
                        androidx.lifecycle.j0_2(worker, workSpec, foregroundUpdater, context, null, 15),
                        this
                    )
                    if (outcome !== suspended) {
                        outcome = Unit
                    }
                } else {
                    outcome = Unit
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            2 -> {
                ResultKt.a(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached on the first pass when nothing suspended, or on resume with label 1. label moves
        // to 2 before the call, so a resume returns the result directly.
        k9.w_2.e().a(b0_2.a, "Starting work for " + workSpec.c)
        val future = worker.b()
        label = 2
        return b0_2.a(future, worker, this)
    }

    /**
     * Runs loader.a and stores what it produces in the shared Ref passed as second. The Ref is
     * parked in first before the call because a resumed run at label 1 reads it from there and
     * receives the value as result.
     */
    private fun runResultCapture(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        val ref: Ref.ObjectRef<Any?>
        val value: Any?
        when (label) {
            0 -> {
                ResultKt.a(result)
                ref = second as Ref.ObjectRef<Any?>
                val loader = third as n8.j
                first = ref
                label = 1
                value = loader.a(this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                ref = first as Ref.ObjectRef<Any?>
                ResultKt.a(result)
                value = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ref.element = value
        return Unit
    }

    /**
     * Invokes the block from third with the scope from first and hands its outcome to the deferred
     * from second. Any Throwable from the block, or from the resume step at label 1, is caught and
     * routed to d0. The deferred therefore gets one completion call per finished run, and the body
     * returns Unit instead of throwing.
     */
    private fun runGuardedCall(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        val deferred: zu.r_2
        var value: Any? = null
        var failure: Throwable? = null
        when (label) {
            0 -> {
                ResultKt.a(result)
                val scope = first as d0_2
                deferred = second as zu.r_2
                val block = third as gu.h_2
                try {
                    // Stored before the call because the block may suspend, and on resume the
                    // label 1 branch recovers the deferred only from first.
                    first = deferred
                    label = 1
                    value = (block as (Any?, Any?) -> Any?).invoke(scope, this)
                    if (value === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                deferred = first as zu.r_2
                try {
                    ResultKt.a(result)
                    value = result
                } catch (e: Throwable) {
                    failure = e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Complete the deferred with the block's value or its failure
        if (failure == null) {
            deferred.P(value)
        } else {
            deferred.d0(failure)
        }
        return Unit
    }

    /**
     * Collects flow into state by one of two paths, and label records which path suspended: 1 for
     * direct collection, 2 for the g0_2.B path. Both labels just finish with Unit on resume.
     */
    private fun runFlowCollect(result: Any?): Any? {
        val state = third as n1_2
        val flow = second as cv.i_2
        val context = first as CoroutineContext
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                // Only when the context equals kotlin.coroutines.h_2.a is a t2 collector used
                // directly in this coroutine. Any other context is passed to g0_2.B together with
                // a u2 block wrapping flow and state.
                if (context == kotlin.coroutines.h_2.a) {
                    val collector = t2(state, 2)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                } else {
                    val block = u2(flow, state, null, 1)
                    label = 2
                    if (g0_2.B(context, block, this) === suspended) {
                        return suspended
                    }
                }
            }
            1, 2 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * first is the channel, second supplies the NetworkRequest, and third is a p9.d_2 whose a is
     * the ConnectivityManager. The body registers for network updates and sends an initial state.
     * It then passes an undo action to t1_2.q with the channel and finishes when that call does.
     */
    private fun runNetworkConstraint(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val channel = first as bv.u_2
                val request = (second as k9.f_2).a()
                // Without a request nothing is registered: the channel's d gets l(false, null) and
                // the body ends at once without suspending.
                if (request == null) {
                    (channel as bv.t_2).d.l(false, null)
                    return Unit
                }
                // The job is launched before any callback is registered. Its handle and the
                // channel go into the e1_2 listener that receives the state values sent below.
                val job = g0_2.v(channel, null, null, ep.d_2(third as p9.d_2, channel, null, 21), 3)
                val onConstraintState = e1_2(5, job, channel)
                val unregister: nv.g_2
                // From API 30, one callback object, p9.g_2.a, serves the listeners kept in the
                // p9.g_2.c map under the p9.g_2.b lock. The system callback is registered only
                // when the map was empty before this listener was added.
                if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = p9.g_2.a
                    val connManager = (third as p9.d_2).a
                    synchronized(p9.g_2.b) {
                        val requests = p9.g_2.c
                        val wasEmpty = requests.isEmpty()
                        requests.put(onConstraintState, request)
                        if (wasEmpty) {
                            k9.w_2.e().a(p9.i_2.a, "NetworkRequestConstraintController register shared callback")
                            connManager.registerDefaultNetworkCallback(sharedCallback)
                        }
                        k9.w_2.e().a(p9.i_2.a, "NetworkRequestConstraintController send initial capabilities")
                        val capabilities: NetworkCapabilities?
                        // The active network's capabilities are fetched once and then cached
                        if (p9.g_2.e) {
                            capabilities = p9.g_2.d
                        } else {
                            // The cache lives in p9.g_2.d and the p9.g_2.e flag, both written only
                            // under the lock. A null capabilities value is cached too, since e
                            // alone marks the cache as filled.
                            capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
                            p9.g_2.d = capabilities
                            p9.g_2.e = true
                        }
                        // The initial state is sent while the lock is still held: p9.a_2.a when
                        // the request can be satisfied by the cached capabilities, otherwise
                        // p9.b_2(7).
                        onConstraintState.invoke(
                            if (request.canBeSatisfiedBy(capabilities)) p9.a_2.a else p9.b_2(7)
                        )
                    }
                    // This nv.g_2 undo action receives the listener, the manager and the shared
                    // callback. Below API 30 it receives the registered flag in place of the
                    // listener.
                    unregister = nv.g_2(onConstraintState, connManager, sharedCallback, 2)
                } else {
                    val connManager = (third as p9.d_2).a
                    val callback = ha.f_2(onConstraintState)
                    // Starts false and is set only after registerNetworkCallback returns, so a
                    // failed registration is visible to the undo action built below.
                    val registered = kotlin.jvm.internal.x_2(0)
                    try {
                        k9.w_2.e().a(p9.i_2.a, "NetworkRequestConstraintController register callback")
                        connManager.registerNetworkCallback(request, callback)
                        registered.a = true
                    } catch (e: RuntimeException) {
                        val name = e.javaClass.name
                        // Only an exception whose class name passes the kotlin.text.v_2.j check
                        // against TooManyRequestsException is absorbed; it is logged and the
                        // listener gets p9.b_2(7). Any other RuntimeException leaves the body.
                        if (!kotlin.text.v_2.j(name, "TooManyRequestsException", false)) {
                            throw e
                        }
                        k9.w_2.e().b(p9.i_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                        onConstraintState.invoke(p9.b_2(7))
                    }
                    unregister = nv.g_2(registered, connManager, callback, 1)
                }
                // The undo action is wrapped in nv.n_2 before t1_2.q receives it. label is set
                // first, so a resume lands in the label 1 branch and returns Unit.
                val onClose = nv.n_2(1, unregister)
                label = 1
                if (t1_2.q(channel, onClose, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a flow for the t9.n_2 in second from the o7.k_2 in first. It collects that flow with
     * an a1.f_2 built from 9, the p9.f_2 in third and the same spec, and ends when collection
     * ends.
     */
    private fun runCollectAppFlow(result: Any?): Any? {
        val workSpec = second as t9.n_2
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val flow = (first as o7.k_2).b(workSpec)
                val collector = a1.f_2(9, third as p9.f_2, workSpec)
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Turns the k0.b_2 in first into a flow through pp.f_2 with argument 0 and
     * androidx.compose.runtime.d_2.n. It then collects that flow with an a1.f_2 holding the z_2
     * from second and the PageChangeHandler from third.
     */
    private fun runCollectPremium(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val pagerState = first as k0.b_2
                val pageFlow = androidx.compose.runtime.d_2.n(pp.f_2(pagerState, 0))
                val collector = a1.f_2(10, second as kotlin.jvm.internal.z_2, third as app.items.PageChangeHandler)
                label = 1
                if (pageFlow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * first is the SpeedTest, second a flag object rewritten for every block, and third the URL
     * that each connection opens. After n0_2.b(100L) returns, the loop uploads with blocking I/O
     * and no further suspension, so the time limit and isStopped are checked only between blocks.
     */
    private fun runUploadLoop(result: Any?): Any? {
        val url = third as URL
        val isHttps = second as kotlin.jvm.internal.x_2
        val speedTest = first as app.coroutines.handlers.SpeedTest
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                label = 1
                if (n0_2.b(100L, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        var httpsConnection: HttpsURLConnection? = null
        var connection: HttpURLConnection? = null
        var stream: DataOutputStream
        var elapsedSeconds: Double
        // Keep posting 150 KB blocks until the test time runs out or the test is stopped
        do {
            // 153600 is 150 × 1024 bytes, counted as 150 toward uploadedKb below. A new connection
            // is opened for each block.
            val buffer = ByteArray(153600)
            // The protocol choice comes from a check of speedTest.url, not of the URL in third. It
            // is stored in isHttps so that cleanup disconnects the matching connection.
            if (StringsKt.C(speedTest.url, "https", false)) {
                isHttps.a = true
                httpsConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                httpsConnection.doOutput = true
                httpsConnection.requestMethod = "POST"
                httpsConnection.setRequestProperty("Connection", "Keep-Alive")
                httpsConnection.setRequestProperty("Content-Type", "application/octet-stream")
                stream = DataOutputStream(httpsConnection.outputStream)
            } else {
                isHttps.a = false
                connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setRequestProperty("Connection", "Keep-Alive")
                connection.setRequestProperty("Content-Type", "application/octet-stream")
                stream = DataOutputStream(connection.outputStream)
            }
            try {
                stream.write(buffer, 0, 153600)
                stream.flush()
            } finally {
                stream.close()
                if (isHttps.a) {
                    httpsConnection?.disconnect()
                } else {
                    connection?.disconnect()
                }
            }
            val now = System.currentTimeMillis()
            // uploadedKb is a static counter on SpeedTest and is not reset here, so the rate uses
            // whatever total it already held, measured against speedTest.startTime.
            val uploadedKb = app.coroutines.handlers.SpeedTest.uploadedKb + 150
            app.coroutines.handlers.SpeedTest.uploadedKb = uploadedKb
            // Elapsed time comes from wall-clock milliseconds. The loop stops once it exceeds
            // durationSeconds, for example at 10.001 s in a 10 s test, or when isStopped is set.
            elapsedSeconds = (now - speedTest.startTime) / 1000.0
            if (uploadedKb >= 0) {
                // For example, after 20 blocks uploadedKb is 3000, and with 4.0 seconds elapsed
                // the rate is 3000 / 1000.0 * 8 / 4.0 = 6.0 before roundSpeed. A negative counter
                // yields 0.0 instead.
                speedTest.uploadSpeed = app.coroutines.handlers.SpeedTest.roundSpeed(uploadedKb / 1000.0 * 8 / elapsedSeconds)
            } else {
                speedTest.uploadSpeed = 0.0
            }
        } while (!(elapsedSeconds > speedTest.durationSeconds) && !app.coroutines.handlers.SpeedTest.isStopped)
        stream.close()
        if (isHttps.a) {
            httpsConnection?.disconnect()
        } else {
            connection?.disconnect()
        }
        return Unit
    }

    /**
     * Iterates the bv.h_2 channel from third until the iterator's c reports false, handling each
     * element with iterator.d() and a check of global snapshot state. Before each c call, the
     * channel and iterator are saved in first and second. A resumed run at label 1 takes them from
     * there and receives the Boolean as result.
     */
    private fun runChannelConsume(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        val channel: bv.w_2
        when (label) {
            0 -> {
                ResultKt.a(result)
                channel = third as bv.h_2
            }
            1 -> channel = first as bv.w_2
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val iterator: bv.c_2
            var hasNext: Any?
            if (label == 0) {
                iterator = bv.c_2(third as bv.h_2)
                first = channel
                second = iterator
                label = 1
                hasNext = iterator.c(this)
                if (hasNext === suspended) {
                    return suspended
                }
            } else {
                iterator = second as bv.c_2
                ResultKt.a(result)
                hasNext = result
            }
            while (hasNext as Boolean) {
                iterator.d()
                // k1_2.b is cleared for every element. q1.m_2.a() is called outside the
                // synchronized block, so the q1.m_2.c lock is held only while q1.m_2.j_2.h is read
                // and tested.
                k1_2.b.set(false)
                val sendNotifications = synchronized(q1.m_2.c) {
                    val globalSnapshot = q1.m_2.j_2.h
                    globalSnapshot != null && globalSnapshot.h()
                }
                if (sendNotifications) {
                    q1.m_2.a()
                }
                first = channel
                second = iterator
                label = 1
                hasNext = iterator.c(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            // A failure that is not already a CancellationException is wrapped, with the original
            // as cause, before channel.a receives it. The original exception is still what
            // propagates.
            val cause = e as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
            channel.a(cause)
            throw e
        }
        // A normal end passes null to channel.a, so the channel gets one a call on each finishing
        // path.
        channel.a(null)
        return Unit
    }

    /**
     * Runs the optional start callback state.d, then the v0.e_2 block from third, then the
     * optional end callback state.e. Labels mean: 1 after start, 2 after the block, 3 after the
     * end callback on success, and 4 after the end callback on failure.
     */
    private fun runRetryChain(result: Any?): Any? {
        val state = second as u0.k_2
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        var finished = false
        when (label) {
            0 -> {
                ResultKt.a(result)
                try {
                    val onStart = state.d
                    if (onStart != null) {
                        label = 1
                        if (onStart.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A failure in the start callback skips the block, because the block runs only
                    // while failure is null and finished is false.
                    failure = e
                }
            }
            1 -> try {
                ResultKt.a(result)
            } catch (e: Throwable) {
                failure = e
            }
            2 -> try {
                ResultKt.a(result)
                // finished records that the block completed in an earlier pass, so resuming at
                // label 2 goes straight to the end callback.
                finished = true
            } catch (e: Throwable) {
                failure = e
            }
            3 -> {
                ResultKt.a(result)
                return Unit
            }
            4 -> {
                val pending = first as Throwable
                ResultKt.a(result)
                throw pending
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (failure == null && !finished) {
            try {
                val block = third as v0.e_2
                label = 2
                if (block.a(state, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // The end callback runs after the block whether it failed or not
        val error = failure
        val onEnd = state.e
        if (error != null) {
            if (onEnd != null) {
                // The error is parked in first before the end callback may suspend, and the label
                // 4 branch reads it back and rethrows it. An exception from the end callback
                // itself is not caught and propagates instead of the saved error.
                first = error
                label = 4
                if (onEnd.invoke(this) === suspended) {
                    return suspended
                }
            }
            throw error
        }
        if (onEnd != null) {
            label = 3
            if (onEnd.invoke(this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Collects a flow built from the m1_2 in second through a3.c_2 and
     * androidx.compose.runtime.d_2.n. The c1.g_2 collector is given the n1_2 from first, the same
     * m1_2 and the b1_2 from third.
     */
    private fun runCollectMessages(result: Any?): Any? {
        val controller = second as m1_2
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val scope = first as n1_2
                val flow = androidx.compose.runtime.d_2.n(a3.c_2(controller, 23))
                val collector = c1.g_2(scope, controller, third as b1_2, 6)
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Gets a flow for the two lists in first and second from ServiceLocator.premiumRepository,
     * then collects it into the PremiumViewModel in third through an a5.z_2 collector. label goes
     * to 1 before a5.v_2 because that call may itself return the marker, in which case the flow
     * later arrives as result. Label 2 covers the collection.
     */
    private fun runPremiumOffers(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        val flow: Any?
        when (label) {
            0 -> {
                ResultKt.a(result)
                val firstList = first as List<*>
                val secondList = second as List<*>
                label = 1
                val repository = app.ui.helpers.ServiceLocator.premiumRepository
                flow = a5.v_2(o3_2(repository, firstList, secondList, null, 3))
                if (flow === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultKt.a(result)
                flow = result
            }
            2 -> {
                ResultKt.a(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val collector = a5.z_2(third as premium.PremiumViewModel, 7)
        label = 2
        if ((flow as cv.i_2).collect(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * third serves both as a j0_2 and as a w0_2. The body calls d on the lazily created p1_2.b
     * value, waits in the a of state.j_2, then copies state.b's value into state.d. It also passes
     * that same value to any continuation parked in state.i. first and second hold the lock object
     * and the holder across the wait.
     */
    private fun runSemaphoreTask(result: Any?): Any? {
        var holder = third as j0_2
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        val mutex: iv.a_2
        when (label) {
            0 -> {
                ResultKt.a(result)
                val state = holder as w0_2
                ((p1_2.b as Lazy<*>).value as q1.r_2).d(state, p1_2.a, state.g)
                val lock = state.j_2
                first = lock
                second = holder
                label = 1
                if (lock.a(this) === suspended) {
                    return suspended
                }
                mutex = lock
            }
            1 -> {
                holder = second as j0_2
                mutex = first as iv.c_2
                ResultKt.a(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The finally block calls mutex.d(null) even when the update or the resume throws, pairing
        // it with the earlier a call. state.i is cleared after use, so a later run finds no
        // continuation unless one is parked again.
        try {
            val state = holder as w0_2
            state.d = (state.b as p2_2).value
            val waiter = state.i
            if (waiter != null) {
                (waiter as Continuation<Any?>).resume((state.b as p2_2).value)
            }
            state.i = null
        } finally {
            mutex.d(null)
        }
        return Unit
    }

    /**
     * Returns a Boolean: true when every step finishes, false when an IOException is caught and
     * logged; other exceptions propagate. first and second are the source and target paths, and
     * third is the ReplaceFileRepository.
     */
    private fun runFileReplace(result: Any?): Any? {
        val repository = third as app.coroutine3.ReplaceFileRepository
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        var replaced = false
        when (label) {
            0 -> ResultKt.a(result)
            1 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (label == 0) {
                val original = File(first as String)
                val target = File(second as String)
                val parentFile = target.parentFile
                // Missing parent directories of the target are created before lu.l_2.f receives
                // both files; the result of mkdirs is ignored.
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs()
                }
                lu.l_2.f(original, target)
                val mediaFileHelper = repository.mediaFileHelper
                val path = target.path
                // The target path goes to MediaScannerConnection.scanFile with the helper's
                // context and an hm.a_2 callback before the source is touched.
                MediaScannerConnection.scanFile(mediaFileHelper.context, arrayOf(path), null, hm.a_2())
                if (original.exists()) {
                    val helper = repository.mediaFileHelper
                    val originalPath = original.path
                    label = 1
                    // Deletion goes through the repository helper and may suspend. Its returned
                    // value is not examined, so replaced becomes true either way. When the source
                    // no longer exists, this step is skipped.
                    if (helper.deleteFile(originalPath, this) === suspended) {
                        return suspended
                    }
                }
            } else {
                ResultKt.a(result)
            }
            replaced = true
        } catch (e: IOException) {
            e.printStackTrace()
            s1_2.x("replaceWithOriginalFileE: ", e.message, "ReplaceFileRepository")
        }
        return replaced
    }

    /**
     * Reads the FeatureResultState from second only after n0_2.b(2500L) returns, so the feature
     * type used is the one current at that moment, not at launch.
     */
    private fun runDelayedSwitch(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                label = 1
                if (n0_2.b(2500L, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val featureType = ((second as x2_2).value as app.compress.FeatureResultState).featureType
        // Only JUNK_CLEANER gets Junk_Done, and every other type falls back to Feature_Done. The
        // callback from third is wrapped in z0_2(13, onDone) before onFeatureDone receives it with
        // the b1_2 from first.
        val eventName = when (featureType) {
            cleaner.FeatureType.JUNK_CLEANER -> "Junk_Done"
            else -> "Feature_Done"
        }
        val state = first as b1_2
        val onDone = third as () -> Any?
        app.screens.FeatureEvents.onFeatureDone(state, eventName, z0_2(13, onDone))
        return Unit
    }

    /**
     * first supplies the pager position, third the enum entries whose count bounds the page, and
     * second the g0.x_2 acted on below. For example, with 5 entries, pages 0 to 4 go on to
     * listState.a with a g0.u_2 block, while -1 or 5 end the body with Unit.
     */
    private fun runClampedGroup(result: Any?): Any? {
        val pagerPosition = (first as k0.b_2).d
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val size = ((third as b1_2).value as EnumEntries<*>).size
                val currentPage = pagerPosition.a()
                // Only scroll when the current page has a matching entry
                if (currentPage >= 0 && currentPage < size) {
                    val listState = second as g0.x_2
                    // The position is read again here instead of reusing currentPage, so the value
                    // used is whatever a() returns at this moment.
                    val targetPage = pagerPosition.a()
                    label = 1
                    val scrollBlock = g0.u_2(listState, targetPage, null)
                    if (listState.a(g1_2.Default, scrollBlock, this) === suspended) {
                        return suspended
                    }
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Passes the c0.j interaction from second to the c0.i_2 in first. After that call completes,
     * the handle in third is invoked only if it is not null.
     */
    private fun runOptionalCallback(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val interactionSource = first as c0.i_2
                val interaction = second as c0.j
                label = 1
                if (interactionSource.a(interaction, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val handle = third as u0_2?
        handle?.a()
        return Unit
    }

    /**
     * Follows the same steps as runOptionalCallback, except that the interaction in second is a
     * c0.h_2.
     */
    private fun runOptionalCallbackAlt(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val interactionSource = first as c0.i_2
                val interaction = second as c0.h_2
                label = 1
                if (interactionSource.a(interaction, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val handle = third as u0_2?
        handle?.a()
        return Unit
    }

    /**
     * Follows the same steps as runCollectPremium but with argument 1 to pp.f_2. Its a1.f_2 holds
     * the PageTracker from second and the PageSelectionHandler from third.
     */
    private fun runAppManagerCollect(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val pagerState = first as k0.b_2
                val pageFlow = androidx.compose.runtime.d_2.n(pp.f_2(pagerState, 1))
                val collector = a1.f_2(11, second as app.ui2.PageTracker, third as app.appmanager.PageSelectionHandler)
                label = 1
                if (pageFlow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Builds a flow from the x2_2 in second through ap.a_2 and androidx.compose.runtime.d_2.n. It
     * collects that flow with an a1.f_2 holding the w.b_2 from third and the d0_2 from first.
     */
    private fun runPreviewCollect(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val scope = first as d0_2
                val state = second as x2_2
                val flow = androidx.compose.runtime.d_2.n(ap.a_2(state, 6))
                val collector = a1.f_2(12, third as w.b_2, scope)
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Reads selectedPage from the PagerUiState in third before calling k0.x_2.g, so the page used
     * is the one current at launch. After that call completes, the loop below re-reads
     * uiState.value and calls uiState.i with it and its copy() until i returns true.
     */
    private fun runPreviewState(result: Any?): Any? {
        val suspended = fu.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.a(result)
                val pagerState = first as k0.x_2
                val page = ((third as b1_2).value as app.preview2.PagerUiState).selectedPage
                label = 1
                if (k0.x_2.g(pagerState, page, this) === suspended) {
                    return suspended
                }
            }
            1 -> ResultKt.a(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val uiState = (second as app.preview2.PagerViewModel).uiState
        while (true) {
            val value = uiState.value
            if (uiState.i(value, (value as app.preview2.PagerUiState).copy())) {
                break
            }
        }
        return Unit
    }
}
