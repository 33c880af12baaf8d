/*
 * Groups three Compose colors, marked @Immutable so Compose treats instances as stable.
 */
package com.dorrara.admobsdk.domain.model.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ShimmerColor(
    val color1: Color,
    val color2: Color,
    val color3: Color,
)
