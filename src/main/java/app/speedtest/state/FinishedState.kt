/*
 * Completed state for a test run named by testtype. Two instances are equal exactly when their
 * testtype strings are equal, and toString prints Finished.
 */
package app.speedtest.state

import status.TestingStatus

data class FinishedState(val testtype: String) : TestingStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedState) return false
        if (testtype != other.testtype) return false
        return true
    }

    override fun hashCode(): Int {
        return testtype.hashCode()
    }

    override fun toString(): String {
        return "Finished(testtype=" + testtype + ")"
    }
}
