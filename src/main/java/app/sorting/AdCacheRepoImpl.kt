package app.sorting

import android.content.Context
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdCacheRepoImpl(
    private val context: Context,
    private val fileHelper: FileManager
) : GalleryRepository {

    /**
     * Runs on Dispatchers.IO, so callers may invoke this from the main thread.
     */
    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> = withContext(Dispatchers.IO) {
        // Files kept in any "cache" folder, the pattern %/cache/% of the cache query
        scanExternalStorage(context, mediaType) { it.isFile && "/cache/" in it.path.lowercase() }
    }
}
