/*
 * Function object returning the smaller of its two Int arguments.
 */
package app.ui

object IntMinReference : Function2<Int, Int, Int>{

    override fun invoke(p1: Int, p2: Int): Int {
        return minOf(p1, p2)
    }

}
