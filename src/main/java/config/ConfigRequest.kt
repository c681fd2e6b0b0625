package config

import app.feed2.OnboardingRepository

/** What the splash asks the A/B config for: the onboarding variant the user starts in. */
class ConfigRequest(val variant: OnboardingRepository.OnboardingVariant) {
    companion object {
        val DEFAULT = ConfigRequest(OnboardingRepository.OnboardingVariant.DEFAULT)
    }
}
