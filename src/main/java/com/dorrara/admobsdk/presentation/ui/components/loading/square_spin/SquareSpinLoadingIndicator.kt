package com.dorrara.admobsdk.presentation.ui.components.loading.square_spin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * A square flipping over its X axis, then its Y axis.
 */
@Composable
fun SquareSpinLoadingIndicator(color: Color = Color(0xFF6756FF)) {
    val progress = loadingProgress(1600)
    Box(
        Modifier
            .size(36.dp)
            .graphicsLayer {
                rotationX = if (progress < 0.5f) progress * 360f else 180f
                rotationY = if (progress < 0.5f) 0f else (progress - 0.5f) * 360f
            }
            .background(color)
    )
}
