package app.sorting

import android.content.Context
import app.animation.FileManager
import app.data.sort.isJunkFile
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Residual files: what apps leave behind, the temp, log, dump and backup files of isJunkFile.
 */
class FileStoreRepo(
    private val context: Context,
    private val fileHelper: FileManager
) : GalleryRepository {

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> = withContext(Dispatchers.IO) {
        scanExternalStorage(context, mediaType) { it.isFile && it.name.lowercase().isJunkFile() }
    }
}
