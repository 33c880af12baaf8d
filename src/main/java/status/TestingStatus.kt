package status

/**
 * Phase of a speed test: none yet, testing, finished or failed.
 */
abstract class TestingStatus
