package app.repository

import app.media.MediaItem
import app.media.MediaType

/**
 * Loads the files of one media type; RepoRouter sends each type to its own repository.
 */
interface GalleryRepository {
    suspend fun loadMedia(mediaType: MediaType): List<MediaItem>
}
