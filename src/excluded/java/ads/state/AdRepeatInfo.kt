/*
 * Holds repeat flags and timing values; the defaults are read from MonetizationApp config at
 * construction, and only currentRepeatMillis can be reassigned.
 */
package ads.state

import core.MonetizationApp

public data class AdRepeatInfo(
    val repeat: Boolean,
    val timedDebounce: Boolean,
    var currentRepeatMillis: Long = MonetizationApp.instance.config.initialRepeatMillis.invoke(),
    val finalRepeatMillis: Long = MonetizationApp.instance.config.finalRepeatMillis.invoke(),
    val multiplier: Double = MonetizationApp.instance.config.repeatMultiplier.invoke(),
)
