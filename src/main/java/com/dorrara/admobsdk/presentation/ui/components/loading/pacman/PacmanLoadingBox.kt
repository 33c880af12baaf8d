package com.dorrara.admobsdk.presentation.ui.components.loading.pacman

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import kotlin.math.abs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "PACMAN" design: a mouth opening and closing.
 */
@Composable
fun PacmanLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val p = loadingProgress(500)
        val mouth = 45f * (1f - abs(p * 2f - 1f))
        Canvas(Modifier.size(40.dp)) {
            drawArc(Color(0xFFFFC107), mouth, 360f - 2 * mouth, true)
        }
    }
}
