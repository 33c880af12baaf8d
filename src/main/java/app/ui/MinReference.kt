/*
 * Int minimum as a two-argument function; equal inputs return that value.
 */
package app.ui

object MinReference : Function2<Int, Int, Int> {
    override fun invoke(p0: Int, p1: Int): Int {
        return minOf(p0, p1)
    }
}
