/*
 * Builds the content lambda for one row of a lazy list of scan categories. When startAnimation
 * turns true, the row slides sideways by its own measured width, and the view model's
 * start-animation flag is cleared once that slide ends. The row shows a ScanItemHeader, and its
 * two callbacks record the tapped item in the shared selectedItem state before raising one of two
 * dialog flags on the view model.
 */
package app.junk

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import app.media.SmartScanningModel
import app.scanitems.ScanItemHeader
import app.ui2.ColorPalette
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Returns a LazyItemScope content lambda instead of being composable itself, so the remembered
 * expand state and slide distance live in each row's own composition.
 */
fun scanItemContent(
    startAnimation: Boolean,
    items: List<SmartScanningModel>,
    index: Int,
    viewModel: StartSmartScanningViewModel,
    item: SmartScanningModel,
    selectedItem: MutableState<SmartScanningModel?>
): @Composable LazyItemScope.() -> Unit = {
    val isExpanded = remember { mutableStateOf(false) }
    // Slide distance, replaced by the measured width once the row is laid out
    var slideDistance by remember { mutableStateOf(1200f) }

    LaunchedEffect(startAnimation) {
        // Reruns only when startAnimation changes. An index outside items keeps the row unexpanded
        // at offset 0, and startAnimation turning false animates the row back to 0.
        isExpanded.value = startAnimation && index in items.indices
    }

    // Even rows slide to the right, odd rows to the left
    val targetOffset = if (isExpanded.value) slideDistance * (-1.0).pow(index).toInt() else 0f
    val animatedOffsetX = animateFloatAsState(
        targetValue = targetOffset,
        animationSpec = tween(easing = LinearOutSlowInEasing),
        label = "alpha",
        finishedListener = {
            if (isExpanded.value) viewModel.setStartAnimationProcess(false)
        }
    )

    Box(
        modifier = Modifier
            .onGloballyPositioned { slideDistance = it.size.width.toFloat() }
            .fillMaxWidth()
            .background(ColorPalette.Lavender)
            .offset { IntOffset(animatedOffsetX.value.roundToInt(), 0) }
    ) {
        // Only the last row hides its divider: with 3 items, index 2 gives false and indexes 0 and
        // 1 give true.
        val showDivider = (items.size - 1) != index

        ScanItemHeader(
            item,
            showDivider,
            {
                // The item is stored before the flag is raised, so the exit dialog can read which
                // row was tapped.
                selectedItem.value = item
                viewModel.setShowExitDialog(true)
            },
            {
                // Same order as the other callback, here for the permission-settings dialog.
                selectedItem.value = item
                viewModel.setShowPermissionDialogSettings(true)
            }
        )
    }
}
