/*
 * Describes an ad slot by width and height. It derives a label and three adaptive-mode flags from
 * a bit mask, and rejects invalid combinations at construction. Equality compares width, height
 * and label, while the hash uses the label and the fluid check, so equal sizes always hash alike.
 * The companion holds ready-made sizes.
 */
package app.ads2

import java.util.Objects

class AdSize(val width: Int, val height: Int, flags: Int, label: String?) {
    val label: String
    val isAnchored: Boolean
    val isInline: Boolean
    val isLargeAnchored: Boolean

    init {
        var label: String? = label
        // Bit 2 drops the given label in favour of the generated one
        if ((flags and (1 shl 2)) != 0) {
            label = null
        }

        // A cleared bit switches the matching adaptive mode on
        isAnchored = ((flags and (1 shl 3)) == 0)
        isInline = ((flags and (1 shl 4)) == 0)
        isLargeAnchored = ((flags and (1 shl 5)) == 0)

        // Without a label, a 300x250 size gets the generated label "300x250_as".
        this.label = if (label != null) label else "${width}x${height}_as"

        // Negative values are allowed only as width -3 and height -4, the pair isFluid checks for.
        if ((width < 0) && (width != -3)) {
            throw IllegalArgumentException("Invalid width for AdSize: $width")
        }
        if ((height < 0) && (height != -4)) {
            throw IllegalArgumentException("Invalid height for AdSize: $height")
        }
        // At most one adaptive mode may be on. Clearing two or all three of bits 3 to 5 throws at
        // one of these checks.
        if (isInline && isAnchored) {
            throw IllegalArgumentException(
                "AdSize cannot be both inline and anchored adaptive"
            )
        }
        if (isInline && isLargeAnchored) {
            throw IllegalArgumentException(
                "AdSize cannot be both inline and large anchored adaptive"
            )
        }
        if (isAnchored && isLargeAnchored) {
            throw IllegalArgumentException(
                "AdSize cannot be both anchored and large anchored adaptive"
            )
        }
        // Only inline sizes must have a height of at least 1, so an anchored size may keep a
        // height of 0.
        if (isInline && (height < 1)) {
            throw IllegalArgumentException("An inline AdSize must have a positive height")
        }
    }

    /**
     * 56 sets bits 3, 4 and 5 (8+16+32), so all adaptive modes are off and bit 2 stays clear. The
     * null label is then generated.
     */
    constructor(width: Int, height: Int) : this(width, height, 56, null)

    fun isFluid(): Boolean = width == -3 && height == -4

    override fun equals(other: Any?): Boolean {
        return other is AdSize &&
                width == other.width &&
                height == other.height &&
                label == other.label
    }

    override fun hashCode(): Int {
        return Objects.hash(label, isFluid())
    }

    override fun toString(): String {
        // Non-fluid sizes print with a trailing space, for example "300x250_as ".
        val fluidString = if (isFluid()) "fluid" else ""
        return "$label $fluidString"
    }

    companion object {
        /**
         * Bit 2 is clear in 56, so the given label is kept.
         */
        val BANNER: AdSize = AdSize(320, 50, 56, "320x50_mb")

        init {
            AdSize(468, 60)
            AdSize(320, 100)
            AdSize(728, 90)
        }

        val MEDIUM_RECTANGLE: AdSize = AdSize(300, 250)
        /**
         * FLUID shares BANNER's label, but its width and height differ, so the two are not equal.
         */
        val FLUID: AdSize = AdSize(-3, -4, 56, "320x50_mb")
    }
}
