/*
 * Holds one row of optimization results: a position, title and icon as Ints, a good or bad status
 * flag and an image list, compared by value on all five.
 */
package app.optimized

import app.media.ImageList
import app.media.MediaItem

class OptimizedModel(
    val pos: Int,
    val title: Int,
    val icon: Int,
    val isGoodStatus: Boolean,
    val items: ImageList<String>
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OptimizedModel) return false

        if (pos != other.pos) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (isGoodStatus != other.isGoodStatus) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Integer.hashCode(pos) is pos itself, so a model with pos 1, title 2 and icon 3 goes 1, 33,
     * 1026 before the flag and the items are folded in.
     */
    override fun hashCode(): Int {
        var result = Integer.hashCode(pos)
        result = 31 * result + title
        result = 31 * result + icon
        result = 31 * result + isGoodStatus.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptimizedModel(pos=$pos, title=$title, icon=$icon, isGoodStatus=$isGoodStatus, items=$items)"
    }

}
