/*
 * Renders the result screen shown after a cleaning task. It has a tinted header describing the
 * finished task, a list of the other cleaner features to open next, and an ad slot.
 * CongratulationsScreen reads two flows from CongratulationsViewModel: the dialog flags and the
 * task state. System back and the header back icon both call setShowFeedbackPrompt(true), so
 * leaving goes through ExitConfirmationDialog before navigating to the main screen. ActionButton
 * and SubmitButton are the header row and the feature card it builds from.
 */
package app.congratulations

import app.common2.NativeAdPlacement
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialogs.ExitConfirmationDialog
import app.network.DimensionTokens.scaledDp
import app.navigation.NavigationAction
import app.rating.RatingDialog
import app.remoteconfig2.RemoteConfigHolder
import app.ui.AppCard
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.VerticalSpacer
import cleaner.ActionState
import cleaner.CleanerType
import cleaner.ProcessedDataState
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import locals.LocalAppLogger

/**
 * Header row with a back icon and a title. Tapping the icon runs onClick, and the title sits to
 * the icon's right in the semibold Inter font.
 */
@Composable
internal fun ActionButton(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledDp(45))
            .padding(vertical = scaledDp(4), horizontal = scaledDp(8)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(painter = painterResource(R.drawable.ic_home_back), contentDescription = null)
        }
        AppText(title, 16, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(R.font.inter_semibold)))
    }
}

/**
 * Card for one feature: an icon, then a title and subtitle stacked in a column that takes the
 * remaining width through weight(1f), then a transparent button with green text. enable defaults
 * to false, so callers must pass true for the button to react. The click goes through ActionRunner
 * with 0 instead of calling onClick directly.
 */
@Composable
fun SubmitButton(
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    @StringRes subtitleRes: Int,
    @StringRes buttonRes: Int,
    enable: Boolean = false,
    onClick: () -> Unit
) {
    AppCard(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(8)),
        0,
        0,
        0L
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null)
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(id = titleRes))
                Text(text = stringResource(id = subtitleRes))
            }
            Button(
                enabled = enable,
                onClick = { ActionRunner(0, onClick).invoke() },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent, contentColor = ColorPalette.Green),
                contentPadding = PaddingValues(vertical = 16.dp, horizontal = 8.dp),
                shape = RoundedCornerShape(20.dp)
            ) {
                Text(
                    text = stringResource(id = buttonRes),
                    style = TextStyle(fontSize = 16.sp),
                    modifier = Modifier
                        .padding(12.dp)
                )
            }
        }
    }
}

@Composable
fun CongratulationsScreen(
    screenTitle: String?,
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    onNavigateToMainScreen: NavigationAction,
    onNavigateToSelectedScreen: (CleanerType) -> Unit,
    onNavigateToNewTaskScreen: (ActionState) -> Unit,
    onNavigateFeedbackScreen: () -> Unit,
    viewModel: CongratulationsViewModel = koinViewModel(),
    remoteConfig: RemoteConfigHolder = koinInject()
) {

    val context = LocalContext.current
    val appLogger = LocalAppLogger.current
    // Holds the dialog flags; the screen recomposes whenever the view model updates mutableState.
    val configurations by viewModel.mutableState.asStateFlow().collectAsState()
    // Task result state. dataState picks the header tint, cleaningTitle and desc fill the header
    // text, and fromScreen supplies the icon and is left out of the list below.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on screenTitle, so the bars are hidden on first composition and again only if the
    // title changes. They stay hidden while this screen is shown.
    LaunchedEffect(screenTitle) {
        topBarState.value = false
        bottomBarState.value = false
    }

    // System back does not pop the screen. It raises the exit confirmation flag instead, the same
    // as the header back icon.
    BackHandler {
        viewModel.setShowFeedbackPrompt(true)
    }

    // The first two callbacks only hide the dialog through setShowResultDialog(false). The third
    // goes to the feedback screen without clearing the flag.
    if (configurations.showRateUsDialog) {
        RatingDialog(
            0,
            { viewModel.setShowResultDialog(false) },
            { viewModel.setShowResultDialog(false) },
            { onNavigateFeedbackScreen() }
        )
    }
    // Of the three callbacks, the first clears the confirmation flag, the second goes to the main
    // screen, and the third does nothing.
    if (configurations.showExitScreenConfirmation) {
        ExitConfirmationDialog(
            stringResource(2131886858),
            stringResource(2131886857),
            stringResource(2131886082),
            stringResource(2131886772),
            { viewModel.setShowFeedbackPrompt(false) },
            { onNavigateToMainScreen() },
            {}
        )
    }
    // Header tint for each data state, with null and Loading sharing one color. For example,
    // Success gives 0xFF2BCE69, which the gradient below draws at 0.3 alpha fading to white from
    // top to bottom.
    val colorCompose = when (uiState.dataState) {
        null, ProcessedDataState.Loading -> 0xFF27D6E9
        ProcessedDataState.Open -> 0xFFF37463
        ProcessedDataState.Error -> 0xFF1EC8A6
        ProcessedDataState.Blocked -> 0xFF1086F2
        ProcessedDataState.Success -> 0xFF2BCE69
    }
    val bgGradiantShader =
        Brush.verticalGradient(listOf(Color(colorCompose).copy(0.3f), Color(0xFFFFFFFF)))
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(brush = bgGradiantShader),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // cleaningTitle is passed to stringResource, so it must be a valid string resource id.
            ActionButton(stringResource(uiState.cleaningTitle)) {
                viewModel.setShowFeedbackPrompt(true)
            }
            Image(
                painter = painterResource(uiState.fromScreen.iconRes),
                contentDescription = null,
                modifier = Modifier.size(scaledDp(50))
            )
            VerticalSpacer()
            AppText(
                uiState.desc,
                14,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold))
            )
            VerticalSpacer()
        }
        // weight(1f) gives this part all the height left under the header. The list inside also
        // takes weight, so the ad stays at the bottom instead of scrolling with the items.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(scaledDp(20)),
                contentPadding = PaddingValues(scaledDp(15))
            ) {
                // Recommended next features: every other feature; opening one offers rate-us on return
                items(CleanerType.entries.filter { it != uiState.fromScreen }) { type ->
                    SubmitButton(type.titleRes, type.iconRes, type.descriptionRes, type.actionTextRes, true) {
                        // Each click goes through TrackingAction with the logger and the view
                        // model, instead of calling onNavigateToSelectedScreen directly.
                        TrackingAction(type, appLogger, viewModel, onNavigateToSelectedScreen).invoke()
                    }
                }
            }
            // Ad slot named Result_Bottom, placed outside the LazyColumn.
            NativeAdPlacement("Result_Bottom")
        }
    }
}
