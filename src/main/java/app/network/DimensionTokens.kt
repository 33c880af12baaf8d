package app.network

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes given in design units: one unit is one dp on a screen 360 dp wide and grows or shrinks
 * with the screen's width, so layouts keep their proportions on every phone.
 */
object DimensionTokens {
    private const val DESIGN_WIDTH_DP = 360f

    /** [value] design units at a screen [screenWidthDp] wide. */
    fun scale(value: Int, screenWidthDp: Int): Float = value * screenWidthDp / DESIGN_WIDTH_DP

    @JvmStatic
    @Composable
    fun scaledDp(value: Int): Dp = scale(value, LocalConfiguration.current.screenWidthDp).dp

    @JvmStatic
    @Composable
    fun scaledSp(value: Int): TextUnit = scale(value, LocalConfiguration.current.screenWidthDp).sp
}

/** [DimensionTokens.scaledDp] written as `12.sdp`. */
val Int.sdp: Dp
    @Composable get() = DimensionTokens.scaledDp(this)
