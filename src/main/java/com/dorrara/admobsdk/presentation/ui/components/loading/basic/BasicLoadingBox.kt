package com.dorrara.admobsdk.presentation.ui.components.loading.basic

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
 * The "BASIC" design, the default of AdConfigs.loadingBar: the standard spinner.
 */
@Composable
fun BasicLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        CircularProgressIndicator(modifier = Modifier.size(36.dp), color = Color(0xFF6756FF))
    }
}
