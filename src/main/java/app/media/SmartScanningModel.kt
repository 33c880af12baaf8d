/*
 * Bundles the display state of one scanned media category: its position, totals as text, grouped
 * items, selected size, and selection and expansion flags.
 */
package app.media

data class SmartScanningModel(
    val pos: Int,
    val icon: Int,
    val title: Int,
    val totalItems: String,
    val itemsSize: String,
    val items: ImageList<List<MediaItem>>,
    val itemSelectedSize: Long,
    val isAllSelected: Boolean,
    val isExpanded: Boolean,
    val mediaType: MediaType
)
