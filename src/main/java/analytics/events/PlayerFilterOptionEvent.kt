/*
 * Reports a "playerFilterOption" source whose single "filter" property carries the chosen option
 * string unchanged. The property object is rebuilt on every collectEvents call, while the
 * configuration is built once.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

class PlayerFilterOptionEvent(val filterOption: String) : AbstractUserPropertySource("playerFilterOption") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(AnalyticsUserProperty("filter", false, filterOption))
    }
}
