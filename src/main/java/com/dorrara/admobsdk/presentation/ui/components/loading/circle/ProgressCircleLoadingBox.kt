package com.dorrara.admobsdk.presentation.ui.components.loading.circle

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "PROGRESS_CIRCLE" design: a ring filling clockwise over and over.
 */
@Composable
fun ProgressCircleLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val progress = loadingProgress(1500)
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(40.dp), color = Color(0xFF6756FF))
    }
}
