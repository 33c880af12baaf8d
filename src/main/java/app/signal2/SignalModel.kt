/*
 * Pairs a strength label string with an integer value.
 */
package app.signal2

data class SignalModel(
    val strength: String,
    val value: Int
)
