package app.events

import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty

/** Sent when a send-me-anything chat completes, with the title the user entered (if any). */
class SmaCompletedEvent(private val title: String?) : AbstractUserPropertySource("SmaCompleted") {
    override fun getProperties(analytics: Analytics): List<UserProperty> = listOf(UserProperty("Title", false, title))
}
