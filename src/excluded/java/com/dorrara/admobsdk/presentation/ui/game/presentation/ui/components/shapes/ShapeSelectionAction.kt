/*
 * Captures a shape's position, the scope, the game-start flag, the game data and both offsets when
 * it is built, so that handleShapeSelection can later be run as a callback that takes no
 * arguments.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

import com.dorrara.admobsdk.presentation.ui.game.domain.model.game_data.GameData
import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

import tc.J_2

internal class ShapeSelectionAction(
    private val position: Position,
    private val scope: J_2,
    private val isGameStarted: MutableState<Boolean>,
    private val gameData: MutableState<GameData>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>
) : () -> Unit {
    override fun invoke() {
        // Passes the MutableState and Animatable holders themselves, so anything read through them
        // reflects invoke time, not construction time.
        handleShapeSelection(
            position = position,
            scope = scope,
            isGameStarted = isGameStarted,
            gameData = gameData,
            offsetX = offsetX,
            offsetY = offsetY
        )
    }
}
