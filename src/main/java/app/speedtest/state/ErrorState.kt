/*
 * Failure state for a test run that carries a message. Equality and hash depend only on error, and
 * toString labels it Error rather than ErrorState.
 */
package app.speedtest.state

import status.TestingStatus

data class ErrorState(val error: String) : TestingStatus() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Error(error=" + error + ")"
    }
}
