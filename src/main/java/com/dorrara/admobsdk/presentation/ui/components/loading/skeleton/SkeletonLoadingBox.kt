package com.dorrara.admobsdk.presentation.ui.components.loading.skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.math.abs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "SKELETON" design: three grey placeholder lines pulsing.
 */
@Composable
fun SkeletonLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val alpha = 0.3f + 0.5f * (1f - abs(loadingProgress(1200) * 2f - 1f))
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf(110, 90, 70).forEach { w ->
                Box(Modifier.width(w.dp).height(10.dp).background(Color.Gray.copy(alpha = alpha), RoundedCornerShape(4.dp)))
            }
        }
    }
}
