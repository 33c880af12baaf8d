package app.sorting

import android.content.Context
import android.database.Cursor
import app.animation.FileManager
import android.provider.MediaStore
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * queryFiles expects exactly one selection arg, a LIKE pattern in which % and _ act as wildcards.
 * It may return null, and the caller must close any cursor it gets.
 */
class EmptyFolderImpl(
    private val context: Context,
    private val fileHelper: FileManager
) : GalleryRepository {
    private val contentResolver by lazy { context.contentResolver }

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> =
        withContext(Dispatchers.IO) {
            // Only a readable folder with no entries counts; listFiles is null for an unreadable one
            scanExternalStorage(context, mediaType) { it.isDirectory && it.listFiles()?.isEmpty() == true }
        }

    // Non-media entries (media_type=0) whose path matches the given pattern
    private fun queryFiles(mediaType: MediaType, selectionArgs: Array<String>): Cursor? =
        contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            null,
            "media_type=0 AND _data LIKE ?",
            selectionArgs,
            null
        )
}
