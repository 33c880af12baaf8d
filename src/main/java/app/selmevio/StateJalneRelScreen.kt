/*
 * Holds a screen's media-cleanup state as read-only properties and derives selection counts,
 * selected items, display items and formatted sizes from it on every call. Two item sources feed
 * these values: dcGroupList holds groups tagged with a category, and duplicateList holds nested
 * lists of media items. A null data payload in either source is treated as empty. Filter-based
 * methods map selectedCategory to category types through ComposeHelpers.getTypesForCategory and
 * keep only the groups whose category is among those types. selectedSelmeVioData then chooses
 * between duplicate-photo and screenshot groups.
 */
package app.selmevio

import android.content.Context
import android.text.format.Formatter
import app.intent.ComposeHelpers
import app.selmevio.model.JalneRelCategoryModel
import app.selmevio.model.JalneRelModel
import app.media.MediaItem
import app.media.MediaType
import app.memory.DeviceMemoryInfoModel
import app.ui2.CleanCategory
import app.ui2.CleanFilter
import app.media.ImageList
import app.permission.PermissionState

/**
 * Seven properties have no default, so every construction must pass both lists, duplicateList, the
 * two nullable selections, storageInfoModel and isProgressDone.
 */
data class JalneRelState(
    val isPermission: PermissionState? = null,
    val showPermissionDialogSettings: Boolean = false,
    val dcGroupList: ImageList<List<JalneRelModel>>,
    val dcCategoryList: ImageList<List<JalneRelCategoryModel>>,
    val duplicateList: ImageList<List<List<MediaItem>>>,
    val selectedCategory: CleanFilter?,
    val selectedSelmeVioData: CleanCategory?,
    val showDeleteConfirmationDialog: Boolean = false,
    val storageInfoModel: DeviceMemoryInfoModel,
    val showProgress: Int = 0,
    val isProgressDone: Boolean,
    val showRatingDialog: Boolean = false,
    val isScanning: Boolean = false
) {

// State class with computed properties

    fun getGroupList(): List<JalneRelModel> =
        dcGroupList.data?.toMutableList() ?: arrayListOf()

    /**
     * Reads duplicateList rather than dcCategoryList and returns its inner media-item lists, or an
     * empty list when its data is null.
     */
    fun getCategoryList(): List<List<MediaItem>> =
        duplicateList.data?.toMutableList() ?: arrayListOf()

    // Groups whose category belongs to the selected filter
    fun getSelectedGroups(): ArrayList<JalneRelModel> {
        // With no filter chosen nothing matches, so the result is empty rather than every group.
        val filter = selectedCategory ?: return arrayListOf()
        val typesToMatch = ComposeHelpers.getTypesForCategory(filter)
        return getGroupList().filter { it.category in typesToMatch }.toCollection(ArrayList())
    }

    /**
     * Counts across all of duplicateList regardless of the filter, the same source that
     * getSelectedItems and getSelectedSizeText use.
     */
    fun countSelectedItems(): Int =
        getCategoryList().flatten().count { item -> item.isSelected }

    fun countSelectedInCategory(): Int {
        val filter = selectedCategory
        // A null filter yields no types, so no group passes and the count is 0;
        // getSelectedItemsInCategory filters the same way.
        val typesToMatch = filter?.let { ComposeHelpers.getTypesForCategory(it) } ?: emptyList()
        return getGroupList()
            .filter { group -> group.category in typesToMatch }
            .flatMap { group -> group.mediaItems }
            .count { item -> item.isSelected }
    }

    fun getSelectedItems(): ArrayList<MediaItem> {
        return getCategoryList().flatten().filter { it.isSelected }.toCollection(ArrayList())
    }

    fun getSelectedItemsInCategory(): ArrayList<MediaItem> {
        val filter = selectedCategory
        val typesToMatch = filter?.let { ComposeHelpers.getTypesForCategory(it) } ?: emptyList()

        return getGroupList()
            .filter { group -> group.category in typesToMatch }
            .flatMap { group -> group.mediaItems }
            .filter { item -> item.isSelected }
            .toCollection(ArrayList())
    }

    fun getDisplayItems(): List<MediaItem> {
        // This branch is empty whenever no group matches the filter, including when
        // selectedCategory is null.
        return if (getSelectedGroups().isNotEmpty()) {
            when (selectedCategory) {
                CleanFilter.DUPLICATE_IMAGES -> {
                    // Get the target category to look for
                    val targetCategory = if (selectedSelmeVioData == CleanCategory.DUPLICATE_PHOTOS) {
                        CleanCategory.DUPLICATE_PHOTOS
                    } else {
                        CleanCategory.SCREEN_SHORTS
                    }

                    // Find the matching group from the related ones
                    getSelectedGroups()
                        .firstOrNull { it.category == targetCategory }
                        ?.mediaItems
                        ?: arrayListOf()
                }

                // For other cases, return the first group's items (if any)
                else -> getSelectedGroups().firstOrNull()?.mediaItems ?: arrayListOf()
            }
        } else {
            arrayListOf()
        }
    }

    fun areAllSelected(): Boolean {
        val selectedCatTypes = selectedCategory?.let {
            ComposeHelpers.getTypesForCategory(it).toMutableList()
        }

        // With more than one type, drop the one at position 1 or 0 depending on the selected data
        if (selectedCatTypes != null && selectedCatTypes.size > 1) {
            // For example, with types [A, B] and DUPLICATE_PHOTOS selected, B is dropped and only
            // A is checked; otherwise A is dropped and B is checked. With three or more types,
            // only one type is removed.
            val posToRemove = if (selectedSelmeVioData == CleanCategory.DUPLICATE_PHOTOS) 1 else 0
            selectedCatTypes.removeAt(posToRemove)
        }

        // A null filter leaves no types, so no group matches and the method returns false.
        val filteredGroups = getGroupList().filter { it.category in (selectedCatTypes.orEmpty()) }

        val allItems = ArrayList<MediaItem>()
        filteredGroups.forEach { allItems.addAll(it.mediaItems) }

        // Requires at least one item, so an empty match returns false instead of the vacuous true
        // that all would give.
        return allItems.isNotEmpty() && allItems.all { it.isSelected }
    }

    /**
     * The summed sizes are passed as bytes to formatFileSize, which renders them in locale-aware
     * units.
     */
    fun getSelectedSizeText(context: Context): String {
        val totalSize = getSelectedItems().sumOf { it.size }
        return Formatter.formatFileSize(context, totalSize)
    }

    fun getSelectedGroupSizeText(context: Context): String {
        val totalSize = getSelectedItemsInCategory().sumOf { it.size }
        return Formatter.formatFileSize(context, totalSize)
    }

    /**
     * Keeps the outer grouping intact. With DUPLICATE_PHOTOS selected, each inner list keeps only
     * IMAGES items and may end up empty; otherwise groups pass through unchanged.
     */
    fun getGroupedImageItems() = getCategoryList().map { group ->
        if (this.selectedSelmeVioData == CleanCategory.DUPLICATE_PHOTOS) {
            group.filter { it.mediaType == MediaType.IMAGES }
        } else {
            group
        }
    }
}
