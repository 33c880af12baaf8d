package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

import kotlin.jvm.internal.Lambda

// Maps a list index to the key of the shape at that index.
class ItemKeyLambda(
    private val key: (item: Position) -> Any,
    private val items: Array<out Position>
) : Lambda<Any>(1), (Int) -> Any {
    /**
     * The index must lie within items; an index out of range throws instead of returning a key.
     */
    override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
