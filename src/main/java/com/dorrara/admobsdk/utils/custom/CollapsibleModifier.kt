package com.dorrara.admobsdk.utils.custom

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * âœ… **Extension function to show a border for collapsible layout.**
 * - Adds a **0.5.dp black border** if `visible = true`.
 * - If `visible = false`, the modifier remains unchanged.
 */
fun Modifier.showCollapsibleBorder(visible: Boolean): Modifier {
    return if (visible) {
        // No shape is given, so the corners are square, unlike the rounded border from showBorder.
        this.then(Modifier.border(0.5.dp, Color.Black)) // ðŸ”³ Apply border
    } else {
        this // ðŸš« No border added
    }
}
