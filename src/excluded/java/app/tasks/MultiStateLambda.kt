/*
 * Suspending selector keyed by caseIndex: most cases just return Unit, 6 and 7 switch NapListeners
 * first, 8 returns the calling thread's Choreographer, and indices above 8 return an empty list.
 */
package app.tasks

import ads_mobile_sdk.zk0
import android.view.Choreographer
import nap.NapListeners

class MultiStateLambda(val caseIndex: Int) {

    suspend operator fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0, 1, 3, 4, 5 -> Unit
            2 -> {
                // Fresh message with flag 0x4 set in its bit field
                val builder = zk0.w()
                builder.b()
                val message = builder.b_4 as zk0
                // OR keeps every bit o returned and adds only 4, so an o of 1 gives 5.
                zk0.r(message, zk0.o(message) or 4)
                zk0.v(message)
                return builder.a() as zk0
            }

            6, 7 -> NapListeners.switchNapListener()
            8 -> return Choreographer.getInstance()
            else -> return emptyList<Any>()
        }
        return Unit
    }
}
