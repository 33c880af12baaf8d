package app.ui2

/**
 * The cards of the deep cleaner's hub, in the order its click handler branches on (images, videos,
 * duplicates, large files, APKs); each covers the CleanCategory groups ComposeHelpers gives for it.
 */
enum class CleanFilter {
    DUPLICATE_IMAGES,
    VIDEOS,
    DUPLICATE_FILES,
    LARGE_FILES,
    DELETE_APK
}
