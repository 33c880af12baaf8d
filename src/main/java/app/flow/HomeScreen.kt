/*
 * Draws the main screen from HomeViewModel's state flow and keeps every dialog's visibility in
 * that state: each dialog shows while its flag is true and closes when the view model clears it.
 * The storage permission is re-read on every resume and written back with setPermission. A runtime
 * permission result is also written back; on a grant with a card already selected, that card opens
 * through the Home_Item_Click placement, and on a denial the settings dialog is raised. The
 * placement and pendingAction holders are remembered, so they survive recomposition and are shared
 * by every card's ClickDispatcher.
 */
package app.flow

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils
import app.settings.ui.CleanerKind
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import locals.LocalAppLogger
import org.koin.androidx.compose.koinViewModel

/**
 * The main screen: the storage summary and one card per [CleanerKind]. A card runs
 * [ClickDispatcher], which asks for storage access first where the feature needs it and then
 * hands the kind to [onFeatureClick]. Back asks before leaving the app. The menu button runs
 * [onMenuClick] (the side menu).
 */
@Composable
fun HomeScreen(
    currentRoute: String?,
    topBar: MutableState<Boolean>,
    bottomBar: MutableState<Boolean>,
    onFeatureClick: (Any?) -> Unit,
    onMenuClick: () -> Unit,
) {
    // Koin scopes the ViewModel to the current ViewModelStoreOwner, so it outlives recomposition
    // and is the same instance for every callback in this screen.
    val viewModel: HomeViewModel = koinViewModel()
    // collectAsState recomposes on each emission; callbacks read state.value when they run, so
    // they always see the latest state, not the state from composition time.
    val state = viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    val logger = LocalAppLogger.current
    // Starts as null and is shared by the permission callback and every card's ClickDispatcher.
    val placement = remember { mutableStateOf<Any?>(null) }
    val pendingAction = remember { mutableStateOf<Any?>(null) }

    // The result callback runs once per permission prompt with the granted flag.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.setPermission(if (granted) PermissionState.GRANTED else PermissionState.DENIED)
        // Read when the result arrives, so this is the card selected at that moment, or null if
        // none was selected.
        val selected = state.value.selectedHomeFeatureCards
        // The card chosen before the grant goes through the home item placement.
        if (granted && selected != null) ScreenUtils.setPlacementAction(placement, "Home_Item_Click") { onFeatureClick(selected) }
        else if (!granted) viewModel.setShowPermissionDialogSettings(true)
    }
    // Storage access can change in the system settings while the app is away.
    LifecycleResumeEffect(Unit) {
        // The effect runs on every ON_RESUME, including the first, so the permission in the view
        // model always matches the system after a return from the settings screens.
        viewModel.setPermission(ScreenUtils.checkPermission(context, PermissionType.STORAGE))
        // Nothing needs undoing on pause.
        onPauseOrDispose { }
    }
    // Keyed on currentRoute, so it re-runs on each route change; it only turns the bars on for
    // GoMainScreen and never turns them off.
    LaunchedEffect(currentRoute) {
        if (currentRoute == "GoMainScreen") {
            topBar.value = true
            bottomBar.value = true
        }
    }
    // While this screen is composed, system back is intercepted and goes through ToggleAction kind
    // 0 instead of popping the stack.
    BackHandler { ToggleAction(viewModel, 0).invoke() }

    // One snapshot for the whole layout pass, so every field drawn below comes from the same
    // emission.
    val home = state.value
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onMenuClick) { Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.menu_open)) }
            Text(stringResource(R.string.app_name), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(12.dp))
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.home_storage_title), fontWeight = FontWeight.Bold, fontSize = 18.sp)
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.home_storage_used, home.storageInfoModel.usedMemory, home.storageInfoModel.totalMemory))
                Spacer(Modifier.height(8.dp))
                LinearProgressIndicator(
                    progress = { (home.storageInfoModel.usedMemoryProgress.toIntOrNull() ?: 0) / 100f },
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(8.dp))
                Text(stringResource(R.string.home_storage_free, home.storageInfoModel.freeSpaceSt))
            }
        }
        Spacer(Modifier.height(16.dp))
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // One card per CleanerKind in declaration order, two per row.
            items(CleanerKind.entries) { kind ->
                Card(
                    Modifier
                        .fillMaxWidth()
                        .clickable(onClick = ClickDispatcher(kind, logger, viewModel, permissionLauncher, onFeatureClick, {}, pendingAction, placement, state)::invoke)
                ) {
                    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The card icons may be shapes, which painterResource does not draw.
                        val icon = remember(kind) { ContextCompat.getDrawable(context, kind.iconRes)!!.toBitmap().asImageBitmap() }
                        // No content description, since the title text below names the card.
                        Image(icon, contentDescription = null, modifier = Modifier.size(40.dp))
                        Spacer(Modifier.height(8.dp))
                        Text(stringResource(kind.titleRes), textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }

    if (home.showPermissionDialog) {
        // Dismiss and cancel both go through ToggleAction kind 3; allow clears the flag first and
        // then opens the all-files access settings, and the resume effect picks up the new
        // permission on return.
        AlertDialog(
            onDismissRequest = ToggleAction(viewModel, 3)::invoke,
            title = { Text(stringResource(R.string.home_permission_title)) },
            text = { Text(stringResource(R.string.home_permission_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.setShowPermissionDialog(false)
                    ScreenUtils.launchAllFilesAccessSettings(context) { context.startActivity(it) }
                }) { Text(stringResource(R.string.home_permission_allow)) }
            },
            dismissButton = { TextButton(onClick = ToggleAction(viewModel, 3)::invoke) { Text(stringResource(R.string.home_dialog_cancel)) } },
        )
    }
    if (home.showPermissionDialogSettings) {
        // Raised after a runtime denial; dismiss and cancel both go through ToggleAction kind 4,
        // and the confirm button clears the flag before opening the app's details page in
        // settings.
        AlertDialog(
            onDismissRequest = ToggleAction(viewModel, 4)::invoke,
            title = { Text(stringResource(R.string.home_permission_title)) },
            text = { Text(stringResource(R.string.home_permission_settings_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.setShowPermissionDialogSettings(false)
                    ScreenUtils.launchAppDetailsSettings(context) { context.startActivity(it) }
                }) { Text(stringResource(R.string.home_permission_open_settings)) }
            },
            dismissButton = { TextButton(onClick = ToggleAction(viewModel, 4)::invoke) { Text(stringResource(R.string.home_dialog_cancel)) } },
        )
    }
    if (home.showExitDialog) {
        // Dismiss and cancel use ToggleAction kind 1; confirm runs kind 2 and then finishes the
        // Activity, and as? skips finish when the composition context is not an Activity.
        AlertDialog(
            onDismissRequest = ToggleAction(viewModel, 1)::invoke,
            title = { Text(stringResource(R.string.home_exit_title)) },
            text = { Text(stringResource(R.string.home_exit_message)) },
            confirmButton = {
                TextButton(onClick = {
                    ToggleAction(viewModel, 2).invoke()
                    (context as? Activity)?.finish()
                }) { Text(stringResource(R.string.home_exit_confirm)) }
            },
            dismissButton = { TextButton(onClick = ToggleAction(viewModel, 1)::invoke) { Text(stringResource(R.string.home_dialog_cancel)) } },
        )
    }
}
