package app.gallery.scan

import app.animation.ContextHolder
import app.animation.FileManager
import app.animation.FileSizeFormatter
import app.analytics4.GalleryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import app.media.MediaItem
import app.media.MediaType
import app.media.SmartScanningModel
import app.optimized.EmptySpacerElement
import app.optimized.TextElement

/**
 * Keeps one entry per scan category in state; positions 0 to 4 must match list indices, since
 * updates replace currentList[pos].
 */
class SmartScanViewModel(
    private val getStringHelper: ContextHolder,
    private val fileHelper: FileManager,
    private val getApkJunkUseCase: GalleryHolder,
    private val getAllResidualUseCase: ResidualUseCase,
    private val getAllAdJunkUseCase: AdJunkUseCase,
    private val getAllEmptyFolderUseCase: EmptyFolderUseCase,
    private val getAllTrashUseCase: TrashUseCase,
    private val getAllTrashImagesUseCase: TrashImagesUseCase,
    private val scope: CoroutineScope
) {
    private val _state = MutableStateFlow(UCStateAllScanning())
    val state: StateFlow<UCStateAllScanning> = _state.asStateFlow()

    /**
     * Publishes the five empty categories right away, so the list shows before any scan results
     * arrive.
     */
    init {
        setScanningList(buildCategories())
    }

    /**
     * Builds an unselected entry: "N file" text, summed byte size, no item list, selected size 0.
     */
    private fun createCategory(
        files: List<MediaItem>,
        pos: Int,
        res: Int,
        title: Int,
        type: MediaType
    ): SmartScanningModel {
        val count = files.size
        val totalSize = files.sumOf { it.size }
        return SmartScanningModel(
            pos,
            res,
            title,
            "$count ${getStringHelper.appContext.getString(R.string.file)}",
            FileSizeFormatter.format(fileHelper.appContext, totalSize),
            EmptySpacerElement(),
            0,
            false,
            false,
            type
        )
    }

    /**
     * With isAllSelected, the size text is the sum of all caches and items are copies marked
     * selected. Otherwise it shows totalSelectedSize and drops the item list.
     */
    private fun updateCategory(
        currentList: List<SmartScanningModel>,
        caches: List<MediaItem>,
        pos: Int,
        totalSelectedSize: Long,
        isAllSelected: Boolean
    ): SmartScanningModel {
        val e = currentList[pos]
        val updateSelectedSize =
            if (isAllSelected) caches.sumOf { it.size } else totalSelectedSize

        val txt = FileSizeFormatter.format(fileHelper.appContext, updateSelectedSize)

        val list =
            if (isAllSelected) {
                TextElement(caches.map { it.copy(isSelected = true) })
            } else {
                EmptySpacerElement()
            }

        return e.copy(
            itemsSize = txt,
            itemSelectedSize = totalSelectedSize,
            items = list,
            isAllSelected = isAllSelected,
            totalItems = "${caches.size} ${getStringHelper.appContext.getString(R.string.file)}"
        )
    }

    /**
     * Insertion order must equal the pos values 0 to 4, because updateCategory looks entries up by
     * position.
     */
    fun buildCategories(): ArrayList<SmartScanningModel> {
        val list = ArrayList<SmartScanningModel>()

        list.add(
            createCategory(
                emptyList(),
                0,
                R.drawable.icon_junk,
                R.string.apk_junk,
                MediaType.JUNK
            )
        )

        list.add(
            createCategory(
                emptyList(),
                1,
                R.drawable.icon_residual,
                R.string.residual_files,
                MediaType.RESIDUAL
            )
        )
        list.add(
            createCategory(
                emptyList(),
                2,
                R.drawable.icon_cache,
                R.string.ad_junk,
                MediaType.CACHE
            )
        )
        list.add(
            createCategory(
                emptyList(),
                3,
                R.drawable.icon_empty_folder,
                R.string.empty_folder,
                MediaType.EMPTY_FOLDER
            )
        )
        list.add(
            createCategory(
                emptyList(),
                4,
                R.drawable.icon_trash,
                R.string.trash_files,
                MediaType.TRASH
            )
        )
        return list
    }

    fun setFormattedSize(formattedSize: String) {
        _state.update { current ->
            current.copy(formattedSize = formattedSize)
        }
    }

    fun setAllDone(allDone: Boolean) {
        _state.update { current ->
            current.copy(allDataDeleted = allDone)
        }
    }

    /**
     * toMutableList copies the list, so later writes to the caller's list do not change the
     * published state.
     */
    fun setScanningList(scanningList: List<SmartScanningModel>) {
        _state.update { current ->
            current.copy(smartScanningList = TextElement(scanningList.toMutableList()))
        }
    }

    /**
     * Updates only currentList[pos] and republishes the whole list after each step.
     */
    suspend fun updateCategorySize(
        pos: Int,
        flowItem: List<MediaItem>,
        currentList: MutableList<SmartScanningModel>,
        totalSelectedSize: Long,
        delayMs: Long
    ) {
        var selectedSize = 0L

        // An empty category is marked all-selected at once, with size 0 and "0 file".
        if (flowItem.isEmpty()) {
            val updatedEntry = updateCategory(currentList, flowItem, pos, selectedSize, true)
            currentList[pos] = updatedEntry
            setScanningList(currentList)
            return
        }

        // Items arrive one by one; the category's selected size grows with each of them
        flow {
            flowItem.forEach { item ->
                emit(item)
                // The collector has already shown this item before the pause. The call returns
                // delayMs after the last update. For sizes 100 and 200, the shown size is 100,
                // then 300.
                delay(delayMs)
            }
        }.collect { item ->
            selectedSize += item.size

            val updatedEntry = updateCategory(currentList, flowItem, pos, selectedSize, false)
            currentList[pos] = updatedEntry
            setScanningList(currentList)
        }
    }
}
