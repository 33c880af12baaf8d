package app.cleaner.model

import app.ui2.WAFolderDataEnum

/**
 * Groups WADetailModel entries under one WAFolderDataEnum with their own title and icon.
 */
data class WACleanerModel(
    val waFolderDataEnum: WAFolderDataEnum,
    val title: Int,
    val icon: Int,
    val waList: List<WADetailModel>
)
