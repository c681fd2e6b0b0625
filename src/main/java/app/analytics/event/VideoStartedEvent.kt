/*
 * Defines a singleton analytics event, "VideoStarted", that has no user properties and ignores the
 * given analytics instance argument.
 */
package app.analytics.event

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

object VideoStartedEvent : AbstractUserPropertySource("VideoStarted") {
    override fun getProperties(analytics: Analytics): List<UserProperty> {
        return emptyList()
    }
}
