/*
 * Runs one of three coroutine bodies chosen by variant, which defaults to 2. create copies block
 * and variant into a new instance and keeps the first argument in data, and invoke calls create
 * and then invokeSuspend directly. invokeSuspend reads data either as an f5.b_2 store value, as a
 * scope in which to launch a SuspendTask, or as an object whose b() result goes to block.
 */
package app.datastore

import app.tasks.SuspendTask
import app.coroutines2.h_2
import kotlin.coroutines.Continuation
import n8.l_2
import n8.s_2
import zu.d0_2
import zu.g0_2

class StoreSuspendLambda(
    private val block: (Any?) -> Any?,
    completion: Continuation<Any?>?,
    private val variant: Int = 2
) : h_2(2, completion),
    Function2<Any?, Any?, Any?> {

    var data: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StoreSuspendLambda(block, completion as Continuation<Any?>, variant).also {
            it.data = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as f5.b_2?, p2 as Continuation<*>) as StoreSuspendLambda).invokeSuspend(Unit)
            1 -> (create(p1 as d0_2?, p2 as Continuation<*>) as StoreSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as l_2?, p2 as Continuation<*>) as StoreSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> {
                block(data as f5.b_2?)
                // Variant 0 returns Unit whatever block returns, while the else branch returns
                // block's own result.
                Unit
            }
            1 -> {
                val scope = data as d0_2
                g0_2.v(
                    scope,
                    null,
                    null,
                    SuspendTask(block, null, 20),
                    3
                )
            }
            else -> {
                val connection = (data as s_2).b()
                block(connection)
            }
        }
    }
}
