package com.dorrara.admobsdk.presentation.ui.components.loading.semi_circle_spin

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "SEMI_CIRCLE" design: a half ring turning.
 */
@Composable
fun SemiCircleSpinLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val angle = loadingProgress(800) * 360f
        Canvas(Modifier.size(36.dp)) {
            drawArc(Color(0xFF6756FF), angle, 180f, false, style = Stroke(width = 4.dp.toPx()))
        }
    }
}
