/*
 * The deep cleaner's four screens all read one JalneRelViewModel through its uiStateHolder and
 * send every action back to it, so a selection made on one route is still there on the next. The
 * hub calls loadGroups and waitForJalneRelProgress once, and it shows a progress bar until
 * dcCategoryList becomes a TextElement. A card click goes through LanbeTraClickHandler, which is
 * given all three route callbacks. The detail, screenshots and duplicate lists share the CleanList
 * frame. In that frame the delete button only passes a mode to FeatureResetAction; the screen's
 * own onDelete runs only from the confirmation dialog, and state flags decide which dialog shows.
 */
package app.jalnerel

import android.text.format.Formatter
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.common2.NativeAdPlacement
import app.feature.FeatureResetAction
import app.feature.FeatureToggleAction
import app.lanbetra.ui.LanbeTraClickHandler
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.feature.SwitchCallback
import app.media.MediaItem
import app.optimized.TextElement
import app.selmevio.JalneRelState
import app.ui2.CleanCategory
import app.ui2.CleanFilter
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locals.LocalAppLogger

/**
 * The deep cleaner's hub (GoJalneRel): starts the scan and shows its progress, then shows one card per filter with its
 * file count and size. Photos open the screenshots route, duplicates the duplicate route and the
 * rest the detail route.
 */
@Composable
fun JalneRelScreen(
    viewModel: JalneRelViewModel,
    onImages: () -> Unit,
    onDuplicates: () -> Unit,
    onDetail: () -> Unit,
    onBack: () -> Unit,
) {
    // Reading the state's value here makes the screen recompose on each new state.
    val state = viewModel.uiStateHolder.collectAsState().value
    val context = LocalContext.current
    val logger = LocalAppLogger.current
    // This runs once for each time the screen enters composition. loadGroups is called before
    // waitForJalneRelProgress, and leaving and coming back runs both again.
    LaunchedEffect(Unit) {
        viewModel.loadGroups()
        waitForJalneRelProgress(viewModel)
    }
    BackHandler { onBack() }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.deep_clean_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        val cards = state.dcCategoryList
        // Any list that is not a TextElement, including a null one, counts as still loading and
        // shows the progress bar.
        if (cards !is TextElement) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // showProgress is read on a 0 to 100 scale, so 45 fills 0.45 of the bar.
                LinearProgressIndicator(progress = { state.showProgress / 100f }, modifier = Modifier.fillMaxWidth())
                Text(stringResource(R.string.deep_clean_scanning))
            }
        } else if (cards.data.isNullOrEmpty()) {
            Text(stringResource(R.string.deep_clean_nothing))
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                items(cards.data.orEmpty()) { card ->
                    val files = card.mediaList.map { it as MediaItem }
                    Card(Modifier.fillMaxWidth().clickable {
                        // The handler gets all three route callbacks and is invoked with true; the
                        // card it is given decides which route opens.
                        LanbeTraClickHandler(viewModel, card, logger, { onImages() }, { onDuplicates() }, { onDetail() }).invoke(true)
                    }) {
                        Column(Modifier.padding(16.dp)) {
                            Text(stringResource(filterTitle(card.selmeVioCategoryDataEnum)), fontWeight = FontWeight.Bold, fontSize = 18.sp)
                            // The count is the file count and the size is the sum of bytes. For
                            // example, files of 1 000 000 and 500 000 bytes give 2 and the
                            // formatted text for 1 500 000 bytes.
                            Text(stringResource(R.string.deep_clean_count_size, files.size, Formatter.formatFileSize(context, files.sumOf { it.size })))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Videos, large files and APKs (GoJalneRelDetail): the files of the chosen card, each with a check
 * box, and a delete button for the selection in that card. A file's name opens it through
 * LanbeTraClickHandler: a photo in [onOpenImage], a video or audio file in [onOpenVideo].
 */
@Composable
fun JalneRelDetailScreen(viewModel: JalneRelViewModel, onBack: () -> Unit, onOpenImage: (Any?) -> Unit, onOpenVideo: (Any?) -> Unit) {
    // The State object itself, not just one snapshot of it, goes to the file-open handler.
    val stateHolder = viewModel.uiStateHolder.collectAsState()
    val state = stateHolder.value
    val context = LocalContext.current
    // This holder is remembered across recompositions and starts as null. The delete action and
    // the file-open handler share it.
    val placementState = remember { mutableStateOf<Any?>(null) }
    BackHandler { onBack() }
    // With no selectedCategory, the title is an empty string.
    CleanList(
        title = state.selectedCategory?.let { stringResource(filterTitle(it)) } ?: "",
        viewModel = viewModel,
        state = state,
        allSelected = state.areAllSelected(),
        onSelectAll = SwitchCallback(viewModel, 0),
        count = state.countSelectedInCategory(),
        sizeText = state.getSelectedGroupSizeText(LocalContext.current),
        onDelete = { FeatureToggleAction(placementState, viewModel, 0).invoke() },
    ) {
        // Opening a file goes to the handler with the item. The check box sends the item's path,
        // not the item, to SwitchCallback mode 2.
        items(state.getDisplayItems()) { item ->
            FileRow(item, { LanbeTraClickHandler(placementState, viewModel, onOpenImage, onOpenVideo, context, stateHolder)(item) }) { SwitchCallback(viewModel, 2)(item.itemPath) }
        }
    }
}

/**
 * Photos (GoJalneRelScreenshots): the screenshots with their selection, and a card that opens the
 * similar photos on the duplicate route.
 */
@Composable
fun JalneRelScreenshotsScreen(viewModel: JalneRelViewModel, onSimilar: () -> Unit, onBack: () -> Unit) {
    val state = viewModel.uiStateHolder.collectAsState().value
    val placementState = remember { mutableStateOf<Any?>(null) }
    // The category is set after the first composition, so the first frame can still show the items
    // of whatever category was set before.
    LaunchedEffect(Unit) { viewModel.setCategory(CleanCategory.SCREEN_SHORTS) }
    BackHandler { onBack() }
    // This is the first group whose category is DUPLICATE_PHOTOS. With no such group the list is
    // empty, and the similar card is hidden.
    val similar = state.getGroupList().firstOrNull { it.category == CleanCategory.DUPLICATE_PHOTOS }?.mediaItems.orEmpty()
    CleanList(
        title = stringResource(R.string.deep_clean_screenshots),
        viewModel = viewModel,
        state = state,
        allSelected = state.areAllSelected(),
        onSelectAll = SwitchCallback(viewModel, 0),
        count = state.countSelectedInCategory(),
        sizeText = state.getSelectedGroupSizeText(LocalContext.current),
        onDelete = { FeatureToggleAction(placementState, viewModel, 0).invoke() },
    ) {
        if (similar.isNotEmpty()) item {
            Card(Modifier.fillMaxWidth().clickable {
                // The category is set before navigating, so the duplicate route opens on this
                // state.
                viewModel.setCategory(CleanCategory.DUPLICATE_PHOTOS)
                onSimilar()
            }) {
                Text(stringResource(R.string.deep_clean_similar) + " (" + similar.size + ")", Modifier.padding(16.dp), fontWeight = FontWeight.Bold)
            }
        }
        // Screenshot rows get no open callback, so tapping a file's name toggles it like the rest
        // of the row.
        items(state.getDisplayItems()) { item -> FileRow(item) { SwitchCallback(viewModel, 2)(item.itemPath) } }
    }
}

/**
 * Duplicate files and similar photos (GoDcDuplicate): one block per group; select all keeps the
 * first copy of each group. A file's name opens it as on the detail route.
 */
@Composable
fun DcDuplicateScreen(viewModel: JalneRelViewModel, onBack: () -> Unit, onOpenImage: (Any?) -> Unit, onOpenVideo: (Any?) -> Unit) {
    // As on the detail route, the handler gets the State holder, not one value.
    val stateHolder = viewModel.uiStateHolder.collectAsState()
    val state = stateHolder.value
    val context = LocalContext.current
    BackHandler { onBack() }
    val placementState = remember { mutableStateOf<Any?>(null) }
    // Groups with a single file are dropped. For example, groups of sizes 3, 1 and 2 give two
    // blocks.
    val groups = state.getGroupedImageItems().filter { it.size > 1 }
    CleanList(
        title = stringResource(if (state.selectedSelmeVioData == CleanCategory.DUPLICATE_PHOTOS) R.string.deep_clean_similar else R.string.deep_clean_duplicates),
        viewModel = viewModel,
        state = state,
        allSelected = groups.isNotEmpty() && groups.all { group -> group.drop(1).all { it.isSelected } },
        onSelectAll = { selectDuplicates(viewModel, it as Boolean) },
        count = state.countSelectedItems(),
        sizeText = state.getSelectedSizeText(LocalContext.current),
        onDelete = { FeatureToggleAction(placementState, viewModel, 2).invoke() },
    ) {
        // index + 1 gives labels from Group 1 upward.
        groups.forEachIndexed { index, group ->
            item { Text(stringResource(R.string.deep_clean_group, index + 1), fontWeight = FontWeight.Bold) }
            items(group) { item ->
                FileRow(item, { LanbeTraClickHandler(placementState, viewModel, onOpenImage, onOpenVideo, context, stateHolder)(item) }) {
                    // The toggle runs on Dispatchers.IO in viewModelScope, so the check box
                    // changes only when the new state comes back.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { toggleSelectedPath(viewModel, item.itemPath) }
                }
            }
        }
    }
}

/**
 * The when is exhaustive, so a new CleanFilter constant fails to compile until it gets a title
 * here.
 */
private fun filterTitle(filter: CleanFilter): Int = when (filter) {
    CleanFilter.DUPLICATE_IMAGES -> R.string.deep_clean_images
    CleanFilter.VIDEOS -> R.string.deep_clean_videos
    CleanFilter.DUPLICATE_FILES -> R.string.deep_clean_duplicates
    CleanFilter.LARGE_FILES -> R.string.deep_clean_large
    CleanFilter.DELETE_APK -> R.string.deep_clean_apks
}

/**
 * Tapping the row or its check box toggles the file. When onOpen is given, the name column's own
 * clickable takes taps inside it, so those open the file without toggling it.
 */
@Composable
private fun FileRow(item: MediaItem, onOpen: (() -> Unit)? = null, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable { onToggle() }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = item.isSelected, onCheckedChange = { onToggle() })
        // weight(1f) gives the name column the width the check box leaves free.
        Column(if (onOpen != null) Modifier.weight(1f).clickable { onOpen() } else Modifier.weight(1f)) {
            Text(item.itemName)
            Text(Formatter.formatFileSize(LocalContext.current, item.size), fontSize = 12.sp)
        }
    }
}

/**
 * The frame the three lists share: title, select all, the list, the delete button with its
 * confirmation, the AI_VIEW_Bottom native ad, and the rate-us prompt the view model asks for
 * after a delete.
 */
@Composable
private fun CleanList(
    title: String,
    viewModel: JalneRelViewModel,
    state: JalneRelState,
    allSelected: Boolean,
    onSelectAll: (Any?) -> Unit,
    count: Int,
    sizeText: String,
    onDelete: () -> Unit,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        // Clicking the row sends the opposite of allSelected, and the check box sends its new
        // value, so both end in the same call.
        Row(Modifier.fillMaxWidth().clickable { onSelectAll(!allSelected) }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = allSelected, onCheckedChange = { onSelectAll(it) })
            Text(stringResource(R.string.deep_clean_select_all))
        }
        // weight(1f) lets the list fill only the space between the header and the button, so the
        // button and the ad stay on screen.
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
        // The button is disabled at zero. It only runs mode 2; the deletion itself happens in the
        // confirmation dialog.
        Button(onClick = { FeatureResetAction(viewModel, 2).invoke() }, enabled = count > 0, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.deep_clean_delete, count, sizeText))
        }
        Spacer(Modifier.height(4.dp))
        NativeAdPlacement("AI_VIEW_Bottom")
    }
    // If both flags are set, only the delete confirmation shows and the rating prompt waits for
    // the next state.
    if (state.showDeleteConfirmationDialog) {
        // Dismissing and Cancel both run mode 3. Confirm runs mode 6 first and then the screen's
        // onDelete.
        AlertDialog(
            onDismissRequest = { FeatureResetAction(viewModel, 3).invoke() },
            title = { Text(stringResource(R.string.deep_clean_delete_title)) },
            text = { Text(stringResource(R.string.deep_clean_delete_message)) },
            confirmButton = {
                TextButton(onClick = {
                    FeatureResetAction(viewModel, 6).invoke()
                    onDelete()
                }) { Text(stringResource(R.string.deep_clean_confirm)) }
            },
            dismissButton = { TextButton(onClick = { FeatureResetAction(viewModel, 3).invoke() }) { Text(stringResource(R.string.deep_clean_cancel)) } },
        )
    } else if (state.showRatingDialog) {
        // Dismissing runs mode 0, Rate runs mode 4 and Later runs mode 5.
        AlertDialog(
            onDismissRequest = { FeatureResetAction(viewModel, 0).invoke() },
            title = { Text(stringResource(R.string.deep_clean_rate_title)) },
            text = { Text(stringResource(R.string.deep_clean_rate_message)) },
            confirmButton = { TextButton(onClick = { FeatureResetAction(viewModel, 4).invoke() }) { Text(stringResource(R.string.deep_clean_rate)) } },
            dismissButton = { TextButton(onClick = { FeatureResetAction(viewModel, 5).invoke() }) { Text(stringResource(R.string.deep_clean_later)) } },
        )
    }
}
