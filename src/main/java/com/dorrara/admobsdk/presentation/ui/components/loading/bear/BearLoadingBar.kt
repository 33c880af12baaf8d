package com.dorrara.admobsdk.presentation.ui.components.loading.bear

import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "BEAR" design: a brown bar filling from left to right.
 */
@Composable
fun BearLoadingBar(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val progress = loadingProgress(2000)
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.width(120.dp), color = Color(0xFF8D6E63))
    }
}
