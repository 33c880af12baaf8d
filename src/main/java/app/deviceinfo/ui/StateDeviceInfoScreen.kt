/*
 * Immutable screen state holding the device model, version text and progress flags.
 */
package app.deviceinfo.ui

data class StateDeviceInfoScreen(
    val phoneModel: String?,
    val phoneVersion: String?,
    val showProgress: Int,
    val isProgressDone: Boolean
)
