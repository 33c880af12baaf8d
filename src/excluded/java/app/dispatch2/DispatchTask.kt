/*
 * Runs one of many small deferred jobs from a single Runnable. The constructor stores three
 * untyped slots and an integer kind, and run() picks a branch by kind, casts the slots to the
 * types that branch expects, and does one action: forwarding a callback, logging a metric,
 * following a redirect, completing a task and the like. Nothing checks the slot types, so the code
 * that builds an instance must supply objects matching its kind, or run() fails with a
 * ClassCastException. Branches share no state, and any kind outside 0..27 reaches the
 * floating-toolbar branch.
 */
package app.dispatch2

import ads_mobile_sdk.vq2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Pair
import android.view.ActionMode
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.fragment.app.a2_2
import androidx.fragment.app.o1_2
import androidx.fragment.app.t1_2
import androidx.fragment.app.v1_2

import app.billing.PaymentsCheck
import app.checks.AlertDialog
import app.collect.FrozenList
import app.collect.ListBuilder
import app.common2.AppUtils
import app.config.JsonConfigEntry
import app.consent.SyncHolder
import app.core.DispatchAdapter
import app.emoji.EmojiInitTask
import app.emoji.metadata.FontMetadataLoader
import app.emoji.metadata.LoaderCallback
import app.futures.FutureHolder
import app.futures.TaskCompleter
import app.media.LoadRecord
import app.media.PeriodId
import app.mediacore.Period
import app.metrics.ConfigLoader
import app.metrics.model.AppState
import app.net.CallbackDispatcher
import app.net.CheckedRunnable
import app.net.FollowUpTask
import app.net.RequestUploadSink
import app.net.UploadSink
import app.net.UrlRequestImpl
import app.playback.PlaybackEventCollector
import app.player.PlayerCallbackWrapper
import app.player.PlayerCore
import app.player.PlayerImplBase
import app.textui.FloatingCallbackWrapper
import app.textui.TextToolbarHost
import app.textui.ToolbarMenuCallback
import app.textui.ToolbarSession
import app.tracing.TraceSection
import app.ui.BackgroundTask
import app.util2.WorkExecutionListener
import app.util2.WorkRecord
import app.util2.WorkScheduler
import app.util2.WorkStartToken
import app.util3.UiUtils
import app.webkit.WebViewFeatures
import app.webkit.WebViewGlue
import app.webview.PendingCallback
import app.worklog.WorkLog
import app.workmodel.LoadCallback
import app.workmodel.WorkSpecId

import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback

import java.net.URI
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo
import org.chromium.net.impl.CallbackExceptionImpl

/**
 * All three slots are read-only and mean different things per kind; for example kind 24 reads
 * target as a cancellation flag, argument as a completer and extra as the work to run.
 */
class DispatchTask(
    val target: Any?, val argument: Any?, val extra: Any?, val kind: Int
) : java.lang.Runnable {

    /**
     * Fixes kind to 25, so the flag, completer and function land in target, argument and extra
     * exactly where branch 25 reads them.
     */
    constructor(
        cancelled: AtomicBoolean, completer: TaskCompleter, function: Function0<*>
    ) : this(cancelled, completer, function as kotlin.jvm.internal.k_2, 25)

    /**
     * Each call executes exactly one branch and returns nothing; any result leaves through objects
     * held in the slots.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val syncHolder = target as SyncHolder
                val surfaceView = argument as SurfaceView
                val task = extra as app.dispatch.DispatchTask

                val root = surfaceView.rootSurfaceControl
                // Without a root surface control nothing happens: no group is created and the task
                // in extra never runs.
                if (root != null) {
                    // Create sync group for this surface
                    val syncGroup = SurfaceSyncGroups.newGroup()

                    // Register it
                    syncHolder.syncGroup = syncGroup

                    // The holder gets the group before the root is added, and checkState asserts
                    // that the add call reported success.
                    AlertDialog.checkState(syncGroup.add(root, SyncCallback(0)))

                    // The task runs only after the root is in the sync group, and the draw hook is
                    // applied after the task.
                    task.run()

                    SurfaceUtils.applyOnDraw(root, AuxConfig.create())
                }
            }
            1 -> {
                val parent = target as ViewGroup
                val view = argument as View
                val fragment = extra as androidx.fragment.app.d_2

                // The parent's pending transition for the view is ended before the fragment is
                // handed to the animator.
                parent.endViewTransition(view)

                val animator = fragment.c.a_4

                animator.c(fragment)
            }
            2 -> {
                val lastIn = target as a2_2
                val firstOut = argument as a2_2
                val isPop = extra as androidx.fragment.app.n_2

                val inFragment = lastIn.c
                val outFragment = firstOut.c
                val inContainer = isPop.o
                val outContainer = isPop.n
                val impl: t1_2 = o1_2.a

                // The flag decides whose callback is used: when it is true, the outgoing
                // fragment's, otherwise the incoming one's. A null callback means nothing is
                // notified.
                val callback = if (inContainer) outFragment.getEnterTransitionCallback() else inFragment.getEnterTransitionCallback()
                // n holds the shared views by name; the callback is told that the transition ended.
                callback?.onSharedElementEnd(ArrayList(outContainer.keys), ArrayList(outContainer.values), null)

            }
            3 -> {
                val impl = target as v1_2
                val bounds = argument as View
                val window = extra as Rect

                v1_2.j(window, bounds)

            }
            4 -> {
                val loader = target as vq2
                val adMap = argument as HashMap<String, Any>
                val context = extra as Context
                // Forwards the map and context unchanged to the loader.
                loader.a(adMap, context)
            }
            5 -> {
                val core = target as PlayerCore
                val adsList = argument as ListBuilder
                val adMediaId = extra as PeriodId?

                val adManager = core.eventCollector
                // The builder is turned into a list once, and the frozen copy below is what the
                // tracker keeps.
                val list = adsList.build()

                val callback = adManager.queueTracker
                val lifecycleOwner = adManager.player!!

                callback.b = FrozenList.copyOf(list)
                // An empty list leaves e and f untouched; otherwise e becomes the first element,
                // so for [p1, p2] e is p1, and adMediaId must be non-null or the !! throws.
                if (!list.isEmpty()) {
                    callback.e = list[0] as PeriodId?
                    callback.f = adMediaId!!
                }
                // d is computed only while it is still null, so later runs keep the first value
                // even if the list changes.
                if (callback.d == null) {
                    callback.d = androidx.appcompat.widget.a0_2.r(
                        lifecycleOwner, callback.b as FrozenList?, callback.e as PeriodId?, callback.a_4 as Period?
                    )
                }
                // Requires the player to be a PlayerImplBase; the tracker is then updated with
                // that player's current snapshot.
                callback.J((lifecycleOwner as PlayerImplBase).currentSnapshot())
            }
            6 -> {
                val wrapper = target as PlayerCallbackWrapper
                val adInfo = argument as Pair<*, *>
                val ventureAdids = extra as LoadRecord?

                val exoPlayerImplInternal = wrapper.owner
                val eventMediaPeriod = exoPlayerImplInternal.eventSink as PlaybackEventCollector

                // The pair's first element is read as an Int? and its second as a PeriodId?; the
                // load record is passed along with them.
                eventMediaPeriod.dispatchLoadEvent(adInfo.first as Int?, adInfo.second as PeriodId?, ventureAdids)
            }
            7 -> {

                // Kinds 7 through 10 only forward their slots, in order, to static helpers on the
                // target's class.
                SessionManager.b(target as SessionManager, argument as Context?, extra as PerfSession?)
            }
            8 -> {
                val v = target as AFa1tSDK
                val context = argument as Context?
                val intent = extra as Intent?
                AFa1tSDK.f(v, context, intent)
            }
            9 -> {

                AFd1uSDK.b(target as AFd1uSDK, argument as Throwable?, extra as String?)
            }
            10 -> {
                AFj1sSDK.c(target as AFj1sSDK, argument as AFi1aSDK?, extra as Runnable?)
            }
            11 -> {
                val service = target as com.google.firebase.messaging.h_2
                val intent = argument as Intent?
                @Suppress("UNCHECKED_CAST")
                val taskSource = extra as TaskCompletionSource<Any?>
                try {
                    // The finally completes the task with null even when handling throws; the
                    // exception still leaves run() afterwards.
                    service.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            12 -> {
                val canMakePaymentsRequestImpl = target as PaymentsCheck?
                val atomicBoolean = argument as AtomicBoolean?
                val canMakePaymentsCallback = extra as Callback?

                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(
                    canMakePaymentsRequestImpl, atomicBoolean, canMakePaymentsCallback
                )
            }
            13 -> {
                // Kinds 12 and 13 likewise only forward their slots to static helpers.
                GoogleDeviceIdentifiersFetcher.a(target as GoogleDeviceIdentifiersFetcher, argument as Application?, extra as Function1<*, *>?)
            }
            14 -> {
                val impl = target as ConfigLoader
                val gaugeMetric = argument as GaugeMetric?
                val appState = extra as AppState?

                val metricBuilder = PerfMetric.newBuilder()
                // The builder is made mutable before its message is cast and written, so the
                // setter works on the builder's own copy.
                metricBuilder.ensureMutable()
                (metricBuilder.message as PerfMetric).setGaugeMetric(gaugeMetric)
                // Kinds 14, 15 and 16 differ only in which metric field is set before the builder
                // is logged with the app state.
                impl.log(metricBuilder, appState)
            }
            15 -> {
                val impl = target as ConfigLoader
                val traceMetric = argument as TraceMetric?
                val appState = extra as AppState?

                val metricBuilder = PerfMetric.newBuilder()
                metricBuilder.ensureMutable()
                (metricBuilder.message as PerfMetric).setTraceMetric(traceMetric)
                impl.log(metricBuilder, appState)
            }
            16 -> {
                val impl = target as ConfigLoader
                val networkRequestMetric = argument as NetworkRequestMetric?
                val appState = extra as AppState?

                val metricBuilder = PerfMetric.newBuilder()
                metricBuilder.ensureMutable()
                (metricBuilder.message as PerfMetric).setNetworkRequestMetric(networkRequestMetric)
                impl.log(metricBuilder, appState)
            }
            17 -> {
                val webViewBridge = target as com.google.gson.internal.c_2
                val coroutineContext = argument as PendingCallback?
                val context = extra as Context

                // Called for its effect before the feature check; its return value is not kept.
                AppUtils.getWebViewClassLoader()

                // When the required feature is supported, the bridge and a kind-17 adapter
                // wrapping the pending callback are handed to the glue executor and nothing is
                // posted here.
                if (WebViewFeatures.requiredFeature.isSupported()) {
                    WebViewGlue.instance.execute(webViewBridge, DispatchAdapter(coroutineContext, 17))
                } else {
                    if (webViewBridge.b) {
                        val appContext = context.applicationContext
                        val userAgent = WebSettings.getDefaultUserAgent(appContext)
                    }

                    // In the fallback path the callback wrapper is posted to the main looper, so
                    // it runs on the UI thread whatever thread ran this task.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(com.revenuecat.purchases.amazon.a_2(coroutineContext, 8))
                }

            }
            18 -> {
                val uploadDataSink = target as UploadSink
                val message = argument as String?
                val runnable = extra as CheckedRunnable
                // The pending message is part of the trace section name, which tells upload
                // callbacks apart in a trace.
                TraceSection.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor $message running callback")

                // The trace section is ended on both the normal and the failing path
                try {
                    val urlRequest = (uploadDataSink as RequestUploadSink).request
                    try {
                        // A failure from the runnable is wrapped and reported to the request
                        // instead of being rethrown, so the normal endSection below still runs.
                        runnable.run()
                    } catch (e: Throwable) {
                        urlRequest.onCallbackException(
                            CallbackExceptionImpl(
                                ("Exception received from UploadDataProvider"), e
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Reached only when something outside the inner try throws, such as the cast
                    // to RequestUploadSink. The section is ended, any failure while ending it is
                    // attached as suppressed, and the original error is rethrown.
                    try {
                        Trace.endSection()
                    } catch (e2: Throwable) {
                        e.addSuppressed(e2)
                    }
                    throw e
                }
                Trace.endSection()
            }
            19 -> {
                val urlRequest = target as UrlRequestImpl
                val newLocationUrl = argument as String
                val callback = extra as FollowUpTask?

                val currentUrl = urlRequest.currentUrl
                val newUrl = URI.create(currentUrl).resolve(newLocationUrl).toString()
                urlRequest.pendingRedirectUrl = newUrl

                val newUrl2 = urlRequest.pendingRedirectUrl
                // The resolved redirect is read back from the request and appended, so the chain
                // records every hop in order.
                urlRequest.urlChain.add(newUrl2)
                // The state change carries a follow-up runnable of kind 26 built from the request
                // and the callback.
                urlRequest.transitionState(2, 3,
                 DispatchRunnable(26, urlRequest, callback))
            }
            20 -> {
                val dispatcher = target as CallbackDispatcher
                val responseInfo = argument as UrlResponseInfo?
                val exception = extra as CronetException?

                val urlRequestInternal = dispatcher.request

                try {
                    // Only Exceptions from the user's onFailed are caught and logged, so the
                    // cleanup below still runs for them.
                    dispatcher.callback.onFailed(urlRequestInternal, responseInfo, exception)
                } catch (e: Exception) {
                    UrlRequestImpl.logCallbackError(urlRequestInternal, "onFailed", e)
                }

                // finish runs before the engine's active request count drops, and the count drops
                // exactly once per failure dispatch.
                dispatcher.finish()

                urlRequestInternal.engine.activeRequestCount.decrementAndGet()
            }
            21 -> {
                val initTask = target as EmojiInitTask
                val callback = argument as app.util3.AppUtils
                val threadPool = extra as ThreadPoolExecutor

                try {
                    // A null config is turned into a RuntimeException, which the catch below
                    // handles like any other failure.
                    val createEmojiConfig = UiUtils.createEmojiConfig(initTask.source)
                    if (createEmojiConfig != null) {
                        val fontLoader = createEmojiConfig.loader as FontMetadataLoader
                        // The executor is set under the loader's lock and before load starts, so
                        // loading uses this pool.
                        synchronized(fontLoader.lock) {
                            fontLoader.executor = threadPool
                        }
                        createEmojiConfig.loader.load(LoaderCallback(callback, threadPool))
                    } else {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                } catch (e: Throwable) {
                    // On any failure the callback is told and the pool is shut down. On success
                    // the pool stays open because the loader callback still uses it.
                    callback.setFailure(e)
                    threadPool.shutdown()
                }
            }
            22 -> {
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a(
                    target as com.mbridge.msdk.config.dynamic.binddata.wrapper.c_2?, argument as String?, extra)
            }
            23 -> {
                val biConsumer = target as BiConsumer<String?, JsonConfigEntry?>

                biConsumer.accept(argument as String?, extra as JsonConfigEntry?)
            }
            24 -> {
                val cancel = target as AtomicBoolean

                val completer = argument as TaskCompleter
                val task = extra as BackgroundTask
                // A cancelled task does nothing and its completer is never completed or failed.
                if (cancel.get().not()) {
                    try {
                        // The completer gets null only after the work returns; a throw goes to
                        // fail instead.
                        task.invoke()
                        completer.complete(null)
                    } catch (ex: Throwable) {
                        completer.fail(ex)
                    }
                }

            }
            25 -> {
                val cancel = target as AtomicBoolean
                // Don't attempt any work once cancelled
                val completer = argument as TaskCompleter

                val task = extra as Function0<*>
                // Cancellation is checked once, so setting the flag after this point does not stop
                // work already started.
                if (cancel.get().not()) {
                    try {
                        // The function's return value becomes the task result; any Throwable,
                        // including Errors, fails the completer.
                        completer.complete(task.invoke())
                    } catch (ex: Throwable) {
                        completer.fail(ex)
                    }
                }
            }
            26 -> {
                val scheduler = target as WorkScheduler
                val forwarder = argument as FutureHolder
                val workRecord = extra as WorkRecord

                // Reschedule unless the future reports otherwise
                var reschedule = true
                try {
                    // An interrupt or an execution failure leaves reschedule at its default of
                    // true.
                    reschedule = forwarder.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // Do nothing
                } catch (e: ExecutionException) {
                    // Do nothing
                }

                synchronized(scheduler.lock) {
                    val startId: WorkSpecId = app.util2.AppUtils.toCacheSettings(workRecord.spec)
                    val name = startId.id
                    val current = scheduler.findWorker(name)
                    // The worker is removed only if the one registered under this id is this very
                    // record, so a newer record under the same id is kept.
                    if (current === workRecord) {
                        scheduler.removeWorker(name)
                    }
                    WorkLog.get().debug(WorkScheduler.TAG, WorkScheduler::class.java.simpleName + " " + name + " executed; reschedule = " + reschedule)

                    val listeners = scheduler.listeners
                    val size = listeners.size
                    // Listeners are told in list order while the scheduler lock is still held.
                    for (i in 0 until size) {
                        (listeners[i] as WorkExecutionListener).onExecuted(startId, reschedule)
                    }
                }
            }
            27 -> {
                val scheduler = target as com.google.crypto.tink.internal.n0_2
                val workRequest = argument as WorkStartToken?
                val loadCallback = extra as LoadCallback?
                (scheduler.a as WorkScheduler).startWork(workRequest, loadCallback)
            }
            else -> {
                val host = target as TextToolbarHost
                val callback = argument as ToolbarMenuCallback?
                val holder = extra as ToolbarSession

                // The menu callback is wrapped and a floating action mode is requested from the
                // host's view.
                val mode = host.view.startActionMode(FloatingCallbackWrapper(callback), ActionMode.TYPE_FLOATING)
                // The result is stored even when it is null, which replaces any earlier mode on
                // the host.
                host.actionMode = mode
                // A null mode means no toolbar was shown, so the session is closed right away.
                if (mode == null) {
                    holder.close()
                }
            }
            
        }

    }
}
