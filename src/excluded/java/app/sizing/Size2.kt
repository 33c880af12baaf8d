/*
 * Pairs a width and a height Dimension as a value type: two sizes are equal only when both sides
 * match, and the hash folds height into width with the multiplier 31, so equal sizes always get
 * equal hashes.
 */
package app.sizing

import coil.size.Dimension

class Size2(val width: Dimension, val height: Dimension) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is app.sizing.Size2) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /**
         * Shared instance with both sides undefined.
         */
        @JvmField
        val EMPTY = app.sizing.Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
