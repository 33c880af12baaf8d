/*
 * Draws the snake board from a State: a bordered square as wide as the padded space, a round tile
 * for the food and one small-cornered tile for each snake segment, all placed on a grid of equal
 * tiles.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorrara.admobsdk.presentation.ui.game.domain.model.state.State
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.darkGreen

@Composable
fun Board(state: State) {
    BoxWithConstraints(Modifier.padding(16.dp)) {
        // The board is a 16 x 16 grid of square tiles
        val tileSize = maxWidth / 16

        Box(
            Modifier
                .size(maxWidth)
                .border(2.dp, darkGreen)
        )

        Box(
            Modifier
                .offset(tileSize * state.food.first, tileSize * state.food.second)
                .size(tileSize)
                .background(darkGreen, CircleShape)
        )

        // Segments are drawn after the food, so a segment on the food's tile paints over it.
        state.snake.forEach { coordinates ->
            Box(
                Modifier
                    .offset(tileSize * coordinates.first, tileSize * coordinates.second)
                    .size(tileSize)
                    .background(darkGreen, MaterialTheme.shapes.small)
            )
        }
    }
}
