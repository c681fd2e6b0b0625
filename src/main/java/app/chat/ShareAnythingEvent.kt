/*
 * Event named shareAnything whose only parameter is the chosen ShareOption constant itself, which
 * acts as a UserProperty.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class ShareAnythingEvent(val option: ShareOption): AbstractUserPropertySource("shareAnything") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(option)
    }
}
