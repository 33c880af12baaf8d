package app.coroutines

import o3.c_2
import o3.j

/**
 * Example: with maxSize 1000, an offset of 200px and fraction 0.5, y is 400.
 */
class OffsetFunction(
    val maxSize: Int, val fraction: Float, val offsetDp: Float
) : (c_2) -> j {
    override fun invoke(density: c_2): j {
        val offsetPx = density.a0(offsetDp)
        val slideOffset = ((maxSize - offsetPx) * fraction).toInt()
        val finalY = slideOffset.coerceIn(0, maxSize)
        // Packs x = 0 into the high 32 bits and finalY into the low 32 bits
        return j(((0L shl 32) or (finalY.toLong()
            .and(4294967295L))))
    }
}
