/*
 * Sets isDragging to true when invoked and ignores the start offset it receives.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class DragStartAction(
    private val isDragging: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        isDragging.value = true
    }
}
