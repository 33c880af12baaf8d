package app.sorting

import android.content.Context
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Video endings the videos repository lists.
val videoExtensions = listOf("mp4", "mkv", "3gp", "webm", "avi", "mov")

/**
 * The videos repository RepoRouter routes MediaType.VIDEOS to: every video file on external
 * storage that is not in the trash.
 */
class PrefFileRepo(private val context: Context) : GalleryRepository {
    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> = withContext(Dispatchers.IO) {
        scanExternalStorage(context, mediaType) { file ->
            file.isFile && !file.isTrashed() && videoExtensions.any { file.name.lowercase().endsWith(".$it") }
        }
    }
}
