// throwOnFailure is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.util.Log
import ads.AdAction
import app.coroutines2.SuspendLambda
import intrinsics.CoroutineSingletons
import slider.SliderSampler
import app.tasks.VelocityMapper
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Kind 0 scrolls to targetState; kind 1 runs the refresh callback when label matches targetState.
class NativeAdRefreshCollector : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Holds the value handed to create: a VelocityMapper for kind 0 and an AdAction for kind 1.
     */
    var receiver: Any? = null
    val kind: Int
    /**
     * For kind 0 this is the resume step: 0 before sampling and 1 after the sampler suspends. For
     * kind 1 it keeps the caller's label, is compared against targetState, and is never advanced.
     */
    var label: Int = 0
    val targetState: Int
    val target: Any

    constructor(navController: NavController, targetState: Int, completion: Continuation<Any?>) : super(2, completion) {
        kind = 0
        target = navController
        this.targetState = targetState
    }

    constructor(label: Int, targetState: Int, onRefresh: Function0<*>, completion: Continuation<Any?>) : super(2, completion) {
        kind = 1
        this.label = label
        this.targetState = targetState
        target = onRefresh
    }

    /**
     * Each collected value gets a new instance carrying the same captured fields, so every run has
     * its own receiver and resume step. A kind 1 copy keeps the caller's label instead of starting
     * at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (kind) {
            0 -> {
                val collector = NativeAdRefreshCollector(target as NavController, targetState, completion as Continuation<Any?>)
                collector.receiver = value
                return collector
            }
            else -> {
                val collector = NativeAdRefreshCollector(label, targetState, target as Function0<*>, completion as Continuation<Any?>)
                collector.receiver = value
                return collector
            }
        }
    }

    /**
     * Builds a fresh instance for the incoming value and runs its first step straight away with
     * Unit as the result.
     */
    override fun invoke(state: Any?, next: Any?): Any? = (create(state, next as Continuation<*>) as NativeAdRefreshCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 needs a VelocityMapper receiver and a NavController target; any other
                // types fail the casts with ClassCastException.
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val u = receiver as VelocityMapper
                        val x = target as NavController
                        val collector = ScreenCollector(u, x, 0)
                        val density = (x.routerHolder.value as ScreenRouter).density
                        // The label is set to 1 before the call. If the sampler suspends,
                        // resumption then enters branch 1 instead of sampling a second time.
                        label = 1
                        // Passes targetState, the literals -100 and 100, and the density of the
                        // router currently held by the NavController.
                        if (SliderSampler.sample(collector, targetState, -100, 100, density, this) == suspended) {
                            return suspended
                        }
                    }
                    // On resumption, any exception carried in result is rethrown; otherwise the
                    // step ends with Unit.
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Kind 1 never suspends and finishes in a single step. Only AdAction.Refresh is
                // handled; any other action throws NoWhenBranchMatchedException.
                val u = receiver as AdAction
                result.throwOnFailure()
                when (u) {
                    AdAction.Refresh -> {
                        // For example, with label 3 and targetState 3 the callback runs, while
                        // with label 2 it is skipped and Unit is still returned.
                        if (label == targetState) {
                            Log.d("Native AdShowComponent", "NativeAdRefreshComponent: refreshing on action")
                            (target as Function0<*>).invoke()
                        }
                        return Unit
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
