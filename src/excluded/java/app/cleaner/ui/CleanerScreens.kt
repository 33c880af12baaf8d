package app.cleaner.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import app.callbacks.BackPressAction
import app.network.DimensionTokens.scaledDp
import app.effects.deleting.DeletingStateEffect
import app.effects.navigation.CongratulationEffect
import app.events.ScreenEvent
import app.sizing.ScaleMode
import app.ui2.CleanerItemModel
import app.ui2.ColorPalette
import app.ui2.LottieAnimationHelper
import app.ui2.StyledText
import app.ui2.rippleClickable
import app.util.TextRangeUtils
import app.widgets.setBackDispatchCallback
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * The message comes from uiState. Key-based effects set up the top and bottom bars and drive
 * navigation to the congratulation screen.
 */
@Composable
fun DeletingScreen(
    key: String,
    topBarState: MutableState<Any?>,
    bottomBarState: MutableState<Any?>,
    onNavigateToCongratulation: () -> Unit,
    viewModel: TaskCleanerViewModel = koinViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    // Starts as null. CongratulationEffect receives the state object itself, while
    // setBackDispatchCallback reads only its current value.
    val screenEvent = remember { mutableStateOf<ScreenEvent?>(null) }
    setBackDispatchCallback(null, screenEvent.value, null, null)
    // Keyed on key, so the bar setup runs again whenever the key changes.
    LaunchedEffect(key, block = DeletingStateEffect(key, topBarState, bottomBarState, uiState, null, 8))
    // remember keeps the same BackPressAction instance across recompositions.
    BackHandler(onBack = remember { BackPressAction(25) })
    // Keyed on Unit, so it starts once when the screen enters composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit, block = CongratulationEffect(screenEvent, uiState, onNavigateToCongratulation, null, 14))
    Column(
        modifier = Modifier.fillMaxSize().background(ColorPalette.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimationHelper(
            Modifier.fillMaxWidth().height(scaledDp(250)),
            R.raw.lottie_main_deleting_screen,
            true,
        )
        // The negative offset moves the text 30 scaled dp up over the animation's lower edge
        // without changing the space it takes in the column.
        StyledText(
            uiState.value.message,
            24,
            ColorPalette.onSurface,
            true,
            FontWeight.SemiBold,
            fontFamily = FontFamily(Font(R.font.inter_semibold)),
            modifier = Modifier.offset(y = scaledDp(-30)),
        )
    }
}

@Composable
fun DeviceInfoRow(phoneModel: String, phoneVersion: String) {
    // Modifier order matters here. The first two paddings sit outside the rounded background, and
    // the last padding is applied inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(12))
            .padding(top = scaledDp(12))
            .background(ColorPalette.primary, RoundedCornerShape(scaledDp(8)))
            .padding(vertical = scaledDp(12)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231043),
            contentDescription = null,
            modifier = Modifier.size(scaledDp(80)),
        )
        // The weight makes this column take only the width left after the 80 dp image.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            StyledText(
                stringResource(R.string.phone_model_label) + ":",
                11,
                ColorPalette.surface,
                fontFamily = FontFamily(Font(R.font.inter_regular)),
            )
            StyledText(
                phoneModel,
                20,
                ColorPalette.surface,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
            )
            StyledText(
                phoneVersion,
                16,
                ColorPalette.surface,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
            )
        }
    }
}

/**
 * isLastItem selects the highlighted style: semibold 14 in primary with a primary underline. Other
 * items are regular 12 in secondary text colour with a divider-coloured underline.
 */
@Composable
fun CleanerItem(model: CleanerItemModel, isLastItem: Boolean, onItemClick: () -> Unit) {
    // clickEffect comes after the padding, so it covers only the area inside the 4 dp inset.
    Column(
        modifier = Modifier
            .padding(horizontal = scaledDp(4), vertical = scaledDp(4))
            .rippleClickable(strokeWidth = scaledDp(1), click = { onItemClick() }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(model.titleRes)
        val fontFamily = if (isLastItem)
            FontFamily(Font(R.font.inter_semibold))
        else
            FontFamily(Font(R.font.inter_regular))
        val color = if (isLastItem) ColorPalette.primary else ColorPalette.TextSecondary
        val fontSize = if (!isLastItem) 12 else 14
        StyledText(
            title,
            fontSize,
            color,
            fontWeight = if (isLastItem) FontWeight.SemiBold else FontWeight.Normal,
            fontFamily = fontFamily,
        )
        // Underline indicator below the title
        Spacer(
            Modifier
                .padding(top = scaledDp(6))
                .background(if (isLastItem) ColorPalette.primary else ColorPalette.divider)
                .width(scaledDp(70))
                .height(scaledDp(2)),
        )
    }
}

/**
 * FILL takes the larger ratio so the source covers the target, and FIT takes the smaller so it
 * fits inside. For example, 200x100 into 100x100 gives 1.0 for FILL and 0.5 for FIT. A zero source
 * size gives Infinity or NaN.
 */
fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: ScaleMode): Double {
    val widthRatio = dstWidth.toDouble() / srcWidth.toDouble()
    val heightRatio = dstHeight.toDouble() / srcHeight.toDouble()
    val scale = when (mode) {
        ScaleMode.FILL -> max(widthRatio, heightRatio)
        ScaleMode.FIT -> min(widthRatio, heightRatio)
    }
    return scale
}

fun textLayoutConstraints(constraints: Constraints, wrap: Boolean, overflowMode: Int, intrinsicWidth: Float): Constraints {
    // Overflow modes 2, 4 and 5 keep the bounded width even without wrapping
    val maxWidth = if ((wrap || overflowMode == 2 || overflowMode == 4 || overflowMode == 5) && constraints.hasBoundedWidth)
        constraints.maxWidth
    else
        Int.MAX_VALUE
    // Equal bounds force the width. Otherwise the intrinsic width is converted to pixels and
    // clamped, so 150 px with a range of 0 to 100 gives 100.
    val width = if (constraints.minWidth == maxWidth)
        maxWidth
    else
        TextRangeUtils.toIntPx(intrinsicWidth).coerceIn(constraints.minWidth, maxWidth)
    // The minimum width and height drop to 0, the chosen width becomes the maximum width, and the
    // incoming maximum height is kept.
    return Constraints(0, width, 0, constraints.maxHeight)
}
