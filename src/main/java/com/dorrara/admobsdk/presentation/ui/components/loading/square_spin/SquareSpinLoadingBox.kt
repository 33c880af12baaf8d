/*
 * Shows a full-screen, blocking loading modal: a black scrim with a fixed-size white card holding
 * SquareSpinLoadingIndicator above the label "Loading Ad...". Visibility is controlled only by
 * whether the caller composes this function. The isLoading flag is written solely by the dismiss
 * callback and is never read here.
 */
package com.dorrara.admobsdk.presentation.ui.components.loading.square_spin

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
fun SquareSpinLoadingBox(isLoading: MutableState<Boolean>) {
    // Because back presses and outside taps are disabled, the dialog does not request dismissal on
    // its own. If onDismissRequest is called, it toggles the flag (true becomes false). SecureOn
    // keeps the window out of screenshots and recordings.
    Dialog(
       onDismissRequest = {
            isLoading.value = !isLoading.value
       },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOn,
            usePlatformDefaultWidth = false
        ),
    ) {
        // With platform default width turned off, fillMaxSize spans the whole screen, and the 0.9
        // alpha black hides nearly all the content behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.9f)),
            contentAlignment = Alignment.Center
        ) {
            // The card has a fixed 165 by 120 dp size with white container and black content
            // colors, so the indicator and label always render black-on-white whatever the app
            // theme.
            Card(
                modifier = Modifier
                    .width(165.dp)
                    .height(120.dp),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White,
                    contentColor = Color.Black
                ),
                elevation = CardDefaults.elevatedCardElevation(defaultElevation = 10.dp),
                border = null,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The indicator is called with its default parameters. Unlike the spinner
                    // variant, no size or color is passed here.
                    SquareSpinLoadingIndicator()
                    Spacer(Modifier.height(4.dp))
                    Text(text = "Loading Ad...")
                }
            }
        }
    }
}
