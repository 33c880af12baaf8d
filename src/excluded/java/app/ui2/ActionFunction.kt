/*
 * Runs one of four branches on each invoke call, chosen by mode, and each branch casts the
 * captured target and the argument to the types it needs. The secondary constructor only swaps the
 * order of value and target. Mode 0 returns an offset that o3.j builds from a packed Long. Mode 1
 * sets a SuperGaugeView's progress from a test state. Mode 2 advances a transition using the Long
 * argument. Any other mode passes a range-derived value to the receiver.
 */
package app.ui2

import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView

// One of several lambdas, picked by [mode], over a float [value] and a captured [target].
class ActionFunction(
    val value: Float,
    val target: Any?,
    val mode: Int
) : Function1<Any?, Any?> {

    constructor(target: Any?, value: Float, mode: Int) : this(value, target, mode)

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val state = target as e1.x2_2
                // x goes into the upper 32 bits, y stays 0
                val intOffset = ((state.value as Number).toFloat().toInt() - ru.c_2.b(this.value / 2f)).toLong() shl 32
                return o3.j(intOffset)
            }

            1 -> {
                val testState = target as io.f_2
                val view = p1 as SuperGaugeView
                // Any state other than STARTED resets the gauge to zero rather than leaving its
                // last progress in place.
                if (testState == io.f_2.STARTED) {
                    view.setProgress(this.value)
                } else {
                    view.setProgress(0.0f)
                }
                return Unit
            }

            2 -> {
                val transition = target as w.m1_2
                val longValue = p1 as Long
                val finished = transition.h()
                val startTime = transition.g
                if (!finished) {
                    // Long.MIN_VALUE marks an unset start, so the first call stores its argument
                    // as the start and sets the flag in transition.a.a to true; later calls
                    // measure from that stored start.
                    if (startTime.h() == Long.MIN_VALUE) {
                        startTime.i(longValue)
                        (transition.a.a as e1.b1_2).value = true
                    }
                    var playTime = longValue - startTime.h()
                    // A nonzero value divides the elapsed time: elapsed 1000 with value 2 gives
                    // ru.c_2.c(500.0). Zero skips the division, which avoids dividing by zero, and
                    // is also passed to transition.i as true.
                    if (this.value != 0.0f) {
                        playTime = ru.c_2.c(playTime.toDouble() / this.value)
                    }
                    transition.o(playTime)
                    transition.i(playTime, this.value == 0.0f)
                }
                return Unit
            }

            else -> {
                val range = target as uu.a_2
                val receiver = p1 as z2.x_2
                val rangeInfo = z2.h_2((kotlin.ranges.d_2.f(this.value, range) as Number).toFloat(), range)
                receiver.b(z2.t_2.c, rangeInfo)
                return Unit
            }
        }
    }
}
