package app.media

/**
 * What a gallery repository loads; RepoRouter routes every constant to its repository, and each
 * MediaItem carries the type it was loaded as.
 */
enum class MediaType {
    IMAGES,
    VIDEOS,
    AUDIOS,
    DOCUMENTS,
    JUNK,
    CACHE,
    EMPTY_FOLDER,
    WHATSAPP_IMAGES,
    WHATSAPP_VIDEOS,
    APK,
    TRASH,
    RESIDUAL,
    AD_CACHE,
    TRASH_IMAGES
}
