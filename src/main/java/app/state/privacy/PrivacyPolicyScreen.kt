/*
 * Shows the policy title and text in one scrolling column on the palette background. On entry it
 * hides the shared top and bottom bars, and it sends system back to onBackClick.
 */
package app.state.privacy

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.network.DimensionTokens.scaledDp
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.VerticalSpacer
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The privacy policy (GoPrivacyPolicy). The link in [StatePrivacyPolicyScreen] is a placeholder,
 * so the screen shows the app's own policy text.
 */
@Composable
fun PrivacyPolicyScreen(
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    onBackClick: () -> Unit,
) {
    // Keyed on Unit, so the bars are hidden once, when the screen enters composition. Nothing here
    // shows them again.
    LaunchedEffect(Unit) {
        topBarState.value = false
        bottomBarState.value = false
    }
    BackHandler { onBackClick() }
    // verticalScroll comes before padding, so the 16 units of padding scroll with the text instead
    // of staying fixed at the edges.
    Column(
        Modifier
            .fillMaxSize()
            .background(ColorPalette.Background)
            .verticalScroll(rememberScrollState())
            .padding(scaledDp(16))
    ) {
        AppText(text = stringResource(R.string.privacy_policy), fontSize = 20, fontWeight = FontWeight.SemiBold)
        VerticalSpacer(12)
        // Passing Int.MAX_VALUE as maxLines puts no practical limit on how far the long policy
        // text wraps.
        AppText(text = stringResource(R.string.privacy_policy_text), fontSize = 13, maxLines = Int.MAX_VALUE)
    }
}
