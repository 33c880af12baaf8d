/*
 * Adapts many unrelated callback interfaces onto one object: each constructor records a numeric
 * kind and stores a single delegate, and every method casts that delegate to the type it needs. A
 * method therefore only works on an instance built by the constructor that stores that type. Any
 * other type fails the cast with a ClassCastException. The Task listener callbacks share a
 * CountDownLatch delegate, so any outcome releases a waiter. The two popup menu callbacks share
 * the delegate's Handler and use the menu as the message token, so one can cancel what the other
 * posted.
 */
package io

import analytics.AnalyticsListener
import ads.RevenueModel
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.e2_2

import app.gauge.GaugeCallback

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.crypto.tink.internal.n0_2
import com.google.firebase.analytics.FirebaseAnalytics

import ui.f0_2
import ui.g0_2

import java.lang.reflect.Field
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Provider

import l6.j

import main.MainUiState
import main.MainViewModel

import messages.UiMessage

import n.k_2
import n.m_2

import ni.j0_2
import ni.l_2
import ni.o0_2

import o4.r_2
import o4.z1_2

import billing.o_2
import billing.s_2
import billing.t_2

import org.json.JSONArray
import org.json.JSONObject

import p4.p_2

import tg.v_2

import app.animation2.q_2
import app.animation2.y_2

import zu.q1_2

class MainController : GaugeCallback, OnSuccessListener<Any?>, OnFailureListener,
    OnCanceledListener, k6.e_2,
    n.i_2, AnalyticsListener, e2_2, pi.b_2, v8.c_2, s_2, r_2, p_2, n1.c_2, oc.b_2, ud.a_2, w.p_2 {

    /**
     * Records which constructor ran; get() branches on it (11, 12, anything else), while other
     * methods ignore it and rely on the delegate's type.
     */
    @JvmField
    val kind: Int

    /**
     * The one object every method works through; its type is fixed by the constructor, and kind 16
     * leaves it null.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Kinds 3, 9, 16, 21 and 23 get dedicated delegates. Any other kind gets a CountDownLatch with
     * count 1, which onSuccess, onFailure and onCanceled count down, so the first callback
     * releases the waiter.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                delegate = dl.c_2()
            }

            9 -> {
                delegate = m2.b_2()
            }

            16 -> {}

            21 -> {
                delegate =
                    PriorityBlockingQueue<Any>()
            }

            23 -> {
                val store = g0_2()
                delegate = store
                // Enters the store only if b is false. If c is already true the store was entered
                // before, so the message is reported. Setting c after a() lets a second entry be
                // detected.
                if (!store.b) {
                    if (store.c) {
                        o1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
            }

            else -> {
                delegate = CountDownLatch(1)
            }
        }
    }

    /**
     * Attaches a text watcher to the field and makes it build its text through the shared editable
     * factory; kind is 2 and the helper holding both becomes the delegate.
     */
    constructor(editText: EditText) {
        kind = 2
        val helper = n0_2()
        helper.a = editText
        val textWatcher = k5.i_2(editText)
        helper.b = textWatcher
        editText.addTextChangedListener(textWatcher)
        // Lazily creates the shared editable factory once
        if (k5.a_2.b == null) {
            val lock = k5.a_2.a
            // Double-checked locking: the outer check skips the lock once the factory exists, and
            // the inner check stops two racing threads from each creating one.
            synchronized(lock) {
                if (k5.a_2.b == null) {
                    val factory = k5.a_2()
                    try {
                        // Loads the class without initializing it (second argument false). A
                        // failure is swallowed, so c keeps whatever it held and the factory is
                        // still published.
                        k5.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            k5.a_2::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    k5.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(k5.a_2.b)
        delegate = helper
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Makes the field accessible once here, so later reflective reads through the delegate skip
     * access checks.
     */
    constructor(field: Field) {
        kind = 8
        delegate = field
        field.isAccessible = true
    }

    constructor(uuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        kind = 4
        delegate = uuid
    }

    constructor(array: JSONArray?) {
        kind = 17
        // A null array yields an empty list, and entries that are not JSON objects are skipped.
        // For example, [{...}, 5, {...}] gives a list of two.
        val list: MutableList<o_2> = ArrayList<o_2>()

        if (array != null) {
            for (i in 0 until array.length()) {
                val obj: JSONObject? = array.optJSONObject(i)

                if (obj != null) {
                    list.add(o_2(obj))
                }
            }
        }
        delegate = list
    }

    constructor(threadFactory: ov.a_2) {
        kind = 20
        // No core threads and an unbounded maximum: the SynchronousQueue hands each task straight
        // to a thread, creating one when none is idle, and idle threads end after 60 seconds.
        val threadPoolExecutor = ThreadPoolExecutor(0, Int.Companion.MAX_VALUE, 60L, TimeUnit.SECONDS,
                SynchronousQueue(), threadFactory)
        delegate = threadPoolExecutor
    }

    constructor(attributes: v5.c_2) {
        kind = 27
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = Build.VERSION.SDK_INT
        // The extra builder calls run only on API 29 and above, and on API 32 and above, where the
        // platform offers the matching builder options.
        if (sdkInt >= 29) {
            l2.i_2.p(builder)
        }
        if (sdkInt >= 32) {
            j.k(builder)
            j.e(builder)
        }
        delegate = builder.build()
    }

    constructor(openHelper: w8.d_2) {
        kind = 15
        delegate = openHelper
    }

    constructor(modes: IntArray, timePoints: FloatArray, positions: Array<FloatArray>) {
        kind = 28
        // One segment per pair of consecutive time points. For example, three time points give two
        // segments, and segment i interpolates from positions[i] to positions[i + 1].
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<q_2?>>(segmentCount)
        var lastArcMode = 1
        var mode = 1
        for (index in 0 until segmentCount) {
            // Unknown mode values keep the previous segment's mode
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastArcMode = 1
                    mode = lastArcMode
                }
                2 -> {
                    lastArcMode = 2
                    mode = lastArcMode
                }
                3 -> {
                    // Mode 3 alternates between the two arc modes and remembers its choice.
                    // Starting from lastArcMode 1, modes 3, 3 give 2, then 1. Modes 1 and 2 also
                    // reset what the next 3 alternates from.
                    lastArcMode = if (lastArcMode != 1) 1 else 2
                    mode = lastArcMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = positions[index]
            val end = positions[index + 1]
            val startTime = timePoints[index]
            val endTime = timePoints[index + 1]
            // Each pair of values in a position array is one x, y point. For example, four values
            // give two points, and each point gets its own q_2 over the segment's time span.
            val pointCount = start.size / 2 + start.size % 2
            val segment = arrayOfNulls<q_2>(pointCount)
            for (point in 0 until pointCount) {
                val x = point * 2
                val y = x + 1
                segment[point] = q_2(mode, startTime, endTime, start[x], start[y], end[x], end[y])
            }
            arcs[index] = segment
        }
        delegate = arcs
    }

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as m2.b_2
        // Both components packed in maximumVelocity must be positive, otherwise the message is
        // reported. Each tracker then computes with its own component, and the two results are
        // combined into one packed value.
        if (!(o3.q_2.b(maximumVelocity) > 0.0f) || !(o3.q_2.c(maximumVelocity) > 0.0f)) {
            o2.a_2.b("maximumVelocity should be a positive value. You specified=" + o3.q_2.g(maximumVelocity))
        }
        return a.a_2.j(tracker.a.b(o3.q_2.b(maximumVelocity)), tracker.b.b(o3.q_2.c(maximumVelocity)))
    }

    override fun c(menu: k_2, item: MenuItem): Boolean {
        return false
    }

    /**
     * Reports one ad revenue event to two analytics services. The amount arrives in micros and is
     * divided by 1,000,000, so 1,250,000 micros becomes 1.25 in the reported currency.
     */
    override fun onAdRevenue(revenueModel: RevenueModel) {
        val adFormat = revenueModel.adFormat
        val adUnitName = revenueModel.adUnitName
        val adValue = revenueModel.adValue
        val value = adValue.b / 1E06
        val analytics: FirebaseAnalytics = jg.a_2.a()
        val bundle = Bundle()
        bundle.putString("ad_platform", "admob")
        // Null unit name or format become empty strings in this bundle, but below they are simply
        // left out of the map.
        bundle.putString("ad_unit_name", adUnitName ?: "")
        bundle.putString("ad_format", adFormat ?: "")
        bundle.putString("ad_source", "unknown")
        bundle.putDouble("value", value)
        bundle.putString("currency", adValue.c)
        analytics.a.zzh("admob_revenue", bundle)

        val extras = revenueModel.extras
        Log.d("AppsFlyerTAG", "logAdmobRevenue: $adValue")
        val network = MediationNetwork.GOOGLE_ADMOB
        val currency = adValue.c
        val valueMicros = adValue.b
        val revenue = valueMicros / 1E06
        Log.d("AppsFlyerTAG", "logAdmobRevenue: advalue micros= $valueMicros")
        Log.d("AppsFlyerTAG", "logAdmobRevenue: divrevenue= $revenue")
        val data = AFAdRevenueData("admob", network, currency, revenue)
        val map = HashMap<String, Any?>()
        if (adUnitName != null) {
            map["ad_unit"] = adUnitName
        }
        if (adFormat != null) {
            map["ad_type"] = adFormat
        }
        // Extras are copied after ad_unit and ad_type, so an extra with either key overwrites that
        // value.
        for (entry in extras.entries) {
            map[entry.key] = entry.value
            val key = entry.key
            val entryValue = entry.value
            Log.d("AppsFlyerTAG", "key = $key, value = $entryValue")
        }
        Log.d("AppsFlyerTAG", "logRevenue: logging $data -> $map")
        AppsFlyerLib.getInstance().logAdRevenue(data, map)
    }

    /**
     * The delegate is a one-argument callback; positive passes true and negative passes false.
     */
    override fun onPositive() {
        (delegate as (Boolean) -> Any?).invoke(true)
    }

    override fun onNegative() {
        (delegate as (Boolean) -> Any?).invoke(false)
    }

    /**
     * Does nothing when the delegate is null. Otherwise it hides the soft keyboard for the view's
     * window, using flags 0.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            val context = view.context
            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
            val windowToken = view.windowToken
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * Kinds 11 and 12 wrap objects taken from the delegate. Every other kind reads a Context from
     * a Provider and returns its package name, throwing instead of returning null.
     */
    override fun get(): Any {
        when (kind) {
            11 -> {
                val service = (delegate as h.a_2).a as nh.b_2
                return l_2(service)
            }

            12 -> {
                val source = (delegate as pi.c_2).get() as o0_2
                return j0_2(source)
            }

            else -> {
                val packageName: String? = ((delegate as Provider<*>).get() as Context).packageName
                if (packageName == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return packageName
            }
        }
    }

    /**
     * Ignores the index and always returns the same delegate.
     */
    override fun get(i: Int): y_2 {
        return delegate as y_2
    }

    override fun h(
        view: View,
        insets: z1_2
    ): z1_2 {
        val layout = delegate as CollapsingToolbarLayout
        // The insets are kept only when the layout fits system windows; otherwise null is stored.
        val newInsets: z1_2? = if (layout.fitsSystemWindows) {
            insets
        } else {
            null
        }
        // A layout pass is requested only when the stored insets actually change, so repeated
        // identical insets do not trigger relayouts.
        if (!Objects.equals(layout.A, newInsets)) {
            layout.A = newInsets
            layout.requestLayout()
        }
        return insets.a.c()
    }

    fun showMessage(msg: String) {
        val state = (delegate as MainViewModel).state
        // Compare-and-set loop: it reads the state, builds a copy carrying the message, and
        // retries if another writer changed the state in between, so concurrent updates are not
        // lost.
        do {
            val value = state.value
        } while (!state.i(value, (value as MainUiState).copy(message = UiMessage(msg))))
    }

    fun handleUncaughtException(settings: bh.d_2, thread: Thread, exception: Throwable) {
        val controller = delegate as tg.l_2
        // Holding the controller's lock makes crashes from several threads get handled one at a
        // time.
        synchronized(controller) {
            val str = "Handling uncaught exception \"$exception\" from thread ${thread.getName()}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null)
            }
            vv.l_2.L()
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.e.a
            val runnable = tg.j(controller, currentTimeMillis, exception, thread, settings)
            // Under worker.b the new work is chained after the previous task on executor worker.a,
            // so queued work runs strictly in order.
            val task = synchronized(worker.b) {
                worker.c = worker.c.continueWithTask(worker.a, o7.h_2(runnable, 14))
                worker.c
            }
            try {
                // A TimeoutException here is logged as a settings timeout, and any other exception
                // is logged with its stack trace; neither is rethrown.
                v_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun showKeyboard() {
        val view = delegate as View?

        if (view != null) {
            var focusedView: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focusedView = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focusedView = view
            }
            if (focusedView == null) {
                focusedView = view.rootView.findViewById<View?>(android.R.id.content)
            }
            // Posts the work only when the window has focus, so it runs on a later pass of the
            // view's message queue.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(f0_2(1, focusedView))
            }
        }
    }

    /**
     * Cancels messages posted by p, which uses the menu as their token.
     */
    override fun m(menu: k_2, item: MenuItem) {
        (delegate as n.e_2).f.removeCallbacksAndMessages(menu)
    }

    override fun o(menu: k_2) {
    }

    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Completes the deferred with the billing result and purchases bundled together.
     */
    override fun onQueryPurchasesResponse(billingResult: oa.j, purchases: List<*>) {
        val deferred: q1_2 = delegate as zu.r_2
        deferred.P(t_2(billingResult, purchases))
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * The file name is ignored; the result wraps the helper's writable database.
     */
    override fun open(fileName: String): v8.b_2 {
        return o8.a_2((delegate as w8.d_2).writableDatabase)
    }

    override fun f(view: View): kotlin.Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        // Acts only when w accepts the view. It then slides the view one full width off screen and
        // makes it invisible, and returns true to report the view as handled.
        if (behavior.w(view)) {
            val layoutDirection = view.getLayoutDirection()
            val isRtl = layoutDirection == 1

            val direction = behavior.d
            // Sign of the offset: the view is moved by one full width to the right or to the left
            var dismissEdge = 1

            // Direction 0 in RTL, or direction 1 in LTR, moves left. For example, width 300 with
            // direction 0 in LTR gives an offset of +300, and in RTL gives -300.
            if (direction == 0 && isRtl || direction == 1 && !isRtl) {
                dismissEdge = -1
            }

            val width = view.getWidth()
            view.offsetLeftAndRight(width * dismissEdge)
            view.setAlpha(0.0f)
            return true
        }
        return false
    }

    override fun p(menu: k_2, item: m_2) {
        val popup = delegate as n.e_2
        val handler: Handler = popup.f
        // A null token clears every pending message on the handler, including ones posted for
        // other menus.
        handler.removeCallbacksAndMessages(null)
        val list = popup.h
        val size = list.size
        var i = 0
        var index: Int

        while (true) {
            if (i < size) {
                // Finds the entry for this menu by identity; if none matches, nothing is posted.
                if ((list[i] as n.d_2).b === menu) {
                    index = i
                    break
                }
                i++
            } else {
                index = -1
                break
            }
        }

        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        val nextInfo: n.d_2? = if (nextIndex < list.size) list[nextIndex] as n.d_2 else null
        // Runs 200 ms later with the next entry, or null when this menu is the last one. The menu
        // token lets m cancel the message.
        handler.postAtTime(n.c_2(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200)
    }
}
