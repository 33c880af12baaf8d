/*
 * Wraps a gallery repository that the smart scan uses to load ad cache items.
 */
package app.gallery.scan

import app.repository.GalleryRepository

class AdJunkUseCase(
    val repo: GalleryRepository
)
