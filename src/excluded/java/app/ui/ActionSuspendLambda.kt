// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Arity-three suspend lambda whose work depends on kind: 0 calls the m function of a b1.i4_2
 * target, and any other value sets a BooleanRef target to true.
 */
class ActionSuspendLambda(
    private val target: Any,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Continuation<Any?>?, Any?> {

    /**
     * Ignores the first two arguments, builds a fresh instance bound to the given continuation and
     * runs its body at once; the body never suspends, so Unit comes back directly.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Continuation<Any?>?): Any? = when (kind) {
        0 -> ActionSuspendLambda(target as b1.i4_2, p2, 0).invokeSuspend(Result.success(Unit))
        else -> ActionSuspendLambda(target as Ref.BooleanRef, p2, 1).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(p1: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                // Rethrows any failure carried in the resume result before acting.
                p1.getOrThrow()
                (target as b1.i4_2).m.invoke()
                Unit
            }
            else -> {
                p1.getOrThrow()
                (target as Ref.BooleanRef).element = true
                Unit
            }
        }
    }
}
