/*
 * Describes a "cardInteraction" source whose only collected property is the interaction type
 * passed in. The configuration is built once per event and returned on every createConfiguration
 * call.
 */
package analytics.events

import analytics4.Integration
import analytics4.UserProperty
import analytics4.Analytics
import app.analytics.AbstractUserPropertySource
import app.analytics.UserProperty as AnalyticsUserProperty

class CardInteractionEvent(val type: Type2) : AbstractUserPropertySource("cardInteraction") {
    val configuration = Integration.BasicConfiguration(true, 7)

    /**
     * Each constant is itself a "Type" property through delegation, so collectEvents can return
     * the enum value directly; TAP reports "Tap".
     */
    enum class Type2(value: String) : UserProperty by AnalyticsUserProperty("Type", false, value) {
        TAP("Tap"), SWIPE("Swipe"), RAGE_TAP("RageTap"),
        ;
    }

    override fun createConfiguration(): Integration.BasicConfiguration {
        return configuration
    }

    override fun collectEvents(analytics: Analytics): List<UserProperty> {
        return listOf(type)
    }
}
