/*
 * Immutable image state; data-class equality and copy cover both fields.
 */
package app.analytics4

import app.media.MediaItem
import app.optimized.EmptyTextElement
import app.media.ImageList

data class ImageState(
    val imageList: ImageList<List<MediaItem>> = EmptyTextElement(),
    val canShowAd:Boolean=false
) {
    @Suppress("UNCHECKED_CAST")
    fun getSelectedImages(): ArrayList<MediaItem> {
        // A null data list gives an empty result; otherwise only items whose isSelected is true go
        // into a new ArrayList.
        return (imageList.data?.toMutableList() ?: ArrayList())
            .filterTo(ArrayList()) { it.isSelected }
    }

    override fun toString(): String {
        return "UCStateGetAllImages(imageList=$imageList, canShowAd=$canShowAd)"
    }
}
