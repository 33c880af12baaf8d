/*
 * Holds a back icon, title and back handler, defaulting to -1 and null.
 */
package app.callbacks

data class MainState(
    val backIcon: Int = -1,
    val title: Int = -1,
    val onBackClick: (()->Unit)? = null
)
