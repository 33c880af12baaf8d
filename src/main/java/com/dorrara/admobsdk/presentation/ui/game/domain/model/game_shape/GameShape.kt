package com.dorrara.admobsdk.presentation.ui.game.domain.model.game_shape

import androidx.compose.ui.graphics.Color

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

/**
 * One target of the glow game: which shape (by its position) and the colour it glows in.
 */
data class GameShape(
    val position: Position, // Type of shape
    val color: Color,   // Color of the shape
)
