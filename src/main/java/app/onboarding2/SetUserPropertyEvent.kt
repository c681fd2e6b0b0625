/*
 * Source named SetUserProperty with one fixed property, no configuration override and no use of
 * analytics.
 */
package app.onboarding2

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import analytics.userproperties.RestartedFlag

object SetUserPropertyEvent : AbstractUserPropertySource("SetUserProperty") {
  /**
   * Always reports RestartedFlag.FALSE.
   */
  override fun collectEvents(analytics: Analytics) = listOf(RestartedFlag.FALSE)
}
