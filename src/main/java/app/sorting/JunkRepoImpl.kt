/*
 * Supplies the junk category to the gallery repository contract. loadMedia runs on the IO
 * dispatcher and hands back an empty list for any media type it receives.
 */
package app.sorting

import android.content.Context
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JunkRepoImpl(
        private val context: Context,
        private val fileHelper: FileManager
) : GalleryRepository {
    private val contentResolver by lazy { context.contentResolver }

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> =
            withContext(Dispatchers.IO) {
                emptyList()
            }
}
