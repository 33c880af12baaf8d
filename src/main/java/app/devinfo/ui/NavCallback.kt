/*
 * Maps a string argument to a navigation call: the id fixed at construction picks one of four
 * destinations, and withArgs appends the string to that route.
 */
package app.devinfo.ui

import app.devinfo.ui.Routes.withArgs

class NavCallback(
    val holder: NavHolder,
    val id: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Ids 0, 1 and 2 have their own routes; any other id, such as the 3 used by NavHolder's
        // onNavigateHome, goes to PreviewImageDestination.
        when (id) {
            0 -> holder.navController.navigate(withArgs(JalneRelScreenshotsDestination.DESTINATION, it))
            1 -> holder.navController.navigate(withArgs(JalneRelDetailDestination.DESTINATION, it))
            2 -> holder.navController.navigate(withArgs(DcDuplicateDestination.DESTINATION, it))
            else -> holder.navController.navigate(withArgs(PreviewImageDestination.DESTINATION, it))
        }
    }
}
