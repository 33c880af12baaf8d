package speedstate

import status.TestingStatus

/**
 * No speed test has run since the last reset.
 */
object NoneState : TestingStatus()
