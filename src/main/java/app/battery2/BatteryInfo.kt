/*
 * Holds one battery reading as an immutable value, with percent as an Int, plug state as a Boolean
 * and the other readings as already formatted strings.
 */
package app.battery2

data class BatteryInfo(
    val batteryPercent: Int,
    val batteryHealth: String,
    val batteryPlugged: Boolean,
    val batteryRemaining: String,
    val temperature: String,
    val batteryCapacity: String,
    val batteryVoltage: String
) {
    /**
     * The output is labelled BatteryInfoModel, not with the class name.
     */
    override fun toString(): String =
        "BatteryInfoModel(batteryPercent=$batteryPercent, batteryHealth=$batteryHealth, " +
            "batteryPlugged=$batteryPlugged, batteryRemaining=$batteryRemaining, " +
            "temperature=$temperature, batteryCapacity=$batteryCapacity, batteryVoltage=$batteryVoltage)"
}
