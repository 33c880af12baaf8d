/*
 * Drag node that turns scroll deltas and fling velocities into coroutines on the node's scope and
 * runs drag logic through its state holder. scrollBy and dispatchFling do nothing unless the node
 * is attached and the matching callback differs from the DragDefaults no-op. Both start
 * UNDISPATCHED, so the coroutine runs on the caller's thread until its first suspension.
 */
package app.tasks

import app.input.InputGroup
import app.interaction.InteractionTracker
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class GestureNode : BaseDragNode {
    var state: DragStateHolder? = null
    var pointerHandler: PointerHandler? = null
    var attached: Boolean = false
    var onScroll: ((Any?, Any?, Any?) -> Any?)? = null
    var onFling: ((Any?, Any?, Any?) -> Any?)? = null
    var dragging: Boolean = false

    override fun scrollBy(delta: Long) {
        if (isAttached) {
            val scrollFn = onScroll
            if (scrollFn != DragDefaults.noOpScroll) {
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LockRetryContinuation(this, delta, null)
                )
            }
        }
    }

    override fun dispatchFling(velocity: DragVelocity) {
        if (isAttached) {
            val flingFn = onFling
            if (flingFn != DragDefaults.noOpFling) {
                coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = NodeSuspendTask(this, velocity, null, 3)
                )
            }
        }
    }

    /**
     * Enablement reads the attached field, which is separate from the isAttached check that gates
     * scrollBy and dispatchFling.
     */
    override fun isEnabled(): Boolean = attached

    /**
     * Passes the suspension marker through when runDrag suspends, so the caller suspends as well;
     * any other result becomes Unit. state must already be set, or the !! throws.
     */
    override fun dispatchState(block: DragLogic, completion: DragLogic): Any? {
        val u = state!!
        val priority = InputGroup.Default
        val o = u.runDrag(NodeSuspendTask(block, this, null, 2), completion)
        if (o === COROUTINE_SUSPENDED) {
            return o
        }
        return Unit
    }

    constructor(function: (Any?) -> Any?, enabled: Boolean, interactionTracker: InteractionTracker, pointerHandler: PointerHandler) : super(function, enabled, interactionTracker, pointerHandler)
}
