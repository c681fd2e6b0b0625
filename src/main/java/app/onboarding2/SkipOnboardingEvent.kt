/*
 * Event reporting UserStatus.SKIPPED as its only property, whatever analytics instance is passed.
 */
package app.onboarding2

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.UserStatus

object SkipOnboardingEvent : AbstractUserPropertySource("skipOnboarding") {
  override fun collectEvents(analytics: Analytics) = listOf(UserStatus.SKIPPED)
}
