/*
 * Packs four unrelated one-argument callbacks into a single function object whose invoke branches
 * on caseId and casts target, callback and input to the types that branch expects. Case 0 advances
 * a fling by one frame from a frame timestamp. Case 1 places a block at a position read from a
 * strip's animation. Case 2 feeds a clamped animated offset into a scroll scope, and the default
 * case draws a rotated shape over the node's content. The two typed constructors fix caseId to 0
 * or 1; other cases come from the general constructor, and arguments that don't match a branch
 * fail with ClassCastException inside invoke.
 */
package app.tasks

import app.animation2.AnimationState
import app.animation2.Kinetic
import app.drawnode.NodeDrawScope
import app.gesture.GestureScrollScope
import app.graphics.FillStyle
import app.graphics.ShapeOutline
import app.mathx.Rounding
import app.outline.Outlines
import app.state.ValueHolder
import app.strip.SnapStrip
import app.transform.DrawTransform
import app.ui.lambdas.PlacementBlock
import app.ui.lambdas.StateBlock
import kotlin.Unit
import kotlin.jvm.internal.Ref

class CallbackFunction : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 runs the drawing branch.
     */
    val caseId: Int
    /**
     * Its meaning depends on the case: a divisor of elapsed frame time in case 0, a fallback
     * position in case 1, a clamp limit in case 2 and a horizontal translation in the drawing
     * case.
     */
    val scale: Float
    val target: Any?
    val callback: Any?

    constructor(scale: Float, target: Any?, callback: Any?, caseId: Int) {
        this.caseId = caseId
        this.scale = scale
        this.target = target
        this.callback = callback
    }

    /**
     * Builds the fling-step case: scale divides elapsed frame nanoseconds, and a zero scale makes
     * each step use the spec's full duration.
     */
    constructor(target: FlingController, scale: Float, callback: (Float) -> Unit) {
        this.caseId = 0
        this.target = target
        this.scale = scale
        this.callback = callback
    }

    constructor(target: StateBlock, callback: SnapStrip, scale: Float) {
        this.caseId = 1
        this.target = target
        this.callback = callback
        this.scale = scale
    }

    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                val controller = target as FlingController
                val onDelta = callback as (Float) -> Unit
                val frameTime = input as Long
                // Seeding lastFrameTime on the first frame makes the elapsed time zero, instead of
                // frameTime minus Long.MIN_VALUE, which would overflow.
                if (controller.lastFrameTime == Long.MIN_VALUE) controller.lastFrameTime = frameTime
                val start = Kinetic(controller.position)
                val fv = scale
                val zero = FlingController.zeroVector
                // A zero scale can't be divided by, so the play time becomes the spec's total
                // duration for the current position and velocity; otherwise elapsed nanoseconds
                // are scaled, so 16_000_000 ns with scale 2 gives 8_000_000.
                val nd = if (fv == 0f) {
                    val mut = Kinetic(controller.position)
                    controller.spec.durationNanos(mut, zero, controller.velocity)
                } else {
                    val raw = frameTime - controller.lastFrameTime
                    Rounding.roundToLong(raw / fv)
                }
                // Value and velocity are both computed from the same start and the old velocity,
                // because velocity is overwritten only after the second call.
                val obj = controller.spec.valueAt(nd, start, zero, controller.velocity)
                val m = (obj as Kinetic).magnitude
                controller.velocity = controller.spec.velocityAt(nd, start, zero, controller.velocity) as Kinetic
                controller.lastFrameTime = frameTime
                // The callback receives how far the position moved this frame: moving from 100 to
                // 80 yields 20.
                val dy = controller.position - m
                controller.position = m
                onDelta.invoke(dy)
                return Unit
            }
            1 -> {
                val block = target as StateBlock
                val strip = callback as SnapStrip
                val placement = input as PlacementBlock
                val e = strip.animation
                // Uses the strip animation's current value when an animation exists and otherwise
                // falls back to scale; toInt truncates toward zero, so 12.9 places at 12.
                val ti = if (e != null) (e.currentValue() as Number).toFloat() else scale
                PlacementBlock.placeAt(placement, block, ti.toInt(), 0)
                return Unit
            }
            2 -> {
                val offsetRef = target as Ref.FloatRef
                val scrollScope = callback as GestureScrollScope
                val animation = input as AnimationState
                val sc = scale
                // Caps the animated value on the side of the limit's sign: with limit 50 a value
                // of 70 becomes 50, with limit -50 a value of -70 becomes -50, and a zero limit
                // forces 0.
                val tv = if (sc > 0f) {
                    val ev = animation.valueState as ValueHolder
                    val cv = (ev.value as Number).toFloat()
                    if (cv > sc) sc else cv
                } else if (sc < 0f) {
                    val ev = animation.valueState as ValueHolder
                    val cv = (ev.value as Number).toFloat()
                    if (cv < sc) sc else cv
                } else 0f
                val consumed = scrollScope
                // Only the change since the last frame is offered; offsetRef holds the running
                // total already passed to the scroll scope.
                val delta = tv - offsetRef.element
                val tc = consumed.consumeDelta(delta)
                val ev2 = animation.valueState as ValueHolder
                // The animation is cancelled when the scope consumed less than offered or when
                // clamping changed the value.
                if (delta != tc || tv != (ev2.value as Number).toFloat()) {
                    animation.cancelAnimation()
                }
                // The ref advances by the full requested delta, not by the amount consumed.
                offsetRef.element += delta
                return Unit
            }
            else -> {
                val offset = scale
                val outline = target as ShapeOutline
                val style = callback as FillStyle
                val scope = input as NodeDrawScope
                // Content is drawn first so the shape lands on top of it.
                scope.drawContent()
                val canvasScope = scope.canvasScope
                val drawContext = canvasScope.drawContext
                val previousSize = drawContext.currentSize()
                // The canvas is saved before the transform, and the finally block runs
                // Outlines.restoreSize with the size captured earlier even if drawShape throws.
                drawContext.canvas().save()
                try {
                    val transform = drawContext.transform as DrawTransform
                    transform.translate(offset, 0f)
                    val degrees = 45f
                    transform.rotate(0L, degrees)
                    canvasScope.drawShape(outline, style)
                } finally {
                    Outlines.restoreSize(drawContext, previousSize)
                }
                return Unit
            }
        }
    }
}
