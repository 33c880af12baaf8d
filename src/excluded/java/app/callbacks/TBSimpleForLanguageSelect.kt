/*
 * Couples a MainState with a right-side text resource and an end-click handler.
 */
package app.callbacks

import app.ui.EndClick

data class TBSimpleForLanguageSelect(
    val mainState: MainState,
    val rightText:Int,
    val onEndClick: EndClick
):MainController
