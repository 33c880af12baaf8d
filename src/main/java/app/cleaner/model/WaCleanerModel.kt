package app.cleaner.model

import app.media.MediaItem
import app.ui2.WAFolderDataEnum

/**
 * Groups MediaItem entries under one WAFolderDataEnum with their own title and icon.
 */
data class WaCleanerModel(
    val waFolderDataEnum: WAFolderDataEnum,
    val title: Int,
    val icon: Int,
    val waList: List<MediaItem>
)
