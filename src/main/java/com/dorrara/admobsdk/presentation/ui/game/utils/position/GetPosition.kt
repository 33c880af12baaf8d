/*
 * Maps a drag offset to a direction along its larger axis, or null if that component does not pass
 * radius.
 */
package com.dorrara.admobsdk.presentation.ui.game.utils.position

import androidx.compose.ui.geometry.Offset

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

import kotlin.math.absoluteValue

fun getPosition(offset: Offset, radius: Float): Position? {
    // Ties go vertical: (30, -50) with radius 40 gives Top.
    return if (offset.x.absoluteValue > offset.y.absoluteValue) {
        when {
            offset.x > radius -> Position.Right
            -offset.x > radius -> Position.Left
            else -> null
        }
    } else {
        when {
            offset.y > radius -> Position.Bottom
            -offset.y > radius -> Position.Top
            else -> null
        }
    }
}
