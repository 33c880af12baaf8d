/*
 * Swaps two Compose states when a route string matches the one that kind selects: screenState
 * becomes InactiveScreen and navState becomes ActiveScreen.
 */
package app.navigation2

import androidx.compose.runtime.MutableState
import app.callbacks.InactiveScreen
import app.devinfo.ui.DeviceInfoScreen
import app.devinfo.ui.PreviewImageDestination
import compose.ActiveScreen

internal class RouteNavigator(
    private val route: String,
    private val screenState: MutableState<Any>,
    private val navState: MutableState<Any>,
    private val kind: Int
) {
    fun navigate() {
        // Kinds 0 to 3 map to fixed names. Every other kind, negative ones included, compares
        // against the built PreviewImageDestination pattern, and the match is exact and
        // case-sensitive.
        val expected = when (kind) {
            0 -> "GoSplash"
            1 -> "GoOnboarding"
            2 -> "GoWhatsAppDetail"
            3 -> "Optimization"
            else -> DeviceInfoScreen.buildRoutePattern(PreviewImageDestination.DESTINATION)
        }
        if (route == expected) {
            screenState.value = InactiveScreen
            navState.value = ActiveScreen
        }
    }
}
