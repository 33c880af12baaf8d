/*
 * Wraps a gallery repository that the smart scan uses to load empty folder items.
 */
package app.gallery.scan

import app.repository.GalleryRepository

class EmptyFolderUseCase(
    val repo: GalleryRepository
)
