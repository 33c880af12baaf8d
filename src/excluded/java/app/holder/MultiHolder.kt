/*
 * One class carries many unrelated callback and provider implementations. The constructor chosen
 * fixes kind and payload, and each method casts payload to the type its role expects, so calling a
 * method that does not match the stored payload fails at the cast. Roles include billing
 * acknowledgement and external-offer results, ad preload callbacks, window-inset listeners,
 * ContentInfo accessors, dependency providers and updates to flow-held state. Only putAll replaces
 * payload after construction, creating its map on first use. The state-updating methods read the
 * current value, build a new one, and repeat until i accepts the pair.
 */
package app.holder

import android.animation.Animator
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import app.core.ComposeErrors
import app.ui2.MainScreenUtils
import cd.w_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarView
import cv.c1_2
import cv.r0_2
import e1.x2_2
import fw.c0_2
import ui.i0_2
import app.sizing.h_2
import app.optimized.UiMessage
import java.io.IOException
import java.io.StringWriter
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kf.o_2
import speedtest.ScreenViewModel
import lf.u_2
import lf.x0_2
import lf.z0_2
import n.i_2
import n.k_2
import ni.h0_2
import o4.r_2
import o4.z1_2
import billing.j
import app.animation2.a0_2
import app.animation2.p_2
import app.animation2.y_2
import yr.AppOpenAdPreloader
import zu.l_2

/**
 * Shared implementation of several callbacks; [kind] selects which role [payload] plays.
 */
class MultiHolder private constructor(
    @JvmField val kind: Int,
    @JvmField var payload: Any?,
) :
    i_2,
    o_2,
    oc.b_2,
    pi.b_2<Any>,
    o4.f_2,
    g.a_2<ActivityResult>,
    r_2,
    oa.a_2,
    i0_2,
    rg.a_2,
    SuccessContinuation<bh.c_2?, Void?>,
    p_2,
    h_2,
    w_2 {
    /**
     * Leaves payload null; b is ignored and only selects this overload.
     */
    constructor(i: Int, b: Byte) : this(i, null)
    /**
     * Kind 25 stores an a0_2 built from the two floats with a fixed 0.01f third argument, which
     * get(i) later returns.
     */
    constructor(f: Float, f1: Float) : this(
        25,
        a0_2(f, f1, 0.01f)
    )
    /**
     * The arguments are in the opposite order from the primary constructor.
     */
    constructor(`object`: Any?, kind: Int) : this(kind, `object`)

    /**
     * Reads b from a y9.j payload, wraps it in y9.i_2 with 0, and hands it with g to r0_2.n.
     */
    override fun m(g: x9.g_2): Any? {
        val flow = (payload as y9.j).b
        return r0_2.n(y9.i_2(flow, 0), g)
    }

    /**
     * Kind 6 holds r0_2.c of an all-zero array of i counters, the shape incrementTableCounts casts
     * payload to.
     */
    constructor(i: Int) : this(
        6,
        r0_2.c(IntArray(i))
    )

    /**
     * Adds one to each counter whose index is in tableIds, building a fresh array from a fresh
     * read on each pass until i(current, updated) returns true. Ids outside 0 until size are
     * ignored, and an empty set touches nothing. Example: counts [0, 2, 5] with ids {1, 7} become
     * [0, 3, 5].
     */
    @Suppress("UNCHECKED_CAST")
    fun incrementTableCounts(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val flow = payload as c1_2<IntArray>
            var current: IntArray
            var updated: IntArray
            do {
                current = flow.value
                val length = current.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = if (tableIds.contains(i)) current[i] + 1 else current[i]
                }
            } while (!flow.i(current, updated))
        }
    }

    /**
     * Kind 8 builds je.f_2 from a Context plus new MainScreenUtils(8) and zq.i_2. Kind 9 wraps the
     * h0_2 taken from a Provider in com.google.firebase.sessions.a_2. Every other kind reads a
     * Context from h.a_2 for qi.a_2. A new object is made on each call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        when (kind) {
            8 -> {
                val context = (payload as f6.b_2).a as Context
                val utils = MainScreenUtils(8)
                val factory = zq.i_2()
                return je.f_2(context, utils, factory, 11)
            }
            9 -> {
                val provided = (payload as Provider<h0_2>).get()
                return com.google.firebase.sessions.a_2(provided)
            }
            else -> {
                val context = (payload as h.a_2).a as Context
                return qi.a_2(context)
            }
        }
    }

    /**
     * Kind 14: on API 25 and above the three values go to q4.f_2, and below it to je.f_2 with 17.
     */
    constructor(uri: Uri?, clipDescription: ClipDescription?, uri1: Uri?) : this(
        14,
        if (Build.VERSION.SDK_INT >= 25) q4.f_2(
            uri, clipDescription, uri1
        ) else je.f_2(uri, clipDescription, uri1, 17)
    )

    /**
     * Completes the Unit continuation in payload. It succeeds when a.a_2.C accepts j1; otherwise q
     * gets an exception whose message carries the response code j1.a.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(j1: j) {
        val continuation = payload as l_2<Unit>
        Log.d("PlayBillingClient", "acknowledgePurchase: purchase acknowledge result")
        if (a.a_2.C(j1)) {
            Log.d("PlayBillingClient", "acknowledgePurchase: purchase acknowledge success")
            continuation.resumeWith(Result.success(Unit))
            return
        }
        Log.d("PlayBillingClient", "acknowledgePurchase: failed to acknowledge")
        continuation.q(Exception(ComposeErrors.withCode(j1.a, "Failed to acknowledge billing client with response ")))
    }

    /**
     * Any result code other than -1 (RESULT_OK) adds an error reason and details to the extras
     * bundle, creating the bundle if the Intent had none. The billing response code is then parsed
     * from data and sent to the activity's receiver A when it is set. The activity is finished on
     * every path.
     */
    override fun b(result: ActivityResult) {
        val activity = payload as ProxyBillingActivityV2
        val data: Intent? = result.b
        val resultCode = result.a
        var bundle: Bundle? = data?.extras
        if (resultCode != -1) {
            if (bundle == null) {
                bundle = Bundle()
            }
            zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with resultCode: " + resultCode)
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", zzjd.ERROR_IN_ACTIVITY_RESULT.zza())
            bundle.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: " + resultCode
            )
        }
        val responseCode = zzc.zzi(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.A
        if (receiver != null) {
            receiver.send(responseCode, bundle)
        } else {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        if (responseCode != 0) {
            zzc.zzo("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: " + responseCode)
        }
        activity.finish()
    }

    /**
     * Ignores i: the single a0_2 from the kind 25 constructor is returned for every index.
     */
    override fun get(i: Int): y_2 {
        return payload as a0_2
    }

    /**
     * Forwards the bundle to kg.c_2.a together with the fixed "clx" and "_ae" arguments.
     */
    override fun p(bundle: Bundle) {
        (payload as kg.c_2).a("clx", "_ae", bundle)
    }

    /**
     * Kind 10 accessors: n, g, k and f return the flags, the source, the clip and the wrapped
     * ContentInfo itself.
     */
    override fun n(): Int {
        return (payload as ContentInfo).getFlags()
    }

    override fun g(): Int {
        return (payload as ContentInfo).getSource()
    }

    constructor(contentInfo: ContentInfo) : this(
        10,
        contentInfo
    )

    override fun o(k: k_2) {
    }

    override fun k(): ClipData {
        return (payload as ContentInfo).getClip()
    }

    /**
     * Only kind 10 gets a custom form, ContentInfoCompat{...}; other kinds fall back to
     * Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            10-> return "ContentInfoCompat{" + (payload as ContentInfo) + "}"
            else -> return super.toString()
        }
    }

    override fun f(): ContentInfo {
        return payload as ContentInfo
    }

    /**
     * Kind 24 holds an AtomicBoolean that starts false.
     */
    constructor() : this(
        24,
        AtomicBoolean(
            false
        )
    )

    /**
     * Serialises o through an f_2 built from the four e_2 settings. It calls h with o, then j,
     * then flushes b, all before the writer is read. On IOException, whatever text was written
     * before the failure is returned.
     */
    fun encode(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = payload as e_2
            val context =
                f_2(stringWriter, config.a, config.b, config.c, config.d)
            context.h(o)
            context.j()
            context.b.flush()
        } catch (e: IOException) {
        }
        return stringWriter.toString()
    }

    override fun c(k_: k_2, item: MenuItem): Boolean {
        payload as NavigationBarView
        NavigationBarView.e
        return false
    }

    /**
     * Reports the failure to onFailed with the preloader's own adId rather than preloadId.
     */
    override fun d(preloadId: String, adError: cd.r_2) {
        Log.d("AppOpenAdsPreLoaderTAG", "onAdFailedToPreload: " + preloadId)
        val preloader = payload as AppOpenAdPreloader
        preloader.onFailed.invoke(preloader.adId, adError)
    }

    /**
     * The ad is passed on through onAdReady only when isAdWanted accepts adId; otherwise only a
     * log line is written.
     */
    override fun j(preloadId: String, responseInfo: ResponseInfo) {
        Log.d("AppOpenAdsPreLoaderTAG", "onAdPreloaded: " + preloadId)
        val preloader = payload as AppOpenAdPreloader
        if (preloader.isAdWanted.invoke(preloader.adId)) {
            preloader.onAdReady()
            return
        }
        Log.d("AppOpenAdsPreLoaderTAG", "onAdPreloaded: ad polled in cache")
    }

    /**
     * Sets a UiMessage holding a string resource as uiState's message, keeping every other field
     * through copy. Each pass rereads the value, and the loop ends only when i returns true.
     */
    fun showError(error: String) {
        val viewModel = payload as ScreenViewModel
        val e = viewModel.uiState
        while (true) {
            val value = e.value
            val value2 = value.copy(
                message = UiMessage(
                    null,
                    viewModel.context.getString(2131886319)
                )
            )
            if (e.i(value, value2)) {
                return
            }
        }
    }

    /**
     * Returns a kf.l_2 iterator built from this holder, p and the sequence.
     */
    override fun e(p: kf.p_2, sequence: CharSequence): Iterator<*> {
        return kf.l_2(this, p, sequence)
    }

    /**
     * Keeps the insets only when the app bar fits system windows, and null otherwise. Layout is
     * redone only when that stored value changes, and willNotDraw stays true unless v is set and
     * topInset is above zero. z1 is returned unchanged.
     */
    override fun h(
         view: View,
         z1: z1_2
    ): z1_2 {
        val appBarLayout =
            payload as AppBarLayout
        o4.r0_2.a
        val newInsets = if (appBarLayout.fitsSystemWindows) z1 else null
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return z1
    }

    override fun l(
         view: View,
         z1: z1_2,
         c0: c0_2
    ): z1_2 {
        val bottomAppBar =
            payload as BottomAppBar
        if (bottomAppBar.i0) {
            bottomAppBar.p0 = z1.a()
        }
        var firstChanged = false
        var secondChanged = false
        if (bottomAppBar.j0) {
            firstChanged = bottomAppBar.r0 != z1.b()
            bottomAppBar.r0 = z1.b()
        }
        if (bottomAppBar.k0) {
            secondChanged = bottomAppBar.q0 != z1.c()
            bottomAppBar.q0 = z1.c()
        }
        if (!firstChanged && !secondChanged) {
            return z1
        }
        val animator: Animator? = bottomAppBar.W
        animator?.cancel()
        val animator1: Animator? = bottomAppBar.V
        animator1?.cancel()
        bottomAppBar.I()
        bottomAppBar.H()
        return z1
    }

    /**
     * Only logs; no state changes here.
     */
    override fun i(preloadId: String) {
        Log.d("AppOpenAdsPreLoaderTAG", "onAdsExhausted: ")
    }

    /**
     * When c() already returns 1, a fixed true state is returned. Otherwise a mutable state
     * starting false is returned, and a k3.g_2 holding it and this holder is registered through h.
     */
    fun loadedState(): x2_2<Boolean> {
        val emojiCompat = i5.k_2.a()
        if (emojiCompat.c() == 1) {
            return k3.k_2(true)
        }
        val state = androidx.compose.runtime.d_2.j(false)
        emojiCompat.h(k3.g_2(state, this))
        return state
    }

    /**
     * The Nothing return type means this can only end by throwing.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectTo(collector: dv.i_2<Any?>): Nothing {
        (payload as c1_2<Any?>).collect(collector)
    }

    /**
     * A null settings object only logs a warning. Otherwise the t9.c_2's c is used as a tg.l_2
     * (core and core2 are the same object): a runs on it, m.B gets e.a, and q.trySetResult(null)
     * is called. Both paths return an already-completed Task holding null.
     */
    override fun then(settings: bh.c_2?): Task<Void?> {
        val holder = payload as t9.c_2
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val core = holder.c as tg.l_2
        val core2 = holder.c as tg.l_2
        tg.l_2.a(core)
        core2.m.B(null, core2.e.a)
        core2.q.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Adds each value to the set stored under key o in a map kept in payload and created on first
     * use. A null key throws with the values listed, e.g. putAll(null, 1, 2) gives "null key in
     * entry: null=[1, 2]". With no values, nothing is created.
     */
    @Suppress("UNCHECKED_CAST")
    fun putAll(o: Any?, vararg objArr: Any?) {
        val iterable: Iterable<Any?> = Arrays.asList(*objArr)
        if (o == null) {
            val builder = StringBuilder("null key in entry: null=")
            val iterator = iterable.iterator()
            val listBuilder = StringBuilder("[")
            var first = true
            while (iterator.hasNext()) {
                if (!first) {
                    listBuilder.append(", ")
                }
                listBuilder.append(iterator.next())
                first = false
            }
            val message = builder.append(listBuilder.append(']').toString()).toString()
            throw NullPointerException(message)
        }
        val it = iterable.iterator()
        if (it.hasNext()) {
            var map = payload as lf.y_2<Any?, Any?>?
            if (map == null) {
                map = lf.y_2.d()
                payload = map
            }
            var collection = map!!.get(o) as lf.i0_2<Any?>?
            if (collection == null) {
                // A new set is sized for at least 4 items, or for a larger Set input; e.g. a
                // 10-item Set gives 10.
                val isSet = iterable is Set<*>
                var expectedSize = 4
                if (isSet) {
                    expectedSize = Math.max(4, (iterable as Set<*>).size)
                }
                z0_2.c
                u_2.c(expectedSize, "expectedSize")
                val setBuilder = x0_2<Any?>(expectedSize)
                collection = setBuilder
                setBuilder.d = arrayOfNulls<Any>(z0_2.s(expectedSize))
                // payload is read again here; map2 is the same map found above.
                var map2 = payload as lf.y_2<Any?, Any?>?
                if (map2 == null) {
                    map2 = lf.y_2.d()
                    payload = map2
                }
                map2!!.put(o, collection)
            }
            while (it.hasNext()) {
                val next = it.next()
                // Each value is passed to u_2.b together with the key before it is added.
                u_2.b(o, next)
                collection.c(next)
            }
        }
    }
}
