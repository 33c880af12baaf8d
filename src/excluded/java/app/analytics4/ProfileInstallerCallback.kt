/*
 * Bundles several callbacks: a lookup mapping numbers to pq0 constants, a queue task named
 * processEventQueue that processes the event queue, and a logger for profile-installer results.
 * Its companion binary-searches a byte array of newline-terminated entries, which must be sorted
 * bytewise for matches to be found.
 */
package app.analytics4

import ads_mobile_sdk.pq0
import android.util.Log
import app.analytics3.TimedBlock
import app.core.IndexedLookup
import diagnostics.InstallResultCallback
import eventqueue.EventQueue
import java.nio.charset.StandardCharsets
import workqueue.QueueTask

class ProfileInstallerCallback : IndexedLookup, QueueTask, TimedBlock, InstallResultCallback {
    override fun lookupAt(number: Int): Any {
        // Only 0 maps to TAG_UNKNOWN; any other number gives UNRECOGNIZED.
        val tag = if (number != 0) null else pq0.TAG_UNKNOWN
        return tag ?: pq0.UNRECOGNIZED
    }

    override fun execute() {
        EventQueue.process(true)
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun logResult(code: Int, detail: Any?) {
        val msg = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 log as errors with detail cast to Throwable, so detail must then be a
        // Throwable or null.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", msg, detail as Throwable?)
        } else {
            Log.d("ProfileInstaller", msg)
        }
    }

    companion object {
        /**
         * Binary search over the newline-separated entries of [domain] for one equal to the
         * labels of [rule] from [ruleOffset] on, joined by dots.
         */
        fun searchPublicSuffix(
            domain: ByteArray,
            rule: Array<ByteArray>,
            ruleOffset: Int
        ): String? {
            var l = 0
            var r = domain.size
            while (l < r) {
                var m = (l + r) / 2
                // Back up from the midpoint to the previous newline, or to -1 at the array start,
                // so entryStart is the first byte of a whole entry.
                while (m > -1 && domain[m] != '\n'.code.toByte()) {
                    m--
                }
                val entryStart = m + 1
                var t = 1
                // t starts at 1, so each entry is taken to be non-empty, and every entry, the last
                // one included, must end in a newline.
                while (domain[entryStart + t] != '\n'.code.toByte()) {
                    t++
                }
                val entryEnd = entryStart + t
                val publicSuffixLength = entryEnd - entryStart
                var labelIndex = ruleOffset
                var expectDot = false
                var byteIndex = 0
                var entryIndex = 0
                var compareResult = 0

                // Compare the rule's labels, joined by dots, with the entry as unsigned bytes;
                // byteIndex is set to -1 after a label so that the increment after the dot brings
                // it back to 0.
                while (true) {
                    val ruleByte: Int
                    if (expectDot) {
                        ruleByte = '.'.code
                        expectDot = false
                    } else {
                        ruleByte = rule[labelIndex][byteIndex].toInt() and 0xFF
                    }
                    compareResult = ruleByte - (domain[entryStart + entryIndex].toInt() and 0xFF)
                    if (compareResult != 0) {
                        break
                    }
                    entryIndex++
                    byteIndex++
                    if (entryIndex == publicSuffixLength) {
                        break
                    }
                    if (rule[labelIndex].size != byteIndex) {
                        continue
                    }
                    if (labelIndex == rule.size - 1) {
                        break
                    }
                    labelIndex++
                    byteIndex = -1
                    expectDot = true
                }

                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        l = entryEnd + 1
                        continue
                    }
                    // The compared bytes all match, so compare what is left: i counts rule bytes
                    // not yet compared. For rule co, uk against entry co.uk both are 0 and the
                    // entry is returned; against entry co the rule has 2 left and the search moves
                    // right.
                    val suffixLengthNeeded = publicSuffixLength - entryIndex
                    var i: Int = rule[labelIndex].size - byteIndex
                    var i5 = labelIndex + 1
                    while (i5 < rule.size) {
                        i += rule[i5].size
                        i5++
                    }

                    if (i >= suffixLengthNeeded) {
                        if (i <= suffixLengthNeeded) {
                            val publicSuffixString =
                                String(domain, entryStart, publicSuffixLength, StandardCharsets.UTF_8)
                            return publicSuffixString
                        }
                        l = entryEnd + 1
                        continue
                    }
                }
                // A negative result, or an entry longer than the rule, means the match lies before
                // this entry.
                r = m
            }
            return null
        }
    }

    override fun getName(): String {
        return "processEventQueue"
    }


}
