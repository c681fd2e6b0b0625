/*
 * Event named anythingTitled whose collectEvents always returns exactly one parameter, a
 * TitleParam holding the non-null title.
 */
package app.chat

import analytics4.Analytics
import analytics4.UserProperty
import app.analytics.AbstractUserPropertySource

class AnythingTitledEvent(val title: String) : AbstractUserPropertySource("anythingTitled") {
    override fun collectEvents(analytics: Analytics): List<UserProperty> = listOf(TitleParam(title))
}
