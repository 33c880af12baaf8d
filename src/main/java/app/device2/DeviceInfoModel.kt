/*
 * Pairs a display name with its value as two plain strings.
 */
package app.device2

data class DeviceInfoModel(
    val name: String,
    val value: String
)
