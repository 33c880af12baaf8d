/*
 * Wraps a gallery repository in one read-only property, with no logic.
 */
package app.analytics4

import app.repository.GalleryRepository

class GalleryHolder(
    val galleryRepo: GalleryRepository
)
