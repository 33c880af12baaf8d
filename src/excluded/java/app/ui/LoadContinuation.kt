/*
 * Runs one Loader call as a hand-written coroutine state machine, choosing load, refresh, reload
 * or sync by caseIndex. invoke builds a fresh instance through create and starts it. A later
 * resume re-enters invokeSuspend with label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Suspend lambda whose body is picked by [caseIndex]; each variant awaits one [Loader] step. */
class LoadContinuation(val loader: Loader, completion: Continuation<Any?>?, val caseIndex: Int) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Is 0 before the Loader call starts and 1 once it has been issued.
     */
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance copies loader and caseIndex, and its label starts at 0.
        return LoadContinuation(loader, completion as Continuation<Any?>?, caseIndex)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as LoadContinuation).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            result.getOrThrow()
            label = 1
            // Two indices can share a call, such as 1 and 3 for refresh; an unlisted index such as
            // 9 falls back to load.
            val r = when (caseIndex) {
                0 -> loader.load(this)
                1 -> loader.refresh(this)
                2 -> loader.reload(this)
                3 -> loader.refresh(this)
                4 -> loader.sync(this)
                5 -> loader.reload(this)
                6 -> loader.sync(this)
                else -> loader.load(this)
            }
            // The machine suspends here, and the Loader's result is never used; only Unit is
            // returned.
            if (r === suspended) return suspended
        } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        else result.getOrThrow()
        return Unit
    }
}
