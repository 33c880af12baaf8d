/*
 * Holds the scan screen's state in one StateFlow and rebuilds its five category rows. On
 * construction it publishes five empty rows. updateCategorySize then either finishes a row at once
 * when it has no items, or streams the items into a ProgressCollector that gets this view model
 * and the shared currentList. Each changed row is written into that caller-owned list and
 * republished through setScanningList, so callers should pass the same list for every category.
 */
package app.gallery.scan

import app.monetization.ContextHolder
import app.animation.FileManager
import android.text.format.Formatter
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlin.jvm.internal.Ref
import app.analytics4.GalleryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.media.MediaItem
import app.media.MediaType
import app.media.SmartScanningModel
import app.optimized.EmptySpacerElement
import app.optimized.TextElement

class SmartScanViewModel(
    private val getStringHelper: ContextHolder,
    val fileHelper: FileManager,
    val apkJunkUseCase: GalleryHolder,
    val residualUseCase: ResidualUseCase,
    val adJunkUseCase: AdJunkUseCase,
    val emptyFolderUseCase: EmptyFolderUseCase,
    val trashUseCase: TrashUseCase,
    val trashImagesUseCase: TrashImagesUseCase,
    private val scope: CoroutineScope
) {
    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in source
     * order, and init already writes to this flow.
     */
    val stateFlow = MutableStateFlow(UCStateAllScanning())
    val state: StateFlow<UCStateAllScanning> = stateFlow.asStateFlow()

    init {
        setScanningList(buildCategories())
    }

    /**
     * Builds a row with no items and nothing selected, so its selected size starts at 0. With
     * three files of 100, 200 and 700 bytes, the row shows "3 " plus the file string and the
     * formatted size of 1000 bytes.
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
            Formatter.formatFileSize(fileHelper.appContext, totalSize),
            EmptySpacerElement<List<MediaItem>>(),
            0,
            false,
            false,
            type
        )
    }

    /**
     * Returns a modified copy of row pos and leaves currentList unchanged; pos must be a valid
     * index. When isAllSelected is true, the shown size is the sum over caches and every item is
     * copied as selected. Otherwise the shown size is totalSelectedSize and the items become an
     * empty element. itemSelectedSize always takes totalSelectedSize as passed.
     */
    fun updateCategory(
        currentList: List<SmartScanningModel>,
        caches: List<MediaItem>,
        pos: Int,
        totalSelectedSize: Long,
        isAllSelected: Boolean
    ): SmartScanningModel {
        val e = currentList[pos]
        val updateSelectedSize =
            if (isAllSelected) caches.sumOf { it.size } else totalSelectedSize

        val txt = Formatter.formatFileSize(fileHelper.appContext, updateSelectedSize)

        val list =
            if (isAllSelected) {
                TextElement(caches.map { it.copy(isSelected = true) })
            } else {
                EmptySpacerElement<List<MediaItem>>()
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
     * Each row's stored position equals its index in the returned list, which is the index
     * updateCategory later reads through currentList[pos].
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
        stateFlow.update { current ->
            current.copy(formattedSize = formattedSize)
        }
    }

    /** The scan is over: the list may be selected and cleaned. */
    fun setReady(ready: Boolean) {
        stateFlow.update { current ->
            current.copy(allDone = ready)
        }
    }

    /** Every category ends all-selected, so the total found is the size shown. */
    fun onScanFinished(formattedSize: String) {
        setFormattedSize(formattedSize)
    }

    fun setAllDone(allDone: Boolean) {
        stateFlow.update { current ->
            current.copy(allDataDeleted = allDone)
        }
    }

    /**
     * Stores a fresh copy of the list, so later writes into the caller's list do not reach a state
     * that has already been emitted.
     */
    fun setScanningList(scanningList: List<SmartScanningModel>) {
        stateFlow.update { current ->
            current.copy(smartScanningList = TextElement(scanningList.toMutableList()))
        }
    }

    /**
     * An empty item list finishes the row with no delay: it becomes all selected, with a zero size
     * and a count of 0. Otherwise the call suspends until the progress flow completes. The
     * collector starts from a new zero-valued LongRef and writes the row back through currentList
     * and pos.
     */
    suspend fun updateCategorySize(
        pos: Int,
        flowItem: List<MediaItem>,
        currentList: MutableList<SmartScanningModel>,
        totalSelectedSize: Long,
        delayMs: Long
    ) {
        var selectedSize = 0L

        if (flowItem.isEmpty()) {
            val updatedEntry = updateCategory(currentList, flowItem, pos, selectedSize, true)
            currentList[pos] = updatedEntry
            setScanningList(currentList)
            return
        }

        // Items arrive one by one; the collector shows each path and grows the category's selected size
        flowItem.itemProgressFlow(totalSelectedSize, delayMs)
            .collect(ProgressCollector(Ref.LongRef(), this, currentList, pos, flowItem))
    }
}
