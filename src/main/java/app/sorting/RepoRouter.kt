/*
 * Routes a gallery load to the repository that handles its media type, so callers can hold a
 * single GalleryRepository for every category. Each concrete repository is injected through the
 * constructor. loadMedia picks one by the requested type and returns its list unchanged. The
 * router keeps no state and adds no dispatcher switch of its own.
 */
package app.sorting

import app.media.MediaItem
import app.media.MediaType
import app.repository.GalleryRepository

class RepoRouter(
    private val imagesRepoImpl: ImagesRepoImpl,
    private val videosRepoImpl: PrefFileRepo,
    private val audiosRepoImp: AudiosRepoImpl,
    private val documentsRepoImp: DocumentsRepoImpl,
    private val junkRepoImp: JunkRepoImpl,
    private val cacheRepoImp: CacheRepoImpl,
    private val emptyFolderImp: EmptyFolderImpl,
    private val waRepoImp: ImageFileRepo,
    private val apkRepoImp: ApkRepoImpl,
    private val trashRepoImp: MediaStoreRepo,
    private val residualRepoImp: FileStoreRepo,
    private val adCacheRepoImp: AdCacheRepoImpl,
    private val trashImagesRepo: TrashImagesRepo
) : GalleryRepository {

    /**
     * The when is used as an expression with no else, so the compiler requires a branch for each
     * MediaType constant. A new constant will not build until it is routed here.
     */
    override suspend fun loadMedia(mediaType: MediaType): List<MediaItem> {
        return when (mediaType) {
            MediaType.IMAGES -> imagesRepoImpl.loadMedia(mediaType)
            MediaType.VIDEOS -> videosRepoImpl.loadMedia(mediaType)
            MediaType.AUDIOS -> audiosRepoImp.loadMedia(mediaType)
            MediaType.DOCUMENTS -> documentsRepoImp.loadMedia(mediaType)
            MediaType.JUNK -> junkRepoImp.loadMedia(mediaType)
            MediaType.CACHE -> cacheRepoImp.loadMedia(mediaType)
            MediaType.EMPTY_FOLDER -> emptyFolderImp.loadMedia(mediaType)
            // Both WhatsApp types go to waRepoImp; the requested type that is passed along is the
            // only thing that differs between the two calls.
            MediaType.WHATSAPP_IMAGES -> waRepoImp.loadMedia(mediaType)
            MediaType.WHATSAPP_VIDEOS -> waRepoImp.loadMedia(mediaType)
            MediaType.APK -> apkRepoImp.loadMedia(mediaType)
            MediaType.TRASH -> trashRepoImp.loadMedia(mediaType)
            MediaType.RESIDUAL -> residualRepoImp.loadMedia(mediaType)
            MediaType.AD_CACHE -> adCacheRepoImp.loadMedia(mediaType)
            MediaType.TRASH_IMAGES -> trashImagesRepo.loadMedia(mediaType)
        }
    }
}
