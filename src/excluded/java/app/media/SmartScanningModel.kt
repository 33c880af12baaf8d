package app.media

import c4.ImageList

/**
 * Equality covers every field, so a copy with toggled isExpanded compares unequal.
 */
data class SmartScanningModel(
    val pos: Int,
    val icon: Int,
    val title: Int,
    val totalItems: String,
    val itemsSize: String,
    val items: ImageList,
    val itemSelectedSize: Long,
    val isAllSelected: Boolean,
    val isExpanded: Boolean,
    val mediaType: MediaType
)
