package app.gallery.scan

import gallery.GalleryRepository

/**
 * Wraps the gallery repository and declares no members of its own.
 */
class TrashImagesUseCase(
    private val galleryRepo: GalleryRepository
) {
}
