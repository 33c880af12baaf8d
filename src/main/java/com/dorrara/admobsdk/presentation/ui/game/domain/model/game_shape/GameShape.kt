package com.dorrara.admobsdk.presentation.ui.game.domain.model.game_shape

import androidx.compose.ui.graphics.Color

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

/**
 * The private constructor means instances can only be made inside this class.
 */
data class GameShape private constructor(
    val position: Position, // Type of shape
    val color: Color,   // Color of the shape
)
