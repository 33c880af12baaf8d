package app.permission

/**
 * How the usage report ranks apps: by time in the foreground or by number of launches.
 */
enum class ConsumeMode {
    TimeConsumeApp,
    CountConsumeApp,
}
