package app.state.privacy

/**
 * Holds the privacy policy screen state; showLoading has no default, so every instance must set
 * it.
 */
internal data class StatePrivacyPolicyScreen(
    val privacyPolicyLink: String?
    = "https://privacy.example/policy",
    val showLoading: Boolean,
    val error: String? = null,
    val showExitScreenDialog: Boolean = false,
)
