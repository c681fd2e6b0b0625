/*
 * Event named anythingSent that carries a title parameter only when a title is given; a null title
 * yields an empty list.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class AnythingSentEvent(val title: String?) : AbstractUserPropertySource("anythingSent") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOfNotNull(title?.let { TitleParam(it) })
    }
}
