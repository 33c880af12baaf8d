/*
 * Places a direction 1.25 radii from the origin on its axis, e.g. Right with radius 40 gives (50,
 * 0); other values yield the origin.
 */
package com.dorrara.admobsdk.presentation.ui.game.utils.position

import androidx.compose.ui.geometry.Offset

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

fun Position.getOffset(radius: Float): Offset {
    val offset = 1.25f
    return when (this) {
        Position.Top -> Offset(0f, -radius * offset)
        Position.Right -> Offset(radius * offset, 0f)
        Position.Bottom -> Offset(0f, radius * offset)
        Position.Left -> Offset(-radius * offset, 0f)
        else -> Offset(0f, 0f)
    }
}
