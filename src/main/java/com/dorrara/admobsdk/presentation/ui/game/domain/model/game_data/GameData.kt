/*
 * Holds one round's state as read-only values. It starts at level 1, score 0 and time 30, with no
 * shape shown or picked.
 */
package com.dorrara.admobsdk.presentation.ui.game.domain.model.game_data

import com.dorrara.admobsdk.presentation.ui.game.domain.model.game_shape.GameShape
import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

/**
 * All fields are vals, so any change means building a new instance, for example with copy.
 */
data class GameData(
    val level: Int = 1,
    val score: Int = 0,
    val timeRemaining: Int = 30,
    val currentShape: GameShape? = null, // Current shape being displayed
    val selectedShape: Position? = null, // User's selected position
) {
}
