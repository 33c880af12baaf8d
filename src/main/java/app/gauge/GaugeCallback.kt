package app.gauge

/**
 * Told by SuperGaugeView when its intro animation starts and when it ends.
 */
interface GaugeCallback {
    fun onStart()

    fun onEnd()
}
