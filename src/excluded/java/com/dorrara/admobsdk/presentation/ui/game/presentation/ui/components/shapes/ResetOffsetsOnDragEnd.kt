/*
 * Same body as the cancel reset: both offsets are animated to zero in separate scope.r blocks,
 * then isDragging is cleared.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import tc.J_2
import tc.r

internal class ResetOffsetsOnDragEnd(
    private val scope: J_2,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val isDragging: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.r {
            offsetX.animateTo(0f)
        }
        scope.r {
            offsetY.animateTo(0f)
        }
        // Set directly in invoke, not inside either block.
        isDragging.value = false
    }
}
