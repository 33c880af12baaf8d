/*
 * Packs four callbacks behind one two-argument function type, picking the behavior from the mode
 * fixed at construction and reading target and argument with unchecked casts suited to that mode.
 * Mode 0 runs or deactivates a composer group from a stored boolean, mode 1 stores draw inputs on
 * a node coordinator and observes its draw block, mode 2 forwards a view and content to
 * ProvideAndroidCompositionLocals, and any other mode places a lazy item whose key has not been
 * seen. Wrong types for a mode fail with ClassCastException when invoked.
 */
package app.ui.lambdas

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.changes.ChangeOperation
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.ComposeRuntimeErrors
import app.compose.ComposeUtils
import app.compose.LazyStateHolder
import app.graphics.DrawCanvas
import app.layers.DrawState
import app.lazy.MeasuredItem
import app.placement.ItemPlacer
import app.tracking.SeenKeys
import app.ui.node.DrawBlockCallback
import app.ui.node.NodeCallbacks
import app.ui.node.NodeCoordinator
import app.ui.node.OwnerProvider

class CompositionLambda(
    @JvmField val mode: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : (Any?, Any?) -> Unit {

    // Constructor for mode 2 (ProvideAndroidCompositionLocals)
    @Suppress("UNUSED_PARAMETER")
    constructor(view: AndroidComposeView, content: (Composer, Int) -> Unit, changed: Int) : this(2, view, content)

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> invokeRemember(first, second)
            1 -> invokeNodeCoordinator(first, second)
            2 -> invokeProvideLocals(first, second)
            else -> invokeLazyItemPlacer(first, second)
        }
    }

    // region mode 0 — reusable content group
    private fun invokeRemember(first: Any?, second: Any?) {
        var composer = first as Composer
        val changed = (second as Number).toInt()

        // Bits 0 and 1 of changed carry the incoming state: changed = 2 gives parametersChanged
        // false, while 0, 1 or 3 give true; modifiedChanged keeps only bit 0.
        val parametersChanged = (changed and 3) != 2
        val modifiedChanged = changed and 1
        composer = composer as ComposerImpl
        if (composer.shouldExecute(modifiedChanged, parametersChanged)) {
            val holder = (target as StateHolderOwner).holder as LazyStateHolder
            val boxedState = holder.value as Boolean
            val savedState: Boolean = boxedState
            val content = argument as (Composer, Int) -> Unit

            composer.updateValue(boxedState)

            // The result reports whether the boolean differs from what the composer holds. When
            // the state is false, it chooses between deactivating the group and just ending it.
            val existingChanged = composer.changed(savedState)

            if (savedState) {
                content.invoke(composer, 0)
            } else {
                if (composer.nodeCount != 0) {
                    ComposeRuntimeErrors.runtimeError("No nodes can be emitted before calling deactivateToEndGroup")
                }
                if (composer.inserting) {
                    // Nothing to deactivate while inserting
                } else {
                    if (existingChanged) {
                        val reader = composer.reader
                        val startGroup = reader.groupStart
                        val endGroup = reader.groupEnd
                        val writer = composer.writer
                        // Records a DEACTIVATE_CURRENT_GROUP change, deletes the slots between the
                        // reader's group start and end, then moves the reader past that group.
                        writer.writerDepth(false)
                        writer.node.changes.setBlock(ChangeOperation.DEACTIVATE_CURRENT_GROUP)

                        ComposeUtils.deleteGroup(startGroup, endGroup, composer.slots)

                        composer.reader.skipGroup()
                    } else {
                        composer.endCurrentGroup()
                    }
                }
            }

            // A pending skip is cleared only once the reader has reached the recorded group index;
            // otherwise it stays set.
            if (composer.pendingSkip) {
                val reader = composer.reader
                if (reader.index == composer.pendingGroupIndex) {
                    composer.pendingGroupIndex = -1
                    composer.pendingSkip = false
                }
            }

            composer.setSkipping(false)
        } else {
            composer.skipToGroupEnding()
        }
    }
    // endregion

    // region mode 1 — NodeCoordinator draw
    private fun invokeNodeCoordinator(first: Any?, second: Any?) {
        val key = first as DrawCanvas
        val input = second as DrawState?

        val coordinator = target as NodeCoordinator

        // An attached node records the canvas and state, then observes snapshot reads of drawBlock
        // under commitAffectingLayer. A detached node is only flagged invalidated.
        if (coordinator.layoutNode.isAttached()) {
            coordinator.colorFilterHolder = key
            coordinator.pendingInput = input

            val snapshotObserver = OwnerProvider.owner(coordinator.layoutNode).snapshotObserver
            val invalidationBlock = NodeCoordinator.observerKey
            val commitBlock = NodeCallbacks.commitAffectingLayer
            val drawBlock = argument as DrawBlockCallback
            snapshotObserver.observer.observe(coordinator, commitBlock, drawBlock)

            coordinator.invalidated = false
        } else {
            coordinator.invalidated = true
        }
    }
    // endregion

    // region mode 2 — Android composition locals
    private fun invokeProvideLocals(first: Any?, second: Any?) {
        val composer = first as Composer
        // The view and content come from the fields set by the secondary constructor, and the
        // changed flags are rebuilt from 1 rather than taken from second.
        AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(
            target as AndroidComposeView,
            argument as (Composer, Int) -> Unit,
            composer,
            ComposeUtils.updateChangedFlags(1),
        )
    }
    // endregion

    // region Lazy item placement
    private fun invokeLazyItemPlacer(first: Any?, second: Any?) {
        val startOffset = (first as Number).toInt()
        val measuredItem = second as MeasuredItem
        val placer = argument as ItemPlacer

        // Items whose key is already in the seen set are left alone. A new key is placed at
        // startOffset, and a Unit is sent on the placer's channel after placement.
        val availableBounds = (target as SeenKeys).seen
        if (!availableBounds.contains(measuredItem.key)) {
            placer.place(startOffset, measuredItem)
            placer.channel.send(Unit)
        }
    }
    // endregion
}
