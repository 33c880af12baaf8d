package app.gallery.scan

import gallery.GalleryRepository

/**
 * Wraps the gallery repository and declares no members of its own.
 */
class TrashUseCase(
    private val galleryRepo: GalleryRepository
) {
}
