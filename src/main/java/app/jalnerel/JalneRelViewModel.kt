/*
 * Holds the cleanup screen's state in one MutableStateFlow, and each setter copies the current
 * JalneRelState with one field changed. The group and duplicate lists start as EmptyTextElement
 * and count as loaded once they hold a TextElement, which loadGroups and waitForJalneRelProgress
 * both test. Package-level functions such as deleteSelectedCoroutine and toggleSelectedPath read
 * uiStateHolder and write uiState, fileHelper and mainDCUseCase directly. startScan launches
 * deleteSelectedCoroutine, and it may first flag the rating dialog.
 */
package app.jalnerel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.StorageStateHolder
import app.animation.FileManager
import app.cleaner.deep.runSelmeVio
import app.intent.ComposeHelpers
import app.cleanup.MediaCleanupManager
import app.compress.FlagStore
import app.compress.ProgressViewModel
import app.selmevio.JalneRelState
import app.selmevio.model.JalneRelModel
import app.media.MediaItem
import app.memory.DeviceMemoryInfoModel
import app.optimized.EmptyTextElement
import app.optimized.TextElement
import app.permission.PermissionState
import app.ui2.CleanCategory
import app.ui2.CleanFilter
import cleaner.CleanerPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.BatteryInfoUseCase

class JalneRelViewModel(
    internal val getPreviewUseCase: StorageStateHolder,
    val fileHelper: FileManager,
    internal val mainDCUseCase: MediaCleanupManager,
    private val deviceStorageInfoUseCase: BatteryInfoUseCase,
    private val taskCleanerUseCase: ProgressViewModel,
    private val prefHelper: CleanerPreferences,
    private val ratingShowUseCase: FlagStore
) : ViewModel() {

    /**
     * uiState is public and mutable so that code outside the class in this package can update it.
     */
    val uiState = MutableStateFlow(
        JalneRelState(
            duplicateList = EmptyTextElement(),
            dcGroupList = EmptyTextElement(),
            dcCategoryList = EmptyTextElement(),
            selectedCategory = null,
            selectedSelmeVioData = null,
            isProgressDone = false,
            storageInfoModel = DeviceMemoryInfoModel(),
        )
    )
    /**
     * This is a read-only view, and reading .value gives the current snapshot.
     */
    val uiStateHolder = uiState.asStateFlow()


    init {
        // The storage summary is read once, when the view model is created.
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    storageInfoModel = deviceStorageInfoUseCase.fetchInfo(),
                )
            }
        }
        // This runs synchronously during construction, so the timestamp is saved even before the
        // storage fetch above finishes.
        prefHelper.saveLong("AI_CLEANER", System.currentTimeMillis())
    }

    fun startScan(useFirstList: Boolean) {
        // The rating dialog is flagged at most once: the preference must be true, or absent, and
        // SHOW_RATE_US must be unset. The flag is marked before the dialog is shown, so a second
        // call skips this block.
        if (prefHelper.prefs.getBoolean("showRateUsDialog", true))
            if (ratingShowUseCase.isSet("SHOW_RATE_US").not()) {
                ratingShowUseCase.markSet("SHOW_RATE_US")
                setShowRateUs(true)
            }
        // Because `this` is the launched coroutine, the progress reset launched inside
        // deleteSelectedCoroutine becomes its child.
        viewModelScope.launch(Dispatchers.IO) { deleteSelectedCoroutine(useFirstList, this@JalneRelViewModel) }
    }


    /**
     * Runs the scan once: the groups, the duplicate groups and the hub's cards are published
     * together when it ends.
     */
    fun loadGroups() {
        // Once dcGroupList holds a TextElement, later calls return without scanning. That value
        // can come from a scan, from setGroups or from a deletion.
        if (uiStateHolder.value.dcGroupList is TextElement) return
        viewModelScope.launch(Dispatchers.IO) {
            val (groups, duplicates) = runSelmeVio(mainDCUseCase, this)
            uiState.update {
                // The category cards are derived from the same groups, so the three lists match.
                it.copy(
                    dcGroupList = TextElement(groups),
                    duplicateList = TextElement(duplicates),
                    dcCategoryList = TextElement(ComposeHelpers.groupByCategory(groups)),
                )
            }
        }
    }

    fun updatePermission(permission: PermissionState) {
        uiState.update {
            it.copy(
                isPermission = permission
            )
        }
    }

    fun openFile(context: Context, path: String, uri: Uri, mimeType: String, callback: () -> Unit) {
        fileHelper.openFile(context, uri, mimeType, callback)
    }

    /**
     * The filter is stored in selectedCategory, and toggleSelectedPathInGroups reads it to limit
     * which groups a toggle changes.
     */
    fun setFilter(filter: CleanFilter?) {
        uiState.update {
            it.copy(
                selectedCategory = filter
            )
        }
    }

    /**
     * Writes selectedSelmeVioData.
     */
    fun setCategory(category: CleanCategory?) {
        uiState.update {
            it.copy(
                selectedSelmeVioData = category
            )
        }
    }

    /**
     * Writes showDeleteConfirmationDialog.
     */
    fun setInProgress(boolean: Boolean) {
        uiState.update {
            it.copy(
                showDeleteConfirmationDialog = boolean
            )
        }
    }

    fun setScanning(boolean: Boolean) {
        uiState.update {
            it.copy(
                isScanning = boolean
            )
        }
    }

    fun setShowRateUs(boolean: Boolean) {
        uiState.update {
            it.copy(
                showRatingDialog = boolean
            )
        }
    }

    /**
     * Wrapping the list in TextElement marks it as loaded, so later loadGroups calls return early.
     */
    fun setGroups(dcGroupList: ArrayList<JalneRelModel>) {
        uiState.update {
            it.copy(
                dcGroupList = TextElement(dcGroupList),
            )
        }
    }

    /**
     * A TextElement here ends the polling loop in waitForJalneRelProgress.
     */
    fun setDuplicates(duplicateList: ArrayList<List<MediaItem>>) {
        uiState.update {
            it.copy(
                duplicateList = TextElement(duplicateList)
            )
        }
    }

    /**
     * deleteSelectedCoroutine sets this to 0, and waitForJalneRelProgress steps it from 0 to 99
     * and then sets 100.
     */
    fun updateProgress(progress: Int) {
        uiState.update { it.copy(showProgress = progress) }
    }
}
