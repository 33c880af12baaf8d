package app.sorting

import android.content.Context
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The WhatsApp repository RepoRouter routes both WhatsApp types to: the images or the videos under
 * a WhatsApp media folder, told apart by [MediaType].
 */
class ImageFileRepo(private val context: Context) : GalleryRepository {
    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> = withContext(Dispatchers.IO) {
        val extensions = if (mediaType == MediaType.WHATSAPP_VIDEOS) videoExtensions else imageExtensions
        scanExternalStorage(context, mediaType) { file ->
            file.isFile && file.path.contains("/WhatsApp/") &&
                extensions.any { file.name.lowercase().endsWith(".$it") }
        }
    }
}
