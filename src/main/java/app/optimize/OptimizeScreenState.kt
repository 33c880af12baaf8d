package app.optimize

/**
 * The optimize screen's own flags beside the rows of the check: the step shown, whether the
 * toggle is on, and whether the cleaning is done.
 */
data class OptimizeScreenState(
    val step: Int,
    val isChecked: Boolean,
    val isDone: Boolean,
)
