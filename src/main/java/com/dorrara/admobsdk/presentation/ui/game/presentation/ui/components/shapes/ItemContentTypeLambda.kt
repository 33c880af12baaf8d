package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position

import kotlin.jvm.internal.Lambda

// Maps a list index to the content type of the shape at that index.
class ItemContentTypeLambda(
    private val contentType: (item: Position) -> Any?,
    private val items: Array<out Position>
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * This uses the same lookup as the key mapping, so an index out of range throws here too.
     */
    override fun invoke(index: Int): Any? =
        contentType.invoke(
            items.get(index))
}
