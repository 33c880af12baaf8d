/*
 * A single shared function that maps any item, null included, to null.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
