/*
 * Serves the audio category of the gallery repository contract. loadMedia switches to the IO
 * dispatcher and then returns an empty list, whatever media type it is asked for.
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

class AudiosRepoImpl(
    private val context: Context,
    private val prefHelper: CleanerPreferences,
    private val fileHelper: FileManager
) : GalleryRepository {
    private val contentResolver by lazy { context.contentResolver }

    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> =
        withContext(Dispatchers.IO) {
            emptyList()
        }
}
