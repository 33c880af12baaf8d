package premium

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.screens.ScreenUtils
import billing.observePurchases
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import common.AnimatedIndicator
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.RemoteConfigGate
import common.VerticalSpacer
import common.rippleClickable
import components.PremiumBenefits
import components.PremiumOptions
import app.network.DimensionTokens.scaledDp
import kotlinx.coroutines.delay
import locals.LocalAppLogger
import app.devinfo.ui.NavigateAction
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.remoteconfig2.RemoteConfigHolder

@Composable
fun primaryButton(onClick: () -> Unit) {
    // Horizontal padding before the background insets the pill by 12 on each side. Vertical
    // padding after it adds 10 above and below the text inside the pill.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(12))
            .background(ColorPalette.Light, RoundedCornerShape(scaledDp(20)))
            .padding(vertical = scaledDp(10))
            .rippleClickable(20, ColorPalette.Light, onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = stringResource(R.string.privacy_policy_title),
            fontSize = 12,
            color = ColorPalette.Accent,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.inter_medium))
        )

        // This box overlays the label in the same parent and is pinned to its right edge, so the
        // indicator sits beside the text.
        Box(
            modifier = Modifier
                .size(height = scaledDp(24), width = scaledDp(80))
                .align(Alignment.CenterEnd),
            contentAlignment = Alignment.CenterEnd
        ) {
            AnimatedIndicator(0f)
        }
    }
}

@Composable
fun privacyPolicyScreen(
    navHostController: String?,
    route: String?,
    isPremium: Boolean,
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    viewModel: PremiumViewModel = koinViewModel(),
    remoteConfigManager: RemoteConfigHolder = koinInject(),
    remoteConfigGate: RemoteConfigGate = koinInject(),
    onPrivacyPolicy: NavigateAction,
    onBackClick: () -> Unit
) {
    // The cast fails if the screen is not hosted by an Activity. The purchase call below needs
    // this Activity.
    val context = LocalActivity.current as Activity
    // StateFlow from ViewModel
    val uiState by viewModel.uiState.collectAsState()
    val analytics = LocalAppLogger.current

    // Runs once each time the screen enters composition, with the state collected on that first
    // frame.
    LaunchedEffect(Unit) {
        viewModel.init(uiState)
    }

    LaunchedEffect(Unit) {
        // Leaves the screen through onBackClick as soon as a premium entitlement is reported.
        observePurchases(purchaseStateHandler(onBackClick))
    }

    // Without premium the close button shows at once. With premium it stays hidden until the delay
    // below ends.
    val closeButtonVisible = remember { mutableStateOf(!isPremium) }

    // Keyed on route, so the bars are recomputed whenever the route changes.
    LaunchedEffect(route) {
        ScreenUtils.updateBars(navHostController, route, topBarState, bottomBarState)
    }

    LaunchedEffect(Unit) {
        // Reveals the back button only after the configured delay
        if (isPremium) {
            // If the screen leaves composition before the delay ends, this coroutine is cancelled
            // and the button stays hidden.
            delay(remoteConfigManager.closeButtonDelay())
            closeButtonVisible.value = true
        }
    }

    // Overrides system back so the press is logged before leaving.
    BackHandler {
        analytics.onBackPressed()
        onBackClick()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF80C2FF), Color(0xFF1086F2))))
            .padding(horizontal = scaledDp(10)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(185)),
            contentAlignment = Alignment.BottomCenter
        ) {
            if (closeButtonVisible.value) {
                // The 24dp box with a 3dp inset draws an 18dp icon. The top padding sits outside
                // it, for 36dp of height in all.
                Image(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = scaledDp(12))
                        .size(scaledDp(24))
                        .padding(scaledDp(3))
                        .align(Alignment.TopEnd)
                        .rippleClickable(16, onClick = {
                            analytics.onCloseClicked()
                            onBackClick()
                        })
                )
            }

            Image(
                painter = painterResource(R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(scaledDp(160))
                    .padding(scaledDp(28))
            )

            AppText(
                text = stringResource(R.string.privacy_statement),
                fontSize = 20,
                color = ColorPalette.Light,
                fontFamily = FontFamily(Font(R.font.inter_semibold))
            )
        }

        VerticalSpacer(30)

        PremiumBenefits()

        // Takes all leftover height, which pins the options, button and notice to the bottom.
        Box(modifier = Modifier.fillMaxWidth().weight(1f))

        // ui
        PremiumOptions(uiState) { option, position -> viewModel.selectOption(option, position, analytics) }

        VerticalSpacer(20)
        // button
        primaryButton { viewModel.purchase(context) }
        VerticalSpacer(15)
        // text
        AppText(
            text = stringResource(R.string.privacy_policy_included_notice),
            fontSize = 11,
            color = ColorPalette.Light,
            modifier = Modifier
                .padding(bottom = scaledDp(25))
                .rippleClickable(strokeWidth = 1.dp, onClick = { onPrivacyPolicy.navigate() })
        )
    }
}
