package app.settings.ui

import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The feature cards of the home and tools screens. The click handlers dispatch on the ordinal, so
 * the order is that of their events (junk, battery, security, photo cleaner, WhatsApp, app
 * manager); the names match the keys under which each screen stamps its last use.
 */
enum class CleanerKind(val titleRes: Int, val iconRes: Int) {
    JUNK_CLEANER(R.string.tool_junk_cleaner, R.drawable.ic_tool_junk_cleaner),
    BATTERY_MANAGER(R.string.tool_battery_manager, R.drawable.ic_tool_battery_manager),
    SECURITY(R.string.tool_security, R.drawable.ic_tool_security),
    AI_CLEANER(R.string.tool_ai_cleaner, R.drawable.ic_tool_ai_cleaner),
    WHATSAPP_CLEANER(R.string.tool_whatsapp_cleaner, R.drawable.ic_tool_whatsapp_cleaner),
    APP_MANAGER(R.string.tool_app_manager, R.drawable.ic_tool_app_manager)
}
