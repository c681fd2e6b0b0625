/*
 * Reports a "promoCodeInput" source whose "isInput" property is a label rather than a boolean:
 * true is sent as "Correct" and false as "Wrong". The configuration object is built once per
 * event.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

class PromoCodeInputEvent(val isInput: Boolean) : AbstractUserPropertySource("promoCodeInput") {
    val configuration = Integration.BasicConfiguration(true, 7)

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(AnalyticsUserProperty("isInput", false, if (isInput) "Correct" else "Wrong"))
    }
}
