/*
 * Lists image files for the gallery by scanning external storage on the IO dispatcher.
 */
package app.sorting

import android.content.Context
import app.animation.FileManager
import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository
import cleaner.CleanerPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagesRepoImpl(
    private val context: Context,
    private val prefHelper: CleanerPreferences,
    private val fileHelper: FileManager
) : GalleryRepository {
    private val contentResolver by lazy { context.contentResolver }

    /**
     * A file passes only if it is a plain file, isTrashed is false and its lowercased name ends in
     * a dot plus an entry of imageExtensions. For example, Holiday.JPG becomes holiday.jpg and
     * matches when jpg is listed in lower case.
     */
    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> =
        withContext(Dispatchers.IO) {
            // Every image file on external storage that is not in the trash.
            scanExternalStorage(context, mediaType) { file ->
                file.isFile && !file.isTrashed() && imageExtensions.any { file.name.lowercase().endsWith(".$it") }
            }
        }

}
