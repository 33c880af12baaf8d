package app.ui2

/**
 * Where a request the screen made stands. The request-state dialog hands it back to its caller
 * unchanged.
 */
sealed interface RequestState
