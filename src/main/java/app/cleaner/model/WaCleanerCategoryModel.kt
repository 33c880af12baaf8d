package app.cleaner.model

import app.ui2.MediaType

/**
 * Groups WaCleanerModel entries under one MediaType with their own title and icon.
 */
data class WaCleanerCategoryModel(
    val waCategoryFolderDataEnum: MediaType,
    val title: Int,
    val icon: Int,
    val waList: ArrayList<WaCleanerModel>
)
