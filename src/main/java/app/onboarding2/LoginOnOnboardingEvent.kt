/*
 * Named source with no overrides; behaviour comes entirely from the base class.
 */
package app.onboarding2

import app.analytics.AbstractUserPropertySource

object LoginOnOnboardingEvent : AbstractUserPropertySource("LoginOnOnboarding")
