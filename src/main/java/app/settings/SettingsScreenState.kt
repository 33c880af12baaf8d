/*
 * Immutable settings-screen snapshot: language name, version text, rate-us dialog visibility.
 */
package app.settings

data class SettingsScreenState(
    val selectedLanguage: String,
    val version: String = "1",
    val showRateUsDialog: Boolean,
) {
    override fun toString(): String =
        "SateSettingsScreen(selectedLanguage=$selectedLanguage, version=$version, showRateUsDialog=$showRateUsDialog)"
}
