package app.sorting

import android.content.Context
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Trashed images: trashed regular files whose name ends in one of the image endings.
 */
class TrashImagesRepo(
    private val context: Context,
    private val fileHelper: FileManager
) : GalleryRepository {

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> = withContext(Dispatchers.IO) {
        scanExternalStorage(context, mediaType) { file ->
            file.isFile && file.isTrashed() && imageExtensions.any { file.name.lowercase().endsWith(".$it") }
        }
    }
}
