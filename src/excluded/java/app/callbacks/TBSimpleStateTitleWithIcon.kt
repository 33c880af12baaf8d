/*
 * Adds an optional end icon, tint and background colours to a MainState, defaulting to -1,
 * ColorScheme defaults and no handler.
 */
package app.callbacks

import app.graphics.ColorScheme

data class TBSimpleStateTitleWithIcon(
    val mainState: MainState,
    val endIcon: Int = -1,
    val backIconTint: ColorScheme = ColorScheme.defaultBackIconTint,
    val bgColor: ColorScheme = ColorScheme.defaultBgColor,
    val onEndIconClick: (()->Unit)? = null
):MainController
