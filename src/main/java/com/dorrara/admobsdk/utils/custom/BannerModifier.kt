package com.dorrara.admobsdk.utils.custom

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * ✅ **Custom Modifier Extension to Add Elevation (Shadow Effect)**
 *
 * - Adds a **shadow effect** when `enabled = true`.
 * - Uses `shadow()` to create the elevation effect.
 * - Allows **customizing the shadow's appearance** with `elevation`, `shape`, `ambientColor`, and `spotColor`.
 */
fun Modifier.addElevation(
    enabled: Boolean,
    elevation: Dp = 4.dp, // Shadow size
    shape: Shape = RoundedCornerShape(2.dp), // Shadow shape
    ambientColor: Color = Color.LightGray, // Ambient shadow color
    spotColor: Color = Color.Gray // Spot shadow color
): Modifier {
    return if (enabled) {
        // The third argument enables clipping, so content is cut to the shape. With the default,
        // that shape is rounded by 2.dp. The shadow wraps only the modifiers already in the chain
        // before it.
        this.then(Modifier.shadow(elevation, shape, true, ambientColor, spotColor)) // ✅ Apply shadow
    } else {
        this // Return unchanged modifier if disabled
    }
}
/**
 * ✅ **Custom Modifier Extension to Add Vertical Padding**
 *
 * - Adds `5.dp` padding on **top and bottom** when `visible = true`.
 * - This creates a **space around the banner**, making it **more visually distinct**.
 * - If `visible = false`, the modifier remains unchanged.
 */
fun Modifier.addSpaceAround(visible: Boolean): Modifier {
    return if (visible) {
        // Adds 10.dp to the total height, 5.dp above and 5.dp below. Modifiers chained after this
        // sit inside the padding.
        this.then(Modifier.padding(top = 5.dp, bottom = 5.dp)) // ✅ Add padding
    } else {
        this // Return unchanged modifier if disabled
    }
}
/**
 * ✅ **Extension function to show a border around a composable.**
 * - Adds a **2.dp border** with the given color if `visible` is `true`.
 * - The border has **rounded corners**.
 * - If `visible` is `false`, the modifier remains unchanged.
 *
 */
fun Modifier.showBorder(visible: Boolean, color: Color): Modifier {
    // The corner radius matches the default shape in addElevation, so the border lines up with
    // that shadow. The border draws within the existing bounds and adds no layout space.
    return if (visible) this.then(Modifier.border(2.dp, color, RoundedCornerShape(2.dp))) else this
}
