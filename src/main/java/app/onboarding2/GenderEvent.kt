/*
 * Passes the given UserGender straight through as the only property, so that enum is itself a
 * UserProperty; configured with saveAsUserProperty true and maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import analytics.userproperties.UserGender

class GenderEvent(val gender: UserGender) : AbstractUserPropertySource(name = "Gender") {

  override fun createConfiguration(): Integration.BasicConfiguration =
    Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)

  override fun collectEvents(analytics: Analytics): List<UserProperty> = listOf(gender)
}
