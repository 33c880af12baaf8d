/*
 * Provides a fixed set of three onboarding pages (cleaning, photos and battery), each a pair of
 * title and description string resources, listed in the order they are shown.
 */
package onboarding.defaults

import com.lanrinor.cleaner.junk.phonecleaner.app.R
import onboarding.model.OnboardingModels
import onboarding.model.OnboardingPage

object OnboardingDefaults {
    val models = OnboardingModels(
        listOf(
            OnboardingPage(R.string.onboarding_clean_title, R.string.onboarding_clean_description),
            OnboardingPage(R.string.onboarding_photos_title, R.string.onboarding_photos_description),
            OnboardingPage(R.string.onboarding_battery_title, R.string.onboarding_battery_description),
        )
    )
}
