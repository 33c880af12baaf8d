/*
 * Draws a cross-shaped pad of four square dark-green buttons and turns each tap into one call of
 * onDirectionChange with a unit step. The pad keeps no state of its own, so the same button sends
 * the same step on every press, and the caller decides what to do with it.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.controllers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.darkGreen

/**
 * Arrow pad: up above, left and right in the middle, down below. Each press sends a one-cell step
 * (x, y) with y growing downwards; the game itself ignores a reversal of direction.
 */
@Composable
fun Buttons(onDirectionChange: (Pair<Int, Int>) -> Unit, direction: Pair<Int, Int>) {
    // One colour set and one size modifier are built once and shared by all four buttons, so
    // changing them here restyles the whole pad.
    val colors = ButtonDefaults.buttonColors(containerColor = darkGreen)
    val buttonSize = Modifier.size(64.dp)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Up sends (0, -1), so a step lowers y by one, e.g. from row 5 to row 4.
        Button(onClick = { onDirectionChange(0 to -1) }, modifier = buttonSize, colors = colors, content = ComposableSingletonsSnakeControllers.lambda_1)
        // The 64dp gap equals one button's width, so the row is 192dp wide: left spans 0–64, right
        // 128–192, and the centred up and down buttons fill the 64–128 slot above and below the
        // empty middle.
        Row(horizontalArrangement = Arrangement.spacedBy(64.dp)) {
            // Left lowers x by one; the right button below raises it by one.
            Button(onClick = { onDirectionChange(-1 to 0) }, modifier = buttonSize, colors = colors, content = ComposableSingletonsSnakeControllers.lambda_2)
            Button(onClick = { onDirectionChange(1 to 0) }, modifier = buttonSize, colors = colors, content = ComposableSingletonsSnakeControllers.lambda_3)
        }
        // Down sends (0, 1) and sits under the empty centre cell.
        Button(onClick = { onDirectionChange(0 to 1) }, modifier = buttonSize, colors = colors, content = ComposableSingletonsSnakeControllers.lambda_4)
    }
}
