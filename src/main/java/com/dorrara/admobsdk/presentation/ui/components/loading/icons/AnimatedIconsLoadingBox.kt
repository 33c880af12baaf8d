package com.dorrara.admobsdk.presentation.ui.components.loading.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "ICONS" design: a few icons shown in turn.
 */
@Composable
fun AnimatedIconsLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val icons = listOf(Icons.Default.Star, Icons.Default.Favorite, Icons.Default.ThumbUp, Icons.Default.Face)
        val i = (loadingProgress(2000) * icons.size).toInt().coerceAtMost(icons.size - 1)
        Icon(icons[i], contentDescription = null, modifier = Modifier.size(36.dp), tint = Color(0xFF6756FF))
    }
}
