package app.sorting

import android.content.Context
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Trashed files other than images; TrashImagesRepo lists the trashed images, and the scan merges both.
 */
class MediaStoreRepo(
    private val context: Context,
    private val fileHelper: FileManager
) : GalleryRepository {

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> = withContext(Dispatchers.IO) {
        scanExternalStorage(context, mediaType) { file ->
            file.isFile && file.isTrashed() && imageExtensions.none { file.name.lowercase().endsWith(".$it") }
        }
    }
}
