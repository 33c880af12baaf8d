/*
 * Holds the photo compressor screen's sort order, storage permission status and the visibility
 * flags for its sheet, dialogs and filter icon as one immutable snapshot.
 */
package app.photo.compressor

import app.data.sort.MediaOrder
import app.permission.PermissionState

data class PhotoCompressorState(
    val orderBy: MediaOrder,
    val isPermission: PermissionState,
    val showBottomSheet: Boolean,
    val showPermissionDialogSettings: Boolean,
    val showFilterIcon: Boolean,
    val showListAfterAd: Boolean = false,
    val showExitScreenDialog: Boolean,
)
