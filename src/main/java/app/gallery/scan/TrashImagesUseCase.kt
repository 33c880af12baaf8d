package app.gallery.scan

import app.repository.GalleryRepository

/**
 * Wraps the gallery repository; runSmartScan reads trashed images through repo.
 */
class TrashImagesUseCase(
    val repo: GalleryRepository
) {
}
