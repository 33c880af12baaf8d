/*
 * Answers cache-category loads through the gallery repository contract. loadMedia hops to the IO
 * dispatcher and returns an empty list for every media type.
 */
package app.sorting

import android.content.Context
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheRepoImpl(
    private val context: Context,
    private val fileHelper: FileManager
) : GalleryRepository {
    private val contentResolver by lazy { context.contentResolver }

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> =
        withContext(Dispatchers.IO) {
            emptyList()
        }

}
