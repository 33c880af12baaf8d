/*
 * Two screens share one WhatsAppCleanerViewModel and draw from its uiState flow. The cleaner
 * screen checks storage access, starts a refresh once access is granted and shows one card per
 * category; a card runs TrackingAction together with the navigation to the detail screen, which
 * needs state.selectedCategory and draws nothing while it is null. Permission results return
 * through two launchers, the settings page on Android 11 and later and the runtime prompt before
 * that, and both hand their result to callbacks that update the view model. Selection and deletion
 * go through the view model; the screens keep only the tab choice and the ad placement holder
 * locally.
 */
package app.items

import app.common2.NativeAdPlacement
import app.congratulations.TrackingAction
import app.pager2.FlagSetterAction
import app.pager2.PagerItemHandler
import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import android.text.format.Formatter
import app.network.CategoryUtils
import app.network.DimensionTokens.scaledDp
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils
import app.ui.card.TopBar
import app.ui2.AppText
import app.ui2.ClickableButton
import app.ui2.ColorPalette
import app.ui2.ProgressBar
import app.ui2.rippleClickable
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locals.LocalAppLogger

/**
 * The WhatsApp cleaner: asks for storage access, scans WhatsApp's media folders and shows one card
 * per category with its count and size; a card opens the category in the detail screen.
 */
@Composable
fun WhatsAppCleanerScreen(
    onNavigateToWhatsAppDetailScreen: () -> Unit,
    onBackPress: () -> Unit,
    cleanerViewModel: WhatsAppCleanerViewModel,
) {
    val context = LocalContext.current
    // The by delegate reads the current flow value on every access during composition.
    val state by cleanerViewModel.uiState.collectAsState()
    val appLogger = LocalAppLogger.current
    // Holds the Feature_Action placement while its ad is on
    val placementState = remember { mutableStateOf<Any?>(null) }

    // LaunchScreenCoroutine 1: the launch event and a fresh look at the storage permission
    LaunchedEffect(Unit) {
        appLogger.logEvent("wa_scr_launch")
        // The fresh check replaces whatever the view model held, so a grant made in system
        // settings while away is seen each time the screen enters composition.
        cleanerViewModel.updatePermission(ScreenUtils.checkPermission(context, PermissionType.STORAGE))
    }
    // Used for the settings pages; the callback runs on return whatever result code the page sets.
    val resultLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ActivityResultPermissionCallback(context, cleanerViewModel).invoke(it)
    }
    // The runtime prompt, used below Android 11; the callback gets the granted flag.
    val requestLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionResultCallback(cleanerViewModel, context).invoke(it)
    }
    // System back and the top bar's back do the same thing.
    BackHandler { onBackPress() }

    Column(Modifier.fillMaxSize().background(ColorPalette.surface)) {
        TopBar(title = stringResource(R.string.wa_cleaner_title), onBackPress = onBackPress)
        // Only GRANTED shows the scan; any other permission state shows the request panel.
        if (state.isPermission == PermissionState.GRANTED) {
            // Keyed on Unit inside this branch, so the refresh (mode 0) starts each time the
            // branch enters composition, such as after a grant, and is cancelled if the branch
            // leaves composition; the cast fits the lambda to LaunchedEffect's block type.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, block = ItemsRefreshLambda(cleanerViewModel, null, 0) as suspend CoroutineScope.() -> Unit)
            // A null list means no results have been delivered yet.
            val categories = state.waCategoryList.data
            // Done with no list shows the empty text; not done, or no list yet, shows progress
            // even when a list is present; only done with a list shows the results.
            if (state.isProgressDone && categories == null) {
                AppText(stringResource(R.string.wa_no_data), fontSize = 14, modifier = Modifier.padding(scaledDp(24)))
            } else if (!state.isProgressDone || categories == null) {
                Column(Modifier.fillMaxSize().padding(scaledDp(24)), verticalArrangement = Arrangement.Center) {
                    AppText(stringResource(R.string.wa_scanning), fontSize = 14, modifier = Modifier.padding(bottom = scaledDp(12)))
                    ProgressBar(state.showProgress.toFloat(), height = 10, brush = Brush.horizontalGradient(ColorPalette.LavenderGradient))
                }
            } else {
                val totalSize = state.getTotalSize()
                // Zero when no memory info is known, which the next line turns into 0 % instead of
                // a division by zero.
                val totalBytes = state.deviceMemoryInfoModel?.totalMemoryLong ?: 0L
                // Example: 2 GiB of 64 GiB gives 3.125 %, which the rule below raises to 20 % when
                // any category has files; 8 GiB gives 12.5 % and is shown as is.
                val realPercent = if (totalBytes > 0L) totalSize.toFloat() / totalBytes * 100f else 0f
                // Below 10 % with any non-empty category the label shows 20 %, as the first screen does.
                val usedPercent = if (realPercent < 10f && categories.any { it.waList.any { g -> g.waList.isNotEmpty() } }) 20f else realPercent
                Column(Modifier.fillMaxWidth().background(ColorPalette.Lavender).padding(scaledDp(12))) {
                    AppText(Formatter.formatFileSize(context, totalSize), fontSize = 28, fontWeight = FontWeight.SemiBold)
                    // Formats with one decimal in the default locale, so 12.5 shows as "12.5 %" or
                    // "12,5 %".
                    AppText("%.1f %%".format(usedPercent), color = ColorPalette.TextSecondary)
                }
                // A category counts as non-empty when any of its groups holds a file; when none
                // does, only the no-files text is shown, with no grid and no ad.
                if (categories.any { it.waList.any { g -> g.waList.isNotEmpty() } }) {
                    // weight(1f) gives the grid only the height left under the header, so the ad
                    // below stays on screen.
                    LazyVerticalGrid(
                        GridCells.Fixed(2),
                        Modifier.weight(1f).padding(scaledDp(10)),
                        horizontalArrangement = Arrangement.spacedBy(scaledDp(6)),
                        verticalArrangement = Arrangement.spacedBy(scaledDp(6)),
                    ) {
                        // Every category gets a card, empty ones included, once at least one has
                        // files.
                        items(categories) { category ->
                            val files = category.waList.flatMap { it.waList }
                            Column(
                                Modifier.background(ColorPalette.Lavender, RoundedCornerShape(scaledDp(10)))
                                    .rippleClickable(onClick = {
                                        TrackingAction(placementState, cleanerViewModel, category, onNavigateToWhatsAppDetailScreen).invoke()
                                    })
                                    .padding(scaledDp(10))
                            ) {
                                Image(painterResource(category.icon), null, Modifier.size(scaledDp(32)))
                                AppText(stringResource(category.title), fontSize = 14, fontWeight = FontWeight.SemiBold)
                                // The count and size cover every group of the category together.
                                AppText("${files.size} · ${Formatter.formatFileSize(context, files.sumOf { it.size })}", color = ColorPalette.TextSecondary)
                            }
                        }
                    }
                    // Shown only when there are files.
                    NativeAdPlacement("WA_Main_Bottom")
                } else {
                    AppText(stringResource(R.string.wa_no_files), fontSize = 14, modifier = Modifier.padding(scaledDp(24)))
                }
            }
        } else {
            Column(Modifier.fillMaxSize().padding(scaledDp(24)), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(R.drawable.wa_permission), null, Modifier.size(scaledDp(96)))
                AppText(stringResource(R.string.wa_permission_message), fontSize = 14, maxLines = 3, modifier = Modifier.padding(scaledDp(12)))
                ClickableButton(stringResource(R.string.wa_allow), Modifier.fillMaxWidth(), ColorPalette.primary, height = 45) {
                    // On Android 11 and later the all-files access page is opened through
                    // resultLauncher; earlier versions ask for WRITE_EXTERNAL_STORAGE through
                    // requestLauncher.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ScreenUtils.launchAllFilesAccessSettings(context) { intent: Intent -> resultLauncher.launch(intent) }
                    } else {
                        requestLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
        }
        // Dismiss goes through FlagSetterAction kind 5; confirm clears the rationale flag and
        // opens the app's details page through resultLauncher, so the same result callback runs on
        // return.
        if (state.showPermissionDialogSettings) {
            AlertDialog(
                onDismissRequest = { FlagSetterAction(cleanerViewModel, 5).invoke() },
                text = { Text(stringResource(R.string.wa_permission_message)) },
                confirmButton = {
                    TextButton(onClick = {
                        cleanerViewModel.setShowRationale(false)
                        ScreenUtils.launchAppDetailsSettings(context) { intent: Intent -> resultLauncher.launch(intent) }
                    }) { Text(stringResource(R.string.wa_allow)) }
                },
            )
        }
    }
}

/**
 * The selected category's files, received and sent in two tabs, where the user opens files, selects
 * them and deletes them. A tap runs PagerItemHandler (the Feature_Action ad, then MediaShareAction):
 * [onOpenMedia] gets the path of an image, GIF, sticker or status, [onOpenFile] that of a video,
 * audio file or voice note; documents open in another app.
 */
@Composable
fun WhatsAppDetailScreen(
    onBack: () -> Unit,
    cleanerViewModel: WhatsAppCleanerViewModel,
    onOpenMedia: (Any?) -> Unit,
    onOpenFile: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val uiState = cleanerViewModel.uiState.collectAsState()
    val state by uiState
    val placementState = remember { mutableStateOf<Any?>(null) }
    // With no category selected the screen returns early and draws nothing.
    val category = state.selectedCategory ?: return
    val folders = CategoryUtils.mediaTypesFor(category)
    // true shows the first folder (received), false the second (sent)
    var scroll by remember { mutableStateOf(true) }
    // The refresh (mode 1) runs in viewModelScope, not in a composition scope, so it keeps running
    // after onBack removes this screen.
    val back = {
        @Suppress("UNCHECKED_CAST")
        cleanerViewModel.viewModelScope.launch(block = ItemsRefreshLambda(cleanerViewModel, null, 1) as suspend CoroutineScope.() -> Unit)
        onBack()
    }
    BackHandler { back() }

    Column(Modifier.fillMaxSize().background(ColorPalette.surface)) {
        TopBar(title = stringResource(category.title), onBackPress = back)
        // With one folder no tabs are drawn and scroll stays true, so the first folder is shown.
        if (folders.size > 1) {
            // Tab 0 is selected while scroll is true and tab 1 while it is false.
            TabRow(selectedTabIndex = if (scroll) 0 else 1) {
                folders.forEachIndexed { index, folder ->
                    Tab(selected = scroll == (index == 0), onClick = { scroll = index == 0 }, text = { Text(stringResource(folder.title)) })
                }
            }
        }
        // The list is rebuilt from the state on each recomposition for the current tab.
        val files = state.getDisplayedFiles(scroll)
        Row(Modifier.fillMaxWidth().padding(horizontal = scaledDp(12)), verticalAlignment = Alignment.CenterVertically) {
            AppText(stringResource(R.string.wa_select_all), fontSize = 14, modifier = Modifier.weight(1f))
            // Disabled on an empty list; a change runs SelectionRefreshLambda in viewModelScope
            // with the new checked value and the current tab.
            Checkbox(
                checked = state.areAllFilesSelected(scroll),
                enabled = files.isNotEmpty(),
                onCheckedChange = {
                    @Suppress("UNCHECKED_CAST")
                    cleanerViewModel.viewModelScope.launch(block = SelectionRefreshLambda(cleanerViewModel, it, scroll, null) as suspend CoroutineScope.() -> Unit)
                }
            )
        }
        LazyColumn(Modifier.weight(1f)) {
            // A row tap passes the tab as an index, 0 for the first folder and 1 for the second,
            // together with the state holder so the handler reads the latest state.
            items(files) { item ->
                Row(
                    Modifier.fillMaxWidth()
                        .rippleClickable(onClick = { PagerItemHandler(placementState, cleanerViewModel, onOpenMedia, onOpenFile, context, uiState, if (scroll) 0 else 1).invoke(item) })
                        .padding(horizontal = scaledDp(12), vertical = scaledDp(4)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        AppText(item.itemName, singleLine = true, fontSize = 13)
                        AppText(item.formattedDate, color = ColorPalette.TextSecondary)
                    }
                    AppText(item.formattedSize, color = ColorPalette.TextSecondary)
                    // The row checkbox toggles only this item.
                    Checkbox(checked = item.isSelected, onCheckedChange = { cleanerViewModel.toggleItem(item) })
                }
            }
        }
        val count = state.countSelectedFiles()
        // The label joins the delete text, the selected count and the size from formatSelectedSize
        // in parentheses; with nothing selected it turns grey.
        ClickableButton(
            text = stringResource(R.string.wa_delete) + " $count (" + state.formatSelectedSize(context) + ")",
            modifier = Modifier.fillMaxWidth().padding(scaledDp(12)),
            backgroundColor = if (count > 0) ColorPalette.primary else ColorPalette.Gray70,
            height = 45,
        ) {
            // A tap with nothing selected does nothing; otherwise FlagSetterAction kind 3 runs.
            if (count > 0) FlagSetterAction(cleanerViewModel, 3).invoke()
        }
    }
    if (state.showDeleteConfirmationDialog) {
        // Dismiss and cancel both run FlagSetterAction kind 0; confirm calls deleteSelected and
        // does not clear the flag here.
        AlertDialog(
            onDismissRequest = { FlagSetterAction(cleanerViewModel, 0).invoke() },
            text = { Text(stringResource(R.string.wa_delete_confirm)) },
            confirmButton = { TextButton(onClick = { cleanerViewModel.deleteSelected() }) { Text(stringResource(R.string.wa_delete)) } },
            dismissButton = { TextButton(onClick = { FlagSetterAction(cleanerViewModel, 0).invoke() }) { Text(stringResource(R.string.wa_cancel)) } },
        )
    }
}
