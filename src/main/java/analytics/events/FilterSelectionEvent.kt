/*
 * Builds a "filterSelection" source from two strings. collectEvents turns them into a "Location"
 * property and an "Option" property, in that order, and creates fresh property objects on each
 * call. The configuration is created once per instance.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

class FilterSelectionEvent(val currentView: String, val selectedOption: String) : AbstractUserPropertySource("filterSelection") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(
                AnalyticsUserProperty("Location", false, currentView),
                AnalyticsUserProperty("Option", false, selectedOption)
        )
    }
}
