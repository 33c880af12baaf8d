package onboarding.model

import androidx.annotation.StringRes

/** The onboarding pages, in the order they are shown. */
data class OnboardingModels(val pages: List<OnboardingPage>)

/** One onboarding page: its title and the line under it. */
data class OnboardingPage(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int)
