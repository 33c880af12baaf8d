/*
 * Implements three suspend lambdas over one owner's scroll state, each driven by a label that
 * moves from 0 to 1 across one suspension. Case 0 runs a user-input scroll block with duration,
 * and case 1 settles with duration. The remaining case takes a TimeSample and flings with its
 * packed value. create builds a fresh instance for each call so label starts at 0, and invoke
 * creates that instance and runs it at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import app.input.InputGroup
import app.timer.TimeSample
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class InputSuspendLambda : SuspendLambda, (Any?, Any?) -> Any? {
    var label: Int = 0
    val caseId: Int
    val owner: ScrollableNode
    /**
     * Cases 0 and 1 get this from the constructor; case 2 gets the TimeSample's packed value,
     * written by create or invoke.
     */
    var duration: Long = 0L

    constructor(
        owner: ScrollableNode,
        duration: Long,
        continuation: Continuation<Any?>?,
        caseId: Int
    ) : super(2, continuation) {
        this.caseId = caseId
        this.owner = owner
        this.duration = duration
    }

    constructor(owner: ScrollableNode, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseId = 2
        this.owner = owner
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> InputSuspendLambda(owner, duration, completion as Continuation<Any?>, 0)
            1 -> InputSuspendLambda(owner, duration, completion as Continuation<Any?>, 1)
            else -> {
                val x = InputSuspendLambda(owner, completion as Continuation<Any?>)
                x.duration = (value as TimeSample).packedValue
                x
            }
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (caseId) {
            // Cases 0 and 1 ignore the value argument and use the duration captured at
            // construction.
            0 -> (create(value, completion as Continuation<*>) as InputSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(value, completion as Continuation<*>) as InputSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> {
                val a1 = (value as TimeSample).packedValue
                val x = InputSuspendLambda(owner, completion as Continuation<Any?>)
                x.duration = a1
                x.invokeSuspend(Result.success(Unit))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val z = owner.state!!
                        val block = UserScrollBlock(duration, null)
                        // label is set before the call, so a later resume takes the second branch,
                        // which only rethrows a failure carried in the result.
                        label = 1
                        if (z.scroll(InputGroup.UserInput, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val z = owner.state!!
                        label = 1
                        if (z.settle(duration, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val z = owner.state!!
                        label = 1
                        // Unlike the other cases, the fling's result becomes the lambda's value,
                        // both when it returns directly and after a resume.
                        val q = FlingSupport.fling(z, duration, this)
                        return q
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
