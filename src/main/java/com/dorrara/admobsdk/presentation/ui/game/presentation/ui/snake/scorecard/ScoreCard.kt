/*
 * Draws a full-width dark green card with the given score on the left and, on the right, a small
 * spinner beside a "Loading Ad..." label. The score is the only input, and the spinner and label
 * are drawn on every call, whatever the state of any ad.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.snake.scorecard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.darkGreen
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.lightGreen

@Composable
fun ScoreCard(score: Int, ){
    // Only the container colour is overridden, so the other card colours keep their CardDefaults
    // values.
    val cardColors = CardDefaults.cardColors(
        containerColor = darkGreen
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        colors = cardColors
    ) {
        // SpaceBetween puts the score text at the start and the inner row after it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            Text(
                text = "Score: $score",
                modifier = Modifier.padding(16.dp),
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall
            )

            // Inside a Row, fillMaxWidth here gets only the width left after the score text, so
            // End alignment pins the spinner and label to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End, // Align content to the end
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = lightGreen,
                )
                // labelSmall keeps this notice smaller than the headlineSmall score.
                Text(
                    text = "Loading Ad...",
                    modifier = Modifier.padding(16.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
