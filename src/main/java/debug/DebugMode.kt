package debug

/** Debug mode of the monetization core (test ad units in place of the plan's); off in the app. */
object DebugMode {
    fun isEnabled(): Boolean = false
}
