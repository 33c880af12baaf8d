package app.ui2

/** The languages the picker offers: the code saved under "selectedLanguageKey" and its name. */
enum class LanguageOption(val code: String, val language: String) {
    ENGLISH("en", "English"),
    SPANISH("es", "Español"),
    FRENCH("fr", "Français"),
    GERMAN("de", "Deutsch"),
    PORTUGUESE("pt", "Português"),
    ITALIAN("it", "Italiano"),
    TURKISH("tr", "Türkçe"),
    INDONESIAN("in", "Indonesia")
}
