/*
 * Compose pieces for the cleaning flow. DeletingScreen hides the caller-owned top and bottom bars
 * and swallows back presses. It plays a Lottie animation under the view model's animateText, then
 * calls its navigation callback once DELETING_SHOW_MS has passed. DeviceInfoRow draws the phone
 * model and version on a rounded primary-coloured card beside an image. CleanerItem draws a
 * clickable title over a short bar, and both take a stronger style when isLastItem is true.
 */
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
import app.network.DimensionTokens.scaledDp
import app.ui2.CleanerItemModel
import app.ui2.ColorPalette
import app.ui2.AppText
import app.ui2.rippleClickable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/** How long the deleting animation shows before the result screen. */
const val DELETING_SHOW_MS = 2_000L

@Composable
fun DeletingScreen(
    key: String,
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    onNavigateToCongratulation: () -> Unit,
    viewModel: TaskCleanerViewModel = koinViewModel(),
) {
    // collectAsState subscribes to the StateFlow, so every new CompressState recomposes the text
    // below with its latest animateText.
    val uiState = viewModel.uiState.collectAsState()
    // Both bars are MutableState owned by the caller and are only set to false here, so the caller
    // must show them again after leaving; keying on key re-hides them whenever key changes.
    LaunchedEffect(key) { topBarState.value = false; bottomBarState.value = false }
    // Back is blocked while the deleting screen shows.
    BackHandler(onBack = {})
    // Keyed on Unit, this runs once per entry into composition and is not restarted by
    // recomposition; leaving the screen before 2_000 ms cancels the delay, so the callback never
    // fires.
    LaunchedEffect(Unit) { delay(DELETING_SHOW_MS); onNavigateToCongratulation() }
    Column(
        modifier = Modifier.fillMaxSize().background(ColorPalette.surface),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // rememberLottieComposition yields null until the raw resource is parsed, and nothing is
        // drawn until then.
        LottieAnimation(
            rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_main_deleting_screen)).value,
            Modifier.fillMaxWidth().height(scaledDp(250)),
        )
        // The negative offset moves the text 30 scaled dp up into the bottom of the 250-dp
        // animation area without changing the Column's measured layout.
        AppText(
            uiState.value.animateText,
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
    // Modifier order shapes the card: the horizontal and top padding come before background and
    // stay outside it as margin, while the vertical padding after background lies inside the
    // coloured area.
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
        // weight(1f) gives this column all the width left after the 80-dp image, so long model
        // names wrap here rather than push the image off screen.
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // The localized label gets a colon appended in code rather than in the string
            // resource.
            AppText(
                stringResource(R.string.phone_model_label) + ":",
                11,
                ColorPalette.surface,
                fontFamily = FontFamily(Font(R.font.inter_regular)),
            )
            AppText(
                phoneModel,
                20,
                ColorPalette.surface,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
            )
            AppText(
                phoneVersion,
                16,
                ColorPalette.surface,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
            )
        }
    }
}

@Composable
fun CleanerItem(model: CleanerItemModel, isLastItem: Boolean, onItemClick: () -> Unit) {
    // Because rippleClickable comes after padding, the touch and ripple area is the content inside
    // the 4-dp padding, not the padding itself.
    Column(
        modifier = Modifier
            .padding(horizontal = scaledDp(4), vertical = scaledDp(4))
            .rippleClickable(onClick = { onItemClick() }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(model.titleRes)
        // Each style value branches on isLastItem: true gives the semibold font, primary colour
        // and size 14, and false gives the regular font, secondary text colour and size 12.
        val fontFamily = if (isLastItem)
            FontFamily(Font(R.font.inter_semibold))
        else
            FontFamily(Font(R.font.inter_regular))
        // The same flag also colours the 70×2 bar drawn 6 dp under the title, primary for the last
        // item and the divider colour otherwise.
        val color = if (isLastItem) ColorPalette.primary else ColorPalette.TextSecondary
        val fontSize = if (!isLastItem) 12 else 14
        AppText(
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
