/*
 * Exposes an r1_2 state as a Float, and bases equality and hashing solely on that state instance.
 */
package app.ads.wrapper

import app.ui.r1_2

// class: FloatStateWrapper
class FloatStateWrapper(
    val state: r1_2
) : kotlin.jvm.internal.f_2 {
    // method: FloatStateWrapper.getFloatValue
    fun getFloatValue(): Float {
        // Throws ClassCastException if the stored value is not a Number.
        return (state.get() as Number).toFloat()
    }

    // method: FloatStateWrapper.c
    override fun c(): au.e_2 {
        return state
    }

    // method: FloatStateWrapper.equals
    override operator fun equals(other: Any?): Boolean {
        // Any non-FloatStateWrapper, null included, compares unequal.
        val that = other as? FloatStateWrapper ?: return false
        return state == that.state
    }

    // method: FloatStateWrapper.hashCode
    override fun hashCode(): Int {
        return state.hashCode()
    }
}
