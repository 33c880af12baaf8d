/*
 * Measure policy for a slider-like layout. With kind 0 it finds the children tagged THUMB and
 * TRACK and measures the thumb first, so the track can get the remaining main-axis space. It then
 * sizes the whole layout, stores that size in the SliderState and places both children through
 * LayoutBlock. Any other kind takes its size from the incoming constraints and hands placement to
 * PlacementBlock.
 */
package app.ui

import blocks.PlacementBlock
import checks.Checks
import app.tasks.Orientation
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import measure.LayoutIds
import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import measure.Placeable
import unit.ConstraintOffsets
import unit.MeasureSizes

class SwitchMeasurePolicy(
    val data: Any?,
    val kind: Int
) : MeasurePolicy {
    override fun measure(
        p0: MeasureScope,
        p1: List<Measurable>,
        p2: Long
    ): MeasureResult {
        if (kind != 0) {
            return MeasureScope.layout(
                p0, MeasureSizes.width(p2), MeasureSizes.height(p2), PlacementBlock(27, p1, this)
            )
        }
        val state = data as SliderState
        val ticks = state.tickFractions
        val orientation = state.orientation
        val size = p1.size
        // Only the first THUMB child is used. It must be measured before the track, because the
        // track's constraints are reduced by the thumb's size.
        for (i in 0 until size) {
            val thumbMeasurable = p1[i]
            if (LayoutIds.layoutId(thumbMeasurable) == SliderComponents.THUMB) {
                val thumb = thumbMeasurable.measure(p2)
                val size1 = p1.size
                for (i1 in 0 until size1) {
                    val trackMeasurable = p1[i1]
                    if (LayoutIds.layoutId(trackMeasurable) == SliderComponents.TRACK) {
                        val vertical = Orientation.Vertical
                        // The track gets the space the thumb leaves along the main axis.
                        val track: Placeable = if (orientation == vertical) {
                            trackMeasurable.measure(
                                MeasureSizes.copy(ConstraintOffsets.offset(0, -thumb.height, 1, p2), 0, 0, 0, 0, 14)
                            )
                        } else {
                            trackMeasurable.measure(
                                MeasureSizes.copy(ConstraintOffsets.offset(-thumb.width, 0, 2, p2), 0, 0, 0, 0, 11)
                            )
                        }
                        val offsetRef = Ref.IntRef()
                        val fraction = state.coercedValueAsFraction()
                        // Only the end ticks are compared here; the results are not used.
                        if (fraction != ticks.firstOrNull()) {
                            fraction == ticks.lastOrNull()
                        }
                        track.attach(SliderDefaults.trackBlock)
                        val width: Int
                        val height: Int
                        val trackX: Int
                        val trackY: Int
                        val thumbX: Int
                        // Vertical: the width is that of the wider child and the height stacks
                        // thumb and track. The track starts half a thumb down, and the thumb's y
                        // follows fraction along the track height.
                        if (orientation == vertical) {
                            width = Math.max(track.width, thumb.width)
                            val thumbHeight = thumb.height
                            val trackHeight = track.height
                            height = thumbHeight + trackHeight
                            trackX = (width - track.width) / 2
                            trackY = thumbHeight / 2
                            thumbX = (width - thumb.width) / 2
                            offsetRef.element = (trackHeight * fraction).roundToInt()
                        } else {
                            // Horizontal example: a 20x20 thumb, a 200x4 track and a fraction of
                            // 0.5 give width 220, height 20, trackX 10, trackY 8, thumbX 100 and
                            // thumb y 0.
                            width = thumb.width + track.width
                            height = Math.max(track.height, thumb.height)
                            trackX = thumb.width / 2
                            trackY = (height - track.height) / 2
                            thumbX = (track.width * fraction).roundToInt()
                            offsetRef.element = (height - thumb.height) / 2
                        }
                        // The total size is written into the state, so readers of totalWidthState
                        // and totalHeightState see the latest measured values.
                        state.totalWidthState.setIntValue(width)
                        state.totalHeightState.setIntValue(height)
                        return MeasureScope.layout(
                            p0, width, height,
                            LayoutBlock(track, trackX, trackY, thumb, thumbX, offsetRef)
                        )
                    }
                }
                // Reached when no TRACK child exists; the check below covers a missing THUMB.
                Checks.noSuchElement("Collection contains no element matching the predicate.")
            }
        }
        Checks.noSuchElement("Collection contains no element matching the predicate.")
    }
}
