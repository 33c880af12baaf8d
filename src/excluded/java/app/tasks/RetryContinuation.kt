/*
 * Stores each resumed result in sampleCount, then calls GestureDetection.awaitPointerEvent again
 * with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Resumes GestureDetection.awaitPointerEvent
class RetryContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var savedReceiver: l2.k0_2? = null
    var savedRef: Ref.ObjectRef<Any?>? = null
    var sampleCount: Any? = null
    var mask: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.sampleCount = result
        // OR leaves the lower bits intact, so a mask of 3 becomes Int.MIN_VALUE + 3, and repeating
        // this changes nothing.
        this.mask = this.mask or Int.MIN_VALUE
        return GestureDetection.awaitPointerEvent(null, 0L, this)
    }
}
