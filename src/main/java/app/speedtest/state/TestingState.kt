/*
 * In-progress state for a test run of a given testtype; equality compares testtype alone.
 */
package app.speedtest.state

import status.TestingStatus

data class TestingState(val testtype: String) : TestingStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestingState) return false
        if (testtype != other.testtype) return false
        return true
    }

    // Includes the constant "testing = true" flag shown in toString
    override fun hashCode(): Int {
        // true.hashCode() is 1231, so the fixed part is 38161. For testtype "a" (hash 97) the
        // result is 38258, and equal objects still get equal hashes.
        return true.hashCode().times(31) + testtype.hashCode()
    }

    override fun toString(): String {
        return "Testing(testing=true, testtype=" + testtype + ")"
    }
}
