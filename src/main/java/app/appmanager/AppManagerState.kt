/*
 * Immutable snapshot of the app manager screen, whose helpers derive lists from appList: each call
 * copies the loaded data, so the result can be edited without touching the snapshot.
 */
package app.appmanager

import app.media.ImageList
import app.model.AppModelChild
import app.permission.PermissionState
import app.sorting.SortComparator

data class AppManagerState(
    val selectedPackage: String,
    val isPermission: PermissionState,
    val isPermissionRarely: PermissionState,
    val showPermissionDialogSettings: Boolean,
    val showExitScreenDialog: Boolean,
    val showDialogConfirmation: Boolean,
    val deleteFileSize: Long,
    val appList: ImageList<List<AppModelChild>>,
    val appRarelyList: ImageList<List<AppModelChild>>,
    var currentUninstalling: AppModelChild?,

    val currentViewPagerIndex: Int
) {
    fun getAppList(): MutableList<AppModelChild> {
        appList.data?.let {
            return it.toMutableList()
        }
        // A null data list yields an empty list, so callers never see null.
        return mutableListOf()
    }

    fun getSelectedApps(): List<AppModelChild> {
        return getAppList().filter { it.isSelected }
    }

    /**
     * Mode 0 sorts every app with SortComparator(4); any other value keeps only rarely used apps
     * and sorts them with SortComparator(5).
     */
    fun getSortedApps(appSortingMode: Int): List<AppModelChild> {
        if (appSortingMode == 0) {
            return getAppList().sortedWith(SortComparator(4))
        }
        return getAppList().filter { it.isRarely }
            .sortedWith(SortComparator(5))
    }
}
