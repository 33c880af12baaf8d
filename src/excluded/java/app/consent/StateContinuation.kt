/*
 * Resumes a suspended updateData call: it stores the result, sets the high bit of flags, and
 * re-enters updateData on the captured store with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.consent

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class StateContinuation(val captured: DataStoreImpl<*>, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var flags: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        flags = this.flags or Int.MIN_VALUE
        return this.captured.updateData(null, false, this)
    }
}
