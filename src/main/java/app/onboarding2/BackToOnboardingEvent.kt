/*
 * Event whose only property is UserStatus.BACK_TO_ONBOARDING; the analytics argument is unused.
 */
package app.onboarding2

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.UserStatus

object BackToOnboardingEvent : AbstractUserPropertySource("backToOnboarding") {
  override fun collectEvents(analytics: Analytics) = listOf(UserStatus.BACK_TO_ONBOARDING)
}
