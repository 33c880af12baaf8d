package app.chart

/**
 * Base of the navigation destinations in app/devinfo/ui: a route name and the names of its path
 * arguments, e.g. "GoLanguage" with "from_splash" gives the pattern "GoLanguage/{from_splash}".
 */
abstract class ChartInteractionHandler(
    val routeTemplate: String,
    val argNames: Array<String>,
)
