package app.schedule

/**
 * The period an app usage report covers, one day or one week back from now.
 */
enum class RepeatInterval {
    DAILY,
    WEEKLY,
}
