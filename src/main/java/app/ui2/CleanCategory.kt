package app.ui2

/**
 * The groups the deep cleaner's scan sorts files into; runSelmeVio builds one JalneRelModel per
 * non-empty group.
 */
enum class CleanCategory {
    DUPLICATE_PHOTOS,
    SIMILAR_PHOTOS,
    SCREEN_SHORTS,
    VIDEOS,
    DUPLICATE_FILES,
    LARGE_FILES,
    DELETE_APK
}
