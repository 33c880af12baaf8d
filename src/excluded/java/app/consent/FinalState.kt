/*
 * Terminal read result holding the exception that ended reads, passing Int.MAX_VALUE to
 * ReadResult.
 */
package app.consent

internal class FinalState(finalException: Throwable) : ReadResult(Int.MAX_VALUE) {
  val exception: Throwable = finalException
}
