/*
 * Shows a full-screen modal dialog that dims everything behind it and centres a small white card
 * holding ProgressIndicator above a "Loading Ad..." label. The composable never reads isLoading to
 * decide whether to show itself, so the caller controls visibility by composing it only while
 * loading; the only write to that state is the toggle in onDismissRequest.
 */
package com.dorrara.admobsdk.presentation.ui.components.loading.linear_scale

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
import com.dorrara.admobsdk.presentation.ui.components.loading.ProgressIndicator

@Composable
fun LineScaleProgressLoadingBox(
    isLoading: MutableState<Boolean>
) {
    Dialog(
        onDismissRequest = { isLoading.value = !isLoading.value },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOn,
            usePlatformDefaultWidth = false
        ),

        ) {
        // Because usePlatformDefaultWidth is false, fillMaxSize spans the whole window and the 90%
        // black backdrop covers the screen behind the card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = .9f)),
            contentAlignment = Alignment.Center
        ) {
            Card(
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                ),
                elevation = CardDefaults.elevatedCardElevation(
                    defaultElevation = 10.dp
                ),
                shape = RoundedCornerShape(12.dp),
                modifier = Modifier
                    .width(165.dp)
                    .height(120.dp)
            ) {
                // Centred on both axes, so the indicator and label sit as one block in the middle
                // of the fixed 165 by 120 dp card.
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    ProgressIndicator()
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = "Loading Ad...")
                }
            }
        }
    }
}
