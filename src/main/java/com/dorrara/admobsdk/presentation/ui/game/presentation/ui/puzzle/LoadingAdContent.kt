/*
 * Draws a small spinner with a loading label, then a titled picture and a Play button, all placed
 * in the caller's column. The only state it touches is the passed flag, which the button clears.
 * Nothing here waits for or reacts to the ad itself.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.R

// Card content of the puzzle dialog shown while an ad is loading.
@Composable
internal fun ColumnScope.LoadingAdContent(
    showDialog: MutableState<Boolean>
) {
    // Full width plus Center arrangement keeps the 15 dp spinner and its label grouped in the
    // middle of the row.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center, modifier = Modifier.fillMaxWidth()) {
        CircularProgressIndicator(
            color = Color.White,
            modifier = Modifier.size(15.dp)
        )
        Text(
            text = "Loading Ad...",
            color = Color.White,
            fontSize = MaterialTheme.typography.labelMedium.fontSize
        )
    }
    // The 16 dp padding separates the title block from the loading row and from the card edges.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = "Puzzle Slide Game",
            fontSize = MaterialTheme.typography.headlineSmall.fontSize
        )
        Image(painter = painterResource(id = R.drawable.puzzle), contentDescription = "")
        // Clearing the flag is the button's only effect, so closing the dialog depends on the
        // caller reading this same state.
        Button(
            onClick = { showDialog.value = false },
            content = { Text(text = "Play") }
        )
    }
}
