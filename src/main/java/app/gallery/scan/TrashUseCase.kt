package app.gallery.scan

import app.repository.GalleryRepository

/**
 * Wraps the gallery repository; runSmartScan reads trash items through repo.
 */
class TrashUseCase(
    val repo: GalleryRepository
) {
}
