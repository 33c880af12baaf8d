/*
 * Three screens of the photo compressor, sharing ImageRow for their image lines.
 * PhotoCompressorScreen checks storage access on entry, loads the images once access is granted
 * and lets the user tick images. On Continue it starts the compression task before calling
 * navHolder.onCleanClick, and back and the exit dialog go through BackClickHandler.
 * CompressorImageScreen switches between the compression options, a progress view and the
 * before/after comparison by the state of ImagePreviewViewModel, and navigates back once
 * goNextScreen turns true. CompressPhotoViewScreen lists the results, and its button pops the back
 * stack past GoPhotoCompressor.
 */
package app.photo.compressor

import android.text.format.Formatter
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.devinfo.ui.NavHolder
import app.devinfo.ui.PreviewImageDestination
import app.devinfo.ui.Routes
import app.imagepreview.ImagePreviewViewModel
import app.imagepreview.PathSelectionHandler
import app.imagepreview.compressBySlider
import app.imagepreview.clearSelection
import app.imagepreview.compressDefault
import app.imagepreview.removeImage
import app.imagepreview.replaceImages
import app.imagepreview.updatePhotosInfo
import app.imagepreview.updateSizeStats
import app.callbacks2.CompressOptionsContent
import app.callbacks2.ImageListContent
import app.callbacks2.ReplaceDialog
import app.di6.BillingRepository
import app.media.MediaItem
import app.optimized.TextElement
import app.permission.PermissionType
import app.screens.ScreenUtils
import app.tasks2.CompressPhotoViewModel
import coil.compose.AsyncImage
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.CoroutineScope
import locals.LocalAppLogger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import java.io.File

/** One image row: thumbnail, name and size; the row's click is the caller's. */
@Composable
private fun ImageRow(item: MediaItem, onClick: () -> Unit, onImageClick: () -> Unit = onClick, trailing: @Composable () -> Unit) {
    // The whole row takes onClick; the checkbox or other trailing content sits at its end.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail has its own clickable, so a tap on it goes to onImageClick, which is
        // onClick unless the caller gives another action.
        AsyncImage(
            model = File(item.itemPath),
            contentDescription = item.itemName,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(48.dp).clickable(onClick = onImageClick)
        )
        // Weighted so the name and size take the free width and the trailing content stays at the
        // row's end.
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(item.itemName)
            // Shows the byte size in units suited to the device's locale.
            Text(Formatter.formatFileSize(LocalContext.current, item.size))
        }
        trailing()
    }
}

/** Route GoPhotoCompressor: every image on the phone, ticked to pick the ones to compress. */
@Composable
fun PhotoCompressorScreen(navHolder: NavHolder, viewModel: PhotoCompressorViewModel = koinViewModel()) {
    val context = LocalContext.current
    val images by viewModel.imageListState.collectAsState()
    val state by viewModel.state.collectAsState()
    // Keyed on Unit, so storage access is checked once on entering the screen, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.updatePermission(ScreenUtils.checkPermission(context, PermissionType.STORAGE))
    }
    val scope = rememberCoroutineScope()
    val logger = LocalAppLogger.current
    // A thumbnail tap shows the Feature_Action ad, then previews the image.
    val adHost = remember { mutableStateOf<Any?>(null) }
    // Holds the latest images. Reassigning it on every recomposition means the runner below, which
    // keeps this holder, reads the current list rather than the list from when the runner was
    // made.
    val imageState = remember { mutableStateOf(images) }
    imageState.value = images
    // Opens the image preview with the file path, passed through Routes.maskSlashes, as the route
    // argument.
    val openPreview: (String) -> Unit = { path ->
        navHolder.navController.navigate(Routes.withArgs(PreviewImageDestination.DESTINATION, Routes.maskSlashes(path)))
    }
    // Storage access: the permission request below Android 11, the all-files settings page from it on.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), StoragePermissionCallback(viewModel, context))
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), StoragePermissionCallback(context, viewModel))
    // The casts let one StoragePermissionRequest hold both launchers, whose input types differ.
    @Suppress("UNCHECKED_CAST")
    val requestStorage = StoragePermissionRequest(scope, permissionLauncher as ActivityResultLauncher<Any?>, context, { viewModel.setShowPermissionDialogSettings(false) }, settingsLauncher as ActivityResultLauncher<Any?>, 0)
    // The images load once storage access is granted (CoroutineTask loads only the first time).
    LaunchedEffect(state.isPermission) {
        // The effect reruns whenever isPermission changes, so a grant made while the screen is
        // open starts the load.
        if (state.isPermission == app.permission.PermissionState.GRANTED) {
            launch(block = CoroutineTask(0, viewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    // Shown while the view model's flag is set. Dismissal and the confirm button both clear the
    // flag, and confirm also opens the app's details page in system settings through
    // settingsLauncher.
    if (state.showPermissionDialogSettings) {
        AlertDialog(
            onDismissRequest = { viewModel.setShowPermissionDialogSettings(false) },
            text = { Text(stringResource(R.string.home_permission_settings_message)) },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.setShowPermissionDialogSettings(false)
                    ScreenUtils.launchAppDetailsSettings(context) { settingsLauncher.launch(it) }
                }) { Text(stringResource(R.string.home_permission_open_settings)) }
            },
        )
    }
    // With photos picked, back asks first; otherwise it leaves, back to the screen it came from.
    val leave = { navHolder.navController.popBackStack() }
    // BackClickHandler gets the same leave action here in mode 0 and from the dialog's exit button
    // in mode 1.
    BackHandler(onBack = BackClickHandler(viewModel, logger, leave, 0)::invoke)
    if (state.showExitScreenDialog) {
        // Dismissing the dialog and pressing Stay both go to StateUpdater, with modes 2 and 3.
        AlertDialog(
            onDismissRequest = StateUpdater(viewModel, 2)::invoke,
            text = { Text(stringResource(R.string.photo_compressor_exit_message)) },
            confirmButton = {
                TextButton(onClick = BackClickHandler(viewModel, logger, leave, 1)::invoke) {
                    Text(stringResource(R.string.photo_compressor_exit))
                }
            },
            dismissButton = {
                TextButton(onClick = StateUpdater(viewModel, 3)::invoke) { Text(stringResource(R.string.photo_compressor_stay)) }
            },
        )
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Text(stringResource(R.string.photo_compressor_title), modifier = Modifier.padding(16.dp))
        // The prompt is shown above the list while access is not granted; the list below is still
        // composed from whatever the state holds.
        if (state.isPermission != app.permission.PermissionState.GRANTED) {
            Text(stringResource(R.string.home_permission_message), modifier = Modifier.padding(horizontal = 16.dp))
            Button(onClick = { requestStorage.invoke() }, modifier = Modifier.padding(horizontal = 16.dp)) {
                Text(stringResource(R.string.home_permission_allow))
            }
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Each row's index is handed to the toggle, so selection works by position in the
            // current list.
            itemsIndexed(images.imageList.data.orEmpty()) { index, item ->
                val toggle = { scope.launch { ToggleImageSelectionLambda(index, viewModel).invoke(this) }; Unit }
                // Row click and checkbox share the same toggle. The thumbnail goes to
                // FeatureActionRunner, which gets the preview action and the image holder.
                ImageRow(item, toggle, FeatureActionRunner(adHost, viewModel, item, openPreview, imageState)::invoke) { Checkbox(checked = item.isSelected, onCheckedChange = { toggle() }) }
            }
        }
        // The task is started undispatched, so it runs up to its first suspension before
        // onCleanClick navigates.
        Button(
            onClick = {
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineTask(1, viewModel, null) as suspend CoroutineScope.() -> Unit)
                navHolder.onCleanClick.invoke()
            },
            // Reads images here so the button recomposes when the selection changes.
            enabled = state.isPermission == app.permission.PermissionState.GRANTED && images.let { viewModel.hasSelectedImage() },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.photo_compressor_continue)) }
    }
}

/**
 * Route GoCompressorImageScreen: the picked images and the automatic or custom compression
 * (CompressOptionsContent), then the before/after comparison (ImageListContent) whose save button
 * asks whether to replace the originals or save copies.
 */
@Composable
fun CompressorImageScreen(navHolder: NavHolder, viewModel: ImagePreviewViewModel = koinViewModel()) {
    val context = LocalContext.current
    val images by viewModel.images.collectAsState()
    val ui by viewModel.uiState.collectAsState()
    // Premium status is collected from BillingRepository and passed to the options as iapPremium.
    val premium by koinInject<BillingRepository>().isPremium.collectAsState()
    val scope = rememberCoroutineScope()
    // Like imageState above, this is refreshed on every recomposition so the preview handler reads
    // the current state.
    val settings = remember { mutableStateOf(images) }
    settings.value = images
    // Local to this screen: whether the replace-or-copy choice is open.
    val showReplaceDialog = remember { mutableStateOf(false) }
    // Keyed on the flag, so the back navigation happens once when goNextScreen becomes true, not
    // on every recomposition.
    LaunchedEffect(images.goNextScreen) { if (images.goNextScreen) navHolder.onNavigateBack.invoke() }
    // listType 0 previews an original and 1 a compressed image, as the callers below pass it.
    val preview = { listType: Int, path: String ->
        PathSelectionHandler(viewModel, {
            navHolder.navController.navigate(Routes.withArgs(PreviewImageDestination.DESTINATION, Routes.maskSlashes(it)))
        }, settings, listType).invoke(path)
    }
    val originals = images.imageList.data.orEmpty()
    // Exactly one of three views shows: the progress view while showFinalProgress is set, the
    // comparison once compressImageList holds a TextElement, and the options otherwise.
    if (images.showFinalProgress) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            // The first value of the pair is a string resource used as the progress title.
            Text(stringResource(images.getProgressTitleAndAnimation().first))
            // progress is divided by 100 for the indicator's 0..1 range, so a progress of 45 fills
            // 0.45 of the bar.
            LinearProgressIndicator(progress = { images.progress / 100f }, modifier = Modifier.fillMaxWidth())
        }
    } else if (images.compressImageList is TextElement) {
        val compressed = images.compressImageList.data.orEmpty()
        val position = images.selectedPosition
        // The selected pair falls back to an empty MediaItem on either side when selectedPosition
        // lies outside that list. An item found in the compressed list is previewed as type 1.
        ImageListContent(
            context = context,
            state = ui,
            ucState = images,
            pairSelectedImage = Pair(originals.getOrNull(position) ?: MediaItem(), compressed.getOrNull(position) ?: MediaItem()),
            onCallBackInfo = { scope.launch { viewModel.updateSizeStats() } },
            fileHelper = viewModel.fileHelper,
            onPreviewClick = { item -> preview(if (item in compressed) 1 else 0, item.itemPath) },
            onItemClick = { viewModel.clearSelection(it) },
            onClickSaveGallery = { showReplaceDialog.value = true }
        )
    } else {
        // Changes to auto mode and slider position are written straight into the view model's
        // uiState.
        CompressOptionsContent(
            context = context,
            iapPremium = premium,
            state = ui,
            ucState = images,
            onInfoCalled = { scope.launch { viewModel.updatePhotosInfo() } },
            onRemovedItem = { item -> scope.launch { viewModel.removeImage(originals.indexOf(item)) } },
            onAutoCompress = { auto -> viewModel.uiState.update { it.copy(isAutoCompress = auto) } },
            onSliderPosition = { position -> viewModel.uiState.update { it.copy(sliderPosition = position) } },
            onCompressed = {
                scope.launch {
                    // ui is read when the click runs, so the mode chosen at that moment decides
                    // between default and slider compression.
                    if (ui.isAutoCompress) viewModel.compressDefault() else viewModel.compressBySlider()
                }
            },
            onPreviewClick = { preview(0, it.itemPath) }
        )
    }
    // Both choices close the dialog before starting their work: replacing the originals, or saving
    // copies to Downloads.
    if (showReplaceDialog.value) {
        ReplaceDialog(
            onReplaceClick = {
                showReplaceDialog.value = false
                scope.launch { viewModel.replaceImages() }
            },
            onSaveOnly = {
                showReplaceDialog.value = false
                scope.launch { viewModel.commonCompressorImageUseCase.saveImagesToDownloads(context) }
            },
            onDismiss = { showReplaceDialog.value = false }
        )
    }
}

/** Route GoCompressPhotoView: the compressed photos with their new sizes. */
@Composable
fun CompressPhotoViewScreen(navHolder: NavHolder, viewModel: CompressPhotoViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.compress_done_title))
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Rows here have no click action and no trailing content.
            itemsIndexed(state.compressImageList.data.orEmpty()) { _, item -> ImageRow(item, {}) {} }
        }
        // Pops GoPhotoCompressor and every screen above it, returning to whatever was below the
        // compressor.
        Button(
            onClick = { navHolder.navController.popBackStack("GoPhotoCompressor", inclusive = true) },
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.compress_done)) }
    }
}
