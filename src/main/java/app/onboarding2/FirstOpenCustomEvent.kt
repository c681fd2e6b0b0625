/*
 * Event whose single property is UserStatus.FIRST_OPEN, whatever analytics instance is passed.
 */
package app.onboarding2

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.UserStatus

object FirstOpenCustomEvent : AbstractUserPropertySource("firstOpenCustom") {
  override fun collectEvents(analytics: Analytics) = listOf(UserStatus.FIRST_OPEN)
}
