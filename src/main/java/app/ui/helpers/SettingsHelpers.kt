/*
 * Builds the settings screen: a title, a premium card shown while the "isAppPurchased" preference
 * is false, a card with the chosen language, and a card holding the feedback button and the
 * privacy policy and rate us rows. Screen state comes from SettingsViewModel's _state flow, which
 * is collected into Compose state, so the language value and the rate-us dialog follow each
 * emission. Rows either call the caller's navigation lambdas or go through ToggleAction on the
 * view model. settingsRow and premiumBanner are private pieces that only this screen lays out. On
 * entry, the top and bottom bars are hidden.
 */
package app.ui.helpers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.battery.NavigationCallback
import app.network.DimensionTokens
import app.settings.SettingsScreenState
import app.settings.SettingsViewModel
import app.settings.ToggleAction
import app.settings.ui.SettingsComposables
import app.ui2.AppText
import app.ui2.ColorPalette
import app.ui2.VerticalSpacer
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

        // Settings (GoSettings), moved from AppHelpers: the premium offer while the app is not
        // bought, the language card, and the card of feedback, privacy policy and rate us. Rate us
        // asks first; its dialog opens the store page, closes, or goes to the feedback form.
        @Composable
        fun settingsScreen(screenKey: String?, onNavigateToFeedbackScreen: () -> Unit, topBarState: MutableState<Boolean>,
                           bottomBarState: MutableState<Boolean>, onNavigatePrivacyPolicy: () -> Unit, onNavigateToPremium: () -> Unit,
                           onNavigateFeedbackScreen: () -> Unit, onBackClick: () -> Unit, onNavigateToLanguageScreen: () -> Unit,
                           viewModel: SettingsViewModel = koinViewModel()) {
                val resolvedViewModel = viewModel
                val context = LocalContext.current
                val uiState = resolvedViewModel._state
                // collectAsState subscribes while this composable is in composition. Each read of
                // state.value below makes the screen recompose when the view model emits.
                val state = uiState.collectAsState()
                // Nothing keys this slot, so the banner holder is created once, starts as null and
                // survives recomposition. It holds the placement while its ad is on.
                val bannerHolder = remember { mutableStateOf<Any?>(null) }
                // Rebuilt around a new onBackClick: shows Setting_Back_Click, then goes back.
                val onBack = remember(onBackClick) { NavigationCallback(bannerHolder, onBackClick, 3) }
                // The effect is keyed on screenKey, so both bars are hidden when the screen enters
                // composition and again whenever screenKey changes. A new key cancels the running
                // effect and starts it again.
                LaunchedEffect(screenKey) {
                    topBarState.value = false
                    bottomBarState.value = false
                }
                // While this screen is composed, system back is intercepted and sent through
                // onBack instead of popping directly.
                BackHandler { onBack() }
                // The cast expects the flow's value to be a SettingsScreenState. The dialog exists
                // only while showRateUsDialog is true, so closing it means clearing that flag in
                // the view model.
                if ((state.value as SettingsScreenState).showRateUsDialog) {
                    AlertDialog(
                        onDismissRequest = ToggleAction(resolvedViewModel, 1)::invoke,
                        title = { Text(stringResource(R.string.settings_rate_us)) },
                        text = { Text(stringResource(R.string.settings_rate_message)) },
                        confirmButton = {
                            TextButton(onClick = {
                                resolvedViewModel.setShowRateUsDialog(false)
                                try {
                                    // The flag is cleared before startActivity, so the dialog is
                                    // gone even when no app handles market URIs. That case throws
                                    // ActivityNotFoundException, which is caught and ignored, and
                                    // the user stays on settings.
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                                } catch (e: ActivityNotFoundException) {
                                }
                            }) { Text(stringResource(R.string.settings_rate)) }
                        },
                        // This goes to onNavigateFeedbackScreen; onNavigateToFeedbackScreen is a
                        // separate parameter, used by the second card.
                        dismissButton = {
                            Row {
                                // The flag is cleared before navigating, so the dialog is closed
                                // when the user comes back from the feedback form.
                                TextButton(onClick = {
                                    resolvedViewModel.setShowRateUsDialog(false)
                                    onNavigateFeedbackScreen()
                                }) { Text(stringResource(R.string.feedback)) }
                                // Later and a tap outside the dialog both go through ToggleAction
                                // with argument 1. The rate us row below uses argument 0.
                                TextButton(onClick = ToggleAction(resolvedViewModel, 1)::invoke) { Text(stringResource(R.string.settings_later)) }
                            }
                        },
                    )
                }
                // modifier is the empty Modifier. Each child chains its own modifiers from it, so
                // no child carries another's padding.
                val modifier = Modifier
                // The scaled horizontal padding is set on the column, so it applies to every card
                // inside it.
                val columnModifier = modifier.fillMaxWidth(1.0f).padding(horizontal = DimensionTokens.scaledDp(15))
                Column(columnModifier, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.settings_title), modifier.fillMaxWidth().padding(vertical = DimensionTokens.scaledDp(12)),
                    fontSize = 24.sp, fontWeight = FontWeight.Bold)
                // The premium offer shows only while the app is not bought.
                if (!resolvedViewModel.prefHelper.prefs.getBoolean("isAppPurchased", false)) {
                    premiumBanner(onNavigateToPremium)
                    VerticalSpacer()
                }
                Card(modifier.fillMaxWidth(1.0f)) {
                    // selectedLanguage comes from the same collected state, so the row's value
                    // text changes when the view model emits a new language.
                    settingsRow(stringResource(R.string.language_title), (state.value as SettingsScreenState).selectedLanguage, onNavigateToLanguageScreen)
                }
                VerticalSpacer()
                Card(modifier.fillMaxWidth(1.0f)) {
                    VerticalSpacer()
                    SettingsComposables.ActionButton(onNavigateToFeedbackScreen)
                    // A null value leaves the row with its title only.
                    settingsRow(stringResource(R.string.privacy_policy), null, onNavigatePrivacyPolicy)
                    // Rate us does not navigate. It goes through ToggleAction with argument 0, the
                    // same class the dialog's dismiss paths use with 1.
                    settingsRow(stringResource(R.string.settings_rate_us), null, ToggleAction(resolvedViewModel, 0)::invoke)
                }
                }
        }

/** One row of a settings card: its title, and the current value where it has one. */
@Composable
private fun settingsRow(title: String, value: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded area is the touch target and shows the
    // ripple.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(DimensionTokens.scaledDp(16))) {
        // weight(1f) gives the title all leftover width, which pushes the value to the row's end.
        Text(title, Modifier.weight(1f), fontWeight = FontWeight.Medium)
        if (value != null) Text(value)
    }
}

/**
 * The premium card of settings (the first commit's SettingsScreenContent, kind 0): a title, three
 * rows of a dot and a benefit, and a button that opens the premium offer.
 */
@Composable
private fun premiumBanner(onClick: () -> Unit) {
    val cardShape = RoundedCornerShape(DimensionTokens.scaledDp(16))
    val base = Modifier
    // clip and background use the same shape, so the rounded corners cut both the content and the
    // gray fill. The first padding sits outside the card and the second sits inside it.
    val cardModifier = base.padding(horizontal = DimensionTokens.scaledDp(13)).clip(cardShape)
        .background(ColorPalette.GrayF5, cardShape).padding(horizontal = DimensionTokens.scaledDp(14))
    Box(cardModifier) {
        Column(base, horizontalAlignment = Alignment.CenterHorizontally) {
            val titleWeight = FontWeight.SemiBold
            val titleFont = FontFamily(Font(R.font.inter_semibold))
            AppText(stringResource(2131886755), 16, ColorPalette.Black, false, titleWeight, fontFamily = titleFont,
                modifier = base.padding(top = DimensionTokens.scaledDp(20)))
            // All three rows share this alignment, accentColor and dotShape; only the string differs.
            val accentColor = ColorPalette.primary
            val dotShape = CircleShape
            // Each of the three string resource ids gives one benefit row.
            for (benefit in intArrayOf(2131886401, 2131886224, 2131886124)) {
                Row(base.fillMaxWidth(1.0f).padding(top = DimensionTokens.scaledDp(10)), verticalAlignment = Alignment.CenterVertically) {
                    // The box is 18 scaled dp, and 5 is padded away on every side before
                    // background is applied. The coloured circle is therefore 18 − 2×5 = 8 scaled
                    // dp across.
                    Box(base.size(DimensionTokens.scaledDp(18)).padding(DimensionTokens.scaledDp(5)).background(accentColor, dotShape))
                    AppText(stringResource(benefit), 12)
                }
            }
            val bottomPadding = DimensionTokens.scaledDp(25)
            // Vertical padding is applied outside the full width. Then 30 scaled dp comes off each
            // side, so the button is 60 scaled dp narrower than the column. Its height is fixed at
            // 35 scaled dp.
            val buttonModifier = base.padding(top = DimensionTokens.scaledDp(20), bottom = bottomPadding).fillMaxWidth(1.0f)
                .padding(horizontal = DimensionTokens.scaledDp(30)).height(DimensionTokens.scaledDp(35))
                .clip(RoundedCornerShape(DimensionTokens.scaledDp(24)))
            // The button uses the same accentColor as the dots, and its label reuses the title's
            // SemiBold weight.
            Button(onClick = onClick, modifier = buttonModifier, colors = ButtonDefaults.buttonColors(containerColor = accentColor)) {
                Text(stringResource(2131886716), fontWeight = titleWeight)
            }
        }
    }
}
