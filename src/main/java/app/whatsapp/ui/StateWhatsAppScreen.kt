package app.whatsapp.ui

import android.content.Context
import android.text.format.Formatter
import app.cleaner.model.WaCleanerCategoryModel
import app.cleaner.model.WaCleanerModel
import app.media.ImageList
import app.media.MediaItem
import app.memory.DeviceMemoryInfoModel
import app.network.CategoryUtils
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
            val mediaTypes = CategoryUtils.mediaTypesFor(category)
            // With no selected category, or null group items, the result is an empty list.
            waGroupList.data?.let { groupList -> ArrayList(groupList.filter { mediaTypes.contains(it.waFolderDataEnum) }) }
        } ?: arrayListOf()
    }

    // Flatten the filtered data into a single list of files
    fun getSelectedFiles(): ArrayList<MediaItem> {
        // Filter the grouped data by the selected category
        val mediaTypes = selectedCategory?.let {
            CategoryUtils.mediaTypesFor(it)
        } ?: listOf()

        // With no category the media types list is empty, so no files are returned.
        return waGroupList.data?.let { groupList ->
            // Flatten the filtered data into a single list of files
            ArrayList(groupList.filter { mediaTypes.contains(it.waFolderDataEnum) }
                .flatMap { it.waList }
                .filter { it.isSelected })
        } ?: arrayListOf()

    }

    //formate selected size
    fun formatSelectedSize(context: Context,): String {
        val selectedItems = getSelectedFiles()
        // Counts only selected files in the current category's groups.
        val totalSize = selectedItems.sumOf { it.size }
        return Formatter.formatFileSize(context, totalSize)
    }

    // Determine if all files are selected
    fun areAllFilesSelected(scroll: Boolean): Boolean {
        // Filter the grouped data by the selected category
        val mediaTypes = selectedCategory?.let {
            // With more than one media type, one is dropped to match the shown tab. For types [a,
            // b], scroll true checks only a and false checks only b.
            CategoryUtils.mediaTypesFor(it).toMutableList()
        }?.apply {
            if(size>1) {
                removeAt(if (scroll) 1 else 0)
            }
        }

        return waGroupList.data?.let { groupList ->
            // Flatten the filtered data into a single list of files and check if all are selected
            val allFiles =
                groupList.filter { mediaTypes?.contains(it.waFolderDataEnum) ?: false }.flatMap { it.waList }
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
                filesInSelectedCategory.first().waList
            else {
                if (filesInSelectedCategory.size>1)
                    filesInSelectedCategory.last().waList
                else
                    listOf()
            }
        }
    }

    /**
     * Sums every file in every category, selected or not; a null list gives 0.
     */
    fun getTotalSize(): Long = waCategoryList.data?.toMutableList()?.sumOf { it.waList.sumOf { it.waList.sumOf { it.size } } } ?: 0
    fun countSelectedFiles(): Int {
            // Filter the grouped data by the selected category
            val mediaTypes = selectedCategory?.let {
                CategoryUtils.mediaTypesFor(it)
            } ?: listOf()

            return waGroupList.data?.let { groupList ->
                // Flatten the filtered data into a single list of files and count the selected ones
                val allFiles =
                    groupList.filter { mediaTypes.contains(it.waFolderDataEnum) }.flatMap { it.waList }
                // Zero when the selected category has no files.
                if (allFiles.isEmpty())
                    return 0
                allFiles.count { it.isSelected }
            } ?: 0
        }
}
