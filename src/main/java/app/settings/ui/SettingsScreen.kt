package app.settings.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.SettingsViewModel
import app.settings.ToggleAction
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * Settings (GoSettings), the plain form of AppHelpers.settingsScreen: the premium offer while the
 * app is not bought, the language with its current name, the feedback button
 * ([SettingsComposables.ActionButton]), privacy policy and rate us.
 * Rate us asks first; its dialog opens the store page, closes, or goes to the feedback form.
 */
@Composable
fun SettingsScreen(
    screenKey: String?,
    onNavigateToFeedbackScreen: () -> Unit,
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    onNavigatePrivacyPolicy: () -> Unit,
    onNavigateToPremium: () -> Unit,
    onNavigateFeedbackScreen: () -> Unit,
    onBackClick: () -> Unit,
    onNavigateToLanguageScreen: () -> Unit,
) {
    val viewModel: SettingsViewModel = koinViewModel()
    val state by viewModel._state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(screenKey) {
        topBarState.value = false
        bottomBarState.value = false
    }
    BackHandler { onBackClick() }

    if (state.showRateUsDialog) {
        AlertDialog(
            onDismissRequest = ToggleAction(viewModel, 1)::invoke,
            title = { Text(stringResource(R.string.settings_rate_us)) },
            text = { Text(stringResource(R.string.settings_rate_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.setShowRateUsDialog(false)
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
                }) { Text(stringResource(R.string.settings_rate)) }
            },
            dismissButton = {
                Row {
                    TextButton(onClick = {
                        viewModel.setShowRateUsDialog(false)
                        onNavigateFeedbackScreen()
                    }) { Text(stringResource(R.string.feedback)) }
                    TextButton(onClick = ToggleAction(viewModel, 1)::invoke) { Text(stringResource(R.string.settings_later)) }
                }
            },
        )
    }

    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.settings_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        if (!viewModel.prefHelper.prefs.getBoolean("isAppPurchased", false)) {
            Card(Modifier.fillMaxWidth()) { SettingsRow(stringResource(R.string.privacy_statement), null, onNavigateToPremium) }
            Spacer(Modifier.height(12.dp))
        }
        Card(Modifier.fillMaxWidth()) {
            SettingsRow(stringResource(R.string.language_title), state.selectedLanguage, onNavigateToLanguageScreen)
        }
        Spacer(Modifier.height(12.dp))
        SettingsComposables.ActionButton(onNavigateToFeedbackScreen)
        Spacer(Modifier.height(12.dp))
        Card(Modifier.fillMaxWidth()) {
            SettingsRow(stringResource(R.string.privacy_policy), null, onNavigatePrivacyPolicy)
            SettingsRow(stringResource(R.string.settings_rate_us), null, ToggleAction(viewModel, 0)::invoke)
        }
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.settings_version, state.version), fontSize = 12.sp)
    }
}

@Composable
private fun SettingsRow(title: String, value: String?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(title, Modifier.weight(1f), fontWeight = FontWeight.Medium)
        if (value != null) Text(value)
    }
}
