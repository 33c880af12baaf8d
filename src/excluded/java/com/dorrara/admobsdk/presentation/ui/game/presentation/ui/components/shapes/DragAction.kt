/*
 * Applies each drag delta to two Animatable offsets with snapTo, keeping their point strictly
 * inside a circle of radius dragSizePx around zero, and takes a pointer change and delta so it can
 * serve as a drag callback.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import kotlin.math.pow
import kotlin.math.sqrt

import tc.J_2
import tc.r

internal class DragAction(
    private val scope: J_2,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val directionFactor: Int,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val dragSizePx: Float
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming first marks this movement as handled for other pointer handlers that check
        // consumption.
        change.consume()
        scope.r {
            // Only the X delta is scaled, so a directionFactor of -1 mirrors horizontal movement.
            val newOffsetX = offsetX.value + (dragAmount.x * directionFactor)
            val newOffsetY = offsetY.value + dragAmount.y

            // Stay within dragSizePx of the origin; if the full move leaves it, try moving along one axis only
            if (sqrt(newOffsetX.pow(2) + newOffsetY.pow(2)) < dragSizePx) {
                offsetX.snapTo(newOffsetX)
                offsetY.snapTo(newOffsetY)
            } else if (sqrt(offsetX.value.pow(2) + newOffsetY.pow(2)) < dragSizePx) {
                offsetY.snapTo(newOffsetY)
            } else if (sqrt(newOffsetX.pow(2) + offsetY.value.pow(2)) < dragSizePx) {
                offsetX.snapTo(newOffsetX)
            }
        }
    }
}
