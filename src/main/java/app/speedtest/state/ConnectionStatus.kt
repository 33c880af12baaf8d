package app.speedtest.state

/**
 * State of the link to the chosen speed-test server.
 */
enum class ConnectionStatus {
    IDLE,
    CONNECTED,
    ERROR
}
