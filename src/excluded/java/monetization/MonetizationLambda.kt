/*
 * Routes each two-argument call to one of many unrelated behaviours picked by classId, fixed when
 * the object is built. Branches 0 to 3 serve the per-ad-unit request queues held in
 * AdmobPreloadQueues. A loaded interstitial, app-open or rewarded ad goes to the oldest waiting
 * request for its unit, while a load error is sent to every waiting request of one ad type and
 * then empties that unit's queue. The other branches forward an int to p2.r_2, read a
 * BatteryManager from a Koin scope, run small composable bodies, or unpack objects into lists,
 * passing some fields through e0_2.a with a scope.
 */
package monetization

import ads.state.Loaded
import android.content.Context
import android.os.BatteryManager
import android.util.Log
import app.ui.g3_2
import app.ui.h3_2
import app.codec.d0_2
import app.codec.e0_2
import app.codec.e_2
import app.codec.n0_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import e0.g0_2
import e0.p1_2
import e1.j
import e1.o_2
import e1.p2_2
import e1.s_2
import org.koin.core.scope.Scope
import app.admob.loaders.AdmobPreloader
import app.admob.loaders.AppOpenPreloadFailureListener
import app.admob.loaders.InterstitialPreloadFailureListener
import ui.ContentKt
import z1.q0_2

/**
 * classId is the only input that picks the branch. Any value from 29 upward, or any negative
 * value, reaches the else branch.
 */
class MonetizationLambda(@JvmField val classId: Int, overloadMarker: Byte) : Function2<Any?, Any?, Any?> {

    // This overload always creates the restart lambda of the content composable.
    constructor(overloadMarker: Int) : this(12, 0)

    /**
     * Each branch casts first and second to the types it expects, so a caller passing the wrong
     * types for its classId gets a ClassCastException rather than a null result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                // A preloaded ad arrived: hand it to the first waiting request for this ad unit.
                val adUnitId = first as String
                // A null ad fails here with a NullPointerException before any queue is touched.
                val ad = second!!
                // An ad of any other class matches none of the three checks, so no queue is
                // changed and the branch still returns Unit.
                if (ad is InterstitialAd) {
                    val queues = AdmobPreloadQueues.interstitialQueues
                    val queue = queues[adUnitId]
                    if (queue != null) {
                        // poll takes only the head of the queue, so one loaded ad serves exactly
                        // one request, oldest first. With three requests waiting, two stay queued
                        // for later ads.
                        val request: InterstitialPreloadFailureListener? = queue.poll()
                        if (request != null) {
                            val owner = request.preloadAd
                            Log.d("MonetizationLib Admob InterstitialPreload", owner.placement.name + " loaded")
                            // The ad and the Loaded state are stored before onLoaded runs, so the
                            // callback already sees a ready owner.
                            owner.ad = ad
                            owner.state = Loaded(owner)
                            request.callback.onLoaded()
                        }
                    }
                    // The map is read again after poll so a queue emptied by this delivery is
                    // removed. A queue that still holds requests stays in the map.
                    val remaining = queues[adUnitId]
                    if (remaining != null && remaining.isEmpty()) {
                        queues.remove(adUnitId)
                    }
                } else if (ad is AppOpenAd) {
                    val queues = AdmobPreloadQueues.appOpenQueues
                    val queue = queues[adUnitId]
                    if (queue != null) {
                        val request: AppOpenPreloadFailureListener? = queue.poll()
                        if (request != null) {
                            val owner = request.preloadAd
                            Log.d("MonetizationLib Admob AppOpenPreload", owner.placement.name + " loaded")
                            owner.ad = ad
                            owner.state = Loaded(owner)
                            request.callback.onLoaded()
                        }
                    }
                    val remaining = queues[adUnitId]
                    if (remaining != null && remaining.isEmpty()) {
                        queues.remove(adUnitId)
                    }
                } else if (ad is RewardedAd) {
                    val queues = AdmobPreloadQueues.rewardedQueues
                    val queue = queues[adUnitId]
                    if (queue != null) {
                        val request: AdmobPreloader? = queue.poll()
                        if (request != null) {
                            val owner = request.preloadAd
                            Log.d("MonetizationLib Admob RewardedPreload", owner.placement.name + " loaded")
                            owner.ad = ad
                            owner.state = Loaded(owner)
                            request.callback.onLoaded()
                        }
                    }
                    val remaining = queues[adUnitId]
                    if (remaining != null && remaining.isEmpty()) {
                        queues.remove(adUnitId)
                    }
                }
                return Unit
            }
            1 -> {
                val adUnitId = first as String
                val adError = second as LoadAdError
                val queues = AdmobPreloadQueues.interstitialQueues
                val queue = queues[adUnitId]
                if (queue != null) {
                    // Unlike a successful load, a failure is reported to every waiting request for
                    // the unit, not just the first.
                    for (request in queue) {
                        request.onAdFailedToLoad(adError)
                    }
                }
                // Clearing and then removing the unit drops all its requests, so none is told
                // about this error twice.
                queues[adUnitId]?.clear()
                queues.remove(adUnitId)
                return Unit
            }
            2 -> {
                val adUnitId = first as String
                val adError = second as LoadAdError
                val queues = AdmobPreloadQueues.appOpenQueues
                val queue = queues[adUnitId]
                if (queue != null) {
                    for (request in queue) {
                        request.onAdFailedToLoad(adError)
                    }
                }
                queues[adUnitId]?.clear()
                queues.remove(adUnitId)
                return Unit
            }
            3 -> {
                val adUnitId = first as String
                val adError = second as LoadAdError
                val queues = AdmobPreloadQueues.rewardedQueues
                val queue = queues[adUnitId]
                if (queue != null) {
                    for (request in queue) {
                        request.onAdFailedToLoad(adError)
                    }
                }
                queues[adUnitId]?.clear()
                queues.remove(adUnitId)
                return Unit
            }
            // Branches 4 to 7 cast first to p2.r_2 and return whatever the named method returns
            // for the int in second.
            4 -> return (first as p2.r_2).w(second as Int)
            5 -> return (first as p2.r_2).L(second as Int)
            6 -> return (first as p2.r_2).c(second as Int)
            7 -> return (first as p2.r_2).D(second as Int)
            // Only second is used here. Its nested value is read through p2_2.getValue and cast to
            // h3_2.
            8 -> return ((second as g3_2).d.g as p2_2).getValue() as h3_2
            9 -> {
                val context = (first as Scope).get<Context>()
                // The string matches Context.BATTERY_SERVICE, so the system returns the
                // BatteryManager service for the Context resolved from the Koin scope.
                return context.getSystemService("batterymanager") as BatteryManager
            }
            10 -> {
                val composer = first as o_2
                val changed = second as Int
                // The flag is false only when the low two bits of changed equal 2. For example,
                // changed 6 gives 6 and 3 = 2, so false, while changed 1 gives true and also
                // passes 1 as the first argument to S.
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.S(changed and 1, shouldRender)) {
                    b1.d_2.a.a(null, 0.0f, 0.0f, null, 0L, composerImpl, 196608)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            11 -> {
                val composer = first as o_2
                val changed = second as Int
                val shouldRender = (changed and 3) != 2
                val composerImpl = composer as s_2
                if (composerImpl.S(changed and 1, shouldRender)) {
                    val painter = v8.a_2.g(2131231031, 0, composerImpl)
                    val modifier = p1_2.i(s1.n_2.a, 24)
                    val alignment = s1.c_2.o
                    y.n_2.b(painter, "", modifier.then(g0_2(alignment)), null, null, 0.0f, null, composerImpl, d2.b_2.`$stable` or 0x30, 120)
                } else {
                    composerImpl.V()
                }
                return Unit
            }
            12 -> {
                // Both arguments of invoke are ignored except the composer, and Content always
                // receives j.B(1).
                ContentKt.Content(first as o_2, j.B(1))
                return Unit
            }
            13 -> {
                val scope = first as p1.a_2
                val range = second as c3.g_2
                // The result has range.b first and the converted range.a second, so code reading
                // the list back must use that order.
                return arrayListOf<Any?>(range.b, e0_2.a(range.a, e0_2.a, scope))
            }
            14 -> return (second as n3.l_2).a
            15 -> {
                val pair = second as n3.p_2
                return arrayListOf(pair.a, pair.b)
            }
            16 -> {
                val scope = first as p1.a_2
                val pair = second as n3.q_2
                val saver: d0_2 = e0_2.v
                return arrayListOf<Any?>(
                    e0_2.a(o3.o_2(pair.a), saver, scope),
                    e0_2.a(o3.o_2(pair.b), saver, scope),
                )
            }
            17 -> return (second as g3.t_2).a
            18 -> {
                val scope = first as p1.a_2
                val item = second as c3.m_2
                return arrayListOf<Any?>(item.a, e0_2.a(item.b, e0_2.i, scope))
            }
            19 -> return (second as n3.a_2).a
            20 -> {
                val scope = first as p1.a_2
                val list = second as List<*>
                // The list is sized up front to the input length. Each element must be an e_2, or
                // the cast in the loop throws.
                val saved = ArrayList<Any?>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    saved.add(e0_2.a(list[index] as e_2, e0_2.b, scope))
                }
                return saved
            }
            21 -> {
                val packed = second as n0_2
                // The packed long holds two ints: high and low 32 bits.
                return arrayListOf((packed.a shr 32).toInt(), (packed.a and 0xffffffffL).toInt())
            }
            22 -> {
                val scope = first as p1.a_2
                val shadow = second as q0_2
                return arrayListOf<Any?>(
                    e0_2.a(z1.s_2(shadow.a), e0_2.p, scope),
                    e0_2.a(y1.b_2(shadow.b), e0_2.x, scope),
                    shadow.c,
                )
            }
            23 -> return (second as n3.k_2).a
            24 -> return (second as n3.m_2).a
            25 -> return (second as n3.d_2).a
            26 -> return (second as g3.p_2).a
            27 -> return (second as g3.q_2).a
            28 -> {
                val scope = first as p1.a_2
                val textUnit = second as o3.o_2?
                val unspecified = o3.o_2.c
                // The result is the plain value false when textUnit equals o3.o_2.c. Otherwise it
                // is a two-element list of o3.o_2.c applied to the packed value and the converted
                // p_2 wrapper.
                return if (if (textUnit == null) false else o3.o_2.a(textUnit.a, unspecified)) {
                    false
                } else {
                    arrayListOf<Any?>(
                        o3.o_2.c(textUnit!!.a),
                        e0_2.a(o3.p_2(o3.o_2.b(textUnit.a)), e0_2.w, scope),
                    )
                }
            }
            else -> {
                // Apart from the cast to c3.l_2 instead of c3.m_2, this matches branch 18: item.a
                // followed by item.b converted with e0_2.i.
                val scope = first as p1.a_2
                val item = second as c3.l_2
                return arrayListOf<Any?>(item.a, e0_2.a(item.b, e0_2.i, scope))
            }
        }
    }
}
