package app.optimized

/**
 * A loaded list as the payload a screen state holds.
 */
fun List<*>.toPayload(): BasePayload = IntPayload(this, 0)
