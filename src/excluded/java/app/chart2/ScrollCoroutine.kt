/*
 * Runs one scroll step on scrollState chosen by kind; kinds 2 and 3 step one below or above the
 * value d.a() returns, and unknown kinds act like kind 0.
 */
package app.chart2

class ScrollCoroutine(
    val scrollState: k0.b_2,
    val kind: Int,
) : suspend (zu.d0_2) -> Unit {
    override suspend fun invoke(scope: zu.d0_2) {
        when (kind) {
            0 -> k0.x_2.t(scrollState, 0)
            1 -> k0.x_2.t(scrollState, 1)
            2 -> k0.x_2.g(scrollState, scrollState.d.a() - 1)
            3 -> k0.x_2.g(scrollState, scrollState.d.a() + 1)
            else -> k0.x_2.t(scrollState, 0)
        }
    }

}
