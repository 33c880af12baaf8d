/*
 * Pairs a CleanCategory with a read-only list of MediaItem values.
 */
package app.selmevio.model

import app.media.MediaItem
import app.ui2.CleanCategory

data class JalneRelModel(
    val category: CleanCategory,
    val mediaItems: List<MediaItem>,
)
