/*
 * Drives wheel-style scrolling flings, opens asset files for profile installation and picks values
 * from two integer arrays; each use relies on a different constructor. isFlingEvent turns pointer
 * scroll deltas into packed x/y offsets and offers them to the channel. flingSettle drains that
 * channel, feeds the per-axis trackers through addSample, runs the animation block via
 * runAnimation and then launches a stop job with the resulting velocity. The running flag, set
 * only during runAnimation, is what isFlingEvent reports when no new delta is offered.
 */
package app.tasks

import android.content.res.AssetManager
import android.os.Build
import android.view.ViewConfiguration
import app.animation2.AnimationDefaults
import app.util.AppUtils
import callbacks.DispatchTask
import channels.EventChannel
import channels.OfferFailed
import concurrency.CoroutineSupport
import geometry.PackedOffset
import grid.LaneInfo
import input.PointerEventData
import jobs.JobLauncher
import jobs.Timeouts
import layout.VisibleRangeWindow
import profiles.InstallCallback
import profiles.ProfileVersions
import scopes.ScopedCoroutine
import sequences.IteratorBuilder
import units.DensityScale
import velocity.AxisVelocityTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class FlingController {
    suspend fun runAnimation(
        timer: Timer2,
        anim: FlingAnimationBlock
    ) {
        // isFlingEvent returns this flag when it offers nothing, so events are still claimed while
        // an animation is in progress.
        running = true
        try {
            val consumer = ScrollScopeBlock(timer, anim, null, 2)
            // Runs the block in a child scope and waits until it completes
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val scope = ScopedCoroutine(cont.context, cont, 1)
                CoroutineSupport.startUndispatched(scope, scope, consumer)
            }
        } finally {
            // Clearing the flag in finally means it is reset even if the animation is cancelled or
            // throws.
            running = false
        }
    }

    /**
     * All three constructors fill these same untyped fields with different objects, and each
     * method casts them to the types set by only one constructor; calling a method on an instance
     * built by another constructor throws ClassCastException.
     */
    val host: Any?
    var config: Any?
    val channel: Any?
    var density: Any?
    val source: Any?
    var tracker: Any? = null
    var state: Any? = null
    var running: Boolean = false

    @Throws(IOException::class)
    fun openAssetStream(am: AssetManager, filename: String): FileInputStream? {
        // Other IOExceptions from openFd or createInputStream propagate to the caller.
        return try {
            am.openFd(filename).createInputStream()
        } catch (e: FileNotFoundException) {
            val msg = e.message
            // Only a not-found error whose message mentions "compressed" is reported to the
            // install callback; every FileNotFoundException still yields null.
            if (msg != null && msg.contains("compressed")) {
                (config as InstallCallback).onCompressedAsset()
            }
            null
        }
    }

    /**
     * host is an Executor only when the asset constructor built this instance.
     */
    fun post(levelId: Int, listener: Serializable) {
        (host as Executor).execute(DispatchTask(this, levelId, 2, listener))
    }

    fun isFlingEvent(e: PointerEventData): Boolean {
        val b = config as TypedWrapper
        val d = density as DensityScale
        val config = b.value as ViewConfiguration
        val sdkInt = Build.VERSION.SDK_INT
        // Scroll deltas are negated and scaled per axis; up to SDK 26, both axes instead use 64 dp
        // converted by the density scale, so if that gives 128, a vertical delta of 1 becomes
        // -128.
        val f =
            -(if (sdkInt > 26) ScrollFactors.verticalScrollFactor(
                config
            ) else d.dpToPx(64))
        val f2 =
            -(if (sdkInt > 26) ScrollFactors.horizontalScrollFactor(
                config
            ) else d.dpToPx(64))
        val batch = e.changes
        var packed = PackedOffset(0L)
        // Sums the scroll deltas of every change in the event into one packed offset.
        for (i in 0 until batch.size) {
            packed = PackedOffset(
                PackedOffset.add(
                    packed.packedValue,
                    batch[i].scrollDelta
                )
            )
        }
        // The high 32 bits hold the x float and the low 32 bits the y float, matching how the sum
        // was packed.
        val vx = f2 * java.lang.Float.intBitsToFloat((packed.packedValue shr 32).toInt())
        val vy = f * java.lang.Float.intBitsToFloat((packed.packedValue and 0xffffffffL).toInt())
        // Packs both components into one long, x in the high bits
        val velocity = (vx.toRawBits().toLong() shl 32) or (vy.toRawBits().toLong() and 0xffffffffL)
        val b2 = host as Timer2
        val orientation = b2.reverseOffset(velocity)
        val delta = b2.projectOnAxis(orientation)
        // A zero projection on the scroll axis offers nothing and falls through to the running
        // flag.
        if (delta != 0.0f) {
            // A delta is offered only if the scroll state can still move in its direction.
            val forward = if (delta > 0.0f) b2.scrollState.canScrollForward() else b2.scrollState.canScrollBackward()
            if (forward) {
                val ts = e.changes.first().uptimeMillis
                val events = channel as EventChannel
                val track = ScrollDelta(velocity, ts, false)
                // The delta is stamped with the uptime of the first change; the event counts as
                // handled unless the offer fails.
                val result = events.offer(track)
                return result !is OfferFailed
            }
        }
        return running
    }

    /**
     * Reverses the velocity for the orientation, converts it to an offset, dispatches it through
     * the scroller's scroll scope and returns the distance that comes back, projected onto the
     * axis.
     */
    fun convertDelta(scroller: EdgeEffectScroller, velocityPxPerSec: Float): Float {
        val b = host as Timer2
        val orientation = b.reverseFloat(velocityPxPerSec)
        val durationMs = b.floatToOffset(orientation)
        val distPx = b.reverseOffset(scroller.scroller.dispatchScroll(scroller.scroller.scrollScope, durationMs, 1))
        return b.toAxisFloat(distPx)
    }

    fun addSample(t: ScrollDelta) {
        // Splits the packed offset and feeds x and y, with the same timestamp, to two separate
        // axis velocity trackers.
        val tracker = this.tracker as com.google.crypto.tink.internal.n0_2
        val ts = t.uptimeMillis
        val f = t.offset
        (tracker.a as AxisVelocityTracker).addPoint(ts, java.lang.Float.intBitsToFloat((f shr 32).toInt()))
        (tracker.b as AxisVelocityTracker).addPoint(ts, java.lang.Float.intBitsToFloat((f and 4294967295L).toInt()))
    }

    companion object {
        @JvmStatic
        suspend fun flingSettle(
            controller: FlingController,
            timer: Timer2,
            start: ScrollDelta,
            maxSpeed: Float,
            stopSpeed: Float
        ) {
            // composed, remainingPx and spec are Refs so the animation block receives them as
            // shared holders, and remainingPx is read again after the animation.
            val composed = Ref.ObjectRef<ScrollDelta>()
            composed.element = start
            controller.addSample(start)
            // Every delta queued since start is merged into one and recorded, so the fling begins
            // from the sum of all pending input.
            val latest = collectLast(controller.channel as EventChannel)
            if (latest != null) {
                controller.addSample(latest)
                composed.element = composed.element.merge(latest)
            }
            val remainingPx = Ref.FloatRef()
            remainingPx.element = timer.toAxisFloat(timer.reverseOffset(composed.element.offset))
            // Nothing is animated and no stop job is launched when the remaining distance is near
            // zero.
            if (Deltas.isNearZero(remainingPx.element)) return

            val spec = Ref.ObjectRef<Any?>()
            spec.element = AnimationDefaults.defaultState(30, 0.0f, 0.0f)

            val co = FlingAnimationBlock(
                remainingPx,
                spec,
                composed,
                maxSpeed,
                controller,
                stopSpeed,
                timer,
                null
            )

            controller.runAnimation(timer, co)

            val tracker = controller.tracker as com.google.crypto.tink.internal.n0_2
            // Float.MAX_VALUE is passed as the cap to each tracker's computeVelocity.
            var packed = AppUtils.packFloatPair(
                (tracker.a as AxisVelocityTracker).computeVelocity(Float.MAX_VALUE),
                (tracker.b as AxisVelocityTracker).computeVelocity(Float.MAX_VALUE)
            )
            // The fallback runs only when both velocity components have the bits of positive zero.
            if (packed == 0L) {
                // Example: 500 px remaining with stopSpeed 3 gives min(5, 3) = 3, so px is 3000 in
                // magnitude, signed by the remaining distance after reverseFloat.
                val speed = Math.min(Math.abs(remainingPx.element) / 100, stopSpeed)
                val px = timer.reverseFloat(Math.signum(remainingPx.element)) * speed * 1000
                packed = if (px == 0.0f) 0L
                else {
                    // The fallback velocity is placed only on the timer's scroll axis; the other
                    // component stays zero.
                    if (timer.orientation == ScrollAxis.Horizontal) {
                        AppUtils.packFloatPair(px, 0.0f)
                    } else {
                        AppUtils.packFloatPair(0.0f, px)
                    }
                }
            }
            val stopHandler: kotlin.jvm.internal.a_2 = controller.source as FlingStopHandler
            val node = stopHandler.a as ScrollableNode
            // The stop job runs in the owner's coroutine scope, not in the caller's, so it is not
            // tied to this suspend call.
            JobLauncher.launch(node.owner.coroutineScope(), null, null, StopFlingBlock(node, packed, null, 1), 3)
        }

        @JvmStatic
        suspend fun awaitSettled(
            controller: FlingController,
            currentMs: Ref.ObjectRef<ScrollDelta>,
            durationPx: Ref.FloatRef,
            timer: Timer2,
            scroller: Ref.ObjectRef<Any?>,
            timeoutMs: Long
        ): Boolean {
            // A negative timeout fails at once without waiting; a wait that ends without a delta
            // also returns false.
            if (timeoutMs < 0L) return false

            val u = NextDeltaBlock(controller, null, 1)
            val t = Timeouts.runOrNull(timeoutMs, u) as ScrollDelta? ?: return false

            // The new delta keeps the immediate flag of the current one, taking only the offset
            // and timestamp from the received delta.
            val immediate = currentMs.element.immediate

            val co = ScrollDelta(t.offset, t.uptimeMillis, immediate)
            currentMs.element = co

            durationPx.element = timer.projectOnAxis(timer.reverseOffset(t.offset))

            val m = AnimationDefaults.defaultState(30, 0.0f, 0.0f)
            // The scroller holder is reset to a fresh default state for every received delta.
            scroller.element = m

            controller.addSample(t)
            // True means the new distance is large enough for the caller to keep going.
            return !Deltas.isNearZero(durationPx.element)
        }

        /**
         * Returns 0 if any entry is zero or negative or the array is empty, else the minimum: [5,
         * 3, 7] gives 3, [5, 0, 7] gives 0.
         */
        @JvmStatic
        fun minPositive(durations: IntArray): Int {
            var sma = Int.MAX_VALUE
            for (v in durations) {
                if (v <= 0) return 0
                if (sma > v) sma = v
            }
            return if (sma != Int.MAX_VALUE) sma else 0
        }

        @JvmStatic
        fun minValueForMin(durations: IntArray, velocities: IntArray): Int {
            val m = minPositive(durations)
            var v = Int.MAX_VALUE
            for (i in velocities.indices) {
                if (durations[i] == m) v = Math.min(v, velocities[i])
            }
            return if (v == Int.MAX_VALUE) 0 else v
        }

        @JvmStatic
        fun collectLast(h: EventChannel): ScrollDelta? {
            val poll = ChannelPoll(h, 0)
            var last: ScrollDelta? = null
            val drain = DrainBlock(poll, null, 1)
            val items = IteratorBuilder.build(drain)
            while (items.hasNext()) {
                var item = items.next() as ScrollDelta
                if (last != null) {
                    item = last.merge(item)
                }
                last = item
            }
            return last
        }
    }

    /**
     * Builds the fling instance used by isFlingEvent, convertDelta, addSample, flingSettle and
     * awaitSettled.
     */
    constructor(
        timer: Timer2,
        wrapper: TypedWrapper,
        stopHandler: FlingStopHandler,
        scale: DensityScale
    ) {
        this.host = timer
        this.config = wrapper
        this.source = stopHandler
        this.density = scale
        // Int.MAX_VALUE is passed as the capacity when the channel is created.
        this.channel = CoroutineSupport.newChannel(Int.MAX_VALUE, 6, null)
        this.tracker = com.google.crypto.tink.internal.n0_2(1)
    }

    /**
     * Builds the instance that keeps the two arrays and the two values derived from them; no fling
     * method works on it.
     */
    constructor(
        starts: IntArray,
        ends: IntArray,
        e: LaneInfo
    ) {
        this.host = e
        this.config = starts
        val d1 = androidx.compose.runtime.d_2.g(minPositive(starts))
        this.source = d1
        val d2 = androidx.compose.runtime.d_2.g(minValueForMin(starts, ends))
        this.channel = d2
        // Falls back to 0 for an empty array.
        val initial = if (starts.isEmpty()) 0 else starts.minOrNull() ?: 0
        val adapter = VisibleRangeWindow(initial, 90, 200)
        this.tracker = adapter
        this.density = ends
    }

    /**
     * Builds the asset instance used by openAssetStream and post; source is null below SDK 24.
     */
    constructor(
        am: AssetManager,
        x: Executor,
        e: InstallCallback,
        filename: String,
        d: File
    ) {
        this.running = false
        this.host = x
        this.config = e
        this.channel = filename
        this.density = d
        // Profile format depends on the platform version
        this.source = when {
            Build.VERSION.SDK_INT >= 31 -> ProfileVersions.forApi31
            Build.VERSION.SDK_INT == 30 ||
            Build.VERSION.SDK_INT == 29 ||
            Build.VERSION.SDK_INT == 28 -> ProfileVersions.forApi28

            Build.VERSION.SDK_INT == 27 -> ProfileVersions.forApi27
            Build.VERSION.SDK_INT == 26 -> ProfileVersions.forApi26
            Build.VERSION.SDK_INT in 24..25 -> ProfileVersions.forApi24
            else -> null
        }
    }
}
