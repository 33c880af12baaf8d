package app.datausage

/**
 * The network whose traffic a data usage list counts.
 */
enum class DataUsageType {
    TYPE_WIFI_DATA,
    TYPE_MOBILE_DATA,
}
