/*
 * Read result carrying the exception a read threw and its version.
 */
package app.consent

class ReadFailure(val readException: Throwable, version: Int) : ReadResult(version)
