package speedtest

import java.text.DecimalFormat

/**
 * Formats [value] with a DecimalFormat [pattern] such as "#.#".
 */
fun formatDecimal(value: Double, pattern: String): String = DecimalFormat(pattern).format(value)
