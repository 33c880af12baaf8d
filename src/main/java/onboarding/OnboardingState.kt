package onboarding

import onboarding.defaults.OnboardingDefaults
import onboarding.model.OnboardingModels

/**
 * The single, immutable state object for the onboarding UI.
 */
data class OnboardingState(
    val isLoading: Boolean = false,
    val onboardingModels: OnboardingModels = OnboardingDefaults.models
)
