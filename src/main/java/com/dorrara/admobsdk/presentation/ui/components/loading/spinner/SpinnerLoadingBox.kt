/*
 * Shows a full-screen modal that cannot be dismissed by the user. It holds a centered white card
 * with a spinner and the label "Loading Ad...". The caller owns the shared isLoading flag. This
 * composable never reads the flag to decide whether to show, so the dialog appears whenever it is
 * composed. The caller must stop composing it to hide it.
 */
package com.dorrara.admobsdk.presentation.ui.components.loading.spinner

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

/**
 * With usePlatformDefaultWidth = false the dialog window is not capped at the platform dialog
 * width. That lets the fillMaxSize Box cover the whole screen with a 90% opaque black scrim.
 */
@Composable
fun SpinnersLoadingBox(isLoading: MutableState<Boolean>) {
    // Back presses and outside taps are disabled, so neither triggers onDismissRequest. When the
    // callback does run, it flips the flag (true becomes false) instead of setting it. SecureOn
    // marks the dialog window secure, which blocks screenshots and screen recording of it.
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
        content = {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.9f)),
                contentAlignment = Alignment.Center,
                content = {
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
                        content = {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // These three values are passed straight to
                                // SpinnerLoadingIndicator. The card is fixed at 165 by 120 dp, so
                                // the indicator, the 4 dp gap and the text must fit within 120 dp.
                                SpinnerLoadingIndicator(thickness = 5.dp, color = Color(0xFF6756FF), strokeWidth = 30.dp)
                                Spacer(Modifier.height(4.dp))
                                // The label is a hard-coded literal, not a string resource, so it
                                // is never localized.
                                Text(text = "Loading Ad...")
                            }

                        }
                    )
                }
            )
        }
    )
}
