/*
 * Reports a "playerTapped" source with one "player" property. The nullable player string is passed
 * to the property as is, so a null name still yields a one-element list.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

class PlayerTappedEvent(val player: String?) : AbstractUserPropertySource("playerTapped") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(AnalyticsUserProperty("player", false, player))
    }
}
