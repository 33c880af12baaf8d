package app.battery3

/**
 * The battery info screen's own flags; the permission prompt shows once the flag turns true.
 */
data class BatteryUiState(
    val level: Int,
    val isRequestPermissionShown: Boolean
)
