/*
 * Suspending function object whose kind selects one of four actions on label. It settles a
 * draggable sheet using fraction, snaps a fling animatable to fraction, steps a float state up to
 * 1, or scrolls a node by a y distance. The secondary constructors fix kind to 2 and 3.
 */
package app.ui

import accessibility.ScrollTarget
import coroutines.Delays
import errors.Errors
import app.animation.FlingState
import geometry.Offset
import material.SettleAction
import mutation.MutatePriority
import runtime.FloatStateImpl
import runtime.MutableFloatState
import semantics.Actions
import semantics.Keys

class SuspendAnimator(
    val label: Any?,
    var fraction: Float,
    val kind: Int
) : suspend (Any?) -> Any? {

    constructor(fraction: Float, state: MutableFloatState) : this(state, fraction, 2)

    constructor(target: ScrollTarget) : this(target, 0.0f, 3)

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = (label as ComposeAnimator).draggableState
                val value = state.currentValueState.value
                val target = state.computeTarget(state.requireOffset(), fraction, value)
                // If the computed target is refused, the drag settles back to the current value
                // instead.
                if (state.confirmValueChange(target)) {
                    state.anchoredDrag(target, MutatePriority.Default, SettleAction(state, fraction, null))
                } else {
                    state.anchoredDrag(value, MutatePriority.Default, SettleAction(state, fraction, null))
                }
                return Unit
            }
            1 -> {
                val animatable = (label as FlingState).animatable
                animatable.snapTo(fraction)
                return Unit
            }
            2 -> {
                val state = label as MutableFloatState
                // Adds fraction every 30 ms until the value reaches 1. From 0 with a fraction of
                // 0.25 this takes four steps, about 120 ms. The loop ends only if fraction is
                // positive.
                while ((state as FloatStateImpl).getFloatValue() < 1.0f) {
                    Delays.delay(30L)
                    state.setFloatValue(state.getFloatValue() + fraction)
                }
                return Unit
            }
        }
        // Any kind other than 0, 1 or 2 takes this scroll path.
        val holder = label as ScrollTarget
        val offsetY = (p1 as Number).toFloat()
        val config = holder.node.config
        @Suppress("UNCHECKED_CAST")
        val function = config.props.get(Actions.scrollByOffset) as (suspend (Offset) -> Offset)?
            ?: throw Errors.illegalState("Required value was null.")
        // Only checked for presence; the returned range is not used.
        config.getOrThrow(Keys.scrollRange)
        // Offset packs x into the high and y into the low 32 bits.
        val packed =
            (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(offsetY).toLong()
                    and 0xffffffffL)
        // Example: offsetY 1.0f has bits 0x3F800000, so packed is 0x000000003F800000. The low half
        // of the result is read back as the consumed y.
        val result = function.invoke(Offset(packed))
        return java.lang.Float.intBitsToFloat((result.packedValue and 0xffffffffL).toInt())
    }
}
