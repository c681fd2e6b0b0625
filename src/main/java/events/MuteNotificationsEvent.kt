package events

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

/** Sent when the profile's mute-notifications dialog is opened; it carries no properties. */
class MuteNotificationsEvent : AbstractUserPropertySource("MuteNotifications") {
    override fun getProperties(analytics: Analytics): List<UserProperty> = emptyList()
}
