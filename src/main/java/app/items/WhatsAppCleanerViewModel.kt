/*
 * The view model holds the WhatsApp cleaner screen in one state flow and fills it by scanning both
 * loaders' media into folder groups and category lists. Building the view model starts one scan,
 * and startScan cancels that scan and relaunches it. loadWaGroups moves showProgress through 0,
 * 30, 65 and 100, then hands its groups to setWaGroups, which derives the categories. toggleItem
 * also publishes through setWaGroups, so each edit rebuilds both lists.
 */
package app.items

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.StorageStateHolder
import app.animation.FileManager
import app.compress.FlagStore
import app.compress.ProgressViewModel
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import app.optimize.CleanupJob
import app.whatsapp.ui.StateWhatsAppScreen
import cleaner.CleanerPreferences
import usecase.BatteryInfoUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cleaner.model.WaCleanerCategoryModel
import app.cleaner.model.WaCleanerModel
import app.media.MediaItem
import app.network.CategoryUtils
import app.optimized.EmptySpacerElement
import app.ui2.MediaType
import app.ui2.WAFolderDataEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import prinonex.bwaMapLoader
import prinonex.prinoNexLoader
import app.permission.PermissionState
import prinonex.PrinoNexBundle

class WhatsAppCleanerViewModel(
    val getPreviewUseCase: StorageStateHolder,
    private val mainWAORBWAUseCase: PrinoNexBundle,
    private val deviceStorageInfoUseCase: BatteryInfoUseCase,
    private val taskCleanerUseCase: ProgressViewModel,
    val fileHelper: FileManager,
    private val prefHelper: CleanerPreferences,
    private val ratingShowUseCase: FlagStore
) : ViewModel() {

    val state = MutableStateFlow(
        StateWhatsAppScreen(
            null, false, null, EmptyTextElement(), EmptyTextElement(), null, false, 0, false, false
        )
    )
    val uiState = state.asStateFlow()

    /**
     * This writes into showProgress, the same field the scan uses for its percentage, so a running
     * scan's next update overwrites it.
     */
    fun setSelectedIndex(index: Int) {
        state.update {
            it.copy(showProgress = index)
        }
    }

    // The scan running now; a new scan cancels it.
    private var scanJob: Job? = null

    init {
        // The job is kept so that startScan can cancel this first scan.
        scanJob = viewModelScope.launch {
            loadWaGroups()
        }
        prefHelper.saveLong("WHATSAPP_CLEANER", System.currentTimeMillis())
    }

    fun updatePermission(permission: PermissionState) {
        state.update { it.copy(isPermission = permission) }
    }

    /**
     * Opening is delegated to fileHelper with the uri, the mime type and the callback.
     */
    fun openFile(
        context: Context, path: String, uri: Uri, mimeType: String, callback: () -> Unit
    ) {
        fileHelper.openFile(context, uri, mimeType, callback)
    }

    /**
     * deleteSelected calls this with false once cleanup finishes, which closes the delete
     * confirmation dialog.
     */
    fun setProcessing(it: Boolean) {
        state.update { current ->
            current.copy(showDeleteConfirmationDialog = it)
        }
    }

    fun setShowRationale(value: Boolean) {
        state.update {
            it.copy(showPermissionDialogSettings = value)
        }
    }

    fun setDialogVisible(visibles: Boolean) {
        state.update {
            it.copy(showRatingDialog = visibles)
        }
    }

    fun setWaGroups(waGroupList: ArrayList<WaCleanerModel>) {
        // The categories are rebuilt from the groups, so both lists always hold the same files.
        val categories = MediaType.entries.map { category ->
            val folders = CategoryUtils.mediaTypesFor(category)
            // Each category collects the groups whose folder is in its folder set. A group listed
            // under no category appears in none of them, and one listed under several appears in
            // each. An empty group list gives every category an empty list.
            WaCleanerCategoryModel(category, category.title, category.icon, ArrayList(waGroupList.filter { it.waFolderDataEnum in folders }))
        }
        state.update { s ->
            s.copy(
                waGroupList = TextElement(waGroupList),
                waCategoryList = TextElement(categories)
            )
        }
    }

    /**
     * Scans the WhatsApp and WhatsApp Business media folders (the PrinoNex loaders), sorts every file
     * into its folder and the folders into their categories, and publishes both lists with the
     * device's storage info. showProgress counts up to 100 while the scan runs.
     */
    suspend fun loadWaGroups() {
        state.update {
            // Both lists are replaced by spacer elements, so old results are not shown while the
            // scan runs.
            it.copy(waGroupList = EmptySpacerElement(), waCategoryList = EmptySpacerElement(), showProgress = 0, isProgressDone = false)
        }
        // Storage info is fetched off the main thread before any media loads.
        val memoryInfo = withContext(Dispatchers.IO) { deviceStorageInfoUseCase.fetchInfo() }
        state.update { it.copy(deviceMemoryInfoModel = memoryInfo, showProgress = 30) }
        val directories = ArrayList<Pair<String, List<MediaItem>>>()
        // coroutineScope waits for any child coroutines that the loaders start in the scope passed
        // to them before the groups are built.
        coroutineScope {
            // The loaders run one after another, and each adds 35 to the progress, taking it from
            // 30 to 65 and then to 100.
            for (loader in listOf(mainWAORBWAUseCase.prinoNexLoader(), mainWAORBWAUseCase.bwaMapLoader())) {
                @Suppress("UNCHECKED_CAST")
                val map = loader(this) as Map<String, List<MediaItem>>
                // Entries from both loaders are kept side by side, even when they share a folder
                // name.
                directories.addAll(map.toList())
                state.update { it.copy(showProgress = it.showProgress + 35) }
            }
        }
        // There is one group per folder entry, including folders where no files were found.
        val groups = ArrayList(WAFolderDataEnum.entries.map { folder ->
            val category = MediaType.entries.first { CategoryUtils.mediaTypesFor(it).contains(folder) }
            // Items from every matching directory are concatenated, with the first loader's items
            // first.
            val items = directories.filter { WAFolderDataEnum.of(it.first) == folder }.flatMap { it.second }
            WaCleanerModel(folder, folder.title, category.icon, items)
        })
        // isProgressDone becomes true a moment before setWaGroups replaces the spacer lists.
        state.update { it.copy(showProgress = 100, isProgressDone = true) }
        setWaGroups(groups)
    }

    // Starts the scan again, cancelling a running one (ItemsRefreshLambda 0 when none has finished).
    fun startScan() {
        // Cancellation is cooperative, so the old scan stops at its next suspension point and
        // cannot overwrite the new scan's results after that.
        scanJob?.cancel()
        scanJob = viewModelScope.launch { loadWaGroups() }
    }

    fun toggleItem(item: MediaItem) {
        // Items are matched by itemPath, so the same path is flipped in every group that holds it.
        // If waGroupList has no data, an empty group list is published.
        val groups = uiState.value.waGroupList.data.orEmpty().map { group ->
            group.copy(waList = group.waList.map { if (it.itemPath == item.itemPath) it.copy(isSelected = !it.isSelected) else it })
        }
        setWaGroups(ArrayList(groups))
    }

    /**
     * Deletes the selected files of the selected category through CleanupJob, which takes them out of
     * the lists.
     */
    fun deleteSelected() {
        viewModelScope.launch {
            // The view model itself is passed so that CleanupJob can read and change its state. If
            // that call throws, setProcessing is never reached.
            withContext(Dispatchers.IO) { CleanupJob().runWhatsApp(this@WhatsAppCleanerViewModel) }
            setProcessing(false)
        }
    }
}
