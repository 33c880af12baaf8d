package app.state

/**
 * Phase of the Wi-Fi signal test.
 */
enum class SignalTestState {
    IDLE,
    STARTED,
    FINISHED
}
