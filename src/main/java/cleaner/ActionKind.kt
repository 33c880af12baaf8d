package cleaner

/**
 * The quick actions of the app's notification, in the order of their request codes (1, 2, 3); the
 * one tapped is handed to the start screen.
 */
enum class ActionKind {
    SMART_SCANNING,
    STORAGE_CLEANER,
    AI_CLEANER
}
