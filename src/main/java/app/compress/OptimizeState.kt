package app.compress

import app.media.ImageList
import app.media.MediaItem
import app.optimized.EmptySpacerElement
import app.optimized.OptimizedModel

/**
 * The optimize check's rows (an empty spacer until init publishes them) and the trash items the
 * junk row counted, which Clean deletes.
 */
data class OptimizeState(
    val items: ImageList<MutableList<OptimizedModel>> = EmptySpacerElement(),
    val trashItems: List<MediaItem> = emptyList(),
)
