/*
 * Reports UserStatus.UNREGISTERED as its only property, ignoring the analytics argument, and
 * configures saveAsUserProperty true with maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.UserStatus

object OnboardingStartEvent : AbstractUserPropertySource("OnboardingStart") {

  override fun collectEvents(analytics: Analytics): List<UserProperty> =
    listOf(UserStatus.UNREGISTERED)

  override fun createConfiguration(): Integration.BasicConfiguration =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)
}
