/*
 * Fills its area with a centred column that holds the game title, a line of dark-green status text
 * and a Start button. It keeps no state and starts nothing itself: a tap only calls onStart, and
 * the caller decides when to swap this screen for the board.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.popups.start_game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.darkGreen

/**
 * The screen before the first game: title and a Start button.
 */
@Composable
fun StartGamePopup(onStart: () -> Unit) {
    // fillMaxSize with a centred arrangement places the three children in the middle of the area
    // the caller gives.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Snake", color = darkGreen, style = MaterialTheme.typography.headlineMedium)
        // This line is fixed text, because the popup takes no parameter that changes or hides it.
        Text(text = "Loading Ad...", color = darkGreen)
        // Uses the same dark-green container and white label as the game-over button.
        Button(onClick = onStart, colors = ButtonDefaults.buttonColors(containerColor = darkGreen)) {
            Text(text = "Start", color = Color.White)
        }
    }
}
