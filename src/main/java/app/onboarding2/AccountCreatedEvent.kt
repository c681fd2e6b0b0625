/*
 * Reports UserStatus.NEW_USER and UserType.FREE together, ignoring the analytics argument, and
 * configures saveAsUserProperty true with maxDaysAsUserProperty 7.
 */
package app.onboarding2

import analytics4.Analytics
import analytics4.Integration
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource
import app.analytics.properties.UserStatus
import app.analytics.properties.UserType

object AccountCreatedEvent : AbstractUserPropertySource("accountCreated") {

    override fun collectEvents(analytics: Analytics): List<UserProperty> =
        listOf(UserStatus.NEW_USER, UserType.FREE)

    override fun createConfiguration(): Integration.BasicConfiguration =
        Integration.BasicConfiguration(saveAsUserProperty = true, maxDaysAsUserProperty = 7)
}
