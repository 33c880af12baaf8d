/*
 * Lists the tools tab's nine cards, each with a title string, an icon and an event name string.
 * open maps each entry to exactly one NavHolder call. The when has no else branch, so a new entry
 * won't compile until it gets its own call.
 */
package tools

import app.devinfo.ui.NavHolder
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/** The cards of the tools tab, in the order they are shown. */
enum class ToolItem(val titleRes: Int, val iconRes: Int, val event: String) {
    BATTERY_SAVER(R.string.tool_battery_saver, R.drawable.ic_tool_battery_manager, "battery_saver_clck"),
    BATTERY_INFO(R.string.tool_battery_info, R.drawable.ic_tool_battery_info, "battery_info_clck"),
    DEVICE_INFO(R.string.tool_device_info, R.drawable.ic_tool_device_info, "device_info_clck"),
    SPEED_TEST(R.string.tool_speed_test, R.drawable.ic_tool_speed_test, "speed_test_clck"),
    SIGNAL_TEST(R.string.tool_signal_test, R.drawable.ic_tool_signal_test, "signal_test_clck"),
    APP_MANAGER(R.string.tool_app_manager, R.drawable.ic_tool_app_manager, "app_manager_clck"),
    USAGE_REPORT(R.string.tool_usage_report, R.drawable.ic_tool_usage_report, "usage_report_clck"),
    DATA_USAGE(R.string.tool_data_usage, R.drawable.ic_tool_data_usage, "data_usage_clck"),
    NOTIFICATION_BLOCKER(R.string.tool_notification_blocker, R.drawable.ic_tool_notification_blocker, "notification_blocker_clck");

    /** Opens the tool's screen through the app's navigation holder. */
    fun open(router: NavHolder) = when (this) {
        // The method names don't show which screen each call opens, so check that in NavHolder
        // before moving or adding a branch.
        BATTERY_SAVER -> router.onGroupClick()
        BATTERY_INFO -> router.navigationJ()
        DEVICE_INFO -> router.onBackPressed()
        SPEED_TEST -> router.navigationZ()
        SIGNAL_TEST -> router.navigationW()
        APP_MANAGER -> router.intO()
        USAGE_REPORT -> router.navActionA(null)
        DATA_USAGE -> router.intQ()
        NOTIFICATION_BLOCKER -> router.intP()
    }
}
