/*
 * Holds eight shape values, each copied from a member of u2 at construction, and gives the class
 * value semantics. equals compares all eight fields pairwise, hashCode folds them with the
 * multiplier 31 in declaration order, and toString lists them by name.
 */
package app.ui

import app.ui.u2
import n0.d_2

class Shapes {
    val extraSmall: d_2
    val small: d_2
    val medium: d_2
    val large: d_2
    val extraLarge: d_2
    val largeIncreased: d_2
    val extralargeIncreased: d_2
    val extraExtraLarge: d_2

    init {
        this.extraSmall = u2.a
        this.small = u2.b
        this.medium = u2.c
        this.large = u2.d
        // The pairing here is not alphabetical: extraLarge takes u2.f while largeIncreased takes
        // u2.e.
        this.extraLarge = u2.f
        this.largeIncreased = u2.e
        this.extralargeIncreased = u2.g
        this.extraExtraLarge = u2.h
    }

    /**
     * Checks identity first, then type, then each field in declaration order, returning false at
     * the first mismatch.
     */
    override fun equals(param1Object: Any?): Boolean {
        if (this === param1Object)
            return true
        if (param1Object !is Shapes)
            return false
        if (this.extraSmall != param1Object.extraSmall)
            return false
        if (this.small != param1Object.small)
            return false
        if (this.medium != param1Object.medium)
            return false
        if (this.large != param1Object.large)
            return false
        if (this.extraLarge != param1Object.extraLarge)
            return false
        if (this.largeIncreased != param1Object.largeIncreased)
            return false
        if (this.extralargeIncreased != param1Object.extralargeIncreased)
            return false
        return this.extraExtraLarge == param1Object.extraExtraLarge
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, so equal instances hash alike; overflow
        // simply wraps the Int. With two fields hashing 1 and 2, for example, the fold gives
        // 1*31+2 = 33.
        return ((((((this.extraSmall.hashCode() * 31 + this.small.hashCode()) * 31 + this.medium.hashCode()) * 31 + this.large.hashCode()) * 31 + this.extraLarge.hashCode()) * 31 + this.largeIncreased.hashCode()) * 31 + this.extralargeIncreased.hashCode()) * 31 + this.extraExtraLarge.hashCode()
    }

    override fun toString(): String {
        // Prints largeIncreased before extraLarge, which differs from the declaration order.
        return "Shapes(extraSmall=" +
                this.extraSmall +
                ", small=" +
                this.small +
                ", medium=" +
                this.medium +
                ", large=" +
                this.large +
                ", largeIncreased=" +
                this.largeIncreased +
                ", extraLarge=" +
                this.extraLarge +
                ", extralargeIncreased=" +
                this.extralargeIncreased +
                ", extraExtraLarge=" +
                this.extraExtraLarge +
                ')'
    }
}
