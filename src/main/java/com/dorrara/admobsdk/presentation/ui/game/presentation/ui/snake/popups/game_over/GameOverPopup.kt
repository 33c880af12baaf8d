/*
 * Fills the space it is given with a centred column that holds a dark-green heading and a
 * dark-green button with white text. It keeps no state, and a tap on the button only calls
 * onRestart, so the caller decides what a restart does and when the popup goes away.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.popups.game_over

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
 * Shown when the snake runs into itself: "Game Over" and a Restart button.
 */
@Composable
fun GameOverPopup(onRestart: () -> Unit) {
    // fillMaxSize with a centred arrangement puts the heading and button in the middle of whatever
    // area the caller gives.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Game Over", color = darkGreen, style = MaterialTheme.typography.headlineMedium)
        // onRestart is passed straight through, so each tap calls it, including repeated taps
        // before the caller removes the popup.
        Button(onClick = onRestart, colors = ButtonDefaults.buttonColors(containerColor = darkGreen)) {
            Text(text = "Restart", color = Color.White)
        }
    }
}
