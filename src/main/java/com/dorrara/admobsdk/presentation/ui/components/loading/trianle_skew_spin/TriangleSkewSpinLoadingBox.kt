package com.dorrara.admobsdk.presentation.ui.components.loading.trianle_skew_spin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "SKEW_SPIN" design: a triangle flipping over its X, then its Y axis.
 */
@Composable
fun TriangleSkewSpinLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val p = loadingProgress(1600)
        Canvas(
            Modifier.size(36.dp).graphicsLayer {
                rotationX = if (p < 0.5f) p * 360f else 180f
                rotationY = if (p < 0.5f) 0f else (p - 0.5f) * 360f
            }
        ) {
            drawPath(
                Path().apply {
                    moveTo(size.width / 2, 0f); lineTo(size.width, size.height); lineTo(0f, size.height); close()
                },
                Color(0xFF6756FF)
            )
        }
    }
}
