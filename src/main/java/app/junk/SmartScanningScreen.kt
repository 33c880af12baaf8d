/*
 * Shows the smart scan, which StartSmartScanningViewModel drives through its scanState. On entry
 * the scan starts, the screen joins scanJob, and then it marks the list ready. While the scan
 * runs, the header shows the current path; once allDone is set it shows the completed text. Taps
 * on categories and files go through ScheduleCleanAction and ToggleItemAction, and back presses go
 * through PermissionCheckAction. Cleaning runs scanTraversal, records the cleaned size with
 * showProgress, and then navigates to the deleting screen.
 */
package app.junk

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewModelScope
import app.gallery.scan.scanTraversal
import app.network.DimensionTokens.scaledDp
import app.ui.card.TopBar
import app.ui2.AppText
import app.ui2.ClickableButton
import app.ui2.ColorPalette
import app.ui2.rippleClickable
import cleaner.CleanerType
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.compose.koinViewModel

/**
 * The smart scan: scans the five categories while showing the path and the size found, then lets
 * the user expand categories, pick categories or single files, and clean what is selected.
 */
@Composable
fun SmartScanningScreen(
    onBack: () -> Unit,
    onNavigateToDeleting: () -> Unit,
    viewModel: StartSmartScanningViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val scanState = viewModel.scanState.collectAsState()
    val state = scanState.value
    // A null list shows no categories.
    val categories = state.smartScanningList.data.orEmpty()

    // Starts the scan once (JunkRefreshCoroutine mode 0) and marks the list ready after it
    LaunchedEffect(Unit) {
        // The returned value is cast to a suspend lambda and run in this effect's scope. A value
        // of another type throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (JunkRefreshCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        // A null scanJob skips the wait, and the ready step runs at once.
        viewModel.scanJob?.join()
        // markReadyAfterDelay returns a function, which is called here.
        markReadyAfterDelay(viewModel)()
    }
    // The system back press uses mode 0, and the top bar's back arrow uses mode 1.
    BackHandler { PermissionCheckAction(viewModel, onBack, scanState, 0).invoke() }

    Column(Modifier.fillMaxSize().background(ColorPalette.surface)) {
        TopBar(title = stringResource(R.string.smart_scanning_title), onBackPress = { PermissionCheckAction(viewModel, onBack, scanState, 1).invoke() })
        Column(Modifier.fillMaxWidth().background(ColorPalette.Lavender).padding(scaledDp(12))) {
            AppText(state.formattedSize, fontSize = 28, fontWeight = FontWeight.SemiBold)
            AppText(
                if (state.allDone) stringResource(R.string.scan_completed) else state.scanningPath,
                singleLine = true,
                color = ColorPalette.TextSecondary
            )
        }
        LazyColumn(Modifier.weight(1f)) {
            itemsIndexed(categories) { _, category ->
                Row(
                    Modifier.fillMaxWidth()
                        .rippleClickable(onClick = { ScheduleCleanAction(viewModel, category, scanState, 0).invoke() })
                        .padding(horizontal = scaledDp(12), vertical = scaledDp(6)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painterResource(category.icon), null, Modifier.size(scaledDp(32)))
                    Column(Modifier.weight(1f).padding(start = scaledDp(8))) {
                        AppText(stringResource(category.title), fontSize = 14, fontWeight = FontWeight.SemiBold)
                        AppText(category.totalItems, color = ColorPalette.TextSecondary)
                    }
                    AppText(category.itemsSize, fontSize = 12)
                    Checkbox(
                        checked = category.isAllSelected,
                        enabled = state.allDone && state.allDataDeleted == null,
                        onCheckedChange = { ScheduleCleanAction(viewModel, category, scanState, 1).invoke() }
                    )
                }
                if (category.isExpanded) {
                    category.items.data.orEmpty().forEachIndexed { position, item ->
                        Row(
                            Modifier.fillMaxWidth().padding(start = scaledDp(52), end = scaledDp(12)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppText(item.itemName, singleLine = true, modifier = Modifier.weight(1f))
                            AppText(item.formattedSize, color = ColorPalette.TextSecondary)
                            // A file's check box needs only allDataDeleted to be null, so single
                            // files can be toggled while the scan is still running.
                            Checkbox(
                                checked = item.isSelected,
                                enabled = state.allDataDeleted == null,
                                onCheckedChange = { ToggleItemAction(viewModel, category, position, item, scanState).invoke() }
                            )
                        }
                    }
                }
            }
        }
        // Clean deletes the selected files, shows the deleting screen and leaves the result for it
        ClickableButton(
            text = stringResource(R.string.clean_junk) + " (" + state.getSelectedSizeText(context) + ")",
            modifier = Modifier.fillMaxWidth().padding(scaledDp(12)),
            backgroundColor = if (state.allDone && state.hasSelection()) ColorPalette.primary else ColorPalette.Gray70,
            height = 45,
        ) {
            // The button keeps its click while grey, but it does nothing unless the scan is done,
            // something is selected and allDataDeleted is null.
            if (state.allDone && state.hasSelection() && state.allDataDeleted == null) {
                // The size text is taken before the coroutine starts, so the cleaned amount is the
                // selection at the moment of the tap.
                val cleaned = state.getSelectedSizeText(context)
                viewModel.viewModelScope.launch {
                    // scanTraversal must finish before setAllDone, showProgress and the navigation
                    // run.
                    withContext(Dispatchers.IO) { viewModel.getAllScanningUseCase.scanTraversal() }
                    viewModel.getAllScanningUseCase.setAllDone(true)
                    // The same size text fills both text arguments, together with 100 and the
                    // success string.
                    viewModel.taskCleanerUseCase.showProgress(
                        CleanerType.JUNK_CLEANER, R.string.cleaned_successfully, cleaned, cleaned, 100
                    )
                    onNavigateToDeleting()
                }
            }
        }
    }
}
