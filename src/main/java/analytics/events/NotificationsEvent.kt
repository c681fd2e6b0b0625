/*
 * Defines the "notifications" source without overriding collectEvents; createConfiguration returns
 * one configuration object, built once per instance.
 */
package analytics.events

import analytics4.Integration
import app.analytics.AbstractUserPropertySource

class NotificationsEvent : AbstractUserPropertySource("notifications") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }
}
