/*
 * Wraps a MainState by itself as a MainController.
 */
package app.callbacks

data class TBSimpleState(
    val mainState: MainState,
):MainController
