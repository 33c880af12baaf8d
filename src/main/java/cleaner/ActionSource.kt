package cleaner

/**
 * Where the start screen was opened from, handed to the navigation holder beside ActionKind. No
 * caller names a value, so it is always null and the back handler takes its other paths.
 */
enum class ActionSource
