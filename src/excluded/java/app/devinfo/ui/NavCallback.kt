package app.devinfo.ui

import app.navigator.AppNavigator

/**
 * The id picks the route; 0, 1 and 2 have their own destinations, and any other id opens the image
 * preview.
 */
class NavCallback(
    val holder: NavHolder,
    val id: Int,
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (id) {
            0 -> AppNavigator.navigate(holder.navController, appendPath(JalneRelScreenshotsDestination.DESTINATION, it))
            1 -> AppNavigator.navigate(holder.navController, appendPath(JalneRelDetailDestination.DESTINATION, it))
            2 -> AppNavigator.navigate(holder.navController, appendPath(DcDuplicateDestination.DESTINATION, it))
            else -> AppNavigator.navigate(holder.navController, appendPath(PreviewImageDestination.DESTINATION, it))
        }
    }
}
