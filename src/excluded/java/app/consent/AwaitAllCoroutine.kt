package app.consent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Suspend block taking one receiver; [mode] selects which body runs.
 * Mode 0 runs the list through a migration step, any other mode starts one
 * async job per item and awaits them all.
 */
class AwaitAllCoroutine(
    val deferreds: List<*>,
    val mode: Int,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        return when (mode) {
            0 -> {
                a.a_2.l(deferreds, scope as a5.m_2)
                Unit
            }
            else -> {
                val coroutineScope = scope as CoroutineScope
                val awaits = ArrayList<Deferred<Any?>>()
                val loadMode = xs.a_2.EAGERLY
                for (item in deferreds as List<ss.l_2>) {
                    // Each item runs as its own child of the scope.
                    awaits.add(coroutineScope.async(block = a0.u1_2(item, null) as suspend CoroutineScope.() -> Any?))
                }
                // Results come back in input order; the first failure resumes this call with that
                // exception.
                awaitAll(*awaits.toTypedArray())
            }
        }
    }
}
