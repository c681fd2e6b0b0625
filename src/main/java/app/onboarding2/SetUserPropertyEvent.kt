package app.onboarding2

import analytics4.Analytics
import app.analytics.UserPropertySource
import analytics.userproperties.RestartedFlag

object SetUserPropertyEvent : UserPropertySource("SetUserProperty") {
  /**
   * Always reports RestartedFlag.FALSE; built on UserPropertySource, not
   * AbstractUserPropertySource.
   */
  override fun collectEvents(analytics: Analytics) = listOf(RestartedFlag.FALSE)
}
