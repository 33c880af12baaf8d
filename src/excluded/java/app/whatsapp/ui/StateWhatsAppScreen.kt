package app.whatsapp.ui

import android.content.Context
import app.animation.FileSizeFormatter
import app.cleaner.model.WaCleanerCategoryModel
import app.cleaner.model.WaCleanerModel
import app.data.ImageList
import app.media.MediaItem
import app.memory.DeviceMemoryInfoModel
import app.network.AppUtils
import app.permission.PermissionState
import app.ui2.MediaType

data class StateWhatsAppScreen(
    val isPermission: PermissionState?,
    val showPermissionDialogSettings: Boolean,
    val deviceMemoryInfoModel: DeviceMemoryInfoModel?,
    val waGroupList: ImageList<List<WaCleanerModel>>,
    val waCategoryList: ImageList<List<WaCleanerCategoryModel>>,
    val selectedCategory: MediaType?,
    val showDeleteConfirmationDialog: Boolean,
    val showProgress: Int,
    val isProgressDone: Boolean,
    val showRatingDialog: Boolean
) {


    // Filter the grouped data by the selected category
    private fun getFilesInSelectedCategory(): ArrayList<WaCleanerModel> {
        // Filter the grouped data by the selected category
        return selectedCategory?.let { category ->
            val mediaTypes = AppUtils.mediaTypesFor(category)
            // With no selected category, or null group items, the result is an empty list.
            waGroupList.items?.let { groupList -> ArrayList(groupList.filter { mediaTypes.contains(it.folder) }) }
        } ?: arrayListOf()
    }

    // Flatten the filtered data into a single list of files
    fun getSelectedFiles(): ArrayList<MediaItem> {
        // Filter the grouped data by the selected category
        val mediaTypes = selectedCategory?.let {
            AppUtils.mediaTypesFor(it)
        } ?: listOf()

        // With no category the media types list is empty, so no files are returned.
        return waGroupList.items?.let { groupList ->
            // Flatten the filtered data into a single list of files
            ArrayList(groupList.filter { mediaTypes.contains(it.folder) }
                .flatMap { it.items }
                .filter { it.isSelected })
        } ?: arrayListOf()

    }

    //formate selected size
    fun formatSelectedSize(context: Context,): String {
        val selectedItems = getSelectedFiles()
        // Counts only selected files in the current category's groups.
        val totalSize = selectedItems.sumOf { it.size }
        return FileSizeFormatter.formatFileSize(context, totalSize)
    }

    // Determine if all files are selected
    fun areAllFilesSelected(scroll: Boolean): Boolean {
        // Filter the grouped data by the selected category
        val mediaTypes = selectedCategory?.let {
            // With more than one media type, one is dropped to match the shown tab. For types [a,
            // b], scroll true checks only a and false checks only b.
            AppUtils.mediaTypesFor(it).toMutableList()
        }?.apply {
            if(size>1) {
                removeAt(if (scroll) 1 else 0)
            }
        }

        return waGroupList.items?.let { groupList ->
            // Flatten the filtered data into a single list of files and check if all are selected
            val allFiles =
                groupList.filter { mediaTypes?.contains(it.folder) ?: false }.flatMap { it.items }
            // An empty list never counts as all selected.
            if (allFiles.isEmpty())
              return false
            allFiles.isNotEmpty() && allFiles.all { it.isSelected }
        } ?: false
    }

    /**
     * Scroll true shows the first matching group. Otherwise the last group is shown, but only when
     * at least two groups match.
     */
    fun getDisplayedFiles(scroll:Boolean): List<MediaItem> {
        val filesInSelectedCategory = getFilesInSelectedCategory()
        return if (filesInSelectedCategory.isEmpty()) {
            emptyList()
        } else {
            if (scroll)
                filesInSelectedCategory.first().items
            else {
                if (filesInSelectedCategory.size>1)
                    filesInSelectedCategory.last().items
                else
                    listOf()
            }
        }
    }

    /**
     * Sums every file in every category, selected or not; a null list gives 0.
     */
    fun getTotalSize(): Long = waCategoryList.items?.toMutableList()?.sumOf { it.items.sumOf { it.size } } ?: 0
    fun countSelectedFiles(): Int {
            // Filter the grouped data by the selected category
            val mediaTypes = selectedCategory?.let {
                AppUtils.mediaTypesFor(it)
            } ?: listOf()

            return waGroupList.items?.let { groupList ->
                // Flatten the filtered data into a single list of files and count the selected ones
                val allFiles =
                    groupList.filter { mediaTypes.contains(it.folder) }.flatMap { it.items }
                // Zero when the selected category has no files.
                if (allFiles.isEmpty())
                    return 0
                allFiles.count { it.isSelected }
            } ?: 0
        }
}
