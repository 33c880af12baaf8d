package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Adds one destination of AppNavGraph; path arguments in the route ("{name}") are strings. */
fun NavGraphBuilder.addNavDestination(
    route: String,
    composableFunction: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable(route = route, content = composableFunction)
}
