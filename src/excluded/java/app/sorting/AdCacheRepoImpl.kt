package app.sorting

import android.content.Context
import app.animation.FileManager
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
        emptyList()
    }
}
