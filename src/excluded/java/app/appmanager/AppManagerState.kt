package app.appmanager

import app.images.ImageList
import app.model.AppModel
import app.permissions.PermissionState
import app.sorting.SortComparator
import app.sorting.SortType

data class AppManagerState(
    val selectedPackage: String,
    val isPermission: PermissionState,
    val isPermissionRarely: PermissionState,
    val showPermissionDialogSettings: Boolean,
    val showExitScreenDialog: Boolean,
    val showDialogConfirmation: Boolean,
    val deleteFileSize: Long,
    val appList: ImageList,
    val appRarelyList: ImageList,
    var currentUninstalling: AppModel?,

    val currentViewPagerIndex: Int
) {
    /**
     * Returns a fresh copy, or an empty list when appList has no value, so callers can change it
     * without touching state.
     */
    fun getAppList(): MutableList<AppModel> {
        appList.value?.let {
            return it.toMutableList()
        }
        return mutableListOf()
    }

    fun getSelectedApps(): List<AppModel> {
        return getAppList().filter { it.isSelected }
    }

    /**
     * Mode 0 lists all apps by size. Any other mode keeps only rarely used apps, ordered by time.
     */
    fun getSortedApps(appSortingMode: Int): List<AppModel> {
        if (appSortingMode == 0) {
            return getAppList().sortedWith(SortComparator(SortType.SIZE))
        }
        return getAppList().filter { it.isRarely }
            .sortedWith(SortComparator(SortType.TIME))
    }
}
