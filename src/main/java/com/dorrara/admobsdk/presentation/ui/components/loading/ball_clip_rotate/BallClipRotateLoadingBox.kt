/*
 * Shows a full-screen modal loading dialog while an ad loads. It darkens the screen and centres a
 * white card that holds the rotating-ball animation above a caption. The caller owns the shared
 * MutableState; this function never reads it and only changes it when the dialog asks to be
 * dismissed.
 */
package com.dorrara.admobsdk.presentation.ui.components.loading.ball_clip_rotate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

@Composable
internal fun BallClipRotateMultipleLoadingBox(isLoading: MutableState<Boolean>) {
    // A dismiss request toggles the flag rather than clearing it, so true becomes false. Back
    // press and outside taps are turned off. SecureOn blocks screenshots of the window, and
    // turning off the platform default width lets the content fill the screen.
    Dialog(
        onDismissRequest = { isLoading.value = !isLoading.value },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOn,
            usePlatformDefaultWidth = false
        )
    ) {
        // A 90%-opaque black scrim covers the whole dialog window, with the card centred on it.
        Box(modifier = Modifier.fillMaxSize().background(color = Color.Black.copy(0.9f)), contentAlignment = Alignment.Center) {

            Card(
                modifier = Modifier.width(165.dp).height(120.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(contentColor = Color.Black, containerColor = Color.White),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp)
            ){
                // The spinner, the 4dp gap and the caption are centred together as one group
                // inside the fixed 165x120dp card.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    BallClipRotateMultipleLoading()
                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Loading Ad...")
                }
            }
        }
    }
}
