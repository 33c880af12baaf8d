/*
 * Holds a layer's start, end, offsets, spacing, optional stop array and transform as value data,
 * with equality and hashing that compare the stop arrays by their contents rather than by
 * reference.
 */
package app.ui.node

import app.tasks.s1_2

class LayerParams(
    val start: Long,
    val end: Long,
    val startOffset: Long,
    val endOffset: Long,
    val spacing: Long,
    val stops: FloatArray?,
    val transform: i0.c_2
) {
    /**
     * Offsets are compared through o3.j.a rather than ==.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is LayerParams &&
                start == other.start &&
                end == other.end &&
                spacing == other.spacing &&
                o3.j.a(startOffset, other.startOffset) &&
                o3.j.a(endOffset, other.endOffset) &&
                (if (stops == null) {
                    // A null stops array equals only another null one.
                    other.stops == null
                } else {
                    // Two distinct arrays holding the same floats in the same order count as
                    // equal.
                    other.stops != null && stops.contentEquals(other.stops)
                }) &&
                transform == other.transform)

    /**
     * Combines the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = start.hashCode() * 31
        result = s1_2.c(result, 31, end)
        result = s1_2.c(result, 31, spacing)
        result = s1_2.c(result, 31, startOffset)
        result = s1_2.c(result, 31, endOffset)
        // A null stops array adds 0 here, which keeps equal objects hashing alike in the null
        // case.
        result = (result + (stops?.contentHashCode() ?: 0)) * 31
        return transform.hashCode() + result
    }
}
