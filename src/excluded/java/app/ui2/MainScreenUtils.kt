/*
 * Implements several small callback interfaces in one class: a clock read, a lookup with a
 * fallback, a fixed true flag, a no-op shutdown and a stack-trace condenser, with kind changing
 * only toString. The companion adds a chart baseline helper and a debug log helper. No member
 * keeps data between calls.
 */
package app.ui2

import ads_mobile_sdk.h42
import android.util.Log

class MainScreenUtils(val kind: Int) : b.o6_2,
    ch.a_2, ha.e_2, kotlin.coroutines.g_2,
    vc.a_2 {

    override fun a(): Long {
        return System.currentTimeMillis()
    }

    override fun a(version: Int): Any {
        return h42.a(version) ?: h42.USER_POPULATION_UNSPECIFIED
    }

    override fun b(): Boolean = true

    override fun toString(): String {
        return when (kind) {
            7 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    // Collapses repeated runs of frames, keeping only a limited number of repetitions.
    override fun l(original: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // repeatLoops maps each frame to the index where it was last seen. Meeting a frame again
        // suggests a pattern of length i - last, which is accepted only if the following frames
        // repeat the earlier ones exactly and fit inside the array.
        val repeatLoops = HashMap<StackTraceElement?, Int>()
        val newCopy = arrayOfNulls<StackTraceElement>(original.size)

        var index = 0
        var loopCount = 1
        var newIndex = 0

        var i = 0
        while (i < original.size) {
            val frame = original[i]
            val last = repeatLoops[frame]
            var match = false
            var next = i
            if (last != null) {
                val patternLength = i - last
                if (i + patternLength <= original.size) {
                    match = true
                    for (j in 0 until patternLength) {
                        if (original[last + j] != original[i + j]) {
                            match = false
                            break
                        }
                    }

                    if (match) {
                        newIndex = i - last
                        // loopCount is 1 on a pattern's first pass, so at most nine repeats are
                        // copied and later ones are skipped. For [A,B,A,B,A,B,C], both repeats are
                        // copied and all seven frames are kept.
                        if (loopCount < 10) {
                            System.arraycopy(original, i, newCopy, index, newIndex)
                            loopCount++
                            index += newIndex
                        }

                        // continue after the repeated run
                        next = i + newIndex - 1
                    }
                }
            }

            // A frame that starts no repeat is copied as is and resets the repeat count.
            if (!match) {
                newCopy[index] = original[i]
                index++
                loopCount = 1
            }
            repeatLoops[frame] = i
            i = next + 1
        }

        val withoutRuns = arrayOfNulls<StackTraceElement>(index)
        System.arraycopy(newCopy, 0, withoutRuns, 0, index)
        // When nothing was dropped, the original array is returned rather than the copy.
        return if (index < original.size) withoutRuns else original
    }

    override fun shutdown() {
        // no-op
    }

    companion object {
        // Y position the fill area of the data set extends to.
        @kotlin.jvm.JvmStatic
        fun baselineFor(entry: yb.j, chart: bc.g_2): Float {
            var maximum = chart.yChartMax
            var minimum = chart.yChartMin
            val lineData = chart.lineData
            // With p positive and q negative the result is 0. Otherwise a non-negative q picks the
            // minimum, which becomes 0 when lineData.b is negative, and a negative q picks the
            // maximum, which becomes 0 when lineData.a is positive.
            if (entry.p > 0.0f && entry.q < 0.0f) {
                return 0.0f
            }
            if (lineData.a > 0.0f) {
                maximum = 0.0f
            }
            if (lineData.b < 0.0f) {
                minimum = 0.0f
            }

            return if (entry.q >= 0.0f) minimum else maximum
        }

        @kotlin.jvm.JvmStatic
        fun logUpdateFailure(reason: String) {
            Log.d("MainScreenTAG", "onUpdateFailed: $reason")
        }
    }
}
