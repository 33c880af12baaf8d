/*
 * A closed float interval from start to endInclusive, whose equals and hashCode treat every empty
 * interval as the same value.
 */
package app.range;

public final class FloatRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float start, float endInclusive) {
        super();
        this.start = start;
        this.endInclusive = endInclusive;
        return;
    }

    /**
     * Compares any two Numbers by their float values; an argument that is not a Number throws
     * ClassCastException.
     */
    public static boolean lessThanOrEqual(final Comparable a, final Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    public final boolean isEmpty() {
        // Written as a negated <=, so a NaN bound also makes the range empty, as does start 2 with
        // end 1.
        return !(start <= endInclusive);
    }

    // Two empty ranges are equal regardless of their bounds.
    @Override
    public final boolean equals(Object object) {
        if (object instanceof FloatRange) {
            if (!isEmpty() || !((FloatRange) object).isEmpty()) {
                FloatRange other = (FloatRange) object;
                if (start != other.start || endInclusive != other.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // All empty ranges share -1, to match equals.
            return -1;
        }
        // A non-empty range hashes as 31 times the start's hash plus the end's hash.
        int hash = Float.hashCode(start) * 31;
        return Float.hashCode(endInclusive) + hash;
    }

    @Override
    public final String toString() {
        // Prints the bounds even for an empty range, for example 2.0..1.0.
        return start + ".." + endInclusive;
    }
}
