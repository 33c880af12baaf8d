/*
 * Runs one of many small deferred actions as a single Runnable. The integer kind picks the branch,
 * and target holds the object that branch casts to and acts on. Callers build the task with a
 * matching pair and hand it to a handler or executor, which calls run once. A mismatched pair
 * fails with ClassCastException when run is called, not when the task is built. The branches share
 * no state with each other, but the activity-relaunch branch reads static members of
 * ActivityRelauncher.
 */
package app.dispatch

import ads_mobile_sdk.do0
import ads_mobile_sdk.e82
import ads_mobile_sdk.q73
import ads_mobile_sdk.q93
import ads_mobile_sdk.tu1
import ads_mobile_sdk.xn1

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.compose.material.ripple.RippleHostView
import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import androidx.fragment.app.o1_2
import androidx.fragment.app.o_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.i0_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView

import c6.d0_2

import call.HttpCall

import com.google.firebase.messaging.f0_2
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView

import connection.ConnectionCall

import app.core.ComposeErrors

import cronet.ActiveRequestRegistry

import app.ui.helpers.AppHelpers

import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.ArrayDeque

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

import media.ListenerHandler
import media.MediaLog
import media.PendingDispatch

import org.chromium.net.UrlRequest

import player.AudioNoisyReceiver
import player.InternalPlayer
import player.QueuedMessage

import recreate.ActivityRelauncher
import recreate.RecreateCallbacks

import registration.ReceiverRegistration

import util.PlacementRegistry

class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * The player argument is not stored; only the message is kept, as the target of kind 22.
     */
    constructor(player: InternalPlayer, message: QueuedMessage) : this(message, 22)

    /**
     * No kind is rejected: any value not matched below, including negatives or values above 28,
     * falls to the else branch and casts target to MoreOfferContainerView.
     */
    override fun run() {
        when (kind) {
            0 -> {
                RippleHostView.a(target as RippleHostView)
            }
            1 -> {
                (target as DefaultTimeBar).d(false)
            }
            2 -> {
                (target as PlayerControlView).s()
            }
            3 -> {
                (target as PlayerView).invalidate()
            }
            4 -> {
                // Entries are removed through the iterator itself, so the map can be changed
                // during the loop without breaking iteration.
                val iterator = (target as ActiveRequestRegistry).activeRequests.entries.iterator()
                while (iterator.hasNext()) {
                    try {
                        val e = iterator.next()
                        val requestHandler = e.key as HttpCall
                        // Comparing with true treats a null cancel flag the same as not cancelled,
                        // so such an entry stays in the map.
                        if ((requestHandler as ConnectionCall).isCanceled == true) {
                            iterator.remove()
                            (e.value as UrlRequest).cancel()
                        }
                    } catch (ex: RuntimeException) {
                        // The catch sits inside the loop, so a failing entry is logged and the
                        // remaining requests are still checked.
                        Log.w("CronetInterceptor", "Unable to propagate cancellation status", ex)
                    }
                }
            }
            5 -> {
                // The ref may hold null, in which case nothing is invoked.
                val seekCancelLambda = (target as Ref.ObjectRef<*>).element as Function0<*>?
                seekCancelLambda?.invoke()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val views = target as java.util.ArrayList<View>
                o1_2.a(4, views)
            }
            7 -> {
                with(target as n_2) {
                    if (androidx.fragment.app.d1_2.K(2)) {
                        Log.v("FragmentManager", "Transition for all operations has completed")
                    }
                    // Each operation gets the same n_2 instance passed to c, in the order that c
                    // iterates.
                    for (operation in c) {
                        (operation as o_2).a_4.c(this)
                    }
                }
            }
            8 -> {
                Fragment.a(target as Fragment)
            }
            9 -> {
                val iterator = (target as androidx.fragment.app.d1_2).n.iterator()
                // Only the first element is inspected: an empty collection returns quietly, while
                // any element causes an immediate throw.
                if (iterator.hasNext()) {
                    throw ComposeErrors.errorFor(iterator)
                }
            }
            10 -> {
                with(target as i0_2) {
                    val registry = f
                    // The order of these two checks matters. When b and a are both 0, the first
                    // check sets c, so ON_PAUSE and then ON_STOP are dispatched in the same run
                    // and d becomes true. When b is 1 and c is still false, neither event is sent.
                    if (b == 0) {
                        c = true
                        registry.f(androidx.lifecycle.n_2.ON_PAUSE)
                    }
                    if (a == 0 && c) {
                        registry.f(androidx.lifecycle.n_2.ON_STOP)
                        d = true
                    }
                }
            }
            11 -> {
                (target as do0).b()
            }
            12 -> {
                (target as e82).c()
            }
            13 -> {
                (target as HttpURLConnection).disconnect()
            }
            14 -> {
                (target as q73).a()
            }
            15 -> {
                (target as q93).d()
            }
            16 -> {
                (target as tu1).c()
            }
            17 -> {
                xn1.a(target as xn1)
            }
            18 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is recreated or registered.
                if (activity.isFinishing) return
                val mainHandler: Handler = ActivityRelauncher.mainHandler
                val relaunchMethod: Method? = ActivityRelauncher.relaunchMethod
                val sdkInt = Build.VERSION.SDK_INT
                // From API 28 on, the reflection path is never tried.
                if (sdkInt >= 28) {
                    activity.recreate()
                    return
                }
                // On API 26 and 27 this also requires relaunchMethod; on every level it requires
                // at least one stop method. For example, on API 24 with only performStopMethod
                // present, the value is true.
                val reflectionAvailable = (sdkInt != 26 && sdkInt != 27 || relaunchMethod != null) &&
                        (ActivityRelauncher.performStopMethod != null ||
                                ActivityRelauncher.legacyPerformStopMethod != null)
                if (reflectionAvailable) {
                    try {
                        val token = ActivityRelauncher.tokenField.get(activity)
                        val activityThread =
                            if (token == null) null else ActivityRelauncher.mainThreadField.get(activity)
                        if (token != null && activityThread != null) {
                            val application = activity.application
                            val lifecycleCallbacks = RecreateCallbacks(activity)
                            // The callbacks are registered before the relaunch starts, so they are
                            // already in place when it runs.
                            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                            mainHandler.post(PlacementRegistry(2, lifecycleCallbacks, token))
                            // Only API 26 and 27 call relaunchMethod on the activity thread with
                            // the token and a fixed argument list; lower levels call recreate
                            // while the callbacks are registered.
                            val relaunchThroughThread = sdkInt == 26 || sdkInt == 27
                            try {
                                if (relaunchThroughThread) {
                                    relaunchMethod!!.invoke(
                                        activityThread,
                                        token,
                                        null,
                                        null,
                                        0,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false
                                    )
                                } else {
                                    activity.recreate()
                                }
                            } catch (e: Throwable) {
                                // The same cleanup task is posted on both the failure path and the
                                // success path. The rethrown error reaches the outer catch, which
                                // leads to a plain recreate.
                                mainHandler.post(PlacementRegistry(3, application, lifecycleCallbacks))
                                throw e
                            }
                            mainHandler.post(PlacementRegistry(3, application, lifecycleCallbacks))
                            return
                        }
                    } catch (e: Throwable) {
                        // any reflection failure falls back to a plain recreate below
                    }
                }
                // This is reached when the reflection checks fail, when the token or thread is
                // null, or when any step above throws.
                activity.recreate()
            }
            19 -> {
                with(target as ReceiverRegistration) {
                    (context as Context).unregisterReceiver(receiver as AudioNoisyReceiver)
                }
            }
            20 -> {
                val receiver = target as AudioNoisyReceiver
                // A disabled controller makes the broadcast a no-op.
                if (receiver.controller.enabled) {
                    receiver.listener.player.updatePlayback(3, false)
                }
            }
            21 -> {
                val player = target as d0_2
                val audioPlayer = player.audioSessionHolder
                // generate a fresh audio session id and hand it to the listener handler
                val context = player.context
                // The value from AudioManager.generateAudioSessionId is stored on the holder
                // first, then read back and passed to the listener task.
                audioPlayer.audioSessionId = AppHelpers.audioManager(context).generateAudioSessionId()
                val sessionId = audioPlayer.audioSessionId
                val sessionIdTask = PendingDispatch(audioPlayer, sessionId, 0)
                val listenerHandler = (audioPlayer.listenerHandler as ListenerHandler)
                // If the listener thread has already ended, the new id is still stored, but no
                // task is posted.
                if (listenerHandler.handler.getLooper().getThread().isAlive()) {
                    listenerHandler.post(sessionIdTask)
                }
            }
            22 -> {
                val message = target as QueuedMessage
                try {
                    try {
                        // Entering and leaving the message's monitor orders this read after any
                        // writes made under that lock before delivery.
                        synchronized(message) {}
                        val handler = message.target
                        handler.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even if handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    MediaLog.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            23 -> {
                val queue = target as a1_2
                // The deque is locked while it is serialized, so its contents cannot change
                // mid-write. Each element is followed by separator d; for elements a and b with
                // separator ",", the stored string is "a,b,". An empty deque stores an empty
                // string. commit writes synchronously on the running thread.
                synchronized(queue.e as ArrayDeque<*>) {
                    val editor = (queue.b_4 as SharedPreferences).edit()
                    val sb = StringBuilder()
                    for (el in queue.e as ArrayDeque<*>) {
                        sb.append(el)
                        sb.append(queue.d as String)
                    }
                    editor.putString(queue.c as String, sb.toString()).commit()
                }
            }
            24 -> {
                val timeoutRunnable = target as f0_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + timeoutRunnable.a.action + " finishing.")
                // trySetResult leaves an already completed task unchanged, so this call does not
                // conflict if the service finished first.
                timeoutRunnable.b.trySetResult(null)
            }
            25 -> {
                // The remaining branches each pass target to a static method on its own class.
                com.mbridge.msdk.config.component.common.network.connect.socket.c_2.a(
                    target as com.mbridge.msdk.config.component.common.network.connect.socket.c_2
                )
            }
            26 -> {
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                    target as com.mbridge.msdk.config.component.info.provider.subprovider.a_2
                )
            }
            27 -> {
                com.mbridge.msdk.config.component.status.b_2.a(
                    target as com.mbridge.msdk.config.component.status.b_2
                )
            }
            28 -> {
                StyleCpt.g(target as StyleCpt)
            }
            else -> {
                MoreOfferContainerView.b(target as MoreOfferContainerView)
            }
        }
    }
}
