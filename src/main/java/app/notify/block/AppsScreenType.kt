package app.notify.block

/**
 * The two tabs of the notification blocker: every app, or only the blocked ones.
 */
enum class AppsScreenType {
    ALL_APPS,
    BLOCKED
}
