package app.gallery.scan

import app.repository.GalleryRepository

/**
 * Only holds the repository; runSmartScan reads residual items through repo.
 */
class ResidualUseCase(
    val repo: GalleryRepository
)
