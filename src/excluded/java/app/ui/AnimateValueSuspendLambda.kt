// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Four-argument suspend lambda that passes the owner's current value, the value d returns for the
 * page state, startValue and spec to w.c_2.c, with a SliderValueChangeLambda as the per-step
 * callback.
 */
class AnimateValueSuspendLambda(
    private val owner: b1.g3_2,
    private val startValue: Float,
    private val spec: w.x_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(4, completion), Function4<c1.l_2, c1.i0_2, b1.h3_2, Continuation<Any?>?, Any?> {

    /**
     * State-machine label: 0 before the first step, 1 once w.c_2.c has been called; any other
     * value throws.
     */
    var label = 0
    var receiver: c1.l_2? = null
    var sliderState: c1.i0_2? = null
    lateinit var pageState: b1.h3_2

    /**
     * A fresh instance per call keeps receiver, sliderState and pageState private to one run,
     * which then starts synchronously.
     */
    override fun invoke(p1: c1.l_2, p2: c1.i0_2, p3: b1.h3_2, p4: Continuation<Any?>?): Any? {
        val animateValue = AnimateValueSuspendLambda(owner, startValue, spec, p4)
        animateValue.receiver = p1
        animateValue.sliderState = p2
        animateValue.pageState = p3
        return animateValue.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        when (label) {
            0 -> {
                p1.getOrThrow()

                val sliderState = receiver
                val startTime = this.sliderState!!.d(pageState)
                // A NaN from d(pageState) ends the run with Unit and w.c_2.c is never called.
                if (startTime.isNaN()) return Unit

                val currentValue = Ref.FloatRef().apply {
                    // A NaN from owner.d.e() becomes 0f, so the callback and w.c_2.c always start
                    // from a number.
                    element = if (owner.d.e().isNaN()) 0f else owner.d.e()
                }

                val onValueChange = SliderValueChangeLambda(sliderState!!, currentValue, 0)

                // The fields are cleared and label set to 1 before the call that may suspend, so a
                // later resume goes to the second branch and no longer holds these references.
                receiver = null
                this.sliderState = null
                label = 1
                if (w.c_2.c(
                        currentValue.element,
                        startTime,
                        startValue,
                        spec,
                        onValueChange,
                        this
                    ) == COROUTINE_SUSPENDED
                ) {
                    // On suspension the marker goes to the caller; the resume then enters branch
                    // 1, which only rethrows a failure.
                    return COROUTINE_SUSPENDED
                }

                return Unit
            }
            1 -> {
                p1.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
