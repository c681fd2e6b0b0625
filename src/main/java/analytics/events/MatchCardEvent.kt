/*
 * Reports a "matchCard" source whose only property is where the card was shown, chosen from the
 * Location enum. createConfiguration returns the same object each time.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

class MatchCardEvent(val location: Location) : AbstractUserPropertySource("matchCard") {
    val configuration = Integration.BasicConfiguration(true, 7)

    /**
     * Each constant delegates to a "Location" property, so TEAM reports the value "Team" without
     * any extra wrapping.
     */
    enum class Location(value: String) : UserProperty by AnalyticsUserProperty("Location", false, value) {
        FEED("Feed"), TEAM("Team"),
        ;
    }

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(location)
    }
}
