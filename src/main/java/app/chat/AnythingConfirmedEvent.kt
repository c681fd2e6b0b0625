/*
 * Event named anythingConfirmed that contributes no parameters: collectEvents always returns an
 * empty list.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class AnythingConfirmedEvent : AbstractUserPropertySource("anythingConfirmed") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return emptyList()
    }
}
