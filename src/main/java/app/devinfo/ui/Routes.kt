package app.devinfo.ui

import app.chart.ChartInteractionHandler

/**
 * Route strings of the destinations: the pattern a graph registers and the path a caller navigates
 * to. Path arguments may not hold "/", so file paths travel with each "/" written as "*****".
 */
object Routes {
    /** The registered pattern, e.g. "GoLanguage/{from_splash}". */
    fun routeOf(destination: ChartInteractionHandler): String =
        destination.routeTemplate + destination.argNames.joinToString("") { "/{$it}" }

    /** The path to navigate to, e.g. "GoLanguage/from_splash"; a missing value is left empty. */
    fun withArgs(destination: ChartInteractionHandler, vararg args: String): String =
        destination.routeTemplate + destination.argNames.indices.joinToString("") { "/" + args.getOrElse(it) { "" } }

    fun maskSlashes(path: String): String = path.replace("/", "*****")

    fun unmaskSlashes(path: String): String = path.replace("*****", "/")
}
