/*
 * Provides the shared scroll and animation settings, runs one scroll on a scroll state and
 * converts the amount it consumed into a packed offset, and builds the modifier element for a
 * scrollable source.
 */
package app.tasks

import foundation.ScrollableSource
import geometry.PackedOffset
import gestures.Priority
import interaction.InteractionTracker
import kotlin.jvm.internal.Ref
import nodes.ModifierElement

val defaultSpec: DefaultSpec = DefaultSpec(3)

val snapConfig: IdentityMapper = IdentityMapper()

val flingConfig: FlingConfig = FlingConfig()

val overscrollConfig: ConstantDensity = ConstantDensity()

/**
 * Runs a scroll on [scrollState] and returns the offset for the consumed amount.
 */
suspend fun runAnimation(
    scrollState: Timer2,
    index: Long
): PackedOffset {
    // ScrollStep receives this float reference, which starts at 0; whatever value it holds once
    // scroll returns is what toOffset converts into the returned offset.
    val lastIndex = Ref.FloatRef()
    scrollState.scroll(Priority.Default, ScrollStep(scrollState, index, lastIndex, null, 0))
    val itemAnimator = scrollState.toOffset(lastIndex.element)
    return PackedOffset(itemAnimator)
}

fun createScrollState(
    source: ScrollableSource,
    bubbleSortTask: Axis,
    sortCriteria: Boolean,
    toolkit: Boolean,
    plurals: InteractionTracker
): ModifierElement =
    ScrollElement(source, bubbleSortTask, sortCriteria, toolkit, plurals)
