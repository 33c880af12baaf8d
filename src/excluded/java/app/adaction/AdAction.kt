/*
 * Pairs a placement key with an ActionDispatcher in one value.
 */
package app.adaction

import app.imagepreview.ActionDispatcher

data class AdAction(
    val placementKey: String,
    val action: ActionDispatcher
)
