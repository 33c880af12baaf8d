package cleaner

import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The features a result screen recommends next, and the screen a result came from. Ordinal 0 is
 * the junk cleaner and 1 the battery manager, as the result screen's events read them.
 */
enum class CleanerType(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val actionTextRes: Int
) {
    JUNK_CLEANER(
        R.drawable.ic_tool_junk_cleaner, R.string.tool_junk_cleaner,
        R.string.tool_junk_cleaner_description, R.string.tool_clean_now
    ),
    BATTERY_MANAGER(
        R.drawable.ic_tool_battery_manager, R.string.tool_battery_manager,
        R.string.tool_battery_manager_description, R.string.tool_check_now
    ),
    SECURITY(
        R.drawable.ic_tool_security, R.string.tool_security,
        R.string.tool_security_description, R.string.tool_check_now
    ),
    AI_CLEANER(
        R.drawable.ic_tool_ai_cleaner, R.string.tool_ai_cleaner,
        R.string.tool_ai_cleaner_description, R.string.tool_clean_now
    ),
    WHATSAPP_CLEANER(
        R.drawable.ic_tool_whatsapp_cleaner, R.string.tool_whatsapp_cleaner,
        R.string.tool_whatsapp_cleaner_description, R.string.tool_clean_now
    )
}
